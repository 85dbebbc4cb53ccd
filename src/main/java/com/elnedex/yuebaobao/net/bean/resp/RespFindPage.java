/*
 * Response holder for a find page: a dynamic timestamp and count, banner entries reused from
 * RespHomeTab, and chat room entries.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespFindPage {

    public long dynamicTimestamp;
    public int dynamicLatestCount;
    public List<RespHomeTab.BannerBean> banner;
    public List<RespChatRoomList.ChatRoomListEntity> chatRoomList;
}
