/*
 * Holds one id in Options, an inner class bound to its enclosing request instance.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUseAccount extends BaseReqEntity {
    public Options options = new Options();

    public class Options {
        public String id ;

    }
}
