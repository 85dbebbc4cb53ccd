package com.elnedex.yuebaobao.net.bean.req;

/**
 * V2获取验证码
 * 参数名 必填 参数说明
 * phone Y 手机号
 * type N 标识 0:注册;1:绑定;2:修改;3:提现-用户系统和支付系统所发送的短信类型不对称，用户系统包括（注册、绑定、修改），支付系统包括（修改、提现）。
 * deviceTag Y 设备标识
 * step N 获取绑定支付宝账号验证码type=1时 可填
 */
public class ReqGetCaptchaV2 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String phone;
        public String type; //0//1// 2// 3// 4// 5
        public String deviceTag;
        public String step;
        public String smsCategory;//0,1,2,3,4 ( 0=登陆注册,1=绑定手机,2=更换手机号,3=提现,4-修改密码）
        /**
         * This matches ReqGetCaptcha, but it also sends apiVersion "2.0" to select the V2
         * endpoint.
         */
        public String apiVersion = "2.0";
    }
}
