/*
 * Request bean whose non-static inner Option holds rows and rowStart as strings, both null until
 * set, with no apiVersion.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 我发出爱心列表
 */
public class ReqHeart extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String rows;
        public String rowStart;
    }
}
