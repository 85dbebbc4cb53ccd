package com.elnedex.yuebaobao.net.bean.req;

/**
 * 服务列表筛选价格加载
 * 参数名      类型      必填          说明
 serviceId      String    N           服务项  不传，默认展示全部服务价格
 city      String    N           城市（暂时不用）  不传，默认展示北京价格
 */
public class ReqFilterServicePrice extends BaseReqEntity {
    /**
     * Both fields are optional. Leaving serviceId unset asks for the prices of every service.
     */
    public Option options = new Option();

    public static class Option {
        public String serviceId;
        public String city;
    }
}
