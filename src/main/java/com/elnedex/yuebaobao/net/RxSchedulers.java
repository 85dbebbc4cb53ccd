package com.elnedex.yuebaobao.net;

import e.a.b0.c.a_2;
import e.a.k0.b_2;
import e.a.u;
import e.a.w;

/**
 * Description 线程间的转换
 */
public class RxSchedulers {

    /**
     * 在IO线程订阅
     *
     */
    public static <T> u<T, T> applyIoSchedulers() {
        return upstream -> upstream.subscribeOn(ioScheduler());
    }

    /**
     * 观察者的一些方法在IO，信号监听在主线程
     *
     */
    public static <T> u<T, T> applyIoMainSchedulers() {
        return upstream -> upstream.subscribeOn(ioScheduler())
                .observeOn(mainScheduler());
    }

    /**
     * 在计算线程订阅
     *
     */
    public static <T> u<T, T> applyComputationSchedulers() {
        return upstream -> upstream.subscribeOn(computationScheduler());
    }

    /**
     * 观察者的一些方法在计算thread，信号监听在主线程
     */
    public static <T> u<T, T> applyComputationMainSchedulers() {
        return upstream -> upstream.subscribeOn(computationScheduler()).observeOn(mainScheduler());
    }

    /**
     * 主线程调度
     */
    public static w mainScheduler() {
        return a_2.a();
    }

    /**
     * 计算线程调度
     */
    public static w computationScheduler() {
        return b_2.c();
    }

    /**
     * IO线程调度
     */
    public static w ioScheduler() {
        return b_2.b();
    }
}
