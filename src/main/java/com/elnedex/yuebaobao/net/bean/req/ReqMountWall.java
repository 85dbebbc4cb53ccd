/*
 * Request for a user's mount wall that sends that user's id in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 获取用户坐骑墙
public class ReqMountWall extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        /**
         * 其他用户Id
         */
        public String userId;

    }
}
