/*
 * Stores user records in the IMUserEntity table of a Room database. Whole-entity writes go through
 * three adapters built in the constructor: insert-or-replace, an update keyed on userAccount and a
 * delete keyed on userAccount. The two partial updates go through cached shared statements. Reads
 * build IMUserEntity objects column by column from a cursor. Each write opens its own transaction,
 * which commits only after the statement finishes. Every borrowed query object or shared statement
 * is handed back in a finally block so later calls can reuse it.
 */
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

import com.elnedex.yuebaobao.db.entity.IMUserEntity;

import java.util.ArrayList;
import java.util.List;

public final class ChildModelDaoImpl2 implements ChildModelDao2 {
    /**
     * Every adapter, statement and query in this class opens its transactions and cursors on this
     * database.
     */
    private final RoomDatabase __db;

    /**
     * Binds all nine columns of an entity for INSERT OR REPLACE; it serves both the single and the
     * list insert.
     */
    private final EntityInsertionAdapter<IMUserEntity> __insertionAdapterOfIMUserEntity;

    /**
     * Rewrites all nine columns of the row whose userAccount equals the entity's own userAccount.
     */
    private final EntityDeletionOrUpdateAdapter<IMUserEntity> __updateAdapterOfIMUserEntity;

    /**
     * Removes the row whose userAccount equals the entity's userAccount; only deleteUsers uses it.
     */
    private final EntityDeletionOrUpdateAdapter<IMUserEntity> __deletionAdapterOfIMUserEntity;

