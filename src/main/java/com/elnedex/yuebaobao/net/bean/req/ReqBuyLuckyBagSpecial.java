/*
 * Purchase request for a specific bag in a room. num is a String, and source is preset to "2" as
 * in ReqBuyLuckyBag.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBuyLuckyBagSpecial extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;//房间ID
        public String id;//红包ID
        public String num;//购买个数
        public String source = "2";
    }
}
