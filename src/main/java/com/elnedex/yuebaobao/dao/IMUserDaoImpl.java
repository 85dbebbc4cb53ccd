/*
 * Stores message drafts in the MsgDraftEntity table of a Room database, each draft tied to an
 * account and a user id. Inserts replace conflicting rows, and getByUserId maps every draft of one
 * user from a cursor. Three delete paths remove drafts by account list, by one account-and-user
 * pair, or all at once. Each write opens its own transaction that commits only after the statement
 * succeeds. Fixed statements are cached and handed back in finally, while the list delete builds
 * and compiles its SQL on each call because its placeholder count depends on the list size.
 */
package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.MsgDraftEntity;

import java.util.ArrayList;
import java.util.List;

public final class IMUserDaoImpl implements IMUserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MsgDraftEntity> __insertionAdapterOfMsgDraftEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndAccount;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public IMUserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsgDraftEntity = new EntityInsertionAdapter<MsgDraftEntity>(__db) {
            @Override
            public String createQuery() {
                // A draft that conflicts on a unique key overwrites the stored row instead of
                // being rejected.
                return "INSERT OR REPLACE INTO `MsgDraftEntity` (`_id`,`account`,`userId`,`sessionType`,`msgStatus`,`content`,`messageTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgDraftEntity value) {
                // _id, account, userId and content are bound as NULL when null; sessionType,
                // msgStatus and messageTime are bound with no null check.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccount());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                stmt.bindLong(4, value.getSessionType());
                stmt.bindLong(5, value.getMsgStatus());
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
                stmt.bindLong(7, value.getMessageTime());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE MsgDraftEntity SET content = ? WHERE account == ? AND userId == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByUserAndAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MsgDraftEntity WHERE userId == ? AND account == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MsgDraftEntity";
                return _query;
            }
        };
    }

    @Override
    public void insert(MsgDraftEntity msgDraftEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
            __insertionAdapterOfMsgDraftEntity.insert(msgDraftEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUserAndAccount(String account, String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndAccount.acquire();
        // Binds userId to placeholder 1 and account to 2, following the SQL text rather than the
        // method's parameter order.
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (account == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, account);
        }
        // Only drafts matching both values are removed; a null in either argument matches nothing.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUserAndAccount.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Empties the whole drafts table, for every user.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<MsgDraftEntity> getByUserId(String userId) {
        final String _sql = "SELECT * FROM MsgDraftEntity WHERE userId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, which equals no row, so the result is then an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTime");
            // The list is sized to the row count; a user with no drafts gives an empty list.
            final List<MsgDraftEntity> _result = new ArrayList<MsgDraftEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MsgDraftEntity _item;
                _item = new MsgDraftEntity();
                final Long _tmpId;
                // _id is boxed, so a NULL column stays null rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmpId);
                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final int _tmpSessionType;
                _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
                _item.setSessionType(_tmpSessionType);
                final int _tmpMsgStatus;
                _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
                _item.setMsgStatus(_tmpMsgStatus);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final long _tmpMessageTime;
                _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
                _item.setMessageTime(_tmpMessageTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByAccounts(List<String> accounts, String userId) {
        __db.assertNotSuspendingTransaction();
        // The SQL is assembled on each call because the IN list needs one placeholder per account:
        // for three accounts it reads DELETE FROM MsgDraftEntity WHERE userId == ? AND account IN
        // (?,?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM MsgDraftEntity WHERE userId == ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND account IN (");
        // accounts must be non-null, since size() is called on it before anything is bound.
        final int _inputSize = accounts.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly rather than through a cached statement, because the SQL text changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // Accounts fill placeholders 2 onward in list order: with three accounts they take 2, 3
        // and 4, after userId at 1. Null elements bind NULL and match no row.
        _argIndex = 2;
        for (String _item : accounts) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            // Only drafts of this userId whose account is in the list are deleted; drafts of other
            // users with the same account stay.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
