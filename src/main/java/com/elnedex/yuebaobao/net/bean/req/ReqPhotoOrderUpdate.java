/*
 * Carries photoWalls as a single string, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPhotoOrderUpdate extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        public String photoWalls;
    }
}
