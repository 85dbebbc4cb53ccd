package com.elnedex.yuebaobao.net.bean.req;

public class ReqDiamondGiftList  extends BaseReqEntity {
    /**
     * Paged diamond gift list; type codes 1 to 4, per the field comment.
     */
    public Option options = new Option();

    public static class Option {
        public int rowStart; //起始行
        public int rows; // 总行数
        public int type; //(1：送礼榜   2：日 3：周 4：月榜)--------

    }
}
