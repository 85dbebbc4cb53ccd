/*
 * Request whose options hold only the id of a background entry.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 删除背景墙 */
public class ReqDeleteBackground extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public String id; //  (String) 删除背景墙的ID
    }
}
