/*
 * Carries both an otoOrderId and an orderId, the service id, and the reason, explanation, image
 * and cash-back type, all as strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * oto 服务 取消订单
 */
public class ReqOtoCancelOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String otoOrderId;
        public String cancelReason;
        public String cancelExplain;
        public String cancelImage;
        public String orderId;
        public String serviceId;
        public String cashBackType;
    }
}
