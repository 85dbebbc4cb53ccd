/*
 * Heartbeat record storage: insert one entity, list a user's entities, or read one heartStatus by
 * session and user; queryHeartbeats is an alias for findByUserId.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.HeartbeatEntity;

import java.util.List;

public interface HeartbeatDao {
    void insert(HeartbeatEntity entity);

    List<HeartbeatEntity> findByUserId(String userId);

    String findHeartStatus(String sessionId, String userId);

    default List<HeartbeatEntity> queryHeartbeats(String userId) {
        return findByUserId(userId);
    }
}
