/*
 * Shared base for image and video message items that shows a thumbnail sized from the screen
 * width, plus a progress overlay. bindData picks a thumbnail source in this order: the
 * attachment's thumbnail path, a thumbnail the subclass derives from the full file path, or a
 * default drawable. The default case also re-triggers the attachment download when the attach
 * status is transferred or def. Before loading, adjustThumbSize sizes the view from the local
 * file's bounds or, failing that, from the width and height stored in the message. updateProgress
 * then sets the alert icon and the progress cover, bar and percentage text from the message and
 * attachment status.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.elnedex.yuebaobao.uikit.common.util.media.ImageFileSizeReader;
import com.elnedex.yuebaobao.uikit.common.util.media.ThumbLayoutHelper;
import com.elnedex.yuebaobao.im.common.util.string.FileNameUtils;
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil;
import com.elnedex.yuebaobao.nim.common.ui.imageview.MsgThumbImageView;

import java.io.File;

public abstract class BaseThumbViewHolder extends BaseMessageViewHolder {

    protected MsgThumbImageView thumbView;

    protected TextView progressText;

    protected View progressCover;

    /**
     * Subclasses turn the full attachment file path into a thumbnail file path, or return null,
     * which makes loadThumb show the default drawable.
     */
    protected abstract String resolveThumbPath(String path);

    /**
     * onlyScaleByWidth is true only for thumbnails from resolveThumbPath. The view is resized
     * before loading so the image lands in a view that already has its final size.
     */
    private void loadThumb(String thumbPath, boolean onlyScaleByWidth) {
        adjustThumbSize(thumbPath);
        if (thumbPath != null) {
            // The message UUID is passed along with the path, and getThumbWidth is passed for both
            // size arguments.
            thumbView.loadAsPath(onlyScaleByWidth, thumbPath, message.getUuid(), getThumbWidth(), getThumbWidth(), getPlaceholderBackground());
        } else {
            thumbView.loadAsResource(R.drawable.nim_image_default, getPlaceholderBackground());
        }
    }

    private void adjustThumbSize(String thumbPath) {
        int[] bounds = null;

        // 优先读本地图片
        if (thumbPath != null) {
            File file = new File(thumbPath);
            bounds = ImageFileSizeReader.decodeBounds(file);
        }

        // 若读取不到尺寸，则读消息内的尺寸
        if (bounds == null) {
            // Only image and video attachments supply their own dimensions; for any other type
            // bounds stay null and the view keeps its current size.
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }

        // 按照比例适配最终显示的尺寸
        ThumbLayoutHelper.ThumbSize thumbSize;
        if (bounds != null) {
            thumbSize =
                    ThumbLayoutHelper.calculateThumbSize(bounds[0], bounds[1], getThumbWidth(), getThumbHeight());
            setViewSize(thumbSize.width, thumbSize.height, thumbView);
        }
    }

    /**
     * Both limits derive from screen width alone. On a 1080 px wide screen the width is
     * (int)(0.515625 * 1080) = 556 and the height is (int)(0.2375 * 1080) = 256.
     */
    public static int getThumbWidth() {
        return (int) (0.515625 *
                DensityUtil.getScreenWidth());
    }

    public static int getThumbHeight() {
        return (int) (0.2375 *
                DensityUtil.getScreenWidth());
    }

    private void updateProgress() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // The alert icon is changed only when neither a file path nor a thumbnail path exists;
        // once either is present this method leaves its visibility as it was.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (message.getAttachStatus() == AttachStatusEnum.fail
                    || message.getStatus() == MsgStatusEnum.fail) {
                alertView.setVisibility(View.VISIBLE);
            } else {
                alertView.setVisibility(View.GONE);
            }
        }
        // The overlay shows while an outgoing message is sending or while an incoming attachment
        // is still transferring, and its percentage is refreshed on every bind.
        if (message.getStatus() == MsgStatusEnum.sending || (isIncoming()
                && message.getAttachStatus()
                == AttachStatusEnum.transferring)) {
            progressCover.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(FileNameUtils.formatPercent(getMessageHandler().getProgress(message)));
        } else {
            progressCover.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindData() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();

        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();

        if (!TextUtils.isEmpty(thumbPath)) { // 优先使用缩略图
            loadThumb(thumbPath, false);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumb(resolveThumbPath(path), true);
        } else {
            loadThumb(null, false);

            // 下载缩略图未成功，这里再次触发下载
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message
                    .getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment2();
            }
        }

        updateProgress();
    }

    @Override
    protected void initViews() {
        thumbView = (MsgThumbImageView) findView(R.id.message_item_thumb_thumbnail);
        // progressBar is inherited from the base class, so it is assigned here rather than
        // declared.
        progressBar = (ProgressBar) findView(R.id.message_item_thumb_progress_bar);
        progressCover = findView(R.id.message_item_thumb_progress_cover);
        progressText = (TextView) findView(R.id.message_item_thumb_progress_text);
    }

    private int getPlaceholderBackground() {
        return R.drawable.nim_message_item_round_bg;
    }
}
