/*
 * Contract for saving one HeartToBackEntity and fetching those sent from one user to any of
 * several target users.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.HeartToBackEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HeartToBackDao {

    void insert(@NotNull HeartToBackEntity entity);

    @NotNull
    List<HeartToBackEntity> findByFromUserIdAndToUserIds(@NotNull String fromUserId, @NotNull List<String> toUserIds);
}
