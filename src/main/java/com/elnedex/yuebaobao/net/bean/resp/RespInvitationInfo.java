/*
 * Paged invitation summary with an invite count, a reward total and invite rows.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespInvitationInfo {


    /**
     * rowStart : 0
     * rows : 5
     * inviteCount : 1
     * totalRewards : 1
     */

    public int rowStart;
    public int rows;
    /**
     * inviteCount and totalRewards are strings, while each row's rewards is an int.
     */
    public String inviteCount;
    public String totalRewards;
    public List<InviteListBean> inviteList;

    public static class InviteListBean {
        /**
         * inviteTime : 1499145428000
         * rewards : 1
         */

        public long inviteTime;
        /**
         * An int per invite; summing rows is left to callers, since totalRewards comes separately
         * as a string.
         */
        public int rewards;
        public String phone;
    }
}
