/*
 * Request for a user's gift wall; options carry a direction type, another user's id and a preset
 * interface version of 2.0.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 获取礼物墙
public class ReqGiftWall extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

        /**
         * 获取礼物墙的类型：1=被收到；2=送出。
         */
        public String type;

        /**
         * 其他用户Id
         */
        public String otherUserId;

        /**
         * 接口版本
         */
        public String apiVersion = "2.0";

    }
}
