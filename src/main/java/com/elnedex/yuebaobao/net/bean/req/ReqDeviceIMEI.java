/*
 * Device report request carrying the device id, the IMEI and the advertising id together as
 * strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 上报设备IMEI
 */
public class ReqDeviceIMEI extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public String deviceId;//后台一直存在
        public String imei ;
        public String oaid; //广告ID。有的广告会要求使用此ID作为设备的唯一标示
    }
}
