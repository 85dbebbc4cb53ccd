/*
 * Request bean whose options carry roomId, label and signature, each null until set, with
 * apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 进入大神房
 */
public class ReqMasterGameRoom extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String roomId;
        public String label;
        public String signature;
        public String apiVersion = "2.0";
    }
}
