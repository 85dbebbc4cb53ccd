/*
 * Paged blacklist response: a row count, a start offset and the blocked users, each with an id,
 * name, avatar, sex, level and age.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespBlackList {

    public int rows;
    public int rowStart;
    public List<BlackListBean> blackList;

    public static class BlackListBean {
        public String userId;
        public String nickName;
        //头像
        public String headImg;
        //性别
        public String sex;
        public int costLevel;
        public int age;
    }
}
