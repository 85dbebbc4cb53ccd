/*
 * Paged user listing. Recommended and active users both use ActiveUserListBean, while memberList
 * carries RespMember entries alongside them; rowStart, rows and timestamp describe the page.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespActiveUserList {

    public int rows;
    public int rowStart;
    public long timestamp;
    public List<ActiveUserListBean> recommendUserList;
    public List<ActiveUserListBean> activeUserList;
    public List<RespMember> memberList;

    public static class ActiveUserListBean {

        public String userId;
        public String headImg;
        public String nickName;
        public int age;
        public String sex;
        public int costLevel;
        public String isVeritified;
        public long latestLoginTime;
        /**
         * A RespMember attached to each user, separate from the top-level memberList.
         */
        public RespMember respMember;
    }
}
