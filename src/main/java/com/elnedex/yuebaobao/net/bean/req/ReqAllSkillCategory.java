/*
 * Request whose options carry only a city string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqAllSkillCategory extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public String city;
    }
}
