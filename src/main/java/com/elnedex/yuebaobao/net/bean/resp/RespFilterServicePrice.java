/*
 * Lists price tiers per service level and service times; each tier has a selection flag that
 * starts false.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespFilterServicePrice {
    public String serviceId;
    public List<ServicePriceListBean> servicePriceList;
    public List<String> serviceTimes;


    public static class ServicePriceListBean {
        public int serviceLevel;
        public String all;
        public boolean isSelected = false;
    }
}
