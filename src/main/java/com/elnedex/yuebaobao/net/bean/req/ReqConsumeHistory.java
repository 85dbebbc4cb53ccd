package com.elnedex.yuebaobao.net.bean.req;

/** 消费历史 */
public class ReqConsumeHistory extends BaseReqEntity {
    /**
     * Paged consumption history filtered by costType.
     */
    public ReqConsumeHistory.Option options = new ReqConsumeHistory.Option();

    public static class Option {
        /**
         * Either a row offset or a page number, per the comment; the server interprets it.
         */
        public int rowStart; //起始行(可以提交起始页码，再由服务器算出具体第几页；也可以提交第几页)
        public int rows; // 页容量（每页行数）
        /**
         * "0" returns all categories; the codes run from 0 to 8.
         */
        public String costType; // 0.全部  1.约会 2.房间礼物 3.打赏鲜花 4.购买背景 5.购买守护礼物 6.购买坐骑 盒子里的道具 7.赠送朋友 8.其他
    }
}
