/*
 * Response for the order-taking center. It holds a page of orders, and each order's robOrderState
 * matches one of the ROB_ORDER_ string constants declared here.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * Description: 接单中心实体
 */
public class RespAcceptOrderCenter {

    /**
     * 接单中心抢单状态
     */
    public static final String ROB_ORDER_NO_ROB = "1";
    /**
     * The rob states "1" through "5" are Strings, so compare robOrderState with equals.
     */
    public static final String ROB_ORDER_ALREAD_ROB = "2";
    public static final String ROB_ORDER_SELECTED_SERVICER = "3";
    public static final String ROB_ORDER_SUCCESS_ROB = "4";
    public static final String ROB_ORDER_EXPIRE_TIME = "5";

    public int rows;
    public int rowStart;
    public List<OrderListEntity> orderList;

    public static class OrderListEntity {
        /**
         * Starts at 1, so an order built without a count reads as one item.
         */
        public int orderNum = 1; // 数量
        public String serviceTagId; // serviceTagId 技能标签id
        public String serviceTagName; // serviceTagName 技能标签名
        public String orderId;
        public String serviceUnit;
        public String fromUserId;
        public long orderTime;
        public String serviceName;
        public String payNumDesc;
        public String serviceId;
        /**
         * Holds one of the ROB_ORDER_ codes declared above.
         */
        public String robOrderState;

        public long startTime; // startTime 开始时间
        public String actualCost; // actualCost 实际支付金额
        public String headImg;

    }
}
