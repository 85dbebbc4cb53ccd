/*
 * Request with a final options object exposed only through getOptions; its single value is the
 * fixed interface version 3.0, which has no setter.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;

public final class ReqLuckyBagInit extends BaseReqEntity {
    @NotNull
    private final Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }

    public final class Option {
        @NotNull
        private final String apiVersion = "3.0";

        @NotNull
        public final String getApiVersion() {
            return this.apiVersion;
        }
    }
}
