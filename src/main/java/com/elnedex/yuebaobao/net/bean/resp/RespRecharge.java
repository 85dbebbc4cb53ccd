/*
 * Holds a recharge order result: order and recharge ids, the amount, and payment-request
 * parameters in data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.google.gson.annotations.SerializedName;

public class RespRecharge {

    public String orderId;
    public int rechargeMoney;
    public String driverId;
    public String rechargeId;

    public DataEntity data;


    public static class DataEntity {
        public String appid;
        public String noncestr;
        /**
         * Binds the JSON key "package", a Java keyword, to packageX.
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
