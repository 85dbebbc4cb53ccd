/*
 * Groups three public lists, sex options, big-type options and floating-window banners, each null
 * until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.model.FilterOption;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2;

import java.util.List;

public class EventHomeFilter {
    public List<FilterOption> sexs;
    public List<FilterOption> bigType;
    public List<RespHomeTabV2.BannerBean> floatingWindowBannerList;
}
