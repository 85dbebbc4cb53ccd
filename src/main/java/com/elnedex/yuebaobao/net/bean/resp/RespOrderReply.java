/*
 * One page of order appraisal comment entries, with rowStart and rows paging counters and a
 * page-wide member list. Each entry bundles the current order's number, start time and actual cost
 * with the provider's service, pricing and score details. The entry also holds the comment text
 * and the ids of the comment, the user and the order.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespOrderReply {

    public List<OrderAppraiseCommentListBean> orderAppraiseCommentList;
    public int rowStart;
    public int rows;
    public List<RespMember> memberList;


    public static class OrderAppraiseCommentListBean {

        public int curOrderNum;
        public long curOrderStartTime;
        public String headImg;
        public String nickName;
        /**
         * Defaults to 1 rather than 0 when never assigned.
         */
        public float discount = 1;
        public int price;
        public String position;
        public String serviceUnit;
        public String serviceTagName;
        public String payNumDesc;
        public int curOrderActualCost;
        public String serviceId;
        /**
         * A member record held by each entry. It is separate from the page-wide memberList, and
         * this class does not link the two.
         */
        public RespMember respMember;
        public String serviceTagId;
        public String serviceName;
        public String serviceLevel;
        public float averageScore;
        public int orderNum;
        public String appraiseCommentContent;
        public String commentId;
        public String userId;
        public String orderUserId;
        public long timestamp;
        public String orderId;
        /**
         * isOrderFrom is an int, while most other flags in this package are strings.
         */
        public int isOrderFrom;
        //点了之后消失删除 reservedField是orderAppraiseId  isDelete 是否删除
        public boolean isDelete = false;
        public String orderAppraiseId;
        public String serviceImg;
        public long startTime;
    }

}
