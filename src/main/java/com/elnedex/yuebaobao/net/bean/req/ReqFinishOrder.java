package com.elnedex.yuebaobao.net.bean.req;

/**
 完成订单
 参数名      类型        必填          说明
 otoOrderId      String      Y           订单规格ID
 */
public class ReqFinishOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * This is the ID of the order to be finished, and it is required.
         */
        public String otoOrderId;
    }
}
