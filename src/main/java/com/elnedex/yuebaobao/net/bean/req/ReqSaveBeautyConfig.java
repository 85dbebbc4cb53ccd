/*
 * Request bean sending one beautyConfig string; its Option is an inner, non-static class tied to
 * the request.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSaveBeautyConfig extends BaseReqEntity {
    public class Option {
        public String beautyConfig;
    }

    public ReqSaveBeautyConfig.Option options = new ReqSaveBeautyConfig.Option();
}
