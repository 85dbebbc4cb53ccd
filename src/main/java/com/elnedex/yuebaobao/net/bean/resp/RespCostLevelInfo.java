/*
 * Describes a spending level: current and maximum level, total spent, the costMin and costMax
 * bounds, and VIP level entries with titles, icons and positions.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespCostLevelInfo {

    public int curLevel;
    public int costMin;
    public int totalCost;
    public int maxLevel;
    public int costMax;
    public List<VipLevelBean> vipLevel;

    public static class VipLevelBean {

        public String description;
        public int position;
        public String title;
        public String titleIcon;
    }
}
