/*
 * Request bean whose options preset type to "9" and leave typeId, rows, searchTime, rowStart and
 * signature null; no apiVersion field is declared here.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 背包列表
 */
public class ReqBackpackList extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String type = "9";
        public String typeId;
        public String rows;
        public String searchTime;
        public String rowStart;
        public String signature;
    }
}
