/*
 * City list request; its Option is empty, so it declares no parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

//城市列表
public class ReqCityList extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

    }
}
