/*
 * Request bean carrying one specificalaudioId, the same name ReqSpecAudioAdd sets, through a
 * private Option with a getter and setter.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReqSpecAudioRemove extends BaseReqEntity {

    @NotNull
    private Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }


    /**
     * Swaps in a new Option; the previous one's id is no longer part of this request.
     */
    public final void setOptions(@NotNull Option options) {
        this.options = options;
    }


    public static final class Option {
        @Nullable
        private String specificalaudioId;

        @Nullable
        public final String getSpecificalaudioId() {
            return this.specificalaudioId;
        }


        public final void setSpecificalaudioId(@Nullable String specificalaudioId) {
            this.specificalaudioId = specificalaudioId;
        }
    }
}
