/*
 * Request bean whose options carry filePath, type and signature, all null until set, with
 * apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 错误日志
 */
public class ReqApiLogUpload extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String filePath;
        public String type;
        public String signature;
        public String apiVersion = "2.0";
    }
}
