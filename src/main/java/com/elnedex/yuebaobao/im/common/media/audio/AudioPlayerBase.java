package com.elnedex.yuebaobao.im.common.media.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.elnedex.yuebaobao.im.uikit.media.audio.AudioItem;

/**
 * Plays one audio clip at a time and reports start, progress and end to one callback. Subclasses
 * say how their data becomes a clip (playAudio) and which listener drives the player (bindPlayer).
 */
public abstract class AudioPlayerBase<T> {

    /**
     * What a screen showing the clip hears.
     */
    public interface PlayCallback {
        void onStart(AudioItem item);

        void onProgress(AudioItem item, long currentPosition);

        void onComplete(AudioItem item);

        /** The clip played to its end. */
        default void onPlayComplete(AudioItem item) {
            onComplete(item);
        }
    }

    protected final Context context;
    /** Whether a clip restarted on another stream resumes where it was. */
    protected final boolean needSeek;
    protected AudioPlayer player;
    protected AudioItem playingItem;
    protected PlayCallback playCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayListener currentListener;
    private boolean playing;
    private int streamType = AudioManager.STREAM_MUSIC;
    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && playing) {
                player.start(streamType);
            }
        }
    };

    protected AudioPlayerBase(Context context, boolean needSeek) {
        this.context = context;
        this.needSeek = needSeek;
    }

    /**
     * Listens to one player for one clip; callbacks from a player that was replaced are dropped.
     */
    public class PlayListener implements OnPlayListener {
        protected final AudioPlayer listenerPlayer;
        protected AudioItem item;
        protected PlayCallback callback;

        public PlayListener(AudioPlayer player, AudioItem item) {
            this.listenerPlayer = player;
            this.item = item;
        }

        public void setCallback(PlayCallback callback) {
            this.callback = callback;
            currentListener = this;
        }

        protected boolean isValid() {
            return listenerPlayer == player;
        }

        @Override
        public void onPrepared() {
            if (!isValid()) return;
            if (callback != null) {
                callback.onStart(item);
            }
        }

        @Override
        public void onPlaying(long curPosition) {
            if (!isValid()) return;
            if (callback != null) {
                callback.onProgress(item, curPosition);
            }
        }

        @Override
        public void onCompletion() {
            if (!isValid()) return;
            playing = false;
            if (callback != null) {
                callback.onPlayComplete(item);
            }
        }

        @Override
        public void onInterrupt() {
            if (!isValid()) return;
            playing = false;
            if (callback != null) {
                callback.onComplete(item);
            }
        }

        @Override
        public void onError(String error) {
            if (!isValid()) return;
            playing = false;
            if (callback != null) {
                callback.onComplete(item);
            }
        }
    }

    /**
     * Plays the data on the stream type after the delay.
     */
    public abstract void playAudio(long delayMillis, T data, PlayCallback playCallback, int streamType);

    /**
     * Plays the data on the music stream after the delay.
     */
    public void playAudio(long delayMillis, T data, PlayCallback playCallback) {
        playAudio(delayMillis, data, playCallback, AudioManager.STREAM_MUSIC);
    }

    /**
     * Sets the listener that drives the new player for this clip.
     */
    protected abstract void bindPlayer(AudioItem audioItem, PlayCallback playCallback);

    /**
     * Starts the clip. Playing the clip already playing stops it instead (a second tap stops).
     *
     * @return whether a new clip was started
     */
    protected boolean play(AudioItem item, PlayCallback callback, int streamType, boolean resetState, long delayMillis) {
        String path = item.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (isPlaying()) {
            boolean same = playingItem != null && playingItem.isSameAs(item);
            stop();
            if (same) {
                return false;
            }
        }
        handler.removeCallbacks(startRunnable);
        playingItem = item;
        player = new AudioPlayer(context);
        player.setDataSource(path);
        bindPlayer(item, callback);
        this.streamType = streamType;
        playing = true;
        handler.postDelayed(startRunnable, delayMillis);
        return true;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The audio stream type the clip plays on.
     */
    public int getPlayPosition() {
        return streamType;
    }

    protected void setPlayingItem(AudioItem item) {
        this.playingItem = item;
    }

    public PlayCallback getPlayCallback() {
        return playCallback;
    }

    /**
     * Moves the playing clip's reports to another callback (null: nobody).
     */
    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
        if (currentListener != null) {
            currentListener.callback = playCallback;
        }
    }

    /**
     * Stops the clip; its callback hears onComplete.
     */
    public void stop() {
        handler.removeCallbacks(startRunnable);
        boolean wasPlaying = playing;
        playing = false;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            } else if (wasPlaying && currentListener != null && currentListener.isValid() && currentListener.callback != null) {
                currentListener.callback.onComplete(currentListener.item);
            }
        }
    }

    public void release() {
        stop();
        player = null;
    }
}
