/*
 * Backpack list response: server time, a search time, ids of new props, an auction link, and two
 * item lists for props and identities. Each entry carries display, price and status strings. Props
 * also carry a nested object of broken-down time parts and chest open fields.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespBackpackList {

    public String auctionUrl;
    public String searchTime;
    public long adminServerNowTime;
    public List<String> newPropId;

    public List<PropListBean> propList;

    public List<IdentityListBean> identityList;

    /**
     * One backpack item: numeric fields are primitives, so missing values read as 0, while missing
     * strings stay null.
     */
    public static class PropListBean {

        public String imageIcon;
        public int price;
        //0：翻牌开启礼物；1：转盘开启礼物；2：双旦限定礼物；3：按摩券（使用倒计时）；4：云室提示语
        public String propBtn;
        public int propType;
        public String wallId;
        public String typeName;
        //使用状态 1 永久过期 2待收取 3待开启 4 待使用 5开启中 6 抽奖中 7 已使用
        public String isUse;
        public String day;
        public String isRare;
        public String image;
        public String amId;

        /**
         * Nested object that holds a single long time value alongside separate ints for its
         * calendar and clock parts.
         */
        public LastGetTimeBean lastGetTime;
        public String categoryIcon;
        // 1 已过期
        public String isExpire;
        public String propId;
        public String propInfo;
        public String propName;
        public int propNum;
        public long expireTime;
        public String typeId;
        public String isMoney;
        //宝箱专属字段
        public String openStatus;
        /**
         * A primitive long like expireTime, so it reads 0 for props where no open time was set.
         */
        public long openTime;

        public static class LastGetTimeBean {
            public int nanos;
            public int timezoneOffset;
            public long time;
            public int seconds;
            public int month;
            public int year;
            public int hours;
            public int minutes;
            public int date;
            public int day;
        }
    }

    public static class IdentityListBean {
        public String categoryIcon;
        public String id;
        public String identityIdContent;
        public String identityIdSelect;
        public String isRare;
        public String image;
        public String propName;
        public String propType;
        public String status;
        public String propInfo;
        public String typeName;
        public String propBtn;
        public int price;
        public String imageIcon;
    }
}
