/*
 * Carries an image id and a photoImg value, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPhotoUpdate extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        public String imgId;
        public String photoImg;
    }
}
