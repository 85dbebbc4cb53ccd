/*
 * Shows a voice message as a bubble whose width grows with the clip length, with a duration label
 * and frame animation that follow playback on a shared AudioMessagePlayer. bindData first lays out
 * the bubble for the message direction, then sets the send, download and unread indicators, then
 * syncs with the player. The holder's one PlayCallback is attached to the shared player only while
 * this row shows the message being played. It is detached when the row is rebound to another
 * message or recycled. Tapping an outgoing clip, or an incoming one that has been downloaded,
 * starts playback and passes the play state to the adapter.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.uikit.media.audio.AudioItem;
import com.elnedex.yuebaobao.im.common.media.audio.AudioPlayerBase;
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.im.session.audio.AudioMessagePlayer;

public class AudioViewHolder extends BaseMessageViewHolder {
    // view
    public static int maxDuration = 120;
    private View audioContainer;
    private TextView durationText;
    // 未读红点
    private View unreadIndicator;
    private ImageView playingAnimation;
    /**
     * Fetched through getInstance in initViews, so all rows share one player with a single playing
     * message and a single PlayCallback slot.
     */
    private AudioMessagePlayer audioPlayer;
    // 播放监听
    private AudioPlayerBase.PlayCallback playbackListener = new AudioPlayerBase.PlayCallback() {
        @Override
        public void onProgress(AudioItem item, long currentPosition) {
            // Positions past the clip length are dropped, so the label never shows more than the
            // total duration.
            if (currentPosition > item.getDuration()) {
                return;
            }

            setDurationText(currentPosition); // 更新进度
        }

        @Override
        public void onComplete(AudioItem item) {
            // 更新状态
            setDurationText(item.getDuration());
            stopAnimation();

        }

        @Override
        public void onStart(AudioItem item) {

            startAnimation();
        }
    };

    /**
     * Sixty percent of DensityUtil.screenWidth, truncated; on a 1080 px wide screen this is 648.
     */
    public static int getMaxBubbleWidth() {
        return (int) ((double) DensityUtil.screenWidth * 0.6D);
    }

    /**
     * On a 1080 px wide screen this is 202 (202.5 truncated), the width used for zero-length
     * clips.
     */
    public static int getMinBubbleWidth() {
        return (int) ((double) DensityUtil.screenWidth * 0.1875D);
    }

    /**
     * A recycled row may still hold the player's callback from the message it showed before. When
     * the player holds this row's listener but this row is not showing the playing message, the
     * callback is cleared so later progress does not overwrite this row's label. When the row is
     * showing the playing message, the listener is reattached and the animation restarted so
     * playback state survives rebinding.
     */
    private void updatePlayback() {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        long duration = attachment.getDuration();
        updateBubbleWidth(duration); // 长度
        if (!isPlayingMessage(audioPlayer, message)) {
            if (audioPlayer.getPlayCallback() != null
                    && audioPlayer.getPlayCallback().equals(playbackListener)) {
                audioPlayer.setPlayCallback(null);
            }
            setDurationText(duration);
            stopAnimation();
        } else {
            audioPlayer.setPlayCallback(playbackListener);
            startAnimation();
        }
    }

    /**
     * The bubble background is set on audioContainer, because getLeftBgRes and getRightBgRes
     * return 0 and the base container gets no bubble. Incoming rows put the animation on the left
     * and the text on the right, and outgoing rows mirror that. Each direction has its own
     * frame-list background, and outgoing rows always hide the unread dot.
     */
    private void updateAudioLayout() {
        // 内容区域
        if (isIncoming()) {
            // 左右边
            setGravity(playingAnimation, Gravity.LEFT|Gravity.CENTER_VERTICAL);
            setGravity(durationText, Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            audioContainer.setBackgroundResource(R.drawable.nim_message_left_white_bg);
            audioContainer.setPadding(DensityUtil.dpToPx(15), DensityUtil.dpToPx(8), DensityUtil.dpToPx(10), DensityUtil.dpToPx(8));
            playingAnimation.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
            durationText.setTextColor(Color.BLACK);
        } else {
            setGravity(playingAnimation, Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            setGravity(durationText, Gravity.LEFT|Gravity.CENTER_VERTICAL);
            unreadIndicator.setVisibility(View.GONE);
            audioContainer.setBackgroundResource(R.drawable.nim_message_right_blue_bg);
            audioContainer.setPadding(DensityUtil.dpToPx(10), DensityUtil.dpToPx(8), DensityUtil.dpToPx(15), DensityUtil.dpToPx(8));
            playingAnimation.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
            durationText.setTextColor(Color.WHITE);
        }
    }


    // 发送状态
    private void updateAudioStatus() {
        // The alert view is only changed here when the attachment has no local path; otherwise the
        // value from the base updateSendStatus is kept. For example, a sent clip with a local file
        // and a failed status keeps the alert the base showed.
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        MsgStatusEnum myMsgStatus = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();

        if (TextUtils.isEmpty(attachment.getPath())) { // 本地文件不存在
            if (attachStatus == AttachStatusEnum.fail
                    || myMsgStatus == MsgStatusEnum.fail) {
                alertView.setVisibility(View.VISIBLE);
            } else {
                alertView.setVisibility(View.GONE);
            }
        }


        if (myMsgStatus == MsgStatusEnum.sending
                || attachStatus == AttachStatusEnum.transferring) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // The unread dot shows only for incoming clips that have finished transferring and whose
        // status is not read; outgoing rows and clips not yet downloaded never show it.
        if (isIncoming()) {
            if (attachStatus == AttachStatusEnum.transferred) {
                if (myMsgStatus != MsgStatusEnum.read) {
                    // 未播放语音
                    unreadIndicator.setVisibility(View.VISIBLE);
                } else {
                    // 已经播放
                    unreadIndicator.setVisibility(View.GONE);
                }
            } else {
                unreadIndicator.setVisibility(View.GONE);
            }
        } else {
            unreadIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 释放语音
     */
    @Override
    public void onRecycle() {
        // Dropping the callback on recycle stops the shared player from driving a row that no
        // longer shows its message.
        super.onRecycle();

        if (audioPlayer.getPlayCallback() != null
                && audioPlayer.getPlayCallback().equals(playbackListener)) { // 移除
            audioPlayer.setPlayCallback(null);
        }
    }

    @Override
    protected void bindData() {

        // The layout runs first because it sets the animation's frame-list background;
        // updatePlayback then starts or stops the drawable that matches this direction.
        updateAudioLayout();
        updateAudioStatus();
        updatePlayback();

    }

    @Override
    protected void initViews() {
        durationText = (TextView) findViewById(R.id.message_item_audio_duration);
        audioContainer = findViewById(R.id.message_item_audio_container);
        unreadIndicator = findViewById(R.id.message_item_audio_unread_indicator);
        playingAnimation = (ImageView) findViewById(R.id.message_item_audio_playing_animation);
        audioPlayer = AudioMessagePlayer.getInstance(context);
    }

    protected boolean isPlayingMessage(AudioMessagePlayer audioPlayer, IMMessage message1) {
        // There is no playing message when the player returns null; otherwise the shared player's
        // message is compared with isTheSame.
        return audioPlayer.getPlayingMessage() != null && audioPlayer.getPlayingMessage().isTheSame(message1);
    }

    /**
     * 设置播放时间
     *
     */
    private void setDurationText(long duration) {

        // A negative result from toSeconds leaves the label empty; otherwise the seconds get a
        // trailing double quote, so 7 becomes 7".
        long formatDuration = TimeFormatter.toSeconds(duration);

        if (formatDuration >= 0L) {
            durationText.setText(formatDuration + "\"");

        } else {
            durationText.setText("");
        }

    }

    /**
     * 根据语音播放长度设置语音条的长度
     *
     */
    private void updateBubbleWidth(long duration) {
        // The width is computed in the units toSeconds returns and written back through
        // setLayoutParams so the container lays out again.
        long nDuration = TimeFormatter.toSeconds(duration);

        ViewGroup.LayoutParams layoutParams = audioContainer.getLayoutParams();
        layoutParams.width = calculateBubbleWidth(nDuration, maxDuration);
        audioContainer.setLayoutParams(layoutParams);
    }

    /**
     * 计算语音条的长度
     */
    private int calculateBubbleWidth(long duration, int maxTime) {

        //最大的气泡宽度
        int nVoiceMaxWidth = getMaxBubbleWidth();
        //最小的气泡宽度
        int nVoiceMinWidth = getMinBubbleWidth();
        int nVoiceWidth;

        // Worked example with the widths 648 and 202: a 10 second clip gives atan(1) = pi/4,
        // scaled to 0.5, so the width is 202 + 446 * 0.5 = 425. At 120 seconds the factor is about
        // 0.947, giving about 624. Anything above maxTime jumps straight to 648, and zero or
        // negative lengths get 202.
        if (duration <= 0L) {
            nVoiceWidth = nVoiceMinWidth;
        } else if (duration > 0L && duration <= maxTime) {
            // 宽度按反正切曲线随时长增长 (2/π * atan)
            nVoiceWidth = (int) ((nVoiceMaxWidth - nVoiceMinWidth) * 0.6366197723675814 * Math.atan(duration / 10.0) + nVoiceMinWidth);
        } else {
            nVoiceWidth = nVoiceMaxWidth;
        }

        // Clamps the result to the minimum and maximum widths as a last guard against rounding or
        // a negative maxTime.
        if (nVoiceWidth < nVoiceMinWidth) {
            nVoiceWidth = nVoiceMinWidth;
        } else if (nVoiceWidth > nVoiceMaxWidth) {
            nVoiceWidth = nVoiceMaxWidth;
        }

        return nVoiceWidth;
    }


    private void startAnimation() {

        // The frames only start or stop when the background set in updateAudioLayout is an
        // AnimationDrawable; any other background is left alone.
        if (playingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) playingAnimation.getBackground();
            animationDrawable.start();
        }
    }

    private void stopAnimation() {

        if (playingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) playingAnimation.getBackground();
            animationDrawable.stop();
            // After stopping, frame index 2 is selected, so an idle bubble shows that fixed frame
            // rather than wherever the animation stopped.
            animationDrawable.selectDrawable(2);
        }
    }


    @Override
    protected void onItemClick() {
        // 播放//

        if (audioPlayer != null) {
            // An incoming clip that has not finished transferring does nothing on tap.
            if (message.getDirect() == MsgDirectionEnum.In
                    && message.getAttachStatus() != AttachStatusEnum.transferred) {
                // 入对方没传过来，并且没下载
            } else {
                // 设置已读
                if (message.getStatus() != MsgStatusEnum.read) {
                    // The dot is hidden at once, before playback changes the status, so the row
                    // does not wait for a rebind.
                    unreadIndicator.setVisibility(View.GONE);
                }
                audioPlayer.playAudio(500L, message, playbackListener);
                //修改状态
                audioPlayer.setPlayState(true, adapter, message);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_audio;
    }

    @Override
    protected int getLeftBgRes() {
        // Returning 0 makes the base updateContentLayout clear the content container's background,
        // leaving the bubble drawn by audioContainer.
        return 0;
    }

    @Override
    protected int getRightBgRes() {
        return 0;
    }

}
