/*
 * Request that carries a room id under options, written as getters and setters guarded by Kotlin
 * intrinsics. Both fields start non-null, with a fresh Option and an empty roomId. Both setters
 * reject null, so through these accessors the values stay non-null.
 */
package com.elnedex.yuebaobao.net.bean.req;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReqAddOrderDispatch extends BaseReqEntity {


    @NotNull
    private Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }

    /**
     * checkParameterIsNotNull throws on null before the assignment runs, so a rejected call leaves
     * the previous options in place.
     */
    public final void setOptions(@NotNull Option options) {
        Intrinsics.checkParameterIsNotNull(options, "<set-?>");
        this.options = options;
    }

    public static final class Option {

        @NotNull
        private String roomId = "";


        @NotNull
        public final String getRoomId() {
            return this.roomId;
        }

        /**
         * Same guard as setOptions: a null roomId throws and the stored id is left unchanged.
         */
        public final void setRoomId(@NotNull String roomId) {
            Intrinsics.checkParameterIsNotNull(roomId, "<set-?>");
            this.roomId = roomId;
        }
    }
}
