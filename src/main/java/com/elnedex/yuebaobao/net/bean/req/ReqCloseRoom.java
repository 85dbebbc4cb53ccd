/*
 * Room close request holding the room id and, when set, the build start timestamp as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 关闭房间
 */
public class ReqCloseRoom  extends BaseReqEntity {
        public Option options = new Option();
        public static class Option {
                public String roomId; // 房间Id
                /**
                 * 建房初始化状态时使用，是一个时间戳，建房时的开始时间
                 */
                public String startTimes;
        }
}
