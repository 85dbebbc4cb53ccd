package com.elnedex.yuebaobao.data.dao;

import com.elnedex.yuebaobao.dao.HeartbeatDao2;

/**
 * ID 搜索历史（表 IDSearchEntity）
 */
public interface IDSearchDao extends HeartbeatDao2 {
}
