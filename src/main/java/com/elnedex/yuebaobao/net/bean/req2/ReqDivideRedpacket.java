/*
 * Request bean with the same field layout as ReqDiamondRedpacketDetail: redBagId and signature
 * left null, apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 拆红包
 */
public class ReqDivideRedpacket extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String redBagId;
        public String signature;
        public String apiVersion = "2.0";
    }
}
