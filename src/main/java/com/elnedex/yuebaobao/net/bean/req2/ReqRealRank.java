/*
 * Request bean with the same field layout as ReqBaseVersion2: a signature left null and apiVersion
 * preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqRealRank extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String signature;
        public String apiVersion = "2.0";
    }
}
