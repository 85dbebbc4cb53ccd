/*
 * Request that sets the block state toward toUserId. blackState is an int and defaults to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBlackResult extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        /**拉黑状态**/
        public int blackState;
        /**拉黑/取消拉黑操作的对象**/
        public String toUserId;
    }
}
