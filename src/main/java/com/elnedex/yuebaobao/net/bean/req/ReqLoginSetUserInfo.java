package com.elnedex.yuebaobao.net.bean.req;

public class ReqLoginSetUserInfo extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String phone;//     Y	手机号
        public String sms;//     Y	验证码
        public String headImg;//     N	头像
        public String nickName;//     Y	昵称
        /**
         * Sex is coded 1 for male, 2 for female and 0 for unspecified.
         */
        public String sex;//     Y	用户性别  1=男，2=女，0=未指定
    }
}
