package com.elnedex.yuebaobao.nim.view;

import e.a.e0.f_2;

/**
 * Consumer that swallows cache-write errors so that a failure does not reach the UI.
 */
final class ErrorIgnoreConsumer<T> implements f_2<Throwable> {
    static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    @Override
    public final void a(Throwable t) {
        //ignored
    }

    ErrorIgnoreConsumer() {
    }
}
