/*
 * Holds one page of rewards with a total; each ListBean extends BaseResponseEntity and has its own
 * totalIncome besides the page's.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.ArrayList;

public class RespRewardList {

    /**
     * totalIncome : 0
     * rowStart : 0
     * rows : 20
     */

    public int totalIncome;
    public int rowStart;
    public int rows;
    /**
     * Declared as ArrayList, so anything assigning it must supply that class.
     */
    public ArrayList<ListBean> rewardList;

    public static class ListBean extends BaseResponseEntity {

        public String fromHearImg;
        public int totalIncome;
        public String fromUserId;
        public String fromNickName;
        public long rewardTime;
        public int income;
    }
}
