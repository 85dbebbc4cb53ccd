/*
 * Request bean carrying the user id of a fan to remove. The Option is created with the request and
 * can never be replaced, so callers fill it through getOptions().setFansUserId.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReqRemoveFan extends BaseReqEntity {

    @NotNull
    private final Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }


    /**
     * Inner, non-static class, so each Option is bound to an enclosing request; it is normally
     * reached through getOptions() rather than built alone.
     */
    public final class Option {
        @Nullable
        private String fansUserId;

        @Nullable
        public final String getFansUserId() {
            return this.fansUserId;
        }


        public final void setFansUserId(@Nullable String fansUserId) {
            this.fansUserId = fansUserId;
        }
    }
}
