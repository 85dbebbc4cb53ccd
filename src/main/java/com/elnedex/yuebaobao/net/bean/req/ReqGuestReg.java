/*
 * Request for guest registration that sends only a device id.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqGuestReg extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

        //设备号
        public String deviceId;
    }
}
