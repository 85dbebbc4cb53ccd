package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.UserAccountEntity;

/**
 * Room 风格的 UserAccountDao 实现。单列更新按 userId 定位行，整行写入按主键 account。
 */
public final class UserAccountDaoImpl implements UserAccountDao {
    /**
     * Every read and write goes through this database. The blocking methods below must not run on
     * a thread where Room forbids database access.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UserAccountEntity> __insertionAdapterOfUserAccountEntity;

    private final EntityDeletionOrUpdateAdapter<UserAccountEntity> __updateAdapterOfUserAccountEntity;

    private final SharedSQLiteStatement __preparedStmtOfSetSexByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetStatusByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetScoreByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetNameByAccount;
    private final SharedSQLiteStatement __preparedStmtOfCountByStatus;
    private final SharedSQLiteStatement __preparedStmtOfSetRegionByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetTypeByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetBirthdayByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetAvatarByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetNickByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetTokenByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetSignatureByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetEmailByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetPhoneByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetLevelByAccount;
    private final SharedSQLiteStatement __preparedStmtOfSetFlagsByAccount;


    public UserAccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE deletes any row that conflicts on a key and writes the new one whole.
        // Columns left unset on the entity are therefore stored as null or 0 rather than kept.
        this.__insertionAdapterOfUserAccountEntity = new EntityInsertionAdapter<UserAccountEntity>(__db) {
            @Override
            public String createQuery() {
                // The order of these 55 columns must match bindColumns positions 1 to 55. A column
                // added here without a matching bind shifts every later value into the wrong
                // column.
                return "INSERT OR REPLACE INTO `UserAccountEntity` (`account`,`userId`,`sex`,`age`,`nickName`,`headImg`,`idNoLevel`,`identityId`,`costLevel`,`imPwd`,`isService`,`isVeritified`,`diamond`,`diamondIncome`,`recharge`,`income`,`score`,`charm`,`totalCharm`,`voucherCount`,`roomId`,`roomAnnouncement`,`constellation`,`profession`,`interest`,`descr`,`birthday`,`familyId`,`familyManager`,`modifyHeadImgStatus`,`modifyHeadImg`,`modifyNickNameStatus`,`modifyNickName`,`modifyDescrStatus`,`modifyDescr`,`authPhone`,`roomIntroduce`,`isIntroduce`,`activityBtnShow`,`roleName`,`roleIconUrl`,`tk`,`bindPhoneBtnStatus`,`isRegister`,`isManager`,`veritifiedName`,`veritifiedAccount`,`signInStatus`,`isThirdLogin`,`isThirdReg`,`isBandPhone`,`isOurUser`,`withdrawName`,`withdrawAccount`,`withdrawIdentityCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserAccountEntity value) {
                bindColumns(stmt, value);
            }
        };
        // UPDATE OR ABORT: a constraint failure aborts this statement and throws, and
        // updateAccount's transaction is then rolled back.
        this.__updateAdapterOfUserAccountEntity = new EntityDeletionOrUpdateAdapter<UserAccountEntity>(__db) {
            @Override
            public String createQuery() {
                // Position 1 (SET account) and position 56 (WHERE account) bind the same value, so
                // this update never changes the key. It only rewrites the row that already has
                // that account.
                return "UPDATE OR ABORT `UserAccountEntity` SET `account` = ?,`userId` = ?,`sex` = ?,`age` = ?,`nickName` = ?,`headImg` = ?,`idNoLevel` = ?,`identityId` = ?,`costLevel` = ?,`imPwd` = ?,`isService` = ?,`isVeritified` = ?,`diamond` = ?,`diamondIncome` = ?,`recharge` = ?,`income` = ?,`score` = ?,`charm` = ?,`totalCharm` = ?,`voucherCount` = ?,`roomId` = ?,`roomAnnouncement` = ?,`constellation` = ?,`profession` = ?,`interest` = ?,`descr` = ?,`birthday` = ?,`familyId` = ?,`familyManager` = ?,`modifyHeadImgStatus` = ?,`modifyHeadImg` = ?,`modifyNickNameStatus` = ?,`modifyNickName` = ?,`modifyDescrStatus` = ?,`modifyDescr` = ?,`authPhone` = ?,`roomIntroduce` = ?,`isIntroduce` = ?,`activityBtnShow` = ?,`roleName` = ?,`roleIconUrl` = ?,`tk` = ?,`bindPhoneBtnStatus` = ?,`isRegister` = ?,`isManager` = ?,`veritifiedName` = ?,`veritifiedAccount` = ?,`signInStatus` = ?,`isThirdLogin` = ?,`isThirdReg` = ?,`isBandPhone` = ?,`isOurUser` = ?,`withdrawName` = ?,`withdrawAccount` = ?,`withdrawIdentityCode` = ? WHERE `account` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserAccountEntity value) {
                bindColumns(stmt, value);
                // A null account binds NULL for the WHERE clause. "account = NULL" is never true
                // in SQL, so no row changes and updateAccount returns 0.
                if (value.getAccount() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getAccount());
                }
            }
        };
        // Each shared statement is compiled once and reused. acquire hands out the cached instance
        // when it is free and compiles a new one when it is in use, so release must follow every
        // acquire.
        this.__preparedStmtOfSetSexByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // All single-column updates match on userId. Every row with that userId changes,
                // and when none matches nothing changes and the count is 0.
                return "UPDATE UserAccountEntity SET recharge = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetStatusByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET age = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetScoreByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET charm = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetNameByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET costLevel = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfCountByStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET diamond = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetRegionByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET diamondIncome = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetTypeByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET score = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetBirthdayByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET headImg = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetAvatarByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET sex = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetNickByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET isService = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetTokenByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET identityId = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetSignatureByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET roomId = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetEmailByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET idNoLevel = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetPhoneByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE UserAccountEntity SET nickName = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetLevelByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // execute binds arguments in call order: value0 goes to the first placeholder,
                // value1 to the second, and the userId to the third.
                return "UPDATE UserAccountEntity SET recharge = ?, income = ? WHERE userId = ?";
            }
        };
        this.__preparedStmtOfSetFlagsByAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound the same way: value0, then value1, then the userId.
                return "UPDATE UserAccountEntity SET charm = ?, totalCharm = ? WHERE userId = ?";
            }
        };
    }

    @Override
    public long insert(UserAccountEntity accountEntity) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // if it is, Room throws instead of blocking.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row, not the account key.
            long _result = __insertionAdapterOfUserAccountEntity.insertAndReturnId(accountEntity);
            // Marking the transaction successful before endTransaction commits it. If
            // insertAndReturnId throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAccount(UserAccountEntity accountEntity) {
        __db.assertNotSuspendingTransaction();
        // Counts the rows changed: 1 when a row has the entity's account, 0 when none does.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfUserAccountEntity.handle(accountEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setSexByAccount(int value, String accountId) {
        execute(__preparedStmtOfSetSexByAccount, value, accountId);
    }

    @Override
    public void setStatusByAccount(int value, String accountId) {
        execute(__preparedStmtOfSetStatusByAccount, value, accountId);
    }

    @Override
    public void setScoreByAccount(int value, String accountId) {
        execute(__preparedStmtOfSetScoreByAccount, value, accountId);
    }

    @Override
    public void setNameByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetNameByAccount, value, accountId);
    }

    @Override
    public int countByStatus(int value, String accountId) {
        // Returns the number of rows the update changed, not a count read from the table.
        return execute(__preparedStmtOfCountByStatus, value, accountId);
    }

    @Override
    public void setRegionByAccount(int value, String accountId) {
        execute(__preparedStmtOfSetRegionByAccount, value, accountId);
    }

    @Override
    public void setTypeByAccount(int value, String accountId) {
        execute(__preparedStmtOfSetTypeByAccount, value, accountId);
    }

    @Override
    public void setBirthdayByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetBirthdayByAccount, value, accountId);
    }

    @Override
    public void setAvatarByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetAvatarByAccount, value, accountId);
    }

    @Override
    public void setNickByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetNickByAccount, value, accountId);
    }

    @Override
    public void setTokenByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetTokenByAccount, value, accountId);
    }

    @Override
    public void setSignatureByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetSignatureByAccount, value, accountId);
    }

    @Override
    public void setEmailByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetEmailByAccount, value, accountId);
    }

    @Override
    public void setPhoneByAccount(String value, String accountId) {
        execute(__preparedStmtOfSetPhoneByAccount, value, accountId);
    }

    @Override
    public void setLevelByAccount(int value0, int value1, String accountId) {
        execute(__preparedStmtOfSetLevelByAccount, value0, value1, accountId);
    }

    @Override
    public void setFlagsByAccount(int value0, int value1, String accountId) {
        execute(__preparedStmtOfSetFlagsByAccount, value0, value1, accountId);
    }

    @Override
    public UserAccountEntity getAccount(String accountId) {
        // Matches on userId, not on the account key. If several rows share the userId, only the
        // first the cursor returns is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserAccountEntity WHERE userId = ?", 1);
        // A null argument binds NULL, which "userId = NULL" never matches, so the result is null.
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        __db.assertNotSuspendingTransaction();
        // false reads the cursor directly instead of copying it into memory first; no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final UserAccountEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new UserAccountEntity();
                // Column indexes are looked up by name, so the table's column order does not
                // matter here. A missing column throws IllegalArgumentException.
                _result.setAccount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "account")));
                _result.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
                _result.setSex(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sex")));
                _result.setAge(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "age")));
                _result.setNickName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nickName")));
                _result.setHeadImg(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "headImg")));
                _result.setIdNoLevel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "idNoLevel")));
                _result.setIdentityId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "identityId")));
                _result.setCostLevel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "costLevel")));
                _result.setImPwd(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imPwd")));
                _result.setIsService(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isService")));
                _result.setIsVeritified(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isVeritified")));
                _result.setDiamond(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "diamond")));
                _result.setDiamondIncome(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "diamondIncome")));
                _result.setRecharge(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "recharge")));
                _result.setIncome(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "income")));
                _result.setScore(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "score")));
                _result.setCharm(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "charm")));
                _result.setTotalCharm(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalCharm")));
                _result.setVoucherCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCount")));
                _result.setRoomId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "roomId")));
                _result.setRoomAnnouncement(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "roomAnnouncement")));
                _result.setConstellation(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "constellation")));
                _result.setProfession(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "profession")));
                _result.setInterest(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "interest")));
                _result.setDescr(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "descr")));
                _result.setBirthday(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "birthday")));
                _result.setFamilyId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "familyId")));
                _result.setFamilyManager(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "familyManager")));
                _result.setModifyHeadImgStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modifyHeadImgStatus")));
                _result.setModifyHeadImg(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modifyHeadImg")));
                _result.setModifyNickNameStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modifyNickNameStatus")));
                _result.setModifyNickName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modifyNickName")));
                _result.setModifyDescrStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDescrStatus")));
                _result.setModifyDescr(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDescr")));
                _result.setAuthPhone(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "authPhone")));
                _result.setRoomIntroduce(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "roomIntroduce")));
                _result.setIsIntroduce(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isIntroduce")));
                _result.setActivityBtnShow(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "activityBtnShow")));
                _result.setRoleName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "roleName")));
                _result.setRoleIconUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "roleIconUrl")));
                _result.setTk(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tk")));
                _result.setBindPhoneBtnStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bindPhoneBtnStatus")));
                _result.setIsRegister(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isRegister")));
                _result.setIsManager(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isManager")));
                _result.setVeritifiedName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "veritifiedName")));
                _result.setVeritifiedAccount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "veritifiedAccount")));
                _result.setSignInStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "signInStatus")));
                _result.setIsThirdLogin(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isThirdLogin")));
                _result.setIsThirdReg(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isThirdReg")));
                _result.setIsBandPhone(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isBandPhone")));
                _result.setIsOurUser(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isOurUser")));
                _result.setWithdrawName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawName")));
                _result.setWithdrawAccount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawAccount")));
                _result.setWithdrawIdentityCode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawIdentityCode")));
            } else {
                // No matching row gives null, so callers must handle null.
                _result = null;
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor and the pooled query are given back even when
            // reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countAccounts() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserAccountEntity", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) always yields one row; the 0 fallback only guards against an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /** Binds the arguments in order (null, a number or a string), then runs the update in a transaction. */
    private int execute(SharedSQLiteStatement statement, Object... args) {
        // Same Room thread check as in insert, made before the shared statement is taken.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        // SQLite positions start at 1. For example, execute(stmt, 5, "u1") binds 1 to 5 and 2 to
        // "u1".
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _stmt.bindNull(i + 1);
            } else if (args[i] instanceof Number) {
                // Any Number is bound as a long, so an int value is stored as a SQLite integer.
                _stmt.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                // Anything else is bound as its toString() text.
                _stmt.bindString(i + 1, args[i].toString());
            }
        }
        // Each update runs in its own transaction; setTransactionSuccessful is reached only if
        // executeUpdateDelete does not throw.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released in finally, so the shared statement is freed even when the update throws.
            // Otherwise later calls would keep compiling new statements.
            statement.release(_stmt);
        }
    }
    /** Binds the 55 columns, in table order, that both the insert and the update write. */
    private static void bindColumns(SupportSQLiteStatement stmt, UserAccountEntity value) {
        // Positions 1 to 55 follow the column list of both the insert and the update queries. The
        // update's WHERE value is bound at 56 by its own adapter.
        if (value.getAccount() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getAccount());
        }
        if (value.getUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUserId());
        }
        if (value.getSex() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getSex());
        }
        // Numeric columns are bound without a null branch, so from here they are never written as
        // NULL.
        stmt.bindLong(4, value.getAge());
        if (value.getNickName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getNickName());
        }
        if (value.getHeadImg() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getHeadImg());
        }
        if (value.getIdNoLevel() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getIdNoLevel());
        }
        if (value.getIdentityId() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getIdentityId());
        }
        if (value.getCostLevel() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getCostLevel());
        }
        if (value.getImPwd() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getImPwd());
        }
        if (value.getIsService() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getIsService());
        }
        if (value.getIsVeritified() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getIsVeritified());
        }
        // Positions 13 to 20 are the numeric counters, in the same order as in the query strings.
        stmt.bindLong(13, value.getDiamond());
        stmt.bindLong(14, value.getDiamondIncome());
        stmt.bindLong(15, value.getRecharge());
        stmt.bindLong(16, value.getIncome());
        stmt.bindLong(17, value.getScore());
        stmt.bindLong(18, value.getCharm());
        stmt.bindLong(19, value.getTotalCharm());
        stmt.bindLong(20, value.getVoucherCount());
        if (value.getRoomId() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getRoomId());
        }
        if (value.getRoomAnnouncement() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getRoomAnnouncement());
        }
        if (value.getConstellation() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, value.getConstellation());
        }
        if (value.getProfession() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.getProfession());
        }
        if (value.getInterest() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, value.getInterest());
        }
        if (value.getDescr() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.getDescr());
        }
        if (value.getBirthday() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getBirthday());
        }
        if (value.getFamilyId() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getFamilyId());
        }
        if (value.getFamilyManager() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, value.getFamilyManager());
        }
        if (value.getModifyHeadImgStatus() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, value.getModifyHeadImgStatus());
        }
        if (value.getModifyHeadImg() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.getModifyHeadImg());
        }
        if (value.getModifyNickNameStatus() == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, value.getModifyNickNameStatus());
        }
        if (value.getModifyNickName() == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, value.getModifyNickName());
        }
        if (value.getModifyDescrStatus() == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindString(34, value.getModifyDescrStatus());
        }
        if (value.getModifyDescr() == null) {
            stmt.bindNull(35);
        } else {
            stmt.bindString(35, value.getModifyDescr());
        }
        if (value.getAuthPhone() == null) {
            stmt.bindNull(36);
        } else {
            stmt.bindString(36, value.getAuthPhone());
        }
        if (value.getRoomIntroduce() == null) {
            stmt.bindNull(37);
        } else {
            stmt.bindString(37, value.getRoomIntroduce());
        }
        if (value.getIsIntroduce() == null) {
            stmt.bindNull(38);
        } else {
            stmt.bindString(38, value.getIsIntroduce());
        }
        if (value.getActivityBtnShow() == null) {
            stmt.bindNull(39);
        } else {
            stmt.bindString(39, value.getActivityBtnShow());
        }
        if (value.getRoleName() == null) {
            stmt.bindNull(40);
        } else {
            stmt.bindString(40, value.getRoleName());
        }
        if (value.getRoleIconUrl() == null) {
            stmt.bindNull(41);
        } else {
            stmt.bindString(41, value.getRoleIconUrl());
        }
        if (value.getTk() == null) {
            stmt.bindNull(42);
        } else {
            stmt.bindString(42, value.getTk());
        }
        if (value.getBindPhoneBtnStatus() == null) {
            stmt.bindNull(43);
        } else {
            stmt.bindString(43, value.getBindPhoneBtnStatus());
        }
        if (value.getIsRegister() == null) {
            stmt.bindNull(44);
        } else {
            stmt.bindString(44, value.getIsRegister());
        }
        if (value.getIsManager() == null) {
            stmt.bindNull(45);
        } else {
            stmt.bindString(45, value.getIsManager());
        }
        if (value.getVeritifiedName() == null) {
            stmt.bindNull(46);
        } else {
            stmt.bindString(46, value.getVeritifiedName());
        }
        if (value.getVeritifiedAccount() == null) {
            stmt.bindNull(47);
        } else {
            stmt.bindString(47, value.getVeritifiedAccount());
        }
        if (value.getSignInStatus() == null) {
            stmt.bindNull(48);
        } else {
            stmt.bindString(48, value.getSignInStatus());
        }
        if (value.getIsThirdLogin() == null) {
            stmt.bindNull(49);
        } else {
            stmt.bindString(49, value.getIsThirdLogin());
        }
        if (value.getIsThirdReg() == null) {
            stmt.bindNull(50);
        } else {
            stmt.bindString(50, value.getIsThirdReg());
        }
        if (value.getIsBandPhone() == null) {
            stmt.bindNull(51);
        } else {
            stmt.bindString(51, value.getIsBandPhone());
        }
        if (value.getIsOurUser() == null) {
            stmt.bindNull(52);
        } else {
            stmt.bindString(52, value.getIsOurUser());
        }
        if (value.getWithdrawName() == null) {
            stmt.bindNull(53);
        } else {
            stmt.bindString(53, value.getWithdrawName());
        }
        if (value.getWithdrawAccount() == null) {
            stmt.bindNull(54);
        } else {
            stmt.bindString(54, value.getWithdrawAccount());
        }
        if (value.getWithdrawIdentityCode() == null) {
            stmt.bindNull(55);
        } else {
            stmt.bindString(55, value.getWithdrawIdentityCode());
        }
    }
}
