/*
 * Declares batch insert, full listing and lookup by dressId for AttireMountEntity rows, with every
 * result and argument marked nullable.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.AttireMountEntity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface AttireMountDao {
    @Nullable
    long[] insertAll(@Nullable List<? extends AttireMountEntity> users);

    @Nullable
    List<AttireMountEntity> getAll();

    @Nullable
    AttireMountEntity getByDressId(@Nullable String dressId);
}
