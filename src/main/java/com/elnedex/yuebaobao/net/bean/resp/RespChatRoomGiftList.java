/*
 * Chat room gift list with a row start offset; each gift entry has a cost, an id, a nickname, an
 * image and a gift name.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomGiftList {

    public int rowStart;

    //房间的礼物列表
    public List<GiftListEntity> giftList;

    public static class GiftListEntity {
        public int costMoney;
        public String giftId;
        public String nickName;
        //礼物图片链接
        public String image;
        //礼物名字
        public String giftName;
    }
}
