/*
 * A friend list with a server time value and user rows.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespInviteFriendsList {

    public long adminServerNowTime;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        public String userId;
        public String nickName;
        public String headImg;
        public int age;
        public int costLevel;
        public long loginTime;
        /**
         * A string here, unlike the int isOnline in RespHomeTabV20.User.
         */
        public String isOnline;
        public String sex;
    }
}
