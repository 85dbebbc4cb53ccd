/*
 * App start-up request that sends Wi-Fi MAC, Wi-Fi name and a device tag in options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqAppInit extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        public String wifiMac;//MAC地址
        public String wifiName;//WiFI名称
        public String deviceTag;//设备标识
    }
}
