/*
 * Lists customer service staff, each with ids, profile data, online status, start and end time
 * strings, and wordDays.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespCustomServiceList {

    public List<CustomServiceListBean> customServiceList;

    public static class CustomServiceListBean {

        public String descr;
        public String endTime;
        public String headImg;
        public String identityId;
        public String nickName;
        public String onlineStatus;
        public String sex;
        public String startTime;
        public String userId;
        public String wordDays;
    }

}
