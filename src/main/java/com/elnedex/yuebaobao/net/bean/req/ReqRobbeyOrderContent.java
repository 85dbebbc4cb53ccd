/*
 * Request bean bundling order details: order and service ids, description, prices, start time,
 * voucher, target user and location. Each field is set on the Option before the request is used.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRobbeyOrderContent extends BaseReqEntity {
    /**
     * options : {"orderNum":"d917c600c219ff906d653a47307fb46f","serviceId":"c917c600c219ff906d653a47307fb46m","description":"我可以遛狗","orderPrice":50,"startTime":1536363256,"voucherId":"c917c600c219ff906d653a47307fb46m","actualCost":40,"toUserId":"c917c600c219ff906d653a47307fb469","city":"北京市","lng":"116.49552","lat":"39.995377","position":"北京市东城区"}
     */

    public ReqRobbeyOrderContent.Option options = new ReqRobbeyOrderContent.Option();

    public static class Option {
        /**
         * orderNum : d917c600c219ff906d653a47307fb46f
         * serviceId : c917c600c219ff906d653a47307fb46m
         * description : 我可以遛狗
         * orderPrice : 50
         * startTime : 1536363256
         * voucherId : c917c600c219ff906d653a47307fb46m
         * actualCost : 40
         * toUserId : c917c600c219ff906d653a47307fb469
         * city : 北京市
         * lng : 116.49552
         * lat : 39.995377
         * position : 北京市东城区
         */

        public String orderNum;
        public String serviceId;
        public String description;
        /**
         * Primitive int, so an unset price is 0 rather than null; actualCost below behaves the
         * same way.
         */
        public int orderPrice;
        /**
         * Held as a long, so values past the int range, up to 2^63-1, still fit; it defaults to 0.
         */
        public long startTime;
        public String voucherId;
        public int actualCost;
        public String toUserId;
        public String city;
        /**
         * Coordinates are kept as strings, so the values pass through as text without
         * floating-point rounding.
         */
        public String lng;
        public String lat;
        public String position;
    }
}
