/*
 * Request holding a target user id and a thanks string, kept behind getters and setters rather
 * than exposed as public fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReqDoHeart extends BaseReqEntity {
    /**
     * Final and reachable only through getOptions, so callers can change the values inside but
     * never replace the object itself.
     */
    @NotNull
    private final Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }

    /**
     * Non-static inner class, so each Option is tied to the enclosing request that creates it.
     */
    public final class Option {
        @Nullable
        private String heartUserId;
        @Nullable
        private String thanksToMove;

        @Nullable
        public final String getHeartUserId() {
            return this.heartUserId;
        }

        public final void setHeartUserId(@Nullable String heartUserId) {
            this.heartUserId = heartUserId;
        }

        @Nullable
        public final String getThanksToMove() {
            return this.thanksToMove;
        }

        public final void setThanksToMove(@Nullable String thanksToMove) {
            this.thanksToMove = thanksToMove;
        }
    }
}
