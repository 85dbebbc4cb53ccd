/*
 * Request whose empty Options object, held in a field named option, adds nothing to the common
 * block.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * PK场次配置请求参数
 */
public class ReqBattleConfig extends BaseReqEntity {


    public Options option = new Options();

    public class Options {


    }
}
