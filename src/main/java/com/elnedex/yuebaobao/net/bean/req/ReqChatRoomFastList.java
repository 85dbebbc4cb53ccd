/*
 * Request carrying one int selector, num.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomFastList extends BaseReqEntity {
    public Options options = new Options();


    /**
     * Inner (non-static) class, so each instance is bound to the enclosing request that builds it.
     */
    public class Options {
        public int num;//0坏蛋1正房2情侣狼人杀3鲜花寿司/蛋糕寿司/蛋糕

    }
}
