package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Order id plus nested order info. Every detail field is read through orderInfo.
 */
public class RespWriteOrderDetail {

    public String orderId;
    public OrderInfoEntity orderInfo;

    public static class OrderInfoEntity {
        /**
         * 服务类型 ID String
         */
        public String serviceId;
        /**
         * 服务名称 String
         */
        public String serviceName;

        /**
         * 服务TagID String
         */
        public String serviceTagId;

        /**
         * 服务TagName String
         */
        public String serviceTagName;
        /**
         * 服务描述 String
         */
        public String description;
        /**
         * 服务发起时间 long
         */
        public long startTime;
        /**
         * 定位信息 String
         */
        public String position;
        /**
         * 服务数量 int
         */
        public int orderNum;
        /**
         * 服务单位 String
         */
        public String serviceUnit;
        /**
         * 抢单状态 RobOrderStateEnum
         */
        public String robOrderState;
        /**
         * 接单人 ID
         */
        public String fromUserId;

        /**
         * age is an int but sex is a String, matching the string sex code in RespWriteOrder.
         */
        public int age;

        public String sex;

        /**
         * 服务费用等级 0 -> 4
         */
        public int costLevel;

        public String nickName;

        public String headImg;
        /**
         * 平均评分，最多1位小数 String
         */
        public String appraiseAverageScore;
        /**
         * 共计评价数量 int
         */
        public int appraisedCount;
        /**
         * 辅助文字 String
         */
        public String payNumDesc;
    }
}
