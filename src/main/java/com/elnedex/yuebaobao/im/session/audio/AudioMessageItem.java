/*
 * Adapts an IM message with an audio attachment to the AudioItem interface, so the player reads
 * duration and file path from the attachment and compares items by message identity.
 */
package com.elnedex.yuebaobao.im.session.audio;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.uikit.media.audio.AudioItem;

/**
 * 语音消息播放项
 */
public class AudioMessageItem implements AudioItem {

    private IMMessage message;

    public AudioMessageItem(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public long getDuration() {
        // Assumes the attachment is an AudioAttachment; any other attachment type throws
        // ClassCastException here and in getPath.
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }

    @Override
    public String getPath() {
        return ((AudioAttachment) message.getAttachment()).getPath();
    }

    @Override
    public boolean isSameAs(AudioItem item) {
        if (item instanceof AudioMessageItem) {
            // Equality goes to IMMessage.isTheSame, and an item of any other AudioItem class is
            // never the same.
            return message.isTheSame(((AudioMessageItem) item).getMessage());
        }
        return false;
    }
}
