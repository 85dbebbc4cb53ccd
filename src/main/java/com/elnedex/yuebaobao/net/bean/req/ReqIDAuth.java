package com.elnedex.yuebaobao.net.bean.req;

/**
 * 实名认证
 参数名              类型    必填      备注
 drawcashAccount    String    Y         支付宝账号
 name               String    Y         真实姓名
 identityCode       String    Y         身份证号码
 type               String    Y         证件照类型0=身份证1=学生证2=驾驶证 上传多个","分割
 identityPhoto      String    Y         证件照url ","分割
 identityConPhoto   String    Y         证件关联照url
 sex                String    Y         性别
 selfPhoto          String    Y         自拍照
 */
public class ReqIDAuth extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String drawcashAccount; //    支付宝账号
        public String name;//    真实姓名
        public String identityCode;//    身份证号码
        /**
         * The type holds one or more codes, comma-separated when there are several, and must match
         * identityPhoto in order.
         */
        public String type;//    证件照类型0=身份证1=学生证2=驾驶证 上传多个","分割
        /**
         * These are comma-separated photo URLs, one for each type entry.
         */
        public String identityPhoto;//    证件照url ","分割
        public String identityConPhoto;//    证件关联照url
        /**
         * Sex is coded 0 for female and 1 for male. The login request codes it differently.
         */
        public String sex;//    性别  0=女 1=男
        public String selfPhoto;//    自拍照
    }
}
