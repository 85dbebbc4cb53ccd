/*
 * Holds one page of recharge history: rowStart and rows describe the page, and rechargeList holds
 * one entry per recharge.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespRechargeHistory {

    /**
     * rowStart : 0
     * rows : 10
     * rechargeList : [{"ownMoney":88,"rechargeMoney":88,"rechargeSource":"","rechargeTime":1475813921000},{"ownMoney":148,"rechargeMoney":188,"rechargeSource":"wechatpay","rechargeTime":1475868688000}]
     */

    public int rowStart;
    public int rows;
    public List<RechargeListBean> rechargeList;

    public static class RechargeListBean {
        /**
         * ownMoney : 88
         * rechargeMoney : 88
         * rechargeSource :
         * rechargeTime : 1475813921000
         */

        public int ownMoney;
        /**
         * rechargeMoney is a float here although ownMoney is an int, so it can hold fractions such
         * as 88.5.
         */
        public float rechargeMoney;
        public String rechargeSource;
        public long rechargeTime;
    }
}
