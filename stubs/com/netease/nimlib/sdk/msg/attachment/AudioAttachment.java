// Stand-in for the IM SDK's voice attachment (not served by any registry).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment(File file, long duration) {
        super(file, null);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
