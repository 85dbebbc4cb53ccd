/*
 * Holds a remark text and the id of the user it applies to, both nullable, behind accessors
 * instead of public fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReqUserAddRemark extends BaseReqEntity {
    @NotNull
    private final Option options = new Option();

    /**
     * The options object is final and created with the request, so callers fill it through
     * getOptions and its setters rather than replacing it.
     */
    @NotNull
    public final Option getOptions() {
        return this.options;
    }

    public final class Option {
        @Nullable
        private String remark;
        @Nullable
        private String remarkUserId;

        @Nullable
        public final String getRemark() {
            return this.remark;
        }

        @Nullable
        public final String getRemarkUserId() {
            return this.remarkUserId;
        }

        public final void setRemark(@Nullable String remark) {
            this.remark = remark;
        }

        public final void setRemarkUserId(@Nullable String remarkUserId) {
            this.remarkUserId = remarkUserId;
        }
    }
}
