package com.elnedex.yuebaobao.data.dao;

import androidx.room.RoomDatabase;

import com.elnedex.yuebaobao.dao.IMUserDaoImpl;
import com.elnedex.yuebaobao.db.entity.MsgDraftEntity;

import java.util.List;

/**
 * MsgDraftDao 的实现，语句由 IMUserDaoImpl 执行
 */
public final class MsgDraftDaoImpl implements MsgDraftDao {
    /**
     * All five methods forward to this delegate with their arguments unchanged. Results and
     * exceptions pass through as they are.
     */
    private final IMUserDaoImpl delegate;

    public MsgDraftDaoImpl(RoomDatabase db) {
        // A new delegate is created per instance over the supplied database.
        this.delegate = new IMUserDaoImpl(db);
    }

    @Override
    public List<MsgDraftEntity> getByUserId(String userId) {
        return delegate.getByUserId(userId);
    }

    @Override
    public void insert(MsgDraftEntity msgDraftEntity) {
        delegate.insert(msgDraftEntity);
    }

    @Override
    public void deleteByAccounts(List<String> accounts, String userId) {
        delegate.deleteByAccounts(accounts, userId);
    }

    @Override
    public void deleteByUserAndAccount(String account, String userId) {
        delegate.deleteByUserAndAccount(account, userId);
    }

    @Override
    public void deleteAll() {
        delegate.deleteAll();
    }
}
