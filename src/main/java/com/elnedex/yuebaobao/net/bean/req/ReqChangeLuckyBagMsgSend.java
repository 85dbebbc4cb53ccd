/*
 * Request that toggles message sending through the isOpen string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChangeLuckyBagMsgSend extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String isOpen;
    }
}
