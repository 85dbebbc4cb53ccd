/*
 * A stateless singleton RxJava function used by CheckDomainService.checkDomains. A 1, meaning the
 * ping loop switched to a reachable domain, becomes the ConfigApi domain-list request; any other
 * value becomes an empty RespHttpArray, so the stream still ends with a result.
 */
package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.api.ConfigApi;
import com.elnedex.yuebaobao.net.bean.resp.RespHttpArray;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class DomainArrayMapper<T, R> implements Function<Integer, Observable<RespHttpArray>> {
    public static final DomainArrayMapper INSTANCE = new DomainArrayMapper();

    @NotNull
    public final Observable<RespHttpArray> mapToDomainArray(@NotNull Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.intValue() == 1 ? ConfigApi.getDomainArray() : Observable.just(new RespHttpArray());
    }

    @Override
    public Observable<RespHttpArray> apply(Integer it) {
        return mapToDomainArray(it);
    }
}
