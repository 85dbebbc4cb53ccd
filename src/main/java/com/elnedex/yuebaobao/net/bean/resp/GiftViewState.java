/*
 * Pairs a gift id with its view status string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class GiftViewState {

    public String giftId;
    public String viewStatus;
}
