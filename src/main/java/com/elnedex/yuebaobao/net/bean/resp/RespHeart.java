/*
 * Paged response of heart-list users plus the server's time. Each entry carries profile fields
 * together with membership and head-dress fields such as grade, expiry flags and dress id, all
 * held as strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespHeart {

    public int rows;
    public int rowStart;
    public long adminServerNowTime;
    public List<HeartListBean> heartList;

    public static class HeartListBean {

        public String userId;
        public String sex;
        public String nickName;
        public int age;
        public String headImg;
        public int costLevel;
        public String mHeadImage;
        public String headDressImgUrl;
        public String isUserMember;
        public String insdt;
        public String grade;
        public String isExpire;
        public String expire;
        public String dressId;
    }
}
