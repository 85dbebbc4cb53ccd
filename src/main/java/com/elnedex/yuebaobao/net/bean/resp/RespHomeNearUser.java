/*
 * Nearby-user home response: banners, floating banners, a hot chat room block, nearby users, a
 * random chat room and buttons, each using types declared in other responses.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.BannerBean;

import java.util.List;

public class RespHomeNearUser {

    public List<BannerBean> banner;
    public List<BannerBean> floatingWindowBannerList;
    public RespHomeTabV2.ChatRoomData hotChatRoom;
    public List<RespHomeNearTab.NearbyUserEntity> nearbyUser;
    public RespHomeTabV20.RandomChatRoom randomChatRoom;
    public List<RespNewServicesList.BtnListEntity> btnList;
}
