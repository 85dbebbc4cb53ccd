/*
 * Holds a page of filtered service providers. It echoes the filter values and lists each
 * provider's price, discount and profile.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespFilterServiceList {
    public int rowStart;
    public int rows;
    /**
     * Boxed Long, so it stays null when the response has no timestamp.
     */
    public Long timestamp;
    public String serviceLevel;
    public String serviceId;
    public String sex;
    public String servicePrice;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * Starts at 1 when no discount comes back.
         */
        public float discount = 1;
        public int orderNum;
        public String headImg;
        public String isVeritified;
        public String nickName;
        public String sex;
        public int age;
        public String serviceId;
        public int price;
        public String serviceUnit;
        public String city;
        public long latestTime;
        public String userId;
        public String serviceLevel;
    }
}
