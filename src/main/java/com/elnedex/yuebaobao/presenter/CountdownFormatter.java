/*
 * Turns a countdown tick into a resend label showing how many of the 60 seconds are left.
 */
package com.elnedex.yuebaobao.presenter;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class CountdownFormatter<T, R> implements Function {
    public static final CountdownFormatter INSTANCE = new CountdownFormatter();

    @Override
    public Object apply(Object o) {
        return formatCountdown((Long) o);
    }

    @NotNull
    public final String formatCountdown(@NotNull Long aLong) {
        // Tick 0 gives 60, and tick 59 gives 1.
        return "重新获取(" + (60 - aLong) + ")";
    }
}
