/*
 * Declares storage for user account records: insert, whole-entity update, setters that change one
 * profile field for a given account id, a lookup by account id, and a row count.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.UserAccountEntity;

public interface UserAccountDao {

    long insert(UserAccountEntity accountEntity);

    int updateAccount(UserAccountEntity accountEntity);

    void setSexByAccount(int value, String accountId);

    void setAvatarByAccount(String value, String accountId);

    void setEmailByAccount(String value, String accountId);

    void setNickByAccount(String value, String accountId);

    void setBirthdayByAccount(String value, String accountId);

    void setSignatureByAccount(String value, String accountId);

    void setPhoneByAccount(String value, String accountId);

    void setNameByAccount(String value, String accountId);

    void setTypeByAccount(int value, String accountId);

    void setTokenByAccount(String value, String accountId);

    void setScoreByAccount(int value, String accountId);

    /**
     * setLevelByAccount and setFlagsByAccount each take two int values besides the account id;
     * every other setter here takes one.
     */
    void setLevelByAccount(int value, int otherValue, String accountId);

    void setFlagsByAccount(int flag, int countryCode, String accountId);

    UserAccountEntity getAccount(String accountId);

    int countAccounts();

    /**
     * Writes the diamond balance for the user; returns the number of rows changed.
     */
    int countByStatus(int status, String account);

    void setStatusByAccount(int status, String accountId);

    void setRegionByAccount(int value, String accountId);
}
