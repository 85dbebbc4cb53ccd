/*
 * Flat order detail: buyer profile, price figures, scores, state flags, operation start data,
 * helper info and an embedded chat room entry. Every field is public.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderDetail {
    public String userId;
    public String orderId;
    public String headImg;
    public String nickName;
    public String serviceName;
    /**
     * Defaults to 1 rather than 0, so it stays 1 when the value is never assigned.
     */
    public float discount = 1;
    public int price;
    public int orderNum;
    public int actualCost;
    public String sex;
    public int age;
    public String position;
    public int costLevel;
    public String serviceId;
    public String description;
    public String isAttention;
    public String orderState;
    public String isDelete;
    public String isShared;
    public String controversyUrl;
    public int orderPrice;
    public String serviceLevel;
    public float averageScore;
    public String serviceUnit;
    public String payNumDesc;
    public float appraisedAverageScore;
    public String appraisedCount;
    public float appraiseScore;
    //免单次数
    public int isTwiceOrder;
    public int isFirstOrder;
    /**
     * serviceCharge (a double) and servicCharge (a float) below are two separate fields. Reading
     * one never gives the value of the other.
     */
    public double serviceCharge;

    //服务抽成比例
    public float servicCharge;


    public RespChatRoomList.ChatRoomListEntity chatRoomInfo;

    /**
     * 订单操作状态字段start
     */
    public String startState;
    public long startTime;
    /**
     * 订单操作状态字段end
     */


    public String voucher;
    public String cost;
    public String helperHeadImg;
    public String helperNickName;
    public String helperAccount;
    public int orderType;
    public double infoServiceCharge;


    public long orderTime;
}
