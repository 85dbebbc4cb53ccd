/*
 * Response carrying two integer remaining amounts: income and diamond income.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespWithdraw {
    /**
     * 剩余收益
     */
    public int remainIncome;
    /**
     * 剩余钻石收益
     */
    public int remainDiamondIncome;

}
