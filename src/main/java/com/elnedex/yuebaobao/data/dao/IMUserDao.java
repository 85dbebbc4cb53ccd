package com.elnedex.yuebaobao.data.dao;

import com.elnedex.yuebaobao.db.entity.IMUserEntity;

import java.util.List;

/**
 * 云信用户资料缓存（表 IMUserEntity）
 */
public interface IMUserDao {
    List<IMUserEntity> queryAll();

    void insertUser(IMUserEntity user);

    void insertUsers(List<IMUserEntity> users);

    void deleteUsers(List<IMUserEntity> users);

    /**
     * userAccount is the last argument here and in updateDetail. The values to write all come
     * before it, so keep that order when adding columns.
     */
    void updateBasic(String headUrl, String nickname, String userAccount);

    void updateDetail(String isUserMember, String isExpire, String grade, String dressId, String headDressUrl, String userAccount);

    IMUserEntity queryByAccount(String account);
}
