/*
 * Help request whose options hold a single accountType, preset to "1".
 */
package com.elnedex.yuebaobao.net.bean.req;

// 申请小悦悦帮助参数
public class ReqAssistantHelp extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        /** 账户类型 **/
        public String accountType = "1";
    }
}
