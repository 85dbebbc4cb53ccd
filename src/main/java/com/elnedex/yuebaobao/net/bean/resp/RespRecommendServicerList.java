/*
 * Lists recommended servicers, each a Serializable RecommandListBean; here isAttention is a
 * boolean that is false until set, not a String.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespRecommendServicerList implements Serializable{

    public List<RecommandListBean> recommandList;

    public static class RecommandListBean implements Serializable{

        public String headImg;
        public String userId;
        public String sex;
        public String nickName;
        public String serviceId;
        public String serviceLevel;
        public int age;
        public boolean isAttention;
    }
}
