/*
 * Extends BaseOrderState with a list of received orders. Each order carries the buyer profile,
 * price figures, state, scores, appraisal text, cancel reason and income.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespOtoReceiveOrders extends BaseOrderState {


    public List<OrderListEntity> orderList;

    public static class OrderListEntity {
        public int actualCost;
        public int age;
        public float averageScore;
        /**
         * appraisedAverageScore is a string while averageScore is a float, so parse it before
         * comparing the two.
         */
        public String appraisedAverageScore;
        public String appraisedCount;
        //取消原因
        public String cancelReason;
        public String cost;
        public int costLevel;
        public String description;
        public String headImg;
        public String isAttention;
        public String nickName;
        public String orderId;
        public int orderNum;
        public int orderPrice;
        /**
         * Defaults to 1 rather than 0 when never assigned.
         */
        public float discount = 1;
        //用户订单的评分
        public float orderScore;
        public String orderState;
        public String position;
        public String serviceAppraise;
        public String serviceId;
        public String serviceLevel;
        public String serviceName;
        public String serviceUnit;
        public String sex;
        public long startTime;
        public String userId;

        public String payNumDesc;

        /**
         * orderIncome is an int, while cost above is a string, so combining them needs parsing.
         */
        public int orderIncome;
        public String remark;
    }


}
