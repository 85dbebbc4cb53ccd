/*
 * A consumer that discards each GiftListEntity it receives; it ends the background chain that
 * caches a freshly loaded gift list.
 */
package com.elnedex.yuebaobao.nim.view;

import com.elnedex.yuebaobao.db.entity.GiftListEntity;

import io.reactivex.functions.Consumer;

final class EntityIgnoreConsumer<T> implements Consumer<GiftListEntity> {
    static final EntityIgnoreConsumer INSTANCE = new EntityIgnoreConsumer();

    @Override
    public final void accept(GiftListEntity t) {
        //ignored
    }

    EntityIgnoreConsumer() {
    }
}
