/*
 * Request body whose options hold only a signature and an apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 系统配置
 */
public class ReqSystemConfig extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        public String signature;
    }
}
