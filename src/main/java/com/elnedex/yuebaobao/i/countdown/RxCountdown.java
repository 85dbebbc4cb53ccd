/*
 * Countdown base built on Flowable.intervalRange. start emits count consecutive values beginning
 * at start and hands each to onTick on the Android main thread. When the range completes, it calls
 * onFinish. A running flag blocks overlapping starts, cancel disposes the subscription, and errors
 * go to ErrorReporter.
 */
package com.elnedex.yuebaobao.i.countdown;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * rxjava 定时器
 */
public abstract class RxCountdown {
    private boolean running;
    private Disposable timerDisposable;

    public abstract void onTick(long count);

    public abstract void onFinish();

    public final void cancel() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // cancel does not call onFinish; only normal completion does.
        this.running = false;
    }

    public final void start(long start, long count,
                            long initialDelay, long period,
                            @NotNull TimeUnit unit) {
        // A start made while running is ignored, along with its new arguments.
        if (!this.running) {
            this.running = true;

            this.timerDisposable = Flowable.intervalRange(start, count, initialDelay, period, unit)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {

                    @Override
                    public final void accept( Long it) {
                        RxCountdown.this.onTick(it.longValue());
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        RxCountdown.this.onFinish();
                        // running is cleared only after onFinish returns, so a start call made
                        // inside onFinish is ignored.
                        RxCountdown.this.running = false;
                    }
                })
                .doOnError(ErrorReporter.INSTANCE)
                .subscribe();
        }
    }

}
