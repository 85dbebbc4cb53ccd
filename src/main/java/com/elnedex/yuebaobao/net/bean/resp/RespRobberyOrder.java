/*
 * Holds a service user's profile, a list of vouchers and a list of services. All three classes
 * implement Serializable, so the whole object, lists included, can be serialized as long as the
 * list implementations allow it.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespRobberyOrder implements Serializable {
    /**
     * age : 18
     * voucherList : [{"voucherDescription":"有1张1元优惠券可用","voucherState":"1","voucherName":"全场优惠券","voucherId":"1"}]
     * serviceList : [{"isOffline":"1","serviceId":"2","price":1,"serviceUnit":"件","serviceName":"美发","serviceContent":"测试内容1"},{"isOffline":"1","serviceId":"2","price":1,"serviceUnit":"件","serviceName":"美发","serviceContent":"测试内容2"}]
     * serviceUserId : 42
     * sex : 男
     */

    public int age;
    public String headImg;
    public String nickName;
    public String serviceUserId;
    public String sex;
    public List<VoucherListEntity> voucherList;
    public List<ServiceListEntity> serviceList;

    public static class VoucherListEntity implements Serializable {
        /**
         * voucherDescription : 有1张1元优惠券可用
         * voucherState : 1
         * voucherName : 全场优惠券
         * voucherId : 1
         */

        public String voucherDescription;
        /**
         * State, type, isNew and serviceId are Strings, so flags such as "1" are compared as text.
         */
        public String voucherState;
        public String voucherName;
        public String voucherId;
        public int voucherType;
        /**
         * description and descrition are separate fields bound to separate keys; filling one
         * leaves the other null.
         */
        public String description;
        public int useCondition;
        public long expireTime;/** 过期时间*/
        public String descrition;
        /**
         * 类型 1.函数金额，2.打折金额
         */
        public String type;
        /**
         * 判断：1代表最新发放   0代表不是
         */
        public String isNew;
        /**
         * 满赠可以使用服务 id
         */
        public String serviceId;
        /**
         * 金额 或打折 折扣
         */
        public String mold;
        /**
         * 已使用 等 不能使用的原因
         */
        public String linkToName;
        /**
         * 使用条件
         */
        public int cost;

        /** 代金券可使用 */
        public boolean canUsed;
        /** 不可用原因 */
        public String linkToId;

        /**
         * Starts at 1 rather than 0, so a voucher without a discount value holds 1.
         */
        public float discount = 1;



    }

    public static class ServiceListEntity implements Serializable {
        /**
         * isOffline : 1
         * serviceId : 2
         * price : 1
         * serviceUnit : 件
         * serviceName : 美发
         * serviceContent : 测试内容1
         */
        public String offlinePoi;
        public String isOffline;
        public String serviceId;
        public int price;
        public String serviceUnit;
        public String serviceName;
        public String serviceContent;

        /**
         * Also defaults to 1 and is independent of the voucher's discount.
         */
        public float discount = 1;
    }
}
