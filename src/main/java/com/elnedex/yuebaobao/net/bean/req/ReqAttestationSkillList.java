/*
 * Request with an empty options object, so only the common block carries data.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqAttestationSkillList extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
    }
}
