/*
 * Gift-list saves and lookups keyed by type and user, optionally also by room; the default methods
 * are aliases that forward to the three abstract methods.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.GiftListEntity;

public interface GiftListDao {
    long insert(GiftListEntity entity);

    GiftListEntity findByTypeAndUserId(String type, String userId);

    GiftListEntity findByTypeRoomIdAndUserId(String type, String roomId, String userId);

    /**
     * Forwards to insert and returns its result unchanged.
     */
    default long saveGiftList(GiftListEntity entity) {
        return insert(entity);
    }

    default GiftListEntity query(String type, String userId) {
        return findByTypeAndUserId(type, userId);
    }

    /**
     * queryGiftList and findRecord forward to the same three-key lookup with their arguments in
     * the same order.
     */
    default GiftListEntity queryGiftList(String type, String roomId, String userId) {
        return findByTypeRoomIdAndUserId(type, roomId, userId);
    }

    default GiftListEntity findRecord(String type, String roomId, String userId) {
        return findByTypeRoomIdAndUserId(type, roomId, userId);
    }
}
