/*
 * Carries a room id and an id, both strings, in public fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 参与许愿池
 */
public class ReqParticipateWishingPool extends BaseReqEntity{
    public Option options = new Option();
    public static class Option{
        public String roomId;
        public String id;
    }
}
