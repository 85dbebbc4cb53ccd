/*
 * Lists recommended users, each with a vedio field and profile data; both classes are
 * Serializable, and isAttention starts false.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespRecommendUserVedio implements Serializable{

    public List<RecommendListBean> recommendList;

    public static class RecommendListBean implements Serializable{

        public String vedio;
        public String headImg;
        public String userId;
        public String sex;
        public String nickName;
        public int age;
        /** 本地添加是否是点赞状态 */
        public boolean isAttention =false;

    }
}
