/*
 * Request bean for publishing an order: service id and name, sex, tag, serviceTimes, description
 * and room, all carried as strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendOrders extends BaseReqEntity{

    /**
     * options : {"serviceId":"$serviceId","serviceName":"服务名称","sex":1,"serviceTagId":"服务标签ID","serviceTimes":2,"description":"简介","roomId":"房间ID"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * serviceId : $serviceId
         * serviceName : 服务名称
         * sex : 1
         * serviceTagId : 服务标签ID
         * serviceTimes : 2
         * description : 简介
         * roomId : 房间ID
         */

        public String serviceId;
        public String serviceName;
        /**
         * sex and serviceTimes are Strings although the sample shows numbers, so callers must turn
         * those values into text.
         */
        public String sex;
        public String serviceTagId;
        public String serviceTimes;
        public String description;
        public String roomId;
    }
}
