package com.elnedex.yuebaobao.data.dao;

import com.elnedex.yuebaobao.dao.IMUserDao;

/**
 * 聊天草稿（表 MsgDraftEntity）
 */
public interface MsgDraftDao extends IMUserDao {
}
