/*
 * Batch tracking request that sends a list of ReqBehavior.Option events in one call. data starts
 * null until a list is assigned.
 */
package com.elnedex.yuebaobao.net.bean.req;

import java.util.List;

public class ReqBehaviorBatch  extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        public List<ReqBehavior.Option> data;
    }
}
