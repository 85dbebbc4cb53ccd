/*
 * A stateless singleton function for CheckDomainService. When the baidu.com ping succeeded (1), it
 * returns the home HTML request from ConfigApi; otherwise it returns a single "ok", which the next
 * step treats as the signal to skip the domain check.
 */
package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.api.ConfigApi;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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
