/*
 * Request bean whose options carry status and heartUserId as strings, null until set, with no
 * signature or apiVersion.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 接收爱心
 */
public class ReqReceiveHeart extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String status;
        public String heartUserId;
    }
}
