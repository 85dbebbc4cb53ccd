/*
 * Request bean for adding an audio item: audioName, audioTime and two ids, held privately in
 * Option and reached through getters and setters. Callers can fill the Option returned by
 * getOptions() or swap in a new one through setOptions.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReqSpecAudioAdd extends BaseReqEntity {

    @NotNull
    private Option options = new Option();

    @NotNull
    public final Option getOptions() {
        return this.options;
    }


    /**
     * Replaces the whole Option; anything set on the old instance is no longer part of this
     * request.
     */
    public final void setOptions(@NotNull Option options) {
        this.options = options;
    }


    public static final class Option {
        @Nullable
        private String audioName;
        /**
         * audioTime is stored as a string, and nothing here parses or checks it.
         */
        @Nullable
        private String audioTime;
        @Nullable
        private String specificalId;
        /**
         * A different field from specificalId above; the two names differ only by the word audio.
         */
        @Nullable
        private String specificalaudioId;

        @Nullable
        public final String getAudioName() {
            return this.audioName;
        }

        @Nullable
        public final String getAudioTime() {
            return this.audioTime;
        }

        @Nullable
        public final String getSpecificalId() {
            return this.specificalId;
        }

        @Nullable
        public final String getSpecificalaudioId() {
            return this.specificalaudioId;
        }


        public final void setAudioName(@Nullable String audioName) {
            this.audioName = audioName;
        }


        public final void setAudioTime(@Nullable String audioTime) {
            this.audioTime = audioTime;
        }


        public final void setSpecificalId(@Nullable String specificalId) {
            this.specificalId = specificalId;
        }


        public final void setSpecificalaudioId(@Nullable String specificalaudioId) {
            this.specificalaudioId = specificalaudioId;
        }
    }
}
