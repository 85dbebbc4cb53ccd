/*
 * Request bean whose options carry roomId, contentMsg, name, step, type, seat and signature, all
 * strings left null until set, with apiVersion preset to "2.0"; step and seat are strings too.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 结算惩罚-每一项
 */
public class ReqGameCalculationPunishment extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String roomId;
        public String contentMsg;
        public String name;
        public String step;
        public String type;
        public String seat;
        public String signature;
        public String apiVersion = "2.0";
    }
}
