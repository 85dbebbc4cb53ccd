package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 购买并使用列表
 */
public class RespBuyAttire {


    /**
     * diamond : 如果余额不足要返回当前余额
     * dressId : 买的服饰id
     * dressStatus : 买并使用服是否成功  「1:成功 2:失败」
     * ownStatus : 服饰status  0 未拥有（未使用）  1 已拥有（未使用）  2 使用中   过期时ownStatus全走1
     */

    public int diamond;
    public String dressId;
    /**
     * dressStatus is an int with 1 for success and 2 for failure, while ownStatus stays a String.
     */
    public int dressStatus;
    public String ownStatus;
}
