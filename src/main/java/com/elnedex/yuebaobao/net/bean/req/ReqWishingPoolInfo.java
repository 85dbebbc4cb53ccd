/*
 * Carries an empty inner Option held in a private field, read through getOptions and replaceable
 * through setOptions.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;

public final class ReqWishingPoolInfo extends BaseReqEntity {
    @NotNull
    private Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }

    public final void setOptions(@NotNull Option options) {
        this.options = options;
    }

    public final class Option {
    }
}
