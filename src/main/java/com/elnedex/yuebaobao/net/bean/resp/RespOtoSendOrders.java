/*
 * Holds one page of sent one-to-one service orders as plain data. The order-state fields come from
 * BaseOrderState, and orderList carries one OrderListEntity per order with profile details, the
 * service chosen and the money figures. Nothing here computes a value: every field keeps whatever
 * is assigned to it.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespOtoSendOrders extends BaseOrderState {

    /**
     * Stays null until assigned, so check it before iterating; an empty list and a missing one are
     * different cases.
     */
    public List<OrderListEntity> orderList;

    public static class OrderListEntity {
        /**
         * 年龄
         */
        public int age;
        public String description;
        /**
         * cost is kept as text while actualCost, orderPrice and orderIncome are ints, so cost must
         * be parsed before any arithmetic with them.
         */
        public String cost;
        /**
         * 支付实际收的钻石
         */
        public int actualCost;
        public int costLevel;

        /**
         * 头像
         */
        public String headImg;
        /**
         * 昵称
         */
        public String nickName;
        /**
         * 订单编号
         */
        public String orderId;
        public int orderNum;
        /**
         * 原价
         */
        public int orderPrice;
        /**
         * 实际支付
         */
        public int orderIncome;
        /**
         * 订单状态
         */
        public String orderState;
        public String position;
        /**
         * 备注
         */
        public String remark;
        public String serviceAppraise;
        /**
         * 服务id
         */
        public String serviceId;
        public String serviceLevel;
        /**
         * 服务名字
         */
        public String serviceName;
        public String serviceUnit;
        public String sex;
        public String userId;

        /**
         * 开始时间
         */
        public long startTime;
        /**
         * 拒绝原因
         */
        public String cancelReason;

        /**
         * 是否关注
         */
        public String isAttention;
        public String appraisedCount;
        public String appraisedAverageScore;

        /**
         * Starts at 1 instead of the float default 0, so an entry that never receives a discount
         * holds 1.
         */
        public float discount = 1f;

        /**
         * payNumDesc : 预计金额:9999元
         */

        public String payNumDesc;
        public float averageScore;
        public float orderScore;

        public String otoOrderId;
    }
}
