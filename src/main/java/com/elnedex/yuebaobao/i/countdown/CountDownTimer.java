/*
 * Countdown driven by Handler messages on the elapsed-realtime clock. start fixes an end time and
 * posts message 1. The handler callback then reschedules itself once per tick interval and calls
 * onTick with the milliseconds left, until the end time passes. Because the Handler is built with
 * the constructing thread's Looper, ticks arrive on that thread. start, stop, release and the
 * callback all lock the instance. Subclasses hook onStart, onTick and onStop.
 */
package com.elnedex.yuebaobao.i.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class CountDownTimer {
    /**
     * 总时间
     */
    private final long interval;
    /**
     * 时间步长
     */
    private final long tickInterval;
    /**
     * 初始化的开始时间，单位毫秒
     */
    private long startTime = -1;
    /**
     * 定时器的运行状态
     */
    private volatile int state = 0;
    /**
     * 最终的倒计时的时间点，endTime=startTime+interval
     */
    private long endTime;
    /**
     * lastTickTime 上次触发时间
     */
    private long lastTickTime;

    /**
     * Elapsed-realtime reading that stop subtracts from endTime when the state is 2.
     */
    private long pausedAt;

    // 初始化一个Handler，并复写回调方法
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                // Messages still queued after stop or release are dropped here, because the state
                // is no longer 1.
                if (state != 1) {
                    return true;
                } else {
                    final long millisLeft = endTime - SystemClock.elapsedRealtime();
                    // Once the end time has passed, a final onTick(0) is sent, the timer goes
                    // idle, and any queued messages are removed.
                    if (millisLeft <= 0) {
                        onTick(0);
                        state = 0;
                        removeCallbacks();
                    } else if (millisLeft < tickInterval) {
                        // no tick, just delay until done
                        handler.sendEmptyMessageDelayed(1, millisLeft);
                    } else {
                        lastTickTime = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        // onTick may have called stop, so the state is checked again before
                        // scheduling another message.
                        if (state != 1) {
                            return true;
                        }
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval if it's not the last tick
                        long delay;
                        // Example with tickInterval 1000: the tick starts at 5000 and now is 5200,
                        // so the delay is 800. If onTick ran until 7500, the delay is -1500, and
                        // the loop adds 1000 twice to give 500, so missed ticks are skipped rather
                        // than fired back to back.
                        delay = lastTickTime + tickInterval - SystemClock.elapsedRealtime();
                        // take into account user's onTick taking time to execute
                        while (delay < 0) {
                            delay += tickInterval;
                        }
                        handler.sendEmptyMessageDelayed(1, delay);
                    }
                }
            }
            return true;
        }
    });


    /**
     * @param interval     总时间
     * @param tickInterval 时间步长
     */
    public CountDownTimer(long interval, long tickInterval) {
        this.interval = interval;
        this.tickInterval = tickInterval;
    }

    public void removeCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 回调方法
     *
     * @param millisRemaining 剩余的时间
     */
    protected void onTick(long millisRemaining) {
    }


    protected void onStart(long millisTotal) {

    }

    /**
     * 回调方法
     *
     * @param millisRemaining 剩余的时间
     */
    protected void onStop(long millisRemaining) {
    }


    /**
     * 开始定时器
     */
    public synchronized void start() {
        if (state == 1) {
            return;
        }
        // In this case the state stays 0 and onStart is never called.
        if (interval <= 0) {
            removeCallbacks();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        state = 1;
        endTime = startTime + interval;
        onStart(interval);
        // The first check runs at once, so the first onTick reports close to the full interval.
        handler.sendEmptyMessage(1);
    }

    /**
     * 停止定时器
     */
    public synchronized void stop() {
        if (state == 0) {
            return;
        }
        int lastState = state;
        // Pending ticks are removed before the state changes, so no late tick follows onStop.
        handler.removeMessages(1);
        state = 0;
        if (lastState == 1) {
            onStop(endTime - SystemClock.elapsedRealtime());
        } else if (lastState == 2) {
            onStop(endTime - pausedAt);
        }
    }

    /**
     * 取消定时器，同 stop
     */
    public void cancel() {
        stop();
    }

    /**
     * 释放：停止并清除所有待处理的消息
     */
    public synchronized void release() {
        // Unlike stop, release does not call onStop.
        state = 0;
        removeCallbacks();
    }
}
