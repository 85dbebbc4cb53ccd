/*
 * Request carrying the id of the dynamic post to delete.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 自己删除动态
public class ReqDeleteDynamicBySelf extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId;
    }
}
