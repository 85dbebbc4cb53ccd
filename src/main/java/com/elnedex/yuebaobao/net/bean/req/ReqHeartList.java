/*
 * Request for a heart list whose final options object is reached only through getOptions. Its
 * paging values are strings that default to row start "0", 30 rows and an empty timestamp, and
 * they change only through the setters.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;

public final class ReqHeartList extends BaseReqEntity {
    /**
     * Final and created once, so callers change this same Option through getOptions rather than
     * replacing it.
     */
    @NotNull
    private final Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }

    /**
     * Not static, so an Option can only be made from a ReqHeartList instance, as the field
     * initializer does.
     */
    public final class Option {
        @NotNull
        private String rowStart = "0";
        @NotNull
        private String rows = "30";
        /**
         * Starts empty rather than null, so getTimestamp returns "" until setTimestamp is called.
         */
        @NotNull
        private String timestamp = "";

        @NotNull
        public final String getRowStart() {
            return this.rowStart;
        }

        public final void setRowStart(@NotNull String rowStart) {
            this.rowStart = rowStart;
        }

        @NotNull
        public final String getRows() {
            return this.rows;
        }

        public final void setRows(@NotNull String rows) {
            this.rows = rows;
        }

        @NotNull
        public final String getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(@NotNull String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
