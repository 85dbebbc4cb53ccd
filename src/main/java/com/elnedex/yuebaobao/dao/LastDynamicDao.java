package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.LastDynamic;

/**
 * 最后一条动态的时间
 * <p>
 * 操作本地数据库表
 */
public interface LastDynamicDao {

    /**
     * 插入数据
     *
     * @param item 对应的表实体类
     */
    void save(LastDynamic item);


    /**
     * 根据account和userId获取最后一条动态发布时间，没有记录时返回0
     */
    long getLastDynamicTime(String account, String userId);
}
