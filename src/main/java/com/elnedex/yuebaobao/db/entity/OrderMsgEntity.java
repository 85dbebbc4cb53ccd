/*
 * Holds one order message. On the message side it keeps the id, account, time and sender flag. On
 * the order side it keeps the id, state, count, paid-amount text, service name, id and unit,
 * position, remark, start time, start content and start state, cancel reason, actual cost and
 * appraisal. It is a plain holder: setters store values as given, and nothing here links the
 * fields or checks that they agree.
 */
package com.elnedex.yuebaobao.db.entity;

public class OrderMsgEntity {
    /**
     * There is no _id field. msgId and orderId are plain strings that start null, so identity
     * depends on whatever values callers put in them.
     */
    private String msgId;
    private String userId;
    private String msgAccount;
    /**
     * isSender is a string rather than a boolean, so callers compare its text value.
     */
    private String isSender;
    private String headImg;// 头像
    private String orderId;
    /**
     * orderState and startState are strings, so any state codes are compared as text.
     */
    private String orderState;
    private String serviceName;// 服务
    private String serviceUnit;
    private String serviceId;// 服务id
    private String position;// 位置
    private String remark;// 备注
    private String startContent;
    /**
     * startTime and msgTime are primitive longs starting at 0, so an unset time reads as 0, which
     * is the epoch if read as epoch milliseconds.
     */
    private long startTime;// 开始时间
    private String startState;
    private String cancelReason;
    /**
     * actualCost and payNumDesc keep amounts as text, so no rounding or arithmetic happens here.
     * orderNum is the only numeric count and starts at 0.
     */
    private String actualCost;
    private long msgTime; // 时间
    private String appraise;
    private int orderNum;
    private String payNumDesc;// order的支付金额

    public String getActualCost() {
        return this.actualCost;
    }

    public String getAppraise() {
        return this.appraise;
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public String getIsSender() {
        return this.isSender;
    }

    public String getMsgAccount() {
        return this.msgAccount;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public String getOrderState() {
        return this.orderState;
    }

    public String getPayNumDesc() {
        return this.payNumDesc;
    }

    public String getPosition() {
        return this.position;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getServiceUnit() {
        return this.serviceUnit;
    }

    public String getStartContent() {
        return this.startContent;
    }

    public String getStartState() {
        return this.startState;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsSender(String isSender) {
        this.isSender = isSender;
    }

    public void setMsgAccount(String msgAccount) {
        this.msgAccount = msgAccount;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayNumDesc(String payNumDesc) {
        this.payNumDesc = payNumDesc;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public void setStartContent(String startContent) {
        this.startContent = startContent;
    }

    public void setStartState(String startState) {
        this.startState = startState;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
