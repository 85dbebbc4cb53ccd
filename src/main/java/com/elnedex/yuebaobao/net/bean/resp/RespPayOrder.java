/*
 * Holds the result of paying an order: order identifiers, the recharge flag, a remaining amount,
 * the new order state, and payment parameters in data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.google.gson.annotations.SerializedName;

public class RespPayOrder {

    public String driverId;
    public String orderId;
    public String serviceOrderId;
    /**
     * 0：不足  1：够
     */
    public int recharge;
    public long remain;
    public String orderState;

    public DataEntity data;

    public static class DataEntity {
        public String appid;
        public String noncestr;
        /**
         * Maps the JSON key "package", which cannot be a Java field name.
         */
        @SerializedName("package")
        public String packageX;
        public String partnerid;
        public String payStr;
        public String prepayid;
        public String sign;
        public String timestamp;
    }
}
