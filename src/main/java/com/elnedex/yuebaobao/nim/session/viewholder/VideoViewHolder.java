/*
 * Video message item built on the thumbnail base. It derives a thumbnail from the local video file
 * when no thumbnail path exists, and opens the video display on tap.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.elnedex.yuebaobao.uikit.common.util.media.ImageFileSizeReader;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

public class VideoViewHolder extends BaseThumbViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_video;
    }

    /**
     * Receives the full video file path from BaseThumbViewHolder.bindData and extracts the
     * thumbnail to the attachment's save path. A false result returns null, so the default
     * drawable is shown.
     */
    @Override
    protected String resolveThumbPath(String thumbPath) {
        VideoAttachment attachment = (VideoAttachment)message.getAttachment();

        String thumbPathForSave = attachment.getThumbPathForSave();

        if (!ImageFileSizeReader.extractThumbnail(thumbPath, thumbPathForSave)) {
            return null;
        }

        return thumbPathForSave;
    }

    @Override
    protected void onItemClick() {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String path = attachment.getPath();
        // A local file is preferred; without one, the remote URL is passed so the video can still
        // open.
        if (TextUtils.isEmpty(path)) {
            path = attachment.getUrl();
        }
        ActivityNavigator.openVideoDisplay(context, path);
    }
}
