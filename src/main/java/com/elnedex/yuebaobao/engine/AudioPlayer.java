package com.elnedex.yuebaobao.engine;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a sound file on this device (gift animation sounds). The file is set first; setting the
 * loop count starts it: it plays once and then that many more times.
 */
public class AudioPlayer {

    private final Context context;
    private String source;
    private MediaPlayer player;
    private int remainingLoops;

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSource(String path) {
        this.source = path;
    }

    public void setLoopCount(int loopCount) {
        this.remainingLoops = loopCount;
        start();
    }

    private void start() {
        // Any current sound is released first, so starting again never leaves two players running.
        stop();
        if (source == null) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(source);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    // Extra plays after the first: a loop count of 2 plays three times, 0 plays
                    // once.
                    if (remainingLoops > 0) {
                        remainingLoops--;
                        m.seekTo(0);
                        m.start();
                    } else {
                        stop();
                    }
                }
            });
            mp.prepare();
            mp.start();
            // Set only after prepare and start succeed, so a bad source leaves player null and
            // isPlaying false.
            player = mp;
        } catch (Exception e) {
            mp.release();
        }
    }

    public boolean isPlaying() {
        try {
            // isPlaying throws IllegalStateException in the player's error state; that counts as
            // not playing.
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void stop() {
        if (player != null) {
            MediaPlayer mp = player;
            // Cleared before releasing, so a second stop() does nothing.
            player = null;
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
    }
}
