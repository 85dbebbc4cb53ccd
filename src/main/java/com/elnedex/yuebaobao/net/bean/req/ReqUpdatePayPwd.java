/*
 * Holds two password strings, pwd and configPwd, in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUpdatePayPwd extends BaseReqEntity{

    public Option options = new Option();

    public static class Option{
        public String pwd  ;
        public String configPwd;
    }
}
