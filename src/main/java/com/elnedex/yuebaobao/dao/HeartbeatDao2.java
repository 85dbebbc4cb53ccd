/*
 * Declares storage for search-history rows: a newest-first read, a per-id counter bump, insert and
 * clear.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.IDSearchEntity;

import java.util.List;

public interface HeartbeatDao2 {
    //查询4个最新的数据
    List<IDSearchEntity> getAll();
    //更新搜索次数
    void updateSearchTime(long searchTime, String userId);
    void insert(IDSearchEntity entity);
    void deleteAll();
}
