/*
 * Pairs a voucher id with a count. The field initializer 0 is always overwritten by the only
 * constructor.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventLuckyBagVoucherUsed {
    public String voucherId;
    public int num = 0;

    public EventLuckyBagVoucherUsed(String voucherId, int num) {
        this.voucherId = voucherId;
        this.num = num;
    }
}