    /**
     * Shared statement behind updateBasic, which changes only headUrl and nickName.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;

    /**
     * Shared statement behind updateDetail, which changes the five membership and dress columns.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMemberInfo;

    /**
     * Only builds the adapters and statement holders; each SQL text is compiled when its adapter
     * or statement is first acquired.
     */
    public ChildModelDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIMUserEntity = new EntityInsertionAdapter<IMUserEntity>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict SQLite deletes the clashing row and inserts this one,
                // so a conflicting insert overwrites the old row's columns instead of failing.
                return "INSERT OR REPLACE INTO `IMUserEntity` (`userAccount`,`nickName`,`headUrl`,`sex`,`isUserMember`,`isExpire`,`grade`,`dressId`,`headDressUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IMUserEntity value) {
                // Placeholder numbers follow the column list in the SQL. Each String field is
                // bound as SQL NULL when it is null, because bindString does not accept a null
                // value.
                if (value.userAccount == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userAccount);
                }
                if (value.nickName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.nickName);
                }
                if (value.headUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.headUrl);
                }
                // sex is a primitive int, so it is bound directly with no null branch.
                stmt.bindLong(4, value.sex);
                if (value.isUserMember == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.isUserMember);
                }
                if (value.isExpire == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.isExpire);
                }
                if (value.grade == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.grade);
                }
                if (value.dressId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.dressId);
                }
                if (value.headDressUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.headDressUrl);
                }
            }
        };
        this.__updateAdapterOfIMUserEntity = new EntityDeletionOrUpdateAdapter<IMUserEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception.
                // Inside updateAll that skips setTransactionSuccessful, so the whole batch rolls
                // back.
                return "UPDATE OR ABORT `IMUserEntity` SET `userAccount` = ?,`nickName` = ?,`headUrl` = ?,`sex` = ?,`isUserMember` = ?,`isExpire` = ?,`grade` = ?,`dressId` = ?,`headDressUrl` = ? WHERE `userAccount` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IMUserEntity value) {
                if (value.userAccount == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userAccount);
                }
                if (value.nickName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.nickName);
                }
                if (value.headUrl == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.headUrl);
                }
                stmt.bindLong(4, value.sex);
                if (value.isUserMember == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.isUserMember);
                }
                if (value.isExpire == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.isExpire);
                }
                if (value.grade == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.grade);
                }
                if (value.dressId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.dressId);
                }
                if (value.headDressUrl == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.headDressUrl);
                }
                // The tenth placeholder is the WHERE key and takes the same userAccount as column
                // 1, so an update only rewrites the row already holding that account. A null
                // userAccount binds NULL here, and userAccount = NULL is never true in SQL, so
                // nothing is updated.
                if (value.userAccount == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.userAccount);
                }
            }
        };
        this.__deletionAdapterOfIMUserEntity = new EntityDeletionOrUpdateAdapter<IMUserEntity>(__db) {
            @Override
            public String createQuery() {
                // A null userAccount matches no row, so such an entity deletes nothing.
                return "DELETE FROM `IMUserEntity` WHERE `userAccount` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IMUserEntity value) {
                if (value.userAccount == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userAccount);
                }
            }
        };
        this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run headUrl, nickName, then the account key; updateBasic binds them
                // in that same order.
                final String _query = "UPDATE IMUserEntity SET headUrl = ?, nickName = ? WHERE userAccount == ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMemberInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Six placeholders: the five new values followed by the account key, matching the
                // binding order in updateDetail.
                final String _query = "UPDATE IMUserEntity SET isUserMember = ?, isExpire = ?, grade = ?, dressId = ?, headDressUrl = ? WHERE userAccount == ?";
                return _query;
            }
        };
    }

    @Override
    public void insertUser(IMUserEntity childModel) {
        // Room guard that throws if this blocking call runs inside a suspending transaction; every
        // public method here calls it before touching the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            __insertionAdapterOfIMUserEntity.insert(childModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<IMUserEntity> childModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the shared UPDATE once per entity inside this one transaction,
            // so either every update commits or none does. Its returned count of changed rows is
            // not used.
            __updateAdapterOfIMUserEntity.handleMultiple(childModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteUsers(List<IMUserEntity> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing pattern as updateAll, with one DELETE per entity; entities whose
            // account matches no row change nothing.
            __deletionAdapterOfIMUserEntity.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertUsers(List<IMUserEntity> childModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list overload inserts each element in turn with the same compiled statement, and
            // a failure on any element also rolls back the earlier ones.
            __insertionAdapterOfIMUserEntity.insert(childModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<IMUserEntity> queryAll() {
        final String _sql = "SELECT * FROM IMUserEntity";
        // Borrows a pooled query object with zero argument slots; the finally block below releases
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The trailing arguments ask for no cursor copy and no cancellation signal, so the cursor
        // is used as the database returns it and must stay open while rows are mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong one.
            final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfIsUserMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserMember");
            final int _cursorIndexOfIsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpire");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfDressId = CursorUtil.getColumnIndexOrThrow(_cursor, "dressId");
            final int _cursorIndexOfHeadDressUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headDressUrl");
            // The list is sized to the row count; an empty table yields an empty list, never null.
            final List<IMUserEntity> _result = new ArrayList<IMUserEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final IMUserEntity _item;
                _item = new IMUserEntity();
                final String _tmpUserAccount;
                _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
                _item.userAccount = _tmpUserAccount;
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.nickName = _tmpNickName;
                final String _tmpHeadUrl;
                _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
                _item.headUrl = _tmpHeadUrl;
                final int _tmpSex;
                // sex is read with getInt because the entity field is a primitive int.
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.sex = _tmpSex;
                final String _tmpIsUserMember;
                _tmpIsUserMember = _cursor.getString(_cursorIndexOfIsUserMember);
                _item.isUserMember = _tmpIsUserMember;
                final String _tmpIsExpire;
                _tmpIsExpire = _cursor.getString(_cursorIndexOfIsExpire);
                _item.isExpire = _tmpIsExpire;
                final String _tmpGrade;
                _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                _item.grade = _tmpGrade;
                final String _tmpDressId;
                _tmpDressId = _cursor.getString(_cursorIndexOfDressId);
                _item.dressId = _tmpDressId;
                final String _tmpHeadDressUrl;
                _tmpHeadDressUrl = _cursor.getString(_cursorIndexOfHeadDressUrl);
                _item.headDressUrl = _tmpHeadDressUrl;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object returned even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateBasic(String headUrl, String nickname, String userAccout) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement when it is free. Releasing it in the
        // finally block lets the next call reuse it instead of compiling a fresh one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfile.acquire();
        int _argIndex = 1;
        // A null argument is written as NULL, not skipped: updateBasic(null, "n1", "a1") clears
        // headUrl and sets nickName to n1 on the row for account a1.
        if (headUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, headUrl);
        }
        _argIndex = 2;
        if (nickname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 3;
        // A null account binds NULL, and userAccount == NULL matches no row, so the call then
        // changes nothing.
        if (userAccout == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userAccout);
        }
        // Binding happens before the transaction opens; only the execution itself runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateProfile.release(_stmt);
        }
    }

    @Override
    public void updateDetail(String isUserMember, String isExpire, String grade, String dressId,
                                 String headDressUrl, String userAccout) {
        __db.assertNotSuspendingTransaction();
        // nickName, headUrl and sex stay untouched. Each of the five bound values overwrites its
        // column, and a null value becomes NULL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberInfo.acquire();
        int _argIndex = 1;
        if (isUserMember == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, isUserMember);
        }
        _argIndex = 2;
        if (isExpire == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, isExpire);
        }
        _argIndex = 3;
        if (grade == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, grade);
        }
        _argIndex = 4;
        if (dressId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dressId);
        }
        _argIndex = 5;
        if (headDressUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, headDressUrl);
        }
        _argIndex = 6;
        if (userAccout == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userAccout);
        }
        __db.beginTransaction();
        try {
            // Nothing is returned to the caller; an account with no row simply updates zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMemberInfo.release(_stmt);
        }
    }

    @Override
    public IMUserEntity queryByAccount(String account) {
        final String _sql = "SELECT * FROM IMUserEntity WHERE userAccount == ?";
        // One argument slot for the account. A null account binds NULL, which matches no row, so
        // the method then returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccount");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfIsUserMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserMember");
            final int _cursorIndexOfIsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpire");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfDressId = CursorUtil.getColumnIndexOrThrow(_cursor, "dressId");
            final int _cursorIndexOfHeadDressUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headDressUrl");
            final IMUserEntity _result;
            // Only the first matching row is mapped; any further rows with the same account are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new IMUserEntity();
                final String _tmpUserAccount;
                _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
                _result.userAccount = _tmpUserAccount;
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.nickName = _tmpNickName;
                final String _tmpHeadUrl;
                _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
                _result.headUrl = _tmpHeadUrl;
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.sex = _tmpSex;
                final String _tmpIsUserMember;
                _tmpIsUserMember = _cursor.getString(_cursorIndexOfIsUserMember);
                _result.isUserMember = _tmpIsUserMember;
                final String _tmpIsExpire;
                _tmpIsExpire = _cursor.getString(_cursorIndexOfIsExpire);
                _result.isExpire = _tmpIsExpire;
                final String _tmpGrade;
                _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                _result.grade = _tmpGrade;
                final String _tmpDressId;
                _tmpDressId = _cursor.getString(_cursorIndexOfDressId);
                _result.dressId = _tmpDressId;
                final String _tmpHeadDressUrl;
                _tmpHeadDressUrl = _cursor.getString(_cursorIndexOfHeadDressUrl);
                _result.headDressUrl = _tmpHeadDressUrl;
            } else {
                // With no matching row the result is null rather than an empty entity, so callers
                // must check for null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
