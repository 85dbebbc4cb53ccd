/*
 * Receives each tick of a playback countdown and shows the remaining seconds on the owning profile
 * audio view. On the last tick it also clears that view's playing flag.
 */
package com.elnedex.yuebaobao.ui.view;

import io.reactivex.observers.DisposableObserver;

class CountdownObserver extends DisposableObserver<Long> {
    final PlaybackListener playback;

    CountdownObserver(PlaybackListener playback) {
        this.playback = playback;
    }

    @Override
    public void onNext(Long aLong) {
        if (aLong >= playback.seconds - 1) playback.profileView.playing = false;
        // Ticks start at 0, so with seconds 5 the label runs 4, 3, 2, 1, 0, and playing turns
        // false at tick 4.
        long seconds = playback.seconds - aLong - 1;
        playback.profileView.showSeconds((int) seconds);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
