/*
 * Holds a room id, a password, and type and status strings, all null until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUpdateToolsStatus extends BaseReqEntity{
    public Option options = new Option();

    public static class Option{
        public String roomId;
        public String pwd;
        public String type;
        public String status;
    }
}
