/*
 * Skill categories as nested lists. Each ListEntity holds summary images and text plus its own
 * services, and each ServiceListEntity carries icons, a unit and offline details.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * des: 我的技能的类别
 */
public class RespAllSkillCategory {

    public List<ListEntity> list;

    public static class ListEntity {
        public String summaryImg;
        public String summaryImgNew;
        public String summary;
        public List<ServiceListEntity> serviceList;

        /**
         * The boolean isSelect starts false for each new entity.
         */
        public static class ServiceListEntity {
            public String serviceId;
            public String serviceSmallIcon; //列表icon
            public String serviceName;
            public String serviceIcon; //详情页用到
            public String serviceUnit;
            /**
             * 是否线下服务
             */
            public String isOffline;
            /**
             * 线下服务的实体门店
             */
            public String offlinePoi;

            /**
             * 在服务列表才有作用
             */
            public boolean isSelect;
        }
    }
}
