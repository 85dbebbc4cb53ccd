/*
 * Request naming the two users and the room for a PK. Its options field uses the type Options, and
 * time is a primitive long that defaults to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqApplyPK extends BaseReqEntity {


    public Options options = new Options();

    public static class Options {
        public String fromUserId;
        public String toUserId;
        public String roomId;
        public long time;
    }
}
