package com.elnedex.yuebaobao.net.bean.resp;

/**
 * @类描述：钻石声网收益
 */
public class RespExchangeDiamondIncome {

    /**
     * diamond : 990   用户拥有的钻石数量
     * diamondIncome : 1211  用户钻石收益（礼物钻石收益（包括打赏）+抽奖钻石退回,兑换声网的钻石不算用户收益）
     * exchangeIncome : 90000  用户兑换钻石总数
     */

    public int diamond;
    /**
     * Per the sample, diamonds from exchanging are not counted in this income.
     */
    public int diamondIncome;
    public int exchangeIncome;
}
