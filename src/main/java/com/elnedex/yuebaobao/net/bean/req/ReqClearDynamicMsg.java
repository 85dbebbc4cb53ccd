/*
 * Request carrying a single typeFlag string in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqClearDynamicMsg extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String typeFlag;// 	1 绑定手机号 2实名认证
    }
}
