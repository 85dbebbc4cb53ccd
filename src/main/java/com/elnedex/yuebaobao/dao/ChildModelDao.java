/*
 * Declares storage for ChildModelEntity rows keyed by user id: an insert, updates of the time
 * fields or of the state, and a lookup whose result may be null.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.ChildModelEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChildModelDao {
    void insert(@NotNull ChildModelEntity childModelEntity);

    void updateTimeByUserId(@NotNull String userId, long currDate, int totalTime);

    void setStateByUserId(@NotNull String userId, int state);

    @Nullable
    ChildModelEntity getByUserId(@NotNull String userId);
}
