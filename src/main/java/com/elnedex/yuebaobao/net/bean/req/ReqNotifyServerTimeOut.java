/*
 * Carries a room id, a start time and a link, all as strings, for a server time-out notice.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNotifyServerTimeOut extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String startTimes;
        public String link;
    }
}
