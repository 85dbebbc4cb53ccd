/*
 * Supplies reusable Rx transformers that choose the thread where a stream's work starts and where
 * its results are delivered. Apply them with compose().
 */
package com.elnedex.yuebaobao.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 线程间的转换
 */
public class RxSchedulers {

    /**
     * 在IO线程订阅
     *
     */
    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        // Only subscribeOn is set, so downstream callbacks also run on IO threads, not the main
        // thread.
        return upstream -> upstream.subscribeOn(ioScheduler());
    }

    /**
     * 观察者的一些方法在IO，信号监听在主线程
     *
     */
    public static <T> ObservableTransformer<T, T> applyIoMainSchedulers() {
        // subscribeOn moves the source's work to the IO pool, and observeOn hands each emission to
        // the Android main thread for UI-safe handling.
        return upstream -> upstream.subscribeOn(ioScheduler())
                .observeOn(mainScheduler());
    }

    /**
     * 同 applyIoMainSchedulers
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return applyIoMainSchedulers();
    }

    /**
     * 在计算线程订阅
     *
     */
    public static <T> ObservableTransformer<T, T> applyComputationSchedulers() {
        // The computation pool is sized to the CPU cores, so it suits CPU work, not blocking I/O.
        return upstream -> upstream.subscribeOn(computationScheduler());
    }

    /**
     * 观察者的一些方法在计算thread，信号监听在主线程
     */
    public static <T> ObservableTransformer<T, T> applyComputationMainSchedulers() {
        return upstream -> upstream.subscribeOn(computationScheduler()).observeOn(mainScheduler());
    }

    /**
     * 主线程调度
     */
    public static Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * 计算线程调度
     */
    public static Scheduler computationScheduler() {
        return Schedulers.computation();
    }

    /**
     * IO线程调度
     */
    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }
}
