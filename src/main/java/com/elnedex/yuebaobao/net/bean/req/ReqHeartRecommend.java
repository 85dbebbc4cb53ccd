/*
 * Request sending a cache-check flag and a string of user ids in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqHeartRecommend extends BaseReqEntity {

    public Option options = new Option();

    public static class Option{
        //是否查询本地缓存
        public String isExistsCache;
        //用户id集合
        public String userIds;
    }

}
