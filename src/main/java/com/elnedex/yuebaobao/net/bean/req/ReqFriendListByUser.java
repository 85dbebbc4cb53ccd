/*
 * Request for another user's follow list; its options name that user and carry a start row, a page
 * size of 20 unless changed, an interaction type, a search time and a preset interface version.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 获取指定用户关注列表
public class ReqFriendListByUser extends BaseReqEntity {
    public Option options = new Option();

    /**
     * Unset strings stay null and rowStart stays 0, so a fresh Option asks from row 0 for 20 rows.
     */
    public static class Option {

        /**
         * 查询用户id
         */
        public String otherUserId;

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
         * 互动类型
         */
        public String attentionType;

        /**
         * 搜索时间，系统使用
         */
        public String searchTime;

        /**
         * 接口版本
         */
        public String apiVersion = "3.0.5";

    }

}
