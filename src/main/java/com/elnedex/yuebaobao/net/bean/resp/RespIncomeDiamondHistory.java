/*
 * Paged history of diamond income entries.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespIncomeDiamondHistory {

    public int rowStart;
    public int rows;
    /**
     * income : 100
     * type : 1
     * insdt : 1470096878000
     */

    public List<IncomeListBean> incomeList;

    public static class IncomeListBean {
        public int income;
        public String type;
        /**
         * A long is needed: a value of the sample's size, 1470096878000, exceeds the int maximum
         * of 2147483647.
         */
        public long insdt;
    }
}
