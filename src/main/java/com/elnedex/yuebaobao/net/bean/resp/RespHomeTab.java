/*
 * Home tab response extending BaseResponseEntity, with banners, buttons, order entries, a ranking
 * list, service groups and skip-web entries, each a small nested holder type. BannerBean declared
 * here is also used by the find page response.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespHomeTab extends BaseResponseEntity {
    public List<BannerBean> banner;
    public List<BtnListEntity> btnList;
    public List<OrderListBean> orderList;

    public List<RankListExEntity> rankListEx;
    public List<ServiceListEntityX> serviceList;
    public List<Skip> skipWebList;

    public static class Skip {
        public String title;
        public String imgPath;
        public String content;
        public String skipType;
        /**
         * The only numeric field in Skip; the other fields are strings.
         */
        public int rowNum;
    }

    public static class RankListExEntity {
        public String nickName;
        public String headImg;
    }

    public static class BannerBean {
        public String img;
        public String link_to;
        public String link_type;
        public String showUserType;
        public String title;
    }

    public static class BtnListEntity {
        public String serviceImg;
        public String serviceId;
        public String serviceName;
        public String serviceSmallIcon;
    }

    public static class OrderListBean {
        public String nickName;
        public String serviceName;
        public String userId;
    }

    public static class ServiceListEntityX {
        public String serviceId;
        public String serviceName;
        public List<ServiceListEntity> serviceList;

        /**
         * Nested inside ServiceListEntityX, so each service group holds its own list of these
         * entries.
         */
        public static class ServiceListEntity {
            public String headImg;
            public String nickName;
            public String serviceLevel;
            public String vedioGif;
            public float price;
            /**
             * Set to 1.0f at construction; if a caller multiplies price by discount, an unchanged
             * default leaves price as is, e.g. 20.0 × 1.0 = 20.0.
             */
            public float discount = 1.0f;
            public String serviceUnit;
            public String userId;
        }
    }
}
