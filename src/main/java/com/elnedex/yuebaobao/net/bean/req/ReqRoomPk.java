/*
 * Request bean carrying a room id. Unlike a final options field, the whole Option can be replaced
 * through setOptions.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReqRoomPk extends BaseReqEntity {

    @NotNull
    private Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }


    /**
     * Replaces the Option wholesale; values set on the previous instance are not carried over.
     */
    public final void setOptions(@NotNull Option options) {
        this.options = options;
    }


    public static final class Option {
        @Nullable
        private String roomId;

        @Nullable
        public final String getRoomId() {
            return this.roomId;
        }


        public final void setRoomId(@Nullable String roomId) {
            this.roomId = roomId;
        }
    }
}
