/*
 * Complaint request identifying the service user, the order and the contact, plus a signature,
 * with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

// 投诉服务人员接口:name=complaintService
public class ReqComplaintService extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String serviceId; // 咨询的用户id
        public String signature;
        public String orderId; // 咨询订单的id
        public String apiVersion= "2.0"; // 2.0版
        public String toUserId; // 联系人的id
    }
}
