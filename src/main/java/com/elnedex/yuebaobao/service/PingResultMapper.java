package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.api.ConfigApi;

import e.a.Observable;
import e.a.e0.Function;

import g.d0.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Maps the ping result 1 to a fetch of the home page and anything else to the marker string "ok".
 */
final class PingResultMapper<T, R> implements Function<Integer, Observable<String>> {
    public static final PingResultMapper INSTANCE = new PingResultMapper();

    @NotNull
    public final Observable<String> mapToDomainObservable(@NotNull Integer integer) {
        Intrinsics.checkParameterIsNotNull(integer, "integer");
        return integer.intValue() == 1 ? ConfigApi.fetchHomeHtml() : Observable.just("ok");
    }

    @Override
    public Observable<String> apply(Integer integer) {
        return mapToDomainObservable(integer);
    }
}
