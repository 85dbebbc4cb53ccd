package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.GiftListEntity;

/**
 * Data access for GiftListEntity rows, looked up by type, user and room.
 */
public interface GiftListDao {
    /**
     * Returns the row id of the inserted or replaced row.
     */
    long insert(GiftListEntity entity);

    GiftListEntity findByTypeAndUserId(String type, String userId);

    GiftListEntity findByTypeRoomIdAndUserId(String type, String roomId, String userId);
}
