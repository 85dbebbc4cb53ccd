package com.elnedex.yuebaobao.net.bean.req;

/** 送礼列表*/
public class ReqChatRoomGiftList  extends BaseReqEntity{
    /**
     * Paged room gift list; type follows the codes in the comment above it.
     */
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public int rowStart; //起始行
        public int rows; // 总行数
        //1：送礼榜   2：日 3：周 4：月榜
        public int type;
    }
}
