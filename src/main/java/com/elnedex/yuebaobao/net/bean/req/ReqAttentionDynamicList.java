/*
 * Paged request for the followed-users dynamic list.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqAttentionDynamicList extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public int rowStart;//行开始
        public int rows;//每页显示多少行
    }
}
