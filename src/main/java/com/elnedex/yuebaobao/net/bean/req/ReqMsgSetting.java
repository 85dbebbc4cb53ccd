package com.elnedex.yuebaobao.net.bean.req;

import java.util.List;

/**
 * 首页消息推送标签设置：用于区分用户喜欢什么类型的推送 prompt_message
 */
public class ReqMsgSetting extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        // key  对应的 configId
        // value  对应的 isTrue
        public List<MsgConfigEntity> configArr ;
    }

    public static class MsgConfigEntity {

        /**
         * configId    消息类型
         * toUserId   用户id
         * isTrue     是否开启  0关闭   1开启
         */
        public String toUserId;
        public String configId;
        /**
         * The flag is 1 for on and 0 for off.
         */
        public String isTrue;
    }
}
