/*
 * Bundles banners, a button list, one hot chat room and floating-window banners. Both banner lists
 * use the model BannerBean type, not the nested RespHomeTabV2 one.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.model.BannerBean;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2;
import com.elnedex.yuebaobao.net.bean.resp.RespNewServicesList;

import java.util.List;

public class EventHomeTabRefresh {

    public List<BannerBean> banner;

    public List<RespNewServicesList.BtnListEntity> btnList;

    public RespHomeTabV2.ChatRoomData hotChatRoom;

    public List<BannerBean> floatingWindowBannerList;

}
