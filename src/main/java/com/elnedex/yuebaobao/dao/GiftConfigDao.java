/*
 * Contract for saving gift configs in bulk and reading all of them.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.GiftConfigEntity;

import java.util.List;

public interface GiftConfigDao {
    long[] insertAll(List<GiftConfigEntity> configs);

    List<GiftConfigEntity> getAll();
}
