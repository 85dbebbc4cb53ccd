/*
 * Appraisal detail for one order. It holds pricing, the service's score, both parties, the
 * appraisal text, and a paged comment list with rows and rowStart counters. It extends
 * BaseResponseEntity, as its comment entries do.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespOrderAppraiseDetail extends BaseResponseEntity {

    public String orderAppraiseId;
    public float averageScore;
    /**
     * Defaults to 1 rather than 0. If it is used as a multiplier, a price of 100 stays 100 when no
     * discount value arrives.
     */
    public float discount = 1;
    public int price;
    public String serviceUnit;
    public String appraiseContent;
    public int rows;
    public int rowStart;

    public String orderId;
    public String serviceName;
    public float appraiseScore;
    public String fromUser;
    public String fromUserNickName;
    public String fromUserHeadImg;
    public String toUser;
    public String toUserHeadImg;
    public int orderNum;
    public int appraiseOrdersNum;
    public String serviceId;
    public String serviceLevel;
    public int commentCount;

    //是否匿名评论
    public String isAnonymous;


    public List<OrderAppraiseCommentListBean> orderAppraiseCommentList;

    public static class OrderAppraiseCommentListBean extends BaseResponseEntity{
        public String headImg;
        public String nickName;
        public String commentContent;
        public String replyNickName;
        public String replyUserId;
        public String commentId;
        public String userId;
        public long timestamp;
        /**
         * Starts false for every new entry. Nothing in this class sets it to true.
         */
        public boolean isEmpty = false;
    }




}
