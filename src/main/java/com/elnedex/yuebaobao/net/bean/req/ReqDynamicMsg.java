/*
 * Paged message request with a typeFlag filter and a timestamp string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDynamicMsg extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart; //起始行
        public int rows; // 总行数
        public String typeFlag;
        public String timestamp;
    }
}
