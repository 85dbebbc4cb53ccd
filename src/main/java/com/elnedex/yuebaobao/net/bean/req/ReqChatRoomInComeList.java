/*
 * Paged room income request carrying a signature and a room id, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

//房间收入
public class ReqChatRoomInComeList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String signature;
        public String roomId;
        public String apiVersion = "2.0";// 2.0
        public int rowStart;
        public int rows;
    }


}
