/*
 * Holds recharge list data: a diamond count, a recharge number and two option lists, rechargeList
 * and androidRechargeList, that share the RechargeListEntity type.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespRechargeList {
    /**
     * diamond : 99999
     * recharge : 98
     * rechargeList : [{"id":"1","ownMoney":84,"rechargeMoney":6},{"id":"2","ownMoney":93,"rechargeMoney":8},{"id":"3","ownMoney":100,"rechargeMoney":15},{"id":"4","ownMoney":117,"rechargeMoney":118},{"id":"5","ownMoney":267,"rechargeMoney":268},{"id":"6","ownMoney":319,"rechargeMoney":288},{"id":"7","ownMoney":524,"rechargeMoney":388},{"id":"8","ownMoney":653,"rechargeMoney":488},{"id":"9","ownMoney":726,"rechargeMoney":688},{"id":"10","ownMoney":883,"rechargeMoney":888}]
     * androidRechargeList : [{"id":"18","ownMoney":20,"rechargeMoney":5},{"id":"19","ownMoney":20,"rechargeMoney":36},{"id":"17","ownMoney":"0","rechargeMoney":5}]
     */

    public int diamond;
    public int recharge;
    public List<RechargeListEntity> rechargeList;
    public List<RechargeListEntity> androidRechargeList;

    /**
     * Each entry keeps its id as text; the sample ids "1" to "10" compare as Strings, so "10"
     * sorts before "2".
     */
    public static class RechargeListEntity {
        /**
         * id : 1
         * ownMoney : 84
         * rechargeMoney : 6
         */

        public String id;
        public int ownMoney;
        public int rechargeMoney;
        /**
         * Absent from the sample entries, so it stays false until assigned.
         */
        public boolean isSelect;
    }
}
