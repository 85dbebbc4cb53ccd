/*
 * Carries a room id and a red package id, both strings, in a non-static options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 开红包包
 */
public class ReqOpenRedRainPackage extends BaseReqEntity {
    public Option options = new Option();
    public class Option{
        public String roomId;
        public String redPackageId;
    }
}
