/*
 * Reacts to playback events for one audio path by driving a once-a-second countdown on the profile
 * audio view. On start it disposes any earlier timer stored on the view, then subscribes a new
 * CountdownObserver to an interval observable composed with the RxSchedulers IO/main transformer.
 * On stop it puts the full duration back in the label, clears the playing flag and disposes the
 * timer.
 */
package com.elnedex.yuebaobao.ui.view;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.ui.view.voice.AudioRecordManager;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class PlaybackListener implements AudioRecordManager.PlayListener {
    final ProfileAudioView profileView;
    final int seconds;

    PlaybackListener(ProfileAudioView profileView, int seconds) {
        this.profileView = profileView;
        this.seconds = seconds;
    }

    @Override
    public void onPlayStart() {
        // Disposing the previous timer first keeps two countdowns from writing to the same text
        // view when playback starts again.
        if (null != profileView.timerDisposable) {
            profileView.timerDisposable.dispose();
            profileView.timerDisposable = null;
        }

        profileView.timerDisposable = new CountdownObserver(this);
        // take(seconds) limits the ticks to the clip length, emitting 0 to seconds-1 after a
        // one-second delay each.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(seconds)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(profileView.timerDisposable);
    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onPlayStop() {
        profileView.onPlaybackStopped(seconds);
        profileView.playing = false;
        if (null != profileView.timerDisposable) profileView.timerDisposable.dispose();
    }

    @Override
    public void onRecordTick(int progress) {

    }
}
