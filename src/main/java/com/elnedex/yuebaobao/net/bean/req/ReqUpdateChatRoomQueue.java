/*
 * Pairs a room id with a list of key/value string entries; the list starts null, so the caller
 * must create and fill it.
 */
package com.elnedex.yuebaobao.net.bean.req;

import java.util.List;

public class ReqUpdateChatRoomQueue extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public List<QueueValueEntity> keyValues;
    }


    public static class QueueValueEntity {
        public String key;
        public String value;
    }
}
