package com.elnedex.yuebaobao.eventbus;

/**
 * 微信支付结果，state 为返回码（0 成功，-1 出错，-2 取消）
 */
public class EventWechatPaySuccess {
    /**
     * Left unset, this stays 0, which the codes above read as success.
     */
    public int state;
}
