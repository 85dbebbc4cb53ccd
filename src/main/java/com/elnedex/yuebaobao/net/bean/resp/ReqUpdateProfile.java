/*
 * Request body for a profile update. Every Option field is a String, including age, stature and
 * weight, so numeric values must be turned into text before they are assigned.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqUpdateProfile extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String headImg;
        public String nickName;
        public String sex;
        public String birthday;
        public String age;
        public String interest;
        public String constellation;
        public String stature;
        public String weight;
        public String profession;
        public String datingPurpose;
        public String description;
    }
}
