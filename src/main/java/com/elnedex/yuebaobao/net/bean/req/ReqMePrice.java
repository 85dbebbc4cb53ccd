package com.elnedex.yuebaobao.net.bean.req;

import java.util.List;

/**
 * 服务项及对应的价格
 * <p>
 * <p>
 * 1、请求服务项及对应的价格
 * 参数名       类型         必填        说明
 * serviceSettingList          N         serviceSetting服务项规格
 * serviceId      String       N         服务项id
 * serivceState      String       N         状态   1开启0关闭
 * discount      String       N         优惠
 * isPrimary      String       N         保证金金额（提升子服务）
 * serviceMenuList duoMenu           N         规格菜单
 */
public class ReqMePrice extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        /**
         * 服务项id  有上传  没有为空""
         */
        public String serviceId;

        /**
         * 默认服务项是否被选中
         * 0:关闭   1：开启
         */
        public String isOpen;

        /**
         * 默认服务开启规格
         */
        public List<ServiceSettingList> serviceSettingList;

        /**
         * 0:普通服务规格   1：复杂服务规格
         */
        public String type;

        //服务的开始时间 ms
        public String serviceStartTime;

        //服务的结束时间ms
        public String serviceEndTime;

        //服务时长
        public int serviceDays;

        //用于区分美拍服务  1：开启   0：关闭
        public String isOpenPartOrder;

        // 接口版本
        public String apiVersion = "2.0";

        /**
         * This flag defaults to "1" on every request.
         */
        public String supportScrollItem = "1";
    }

    public static class ServiceSettingList {

        /**
         * 记录Id
         */
        public String serviceId;

        //serivceState      String       N         状态   1开启0关闭
        /**
         * 是否服务接单状态
         */
        public String serivceState;

        //discount      String       N         优惠
        /**
         * 打折金额
         */
        public String discount;


        //isPrimary      String       N         保证金金额（提升子服务）
        /**
         * 是否主推服务
         */
        public String isPrimary;


        /**
         * 用户等级
         */
        public String setOrderLevel;

        /**
         * 美拍Id标签
         */
        public String serviceTag;


        /**
         * serviceMenuList duoMenu           N         规格菜单
         */
        public List<ServiceMenu> serviceMenuList;


    }

    /**
     * 规格菜单
     */
    public static class ServiceMenu {
        /**
         * 记录ID
         */
        public String serviceMenuId;


        /**
         * 规格名称
         */
        public String serviceMenuTag;

    }
}
