/*
 * Report request naming a dynamicId, a userId and a message.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBlockUser extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        public String dynamicId;
        public String userId;
        public String msg;
    }
}
