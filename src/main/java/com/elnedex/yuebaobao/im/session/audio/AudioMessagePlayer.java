/*
 * Plays voice messages through one shared player and can chain on to the next unread received
 * voice message in a list once the current one finishes. startPlay checks storage, hands an
 * AudioMessageItem to the base class play, and marks an unread clip read after a successful start.
 * The completion listener reads autoPlay, messageList and playingMessage, which setPlayState sets
 * together and resetPlayState clears. If playNextAudio finds nothing to play, it resets them, the
 * callback gets onPlayComplete, and playback stops.
 */
package com.elnedex.yuebaobao.im.session.audio;

import android.content.Context;
import android.widget.Toast;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.ui.listitem.MessageListAdapter;
import com.elnedex.yuebaobao.im.common.util.storage.MediaStorage;
import com.elnedex.yuebaobao.im.uikit.media.audio.AudioItem;
import com.elnedex.yuebaobao.im.common.media.audio.AudioPlayerBase;

import java.util.List;

/**
 * 音频消息播放
 * </p>
 */
public class AudioMessagePlayer extends AudioPlayerBase<IMMessage> {

    /**
     * Lazily created singleton; volatile lets the double-checked locking in getInstance publish a
     * fully built object.
     */
    private static volatile AudioMessagePlayer instance;

    boolean autoPlay = false;         // 是否自动播放
    /**
     * Chaining continues only while autoPlay is true and both messageList and playingMessage are
     * non-null; setPlayState writes all three.
     */
    MessageListAdapter messageList = null;
    IMMessage playingMessage = null;

    private AudioMessagePlayer(Context context) {
        super(context, true);
    }

    final void resetPlayState(){
        setPlayState(false, null, null);
    }

    public IMMessage getPlayingMessage(){
        // Returns null both when idle and when the current item is not an AudioMessageItem.
        if(isPlaying() && playingItem instanceof AudioMessageItem){
            return ((AudioMessageItem) playingItem).getMessage();
        }

        return null;
    }

    @Override
    public void release() {
        super.release();
    }

