/*
 * Request whose options object is empty, carrying no parameters of its own.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqMixer extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
    }
}
