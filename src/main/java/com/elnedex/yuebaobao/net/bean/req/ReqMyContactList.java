/*
 * Request for the user's own contact list; options carry paging with rows defaulting to 20, an
 * attention type, a search time and version 2.0, and the class constants hold the four attention
 * type codes.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取本人互动关系列表
 */
public class ReqMyContactList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * 从哪一位置开始，必传，大数据系统使用
         */
        public int rowStart;

        /**
         * 每页数据条数，必传
         * 数据大小 默认为20
         */
        public int rows = 20;

        /**
         * 互动类型：4=所有;1=联系人(互相关注);2=我的关注;3=粉丝
         */
        public String attentionType;

        /**
         * 搜索时间，系统使用
         */
        public String searchTime;

        /**
         * 接口版本
         */
        public String apiVersion = "2.0";

    }

    /**
     * These four values match the codes listed for attentionType: 4 all, 1 mutual, 2 following, 3
     * fans.
     */
    public final static String ALL_TYPE = "4";
    public final static String EACHOTHER = "1";
    public final static String MY_ATTENTION = "2";
    public final static String FANS_TYPE = "3";
}
