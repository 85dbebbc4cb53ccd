/*
 * Request that looks up an application by serviceId alone.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 类名称    ReqApplyServicerInfo
 *
 */
public class ReqApplyServicerInfo extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {

        /**
         * "serviceId":""
         */
        public String serviceId;
    }
}
