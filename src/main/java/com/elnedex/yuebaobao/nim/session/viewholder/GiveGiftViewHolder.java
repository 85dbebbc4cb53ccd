/*
 * Shows a light-up invitation built from the JSON in the message's action extension: an icon
 * loaded at SIZE_300, a fixed tip, and a label that differs for the sender and the receiver. A
 * click by anyone other than the sender posts EventClickGfitWallMsg with the stored gift id and
 * the sender's account.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventClickGfitWallMsg;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 点亮相关的提示信息
 */

public class GiveGiftViewHolder extends BaseMessageViewHolder {

    private ImageView iconImage;
    private TextView descText;
    private TextView tipText;
    /**
     * Set in bindData from lightGiftId and read in onItemClick, so a click uses the id from the
     * last bind.
     */
    private String giftId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_msg_give_gift;
    }

    @Override
    protected int getLeftBgRes() {
        return R.mipmap.nim_message_left_white_bg;
    }

    @Override
    protected int getRightBgRes() {
        return R.mipmap.nim_message_right_white_bg;
    }


    @Override
    protected void bindData() {
        Map<String,Object> map = message.getRemoteExtension();
        String action = (String)map.get("action");

        // With no action string nothing is updated, and the views and giftId keep their earlier
        // contents.
        if(!TextUtils.isEmpty(action)){
            JSONObject jsonObject = JSON.parseObject(action);

            giftId = jsonObject.getString("lightGiftId");
            String lightImageUrl = jsonObject.getString("lightImage");

            ImageLoader.with(iconImage)
                    .load(ImageUrlUtils.resolveImageUrl(lightImageUrl, ImageStyle.SIZE_300))
                    .into(iconImage);

            tipText.setText("可以帮我点亮这个图标么");

            // Compares the sender with the signed-in user; the same test gates the click in
            // onItemClick.
            if(TextUtils.equals(message.getFromAccount(), UserSession.getInstance().getUserId())){
                descText.setText("点亮邀请");
            }else {
                descText.setText("为Ta点亮");
            }
        }
    }

    @Override
    protected void initViews() {
        iconImage = (ImageView) findView(R.id.iv_icon_left);
        descText = (TextView) findView(R.id.tv_text);
        tipText = (TextView) findView(R.id.tv_tip);
    }

    @Override
    protected void onItemClick() {

        // The sender's own clicks fall through with no event.
        if(!TextUtils.equals(message.getFromAccount(), UserSession.getInstance().getUserId())){
            // 别人点击的
            EventClickGfitWallMsg event = new EventClickGfitWallMsg();
            event.giftId = giftId;
            event.account = message.getFromAccount();
            EventBus.getDefault().post(event);
        }

    }

}
