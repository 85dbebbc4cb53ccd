/*
 * Request bean whose options carry type, typeId, searchTime, rows, rowStart and signature, all
 * strings left null, with nothing preset and no apiVersion.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 背包列表
 */
public class ReqBackpackV2 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String type;
        public String typeId;
        public String searchTime;
        public String rows;
        public String rowStart;
        public String signature;
    }
}
