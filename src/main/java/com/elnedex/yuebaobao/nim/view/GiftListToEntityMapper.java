/*
 * Turns a fetched gift list into a cache row and writes it to the local gift-list table, as one
 * map step in an RxJava chain. apply casts its input and hands it to toGiftListEntity. That method
 * serializes the whole response to JSON, tags it with the current user and the insertion time,
 * inserts it, and returns the row.
 */
package com.elnedex.yuebaobao.nim.view;

import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.db.entity.GiftListEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.GsonUtil;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Stores a loaded gift list in the local cache.
 */
final class GiftListToEntityMapper<T,R> implements Function {
    static final GiftListToEntityMapper INSTANCE = new GiftListToEntityMapper();

    @Override
    public Object apply(Object value) {
        // Input that is not a RespGiftList throws ClassCastException here, and the chain hands
        // that to its error consumer.
        return toGiftListEntity((RespGiftList) value);
    }

    @NotNull
    public final GiftListEntity toGiftListEntity(@NotNull RespGiftList value) {
        GiftListEntity entity = new GiftListEntity();
        // Type "8" must match the type that MsgRubbishGiftView uses both to look up the cache and
        // to request the list, or cached rows are never found.
        entity.setType("8");
        entity.setContent(GsonUtil.toJson(value));
        entity.setUserId(UserAccountProvider.instance().getUserId());
        entity.setInsertTime(System.currentTimeMillis());
        DaoManager.getGiftListDao().insert(entity);
        return entity;
    }

    GiftListToEntityMapper() {
    }
}
