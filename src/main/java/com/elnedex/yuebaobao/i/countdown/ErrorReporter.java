/*
 * Error consumer that forwards each Throwable to Bugly as a caught exception. RxCountdown passes
 * the shared INSTANCE to doOnError.
 */
package com.elnedex.yuebaobao.i.countdown;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;

/**
 * 把定时器中的异常上报到 Bugly
 */
final class ErrorReporter<T> implements Consumer<Throwable> {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public final void accept( Throwable it) {
        CrashReport.postCatchedException(it);
    }
}
