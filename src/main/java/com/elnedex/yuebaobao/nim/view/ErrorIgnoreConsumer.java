/*
 * A consumer that swallows any Throwable, so a failed gift-list cache write ends without further
 * handling.
 */
package com.elnedex.yuebaobao.nim.view;

import io.reactivex.functions.Consumer;

final class ErrorIgnoreConsumer<T> implements Consumer<Throwable> {
    static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    @Override
    public final void accept(Throwable t) {
        //ignored
    }

    ErrorIgnoreConsumer() {
    }
}
