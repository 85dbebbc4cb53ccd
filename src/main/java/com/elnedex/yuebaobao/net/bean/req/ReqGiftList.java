/*
 * Request for a gift list whose options carry a room id, a type string and a preset interface
 * version of 3.0, while the public constants hold the codes 2, 3, 4, 6 and 8.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqGiftList extends BaseReqEntity {

    /**
     * 礼物服务根据roomId返回礼物列表
     */

    /**
     * 2=公聊房
     * 3=交友
     * 4=交友视频
     */
    public static final String CHAT_ROOM = "2";
    public static final String P2P_CALL = "3";
    public static final String VIDEO = "4";
    /**
     * MUSIC is 6, the value the type field's note pairs with roomType 3.
     */
    public static final String MUSIC = "6";
    public static final String P2P_RUBBISH = "8"; //发送盲盒

    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String type;//: 6, 结合 roomType= 3
        public String apiVersion = "3.0";
    }
}
