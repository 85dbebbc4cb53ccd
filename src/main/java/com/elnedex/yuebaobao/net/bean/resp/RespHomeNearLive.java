/*
 * Nearby-live home response built from entity types of other responses: banners, floating banners,
 * buttons, nearby chat rooms, a hot chat room block and a random chat room.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.BannerBean;

import java.util.List;

public class RespHomeNearLive {

    public List<BannerBean> banner;
    public List<BannerBean> floatingWindowBannerList;
    public List<RespNewServicesList.BtnListEntity> btnList;
    public List<RespHomeNearTab.NearbyChatRoomEntity> nearbyChatRoom;
    public RespHomeTabV2.ChatRoomData hotChatRoom;
    public RespHomeTabV20.RandomChatRoom randomChatRoom;
}
