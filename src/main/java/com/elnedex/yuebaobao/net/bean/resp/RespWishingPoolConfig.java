/*
 * Response holding four option lists, for times, sizes, gifts and props. Each entry carries an
 * integer isDefalut field beside its value or item details.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespWishingPoolConfig {

    public List<TimeListBean> timeList;
    public List<SizeListBean> sizeList;
    public List<GiftListBean> giftList;
    public List<PropListBean> propList;

    public static class TimeListBean {
        public String value;
        public int type;
        public int isDefalut;
    }

    public static class SizeListBean {
        public String value;
        public int type;
        public int isDefalut;
    }

    /**
     * Gift and prop entries implement Serializable, so they can be put into a Bundle as
     * Serializable extras. Gift type is a String while prop type is an int.
     */
    public static class GiftListBean implements Serializable {
        public String image;
        public String name;
        public int price;
        public String id;
        public int isDefalut;
        public String type;
    }

    public static class PropListBean implements Serializable {
        public String image;
        public String name;
        public int price;
        public String id;
        public int isDefalut;
        public int type;
    }
}
