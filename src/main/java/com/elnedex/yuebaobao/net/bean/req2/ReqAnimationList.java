/*
 * Request bean whose options carry a single long, giftUpdateVersionTime, which stays 0 until a
 * caller sets it.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 礼物动画信息列表
 */
public class ReqAnimationList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public long giftUpdateVersionTime;
    }
}
