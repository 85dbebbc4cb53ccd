/*
 * Holds an order-state list response: it extends BaseOrderState and adds a list of orders and a
 * list of RespMember entries, all Serializable. Each OrderListEntity gathers one order's price and
 * state, the counterpart user's profile, service details, cost and score figures, timestamps, and
 * an optional RespMember. Every field is public and filled directly, and no method here computes
 * or checks a value.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 响应：订单状态-状态订单列表
 */
public class RespMakeOrderRecordList extends BaseOrderState implements Serializable {

    public List<OrderListEntity> orderList;
    public List<RespMember> memberList;

    public static class OrderListEntity implements Serializable {
        /**
         * 主播相关，他人心愿
         */
        public RespMember respMember;
        
        /**
         * userId : 30
         * age : 20
         * sex : 0
         * costLevel : 1
         * description : 这个人太懒了，什么都没留下~
         * isAttention : 0
         */

        public String orderId;
        public int orderPrice;
        public String orderState;
        public String cancelReason;
        public String userId;
        public String headImg;
        public String nickName;
        public int age;
        public String sex;
        public int costLevel;
        public String position;
        public String isAttention;
        public String description;

        /**
         * serviceId : 3
         * serviceName : 团战搬砖PALO
         * serviceUnit : 局
         */

        public String serviceId;
        public String serviceName;
        public String serviceUnit;


        /**
         * orderNum : 1
         * appraisedCount : 1
         * cost : 1.00
         * averageScore : 5.00
         * discount : 1.0
         */

        public int orderNum;
        public String appraisedCount;
        /**
         * cost arrives as a decimal string such as 1.00 and stays a String, unlike the int
         * actualCost and orderIncome, so arithmetic on it needs parsing first.
         */
        public String cost;
        public float averageScore;
        /**
         * Defaults to 1 rather than 0, so an entry whose discount is never assigned keeps 1.0
         * while the other numeric fields start at 0.
         */
        public float discount = 1;

        /**
         * startState : 0
         * startContent : 订单已创建，通知${陪玩名}，
         * startTime : 1514877850000
         */

        public String startState;
        public String startContent;
        /**
         * A long because sample values such as 1514877850000 exceed int's maximum of 2147483647;
         * the same holds for orderTime.
         */
        public long startTime;

        /**
         * orderTime : 1514877850000
         * appraisedAverageScore : 5.00
         */
        public long orderTime;
        public String appraisedAverageScore;

        /**
         * serviceLevel : 1
         * serviceAppraise :
         */


        public String serviceLevel;
        public String serviceAppraise;
        public int orderIncome;

        /**
         * remark: 位置信息
         */
        public String remark;
        public int actualCost;
        /**
         * "orderScore": 4.5
         */
        public float orderScore;
        /**
         * payNumDesc: 30局
         */
        public String payNumDesc;
    }
}
