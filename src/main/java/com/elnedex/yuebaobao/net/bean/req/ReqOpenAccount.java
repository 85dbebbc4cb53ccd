/*
 * Carries one amId value in a non-static inner Options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOpenAccount  extends BaseReqEntity{
    public Options options = new Options();

    public class Options{
        public String amId;
    }
}
