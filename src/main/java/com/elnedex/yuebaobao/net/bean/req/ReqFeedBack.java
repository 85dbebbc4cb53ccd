package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1、 意见反馈/系统消息
 参数名      类型      必填          说明
 phone      String    Y            电话
 content    String    Y            内容
 */
public class ReqFeedBack extends BaseReqEntity {
    /**
     * A fresh Option is created with each request, so callers can set phone and content straight
     * away without a null check.
     */
    public Option options = new Option();

    public static class Option {
        /**
         * 电话
         */
        public String phone;
        /**
         * 内容
         */
        public String content;
    }
}
