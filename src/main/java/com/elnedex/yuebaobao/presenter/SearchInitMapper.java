/*
 * Identity mapping for search init replies, kept as one shared instance built in a static block;
 * apply returns the very object it receives.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;

import io.reactivex.functions.Function;

public final class SearchInitMapper implements Function<RespAppSearchInit, RespAppSearchInit> {

    public static final SearchInitMapper INSTANCE;

    @Override
    public final RespAppSearchInit apply(RespAppSearchInit respAppSearchInit) throws Exception {
        return respAppSearchInit;
    }

    private SearchInitMapper() {
    }

    static {
        INSTANCE = new SearchInitMapper();
    }

}
