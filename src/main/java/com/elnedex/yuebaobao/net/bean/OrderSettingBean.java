/*
 * Plain holder that pairs an integer type and realIndex with a list of
 * RespMePrice.SpecificalAudioBean entries; it has no behaviour of its own.
 */
package com.elnedex.yuebaobao.net.bean;

import com.elnedex.yuebaobao.net.bean.resp.RespMePrice;

import java.util.List;

public class OrderSettingBean {
    public int type;

    public int realIndex;

    public List<RespMePrice.SpecificalAudioBean> specialAudioBeans;
}
