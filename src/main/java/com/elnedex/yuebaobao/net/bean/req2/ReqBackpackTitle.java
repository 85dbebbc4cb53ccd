/*
 * Request bean whose Option class declares no fields, so options is an empty object.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 背包头衔
 */
public class ReqBackpackTitle extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
    }

}
