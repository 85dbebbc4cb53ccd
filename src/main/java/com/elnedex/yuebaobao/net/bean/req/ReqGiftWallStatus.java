/*
 * Request with a target user id, a gift id and preset version 2.0 in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

//获取礼物墙拥有状态
public class ReqGiftWallStatus extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public String toUserId;
        public String giftId;
        public String apiVersion = "2.0";
    }
}
