/*
 * Holds the income summary: verification and service flags as Strings, balance and charm counters
 * as ints, and a list of RespIncomeDiamondHistory.IncomeListBean entries.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 响应：收益
 */
public class RespMeInCome {
    
    /**
     * isService : 0
     * isVeritified : 0
     * recharge : 125
     * charm: xx
     * totalCharm: xx
     * voucherCount : 5
     * curIncome : 0
     */

    public String isService;
    public String veritifiedName;
    public String veritifiedAccount;
    /** 实名认证身份证号 */
    public String veritifiedIdentityCode;
    public String isVeritified;
    public int diamond;
    public int recharge;
    public int charm;
    public int totalCharm;
    public int voucherCount;
    public int curIncome;
    /**
     * curDiamondIncome and curIncome are separate ints, and nothing here derives one from the
     * other.
     */
    public int curDiamondIncome;
    public int score;
    public List<RespIncomeDiamondHistory.IncomeListBean> incomeList;
}
