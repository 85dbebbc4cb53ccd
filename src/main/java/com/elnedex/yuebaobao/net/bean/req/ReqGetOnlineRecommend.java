package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1、 获取颜值主播列表
 * 参数名     类型     必填         说明
 * timestamp long     Y          时间戳
 * page        int    Y          当前页码
 * size        int    Y          页面大小
 * firstBatchUserIds   String    N        本次显示的userID,用'，'隔开
 * sex          int      Y         1主播 2用户
 */

public class ReqGetOnlineRecommend extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        /**
         * 时间戳
         */
        public Long timestamp;

        public int page;

        public int size;

        /**
         * 搜索用户ID
         */
        public String firstBatchUserIds;

        /**
         * 性别：1:主播；2：用户
         */
        public int sex;
    }
}
