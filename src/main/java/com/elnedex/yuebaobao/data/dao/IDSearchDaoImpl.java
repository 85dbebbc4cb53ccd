package com.elnedex.yuebaobao.data.dao;

import androidx.room.RoomDatabase;

import com.elnedex.yuebaobao.dao.HeartbeatDaoImpl2;
import com.elnedex.yuebaobao.db.entity.IDSearchEntity;

import java.util.List;

/**
 * IDSearchDao 的实现，语句由 HeartbeatDaoImpl2 执行
 */
public final class IDSearchDaoImpl implements IDSearchDao {
    /**
     * Every call is forwarded unchanged to this delegate. This class adds no logic, filtering or
     * error handling of its own.
     */
    private final HeartbeatDaoImpl2 delegate;

    /**
     * Each instance builds its own delegate over the given database, so two instances share only
     * that database.
     */
    public IDSearchDaoImpl(RoomDatabase db) {
        this.delegate = new HeartbeatDaoImpl2(db);
    }

    @Override
    public List<IDSearchEntity> getAll() {
        return delegate.getAll();
    }

    @Override
    public void updateSearchTime(long searchTime, String userId) {
        delegate.updateSearchTime(searchTime, userId);
    }

    @Override
    public void insert(IDSearchEntity entity) {
        delegate.insert(entity);
    }

    @Override
    public void deleteAll() {
        delegate.deleteAll();
    }
}
