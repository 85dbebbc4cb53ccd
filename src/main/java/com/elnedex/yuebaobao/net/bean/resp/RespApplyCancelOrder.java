package com.elnedex.yuebaobao.net.bean.resp;

/**
 * orderState and cancelReason are string codes. The code sets overlap in value, for example 5
 * means different things in each.
 */
public class RespApplyCancelOrder {
    public String orderId;
    public String serviceId;
    // 1:发单人申请取消 2:接单人已接单取消 3:发单人未支付取消 4:接单人拒绝接单
    public String orderState;
    // 16:无 5:天气原因 6:我要改地址 7:重复下单 8:价格太贵了 9:缺少技能
    public String cancelReason;
    /**
     * Free text explaining the cancellation; can be empty.
     */
    public String cancelExplain;
    public String cancelImage;
    // 4：不取消 5：50%， 7:100%
    public String cashBackType;
}
