/*
 * Request carrying a single room number string in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatroomRecommend extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {

        public String chatRoomNum;
    }

}
