/*
 * Request bean holding roomId and gxUserId; Option is non-static, so constructing one needs an
 * enclosing instance.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 恭喜列表
 */
public class ReqCongratulation extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String roomId;
        public String gxUserId;
    }
}
