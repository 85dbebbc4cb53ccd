/*
 * Order review request: an int score, the reviewer, the reviewed user, an anonymity flag, the
 * text, and the order and service ids, with apiVersion preset to "3.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

// 评价订单接口(考虑了匿名评价)
public class ReqEvalyateAdd extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * Plain int, so an unset score is 0.
         */
        public int score;
        public String fromUserId;//评价者
        public String isAnonymous;//0匿名  1不匿名
        public String content;
        public String toUserId;//被评价者
        public String orderId;
        public String apiVersion = "3.0";// 3.0
        public String serviceId;
    }
}
