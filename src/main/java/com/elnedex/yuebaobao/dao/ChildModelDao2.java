package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.IMUserEntity;

import java.util.List;

public interface ChildModelDao2 {
    List<IMUserEntity> getAll();

    void insert(IMUserEntity childModel);

    void updateAll(List<IMUserEntity> childModels);

    void insertAll(List<IMUserEntity> childModels);

    /**
     * Overwrites only the avatar and nickname of the row whose userAccount matches.
     */
    void updateProfile(String headUrl, String nickname, String userAccout);

    void updateMemberInfo(String isUserMember, String isExpire, String grade, String dressId, String headDressUrl, String userAccout);

    /**
     * Returns null when no row has this account.
     */
    IMUserEntity getByAccount(String account);
}
