/*
 * Heart user list response with a countdown value, a photo count and user entries; heartList is
 * public yet also has a getter and setter that read and write that same field.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespHeartUserList {
    public long countDown;
    public int photoSize;
    public List<HeartListBean> heartList;

    public List<HeartListBean> getHeartList() {
        return heartList;
    }

    public void setHeartList(List<HeartListBean> heartList) {
        this.heartList = heartList;
    }

    public static class HeartListBean {

        public String userId;
        public String sex;
        public String nickName;
        public int age;
        public int costLevel;
        public String headImg;
        /**
         * heartStatus and isHeartached are separate string flags, and nothing in this class
         * derives one from the other.
         */
        public String heartStatus;
        public String isHeartached;
        public String isUserMember;
        public String grade;
        public String isExpire;
        public String expire;
        public String dressId;
        public String headDressImgUrl;
    }
}
