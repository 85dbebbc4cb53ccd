/*
 * Purchase request in which num is a String, not a number. source is preset to "2" and the other
 * fields stay null until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBuyLuckyBag extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String num;
        public String type;
        public String voucherId;
        public String roomId;//房间ID
        public String source = "2";
    }
}
