/*
 * Request keyed by room id, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDiamondRedpacketList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String apiVersion = "2.0";// 2.0
    }
}
