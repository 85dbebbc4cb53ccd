/*
 * Holds one page of grab-order entries in a chat room, with paging fields and one bean per order.
 * The ROB_ORDER constants name the three orderState values.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 查询抢单订单列表
 */
public class RespChatRoomOrderList {

    /**
     * 未抢单
     */
    public final static String ROB_ORDER_NO_ROB = "1";
    /**
     * 已抢单
     */
    public final static String ROB_ORDER_SUCCESS_ROB = "2";
    /**
     * 已过期
     */
    public final static String ROB_ORDER_EXPIRE_TIME = "3";


    /**
     * rowStart and rows describe the paging window of this page.
     */
    public int rowStart;
    public int rows;
    public List<ChatRoomOrderListBean> chatRoomOrderList;

    public static class ChatRoomOrderListBean {
        public String dispatchId;
        public String description;
        public String headImg;
        public long insdt;
        public String serviceIcon;
        public String serviceId;
        public String serviceName;
        public String serviceTagId;
        public String serviceTagName;
        public String sex;
        /**
         * 是否做过处理
         * 1 为做过处理
         * 2 没有处理
         */
        public String isRecord;//1 为做过处理  2 没有处理

        /**
         * Holds the same codes as the ROB_ORDER constants, so compare against those rather than
         * against literals.
         */
        public String orderState;//1 未抢单  2 已抢单 3 : 已过期

        public String orderId;

        public String typeImage;

        public String roomId;

        public String roomName;

    }


}
