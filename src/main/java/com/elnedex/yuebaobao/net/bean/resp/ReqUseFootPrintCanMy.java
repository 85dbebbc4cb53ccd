/*
 * Request body with an empty options object, so only inherited BaseReqEntity members carry data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqUseFootPrintCanMy extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }
}
