/*
 * Declares storage for recent songs: batch insert returning row ids, listing, clearing, and a
 * play-time update by location. getRecentSongs just returns getAll.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;

import java.util.List;

public interface RecentSongsDao {

    public long[] insert(List<RecentSongsEntity> recentSongs);

    List<RecentSongsEntity> getAll();

    void clear();

    void updatePlayTime(String latest, long currentTimestamp, String location);

    default List<RecentSongsEntity> getRecentSongs() {
        return getAll();
    }
}
