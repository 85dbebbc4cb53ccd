package com.elnedex.yuebaobao.nim.view;

import com.elnedex.yuebaobao.db.entity.GiftListEntity;

import e.a.e0.f_2;

/**
 * Consumer that drops the cached entity; caching is the only purpose of the stream.
 */
final class EntityIgnoreConsumer<T> implements f_2<GiftListEntity> {
    static final EntityIgnoreConsumer INSTANCE = new EntityIgnoreConsumer();

    @Override
    public final void a(GiftListEntity t) {
        //ignored
    }

    EntityIgnoreConsumer() {
    }
}
