/*
 * Holds start times, room id, song id, URL, fix and target music name, all as strings that stay
 * null until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVerifyMusic extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String startTimes;
        public String roomId;
        public String songId;
        public String url;
        public String fix;
        public String targetMusicName;
    }
}
