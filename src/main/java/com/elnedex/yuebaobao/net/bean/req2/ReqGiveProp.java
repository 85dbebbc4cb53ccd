/*
 * Request bean whose non-static inner Option declares no fields.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 送道具
 */
public class ReqGiveProp extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
    }
}
