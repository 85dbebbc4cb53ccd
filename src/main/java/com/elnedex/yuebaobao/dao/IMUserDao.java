/*
 * Declares storage for message drafts, each tied to an account and a user id: reads by user,
 * inserts, and deletes by account list, by pair or all.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.MsgDraftEntity;

import java.util.List;

/**
 * 草稿数据库
 */
public interface IMUserDao {
    List<MsgDraftEntity> getByUserId(String userId);

    void insert(MsgDraftEntity msgDraftEntity);

    void deleteByAccounts(List<String> accounts, String userId);

    //删除指定userid和Account
    void deleteByUserAndAccount(String account, String userId);

    //删除所有的数据
    void deleteAll();


}
