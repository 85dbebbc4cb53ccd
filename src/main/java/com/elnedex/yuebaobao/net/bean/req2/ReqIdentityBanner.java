/*
 * Request bean whose non-static inner Option declares no fields.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 身份Banner请求
 */
public class ReqIdentityBanner extends BaseReqEntity {

    public Option options = new Option();

    public class Option {
    }

}
