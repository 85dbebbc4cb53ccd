/*
 * Request bean whose Options pair a string attentionType with int paging fields rowStart and rows,
 * both defaulting to 0; no signature or apiVersion is declared.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * -可邀好友列表
 */
public class ReqInviteFriendsList extends BaseReqEntity {
    public Options options = new Options();


    public static class Options {
        /**
         * 0、陪伴关注，1我关注的，2关注我的，3粉丝
         */
        public String attentionType;
        public int rowStart;
        public int rows;
    }
}
