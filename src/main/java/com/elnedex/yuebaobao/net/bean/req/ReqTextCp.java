/*
 * Request bean carrying one sex string in a private Option that setOptions can replace.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;

public final class ReqTextCp extends BaseReqEntity {
    @NotNull
    private Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return options;
    }


    public final void setOptions(@NotNull Option options) {
        this.options = options;
    }


    public static final class Option {
        /**
         * Starts as the empty string, so getSex returns a non-null value even before any call to
         * setSex.
         */
        @NotNull
        private String sex = "";

        @NotNull
        public final String getSex() {
            return sex;
        }


        public final void setSex(@NotNull String sex) {
            this.sex = sex;
        }
    }
}
