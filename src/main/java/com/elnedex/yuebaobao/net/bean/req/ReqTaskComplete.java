/*
 * Request bean naming a task and one of its subtasks by taskId and subTaskId, both strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqTaskComplete extends BaseReqEntity {
    /**
     * options : {"taskId":"string","subTaskId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * taskId : string
         * subTaskId : string
         */

        public String taskId;
        public String subTaskId;
    }
}
