/*
 * Request bean carrying the topicName string for a new topic, and nothing else.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqTopicCreate extends BaseReqEntity {

    /**
     * options : {"topicName":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * topicName : string
         */

        public String topicName;
    }
}
