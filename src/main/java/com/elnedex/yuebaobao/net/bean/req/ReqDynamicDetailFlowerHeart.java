/*
 * Paged like-list request for one dynamic post; rowStart and rows default to 0 when unset.
 */
package com.elnedex.yuebaobao.net.bean.req;

//动态点赞列表(魅力接口)
public class ReqDynamicDetailFlowerHeart extends BaseReqEntity {
    public Option options = new Option();
    public static class Option {
        public String dynamicId;//dynamicId=158166&rowStart=0&rows=5
        public int rowStart; //起始行
        public int rows; // 总行数
    }
}
