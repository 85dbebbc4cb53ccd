/*
 * Carries one photoImg value, with apiVersion preset to "2.0" in each new options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPhotoUpload extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        public String photoImg;
    }
}
