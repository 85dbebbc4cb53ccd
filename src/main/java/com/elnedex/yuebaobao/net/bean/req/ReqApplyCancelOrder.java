/*
 * Cancel-request payload with order, service, reason, refund type and image fields. apiVersion
 * defaults to "3.0" while the other fields stay null until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 申请取消订单
public class ReqApplyCancelOrder extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        public String userId; // userid
        public String orderId; // 订单id
        public String serviceId; // 服务id
        public String cancelReason; // 取消原因
        public String cancelExplain; // 取消原因说明
        public String apiVersion = "3.0";
        public String cashBackType; // 返款类型
        public String cancelImage; // 取消图片
    }


}
