/*
 * Room settings request with a signature and a room id; apiVersion starts as "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

//房间本身设置
public class ReqChatRoomList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String signature;
        public String roomId;
        public String apiVersion = "2.0";// 2.0
    }

}
