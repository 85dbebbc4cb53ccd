/*
 * Declares the store for user records: single and bulk inserts, a bulk rewrite, two partial
 * updates keyed by account, and reads of every row or of one account.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.data.dao.IMUserDao;
import com.elnedex.yuebaobao.db.entity.IMUserEntity;

import java.util.List;

public interface ChildModelDao2 extends IMUserDao {
    List<IMUserEntity> queryAll();

    void insertUser(IMUserEntity childModel);

    void updateAll(List<IMUserEntity> childModels);

    void insertUsers(List<IMUserEntity> childModels);

    void updateBasic(String headUrl, String nickname, String userAccout);

    void updateDetail(String isUserMember, String isExpire, String grade, String dressId, String headDressUrl, String userAccout);

    IMUserEntity queryByAccount(String account);
}
