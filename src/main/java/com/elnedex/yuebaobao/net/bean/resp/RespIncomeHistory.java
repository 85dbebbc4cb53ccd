/*
 * Paged history of income entries, with the same shape as RespIncomeDiamondHistory.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespIncomeHistory {

    public int rowStart;
    public int rows;
    /**
     * income : 270
     * type : 1
     * insdt : 1470149026000
     */

    public List<IncomeListBean> incomeList;

    public static class IncomeListBean {
        public int income;
        public String type;
        /**
         * A long, because values of the sample's size (13 digits) overflow an int.
         */
        public long insdt;
    }
}
