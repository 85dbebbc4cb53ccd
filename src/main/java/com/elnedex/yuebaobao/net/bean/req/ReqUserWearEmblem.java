/*
 * Holds an emblem id and an emblemStatus string in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserWearEmblem extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String emblemStatus;
        public String id;
    }
}
