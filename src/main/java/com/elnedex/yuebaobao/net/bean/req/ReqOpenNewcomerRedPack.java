/*
 * Carries a type and a stage, both as strings, for opening a newcomer red pack.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOpenNewcomerRedPack extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public String type;
        public String stage;
    }
}
