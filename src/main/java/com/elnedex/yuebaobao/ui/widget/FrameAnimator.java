/*
 * Plays drawable resource frames on an ImageView by chaining one postDelayed callback per frame.
 * The constructor starts playback at frame 0 with no delay, and each later frame waits
 * frameDuration ms. Listeners hear onStart when frame 0 is shown. They hear onLoopComplete
 * whenever a looping run reaches the last frame, and onFinished after the last frame of a
 * non-looping run.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.widget.ImageView;

/**
 * 静态帧动画
 */

public class FrameAnimator {
    private ImageView imageView;
    private int[] frames;
    private int frameDuration;
    private boolean paused;
    private int pendingFrame;
    private int pendingAction;
    private int lastFrameIndex;
    private boolean loop;
    private FrameListener listener;

    public FrameAnimator(ImageView imageView, int[] frames, int frameDuration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        // An empty frames array gives -1 here, and the first callback then fails on frames[0].
        this.lastFrameIndex = frames.length - 1;
        this.loop = loop;
        // Frame 0 is posted rather than shown at once, so a listener set right after construction
        // on the UI thread still receives onStart.
        showFrame(0);//从头开始
    }

    /**
     * 帧动画
     *
     * @param frameIndex 帧索引
     */
    private void showFrame(final int frameIndex) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingAction = 4;
                        pendingFrame = frameIndex;
                    }
                    return;
                }
                if (frameIndex == 0) {
                    if (null != listener) {
                        listener.onStart();
                    }
                }
                imageView.setImageResource(frames[frameIndex]);
                // With 3 frames at 100 ms, frames show at 0, 100 and 200 ms. When looping, frame 0
                // is shown again at 200 ms, because index 0 uses zero delay.
                if (frameIndex == lastFrameIndex) {
                    if (loop) {
                        if (null != listener) {
                            listener.onLoopComplete();
                        }
                        showFrame(0);
                        return;
                    }
                } else {
                    showFrame(frameIndex + 1);
                    return;
                }
                if (null != listener) {
                    listener.onFinished();
                }
            }
        }, (frameIndex == 0) ? 0 : frameDuration);
    }

    public void setListener(FrameListener frameListener) {
        this.listener = frameListener;
    }

    public interface FrameListener {
        void onLoopComplete();

        void onStart();

        void onFinished();
    }
}
