/*
 * Holds the message-setting configuration as groups; each group has a type id, a name and a list
 * of setting entries.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespMsgSetConfig {
    /**
     * msgConfigList : [{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""},{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""},{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""},{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""},{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""},{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""},{"typeId":"1","msgList":[{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}],"typeName":""}]
     */

    public List<MsgConfigListEntity> msgConfigList;

    /**
     * One group of settings; as the sample shows, typeName can be empty.
     */
    public static class MsgConfigListEntity {
        /**
         * typeId : 1
         * msgList : [{"id":"1","isBoolean":"0","isTrue":"0","name":"我的消息接收","rightName":null}]
         * typeName :
         */

        public String typeId;
        public List<MsgListEntity> msgList;
        public String typeName;

    }

    /**
     * One setting. isBoolean, isTrue and isForce are strings such as 0 rather than booleans, so
     * checks compare text.
     */
    public static class MsgListEntity {
        /**
         * id : 1
         * isBoolean : 0
         * isTrue : 0
         * name : 我的消息接收
         * rightName : null
         */

        public String id;
        public String isBoolean;
        public String isTrue;
        public String name;
        /**
         * May be null, as in the sample.
         */
        public String rightName;
        public String isForce;

    }
}
