/*
 * Declares insert and lookup by id for config rows; getByType calls getById, passing the type
 * value as the id.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.CommonConfigEntity;

public interface CommonConfigDao {
    void insert(CommonConfigEntity entity);

    CommonConfigEntity getById(int id);

    default CommonConfigEntity getByType(int type) {
        return getById(type);
    }
}
