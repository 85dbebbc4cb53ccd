/*
 * Request carrying only the id of the viewed dynamic post.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 查看动态，用于统计 */
public class ReqDynamicViewCount extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId;
    }
}
