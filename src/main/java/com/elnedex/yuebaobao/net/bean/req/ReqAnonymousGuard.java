/*
 * Request that checks anonymous-guard eligibility for one room.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 匿名守护资格接口
public class ReqAnonymousGuard extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        // 房间ID
        public String roomId;
    }
}
