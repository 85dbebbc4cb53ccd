/*
 * Request whose options carry only the preset interface version 3.0.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 个人接口
 */
public class ReqMeInCome extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public String apiVersion = "3.0";

    }
}
