/*
 * Turns a banner tap into navigation chosen by its numeric link_type, with link_to used as a URL,
 * user id, chat room id or topic id. openBanner delegates with a fixed page source to
 * handleBanner, which routes through ActivityNavigator or a view intent.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elnedex.yuebaobao.model.BannerBean;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

public class BannerActionHandler {

    /**
     * Page source "99" only reaches the chat room case.
     */
    public static void openBanner(Context context, BannerBean bean) {
        handleBanner(context, bean, "99");
    }

    //需要加pagesource
    public static void handleBanner(Context context, BannerBean bean, String pageSource) {
        int linkType;
        try {
            // Null or non-numeric types throw here and become 0, so "abc" opens nothing.
            linkType = Integer.valueOf(bean.link_type);
        } catch (Exception e) {
            linkType = 0;
        }
        if (linkType == 0) {
            return;
        }
        // Unlisted types such as 23 open nothing.
        switch (linkType) {
            case 21://跳转网页不全屏
                ActivityNavigator.openHtmlWebViewNoFullscreen(context, bean.link_to, bean.title);
                break;
            case 22://跳转用户主页
                ActivityNavigator.openOtherProfile(context, bean.link_to);
                break;
            case 25://打开浏览器
                // Lets the system choose an app to view the link_to URI.
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(bean.link_to);
                browserIntent.setData(content_url);
                context.startActivity(browserIntent);
                break;
            case 27://聊天室
                ActivityNavigator.enterChatRoomById(bean.link_to, pageSource, context);
                break;
            case 30://打开网页全屏
                ActivityNavigator.openHtmlWebView(context, bean.link_to, bean.title);
                break;
            case 32://话题
                // The topic page takes a TopIcInfoBean, so only its id is filled from link_to.
                RespNewDynamicList.TopIcInfoBean bean1 = new RespNewDynamicList.TopIcInfoBean();
                bean1.id = bean.link_to;
                ActivityNavigator.openTopicDynamic(context, bean1);
                break;
            case 43:
                ActivityNavigator.noOpSecond(context);
                break;
        }
    }
}
