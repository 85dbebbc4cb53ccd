/*
 * Request that names the notice type through a msgName string.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 清除礼物消息和点赞消息
public class ReqClearMsg extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String msgName;// 通知的type(giftNoTice,prinaseNoTice)
    }

}