    public static AudioMessagePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioMessagePlayer.class) {
                if (instance == null) {
                    // The context argument is not used; the instance is always built with
                    // AppContext.getContext().
                    instance = new AudioMessagePlayer(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected void bindPlayer(AudioItem audioItem, final PlayCallback playCallback) {
        this.playCallback = playCallback;
        // A fresh listener is made for each bound item and replaces the previous one on the
        // player.
        PlayListener playListener = new AudioPlaybackListener(player, audioItem);
        playListener.setCallback(playCallback);
        player.setOnPlayListener(playListener);
    }

    class AudioPlaybackListener extends PlayListener {

        AudioPlaybackListener(AudioPlayer player, AudioItem playingItem) {
            super(player, playingItem);
        }

        @Override
        public void onCompletion() {
            // Events for which isValid reports false are dropped without touching any state.
            if (!isValid()) return;

            // 重新设置item
            setPlayingItem(item);

            boolean playedNext = false;
            // Short-circuit order matters: playNextAudio runs only when auto-play is on and both
            // list and current message are set; if any test fails or it returns false, the
            // callback gets onPlayComplete and playback stops.
            if (!autoPlay || messageList == null || playingMessage == null
                || !(playedNext = playNextAudio(messageList, playingMessage))) {
                // 通知状态
                if (callback != null) {
                    callback.onPlayComplete(playingItem);
                }

                // 停止状态
                stop();
            }
        }

        @Override
        public void onError(String error) {
            if (!isValid()) return;

            super.onError(error);
            // After an error the auto-play state is cleared, so no later completion chains to
            // another message.
            resetPlayState();
        }

        @Override
        public void onInterrupt() {
            if (!isValid()) return;

            super.onInterrupt();
            // As in onError, an interruption ends any auto-play sequence.
            resetPlayState();
        }
    }

    @Override
    public void playAudio(long nextTimeout, IMMessage data, PlayCallback playCallback, int streamType) {
        // This public entry always passes clearPlayingState true, whereas auto-play continuation
        // passes false.
        startPlay(data, playCallback, streamType, true, nextTimeout);
    }

    private void startPlay(IMMessage message, AudioPlayerBase.PlayCallback playCallback, int audioStreamType,
                           boolean clearPlayingState, long nextTimeout) {
        if (MediaStorage.isAvailable()) {
            // Read status changes only when play reports success; an unread received clip is set
            // to read locally and persisted through MsgService.
            if (play(new AudioMessageItem(message), playCallback, audioStreamType, clearPlayingState, nextTimeout)) {
                if (isUnreadAudio(message)) {
                    message.setStatus(MsgStatusEnum.read);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            }
        } else {
            // Without usable media storage nothing is played and only a short toast is shown.
            Toast.makeText(context, R.string.sdcard_not_exist_error, Toast.LENGTH_SHORT).show();
        }
    }

    // 自动播放下一条语音
    private boolean playNextAudio(MessageListAdapter adapter, IMMessage message) {
        List<IMMessage> messages = adapter.getItems();
        // If no list entry equals the current message, currentIndex stays 0 and the scan below
        // starts at the top.
        int currentIndex = 0;
        // 在集合中找到当前消息
        for (int i = 0; i < messages.size(); i++) {
            IMMessage msg = messages.get(i);
            if (msg.equals(message)) {
                currentIndex = i;
                break;
            }
        }

        // 从currentIndex开始找到第一条未读语音消息
        int nextIndex = -1;
        // The scan includes the current index, but a clip already played is read and so fails
        // isUnreadAudio. Example: current at 2, a text at 3, an unread received voice at 4 gives
        // nextIndex 4.
        for (int i = currentIndex; i < messages.size(); i++) {
            IMMessage msg = messages.get(i);
            if (isUnreadAudio(msg)) {
                nextIndex = i;
                break;
            }
        }

        if (nextIndex == -1) {
            // 未找到
            resetPlayState();
            return false;
        }

        IMMessage nextAudio = messages.get(nextIndex);
        AudioAttachment audioAttachment = (AudioAttachment) nextAudio.getAttachment();
        // Returns false here without clearing the auto-play state.
        if (instance == null || audioAttachment == null) {
            return false;
        }

        if (nextAudio.getAttachStatus() != AttachStatusEnum.transferred) {
            resetPlayState();
            return false;
        }

        // 将语音设置为已读
        if(nextAudio.getStatus() != MsgStatusEnum.read){
            // Marked read before playback, so startPlay no longer sees it as unread and skips a
            // second status update.
            nextAudio.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(nextAudio);
        }

        // 开始播放
        instance.startPlay(nextAudio, null, getPlayPosition(), false, 0L);
        // Moving playingMessage forward makes the next completion continue from this message.
        playingMessage = messages.get(nextIndex);
        // Redraws the list so rows show the changed read status.
        adapter.notifyDataSetChanged();

        return true;
    }

    /**
     * Pass true, the adapter and the first message to enable chaining; resetPlayState passes false
     * and nulls.
     */
    public void setPlayState(boolean autoPlay, MessageListAdapter messageList, IMMessage playingMessage){
        this.autoPlay = autoPlay;
        this.messageList = messageList;
        this.playingMessage = playingMessage;
    }

    public boolean isUnreadAudio(IMMessage message) {
        // All four must hold: audio type, received (In), attachment transferred, and not yet read;
        // sent clips and clips not yet downloaded never count.
        if (message.getMsgType() == MsgTypeEnum.audio
                && message.getDirect() == MsgDirectionEnum.In
                && message.getAttachStatus() == AttachStatusEnum.transferred
                && message.getStatus() != MsgStatusEnum.read) {
            return true;
        }
        return false;
    }
}
