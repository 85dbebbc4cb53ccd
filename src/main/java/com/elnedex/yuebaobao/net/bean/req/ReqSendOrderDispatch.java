/*
 * Request bean describing a dispatched order: sex, service tag, service name and id, description,
 * room, and dispatch id.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendOrderDispatch extends BaseReqEntity{
    /**
     * options : {"sex":0,"serviceTagId":"1","serviceName":"游戏名","serviceId":"id","description":"简介","roomId":""}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * sex : 0
         * serviceTagId : 1
         * serviceName : 游戏名
         * serviceId : id
         * description : 简介
         * roomId :
         */

        public String sex;
        public String serviceTagId;
        public String serviceName;
        public String serviceId;
        public String description;
        public String roomId;

        /**
         * Not in the sample above, so it stays null unless set. Every field here is a String,
         * including sex.
         */
        public String dispatchId;
    }
}
