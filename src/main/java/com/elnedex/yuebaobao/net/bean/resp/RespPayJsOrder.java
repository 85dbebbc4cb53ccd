/*
 * Holds the result of creating an order to pay: the order ids plus a DataEntity of payment-request
 * parameters.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.google.gson.annotations.SerializedName;

public class RespPayJsOrder {

    public String driverId;
    public String orderId;
    public int orderNum;

    public DataEntity data;

    public static class DataEntity {
        public String appid;
        public String noncestr;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation binds it
         * to the JSON key "package".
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
