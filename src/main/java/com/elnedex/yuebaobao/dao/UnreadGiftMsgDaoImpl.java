/*
 * Room-backed implementation of UnreadGiftMsgDao over the UnreadGiftMsgEntity table. insert writes
 * one entity through an insertion adapter inside its own transaction. getUnreadGiftMsgs selects
 * rows matching both an account and an unread status, and copies each row onto a new entity. Both
 * methods assert they are not inside a suspending transaction.
 */
package com.elnedex.yuebaobao.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.UnreadGiftMsgEntity;

import java.util.ArrayList;
import java.util.List;

public final class UnreadGiftMsgDaoImpl implements UnreadGiftMsgDao {
  private final RoomDatabase __db;

  /**
   * Reused for each insert; it binds _id, account, sessionId and unreadStatus in that order.
   */
  private final EntityInsertionAdapter<UnreadGiftMsgEntity> __insertionAdapterOfUnreadGiftMsgEntity;

  public UnreadGiftMsgDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnreadGiftMsgEntity = new EntityInsertionAdapter<UnreadGiftMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a bound _id of 0 as NULL and passes any other value through: _id 0
        // is stored as NULL, _id 7 as 7. With OR REPLACE, a row that clashes with an existing
        // row's key or unique column replaces that row.
        return "INSERT OR REPLACE INTO `UnreadGiftMsgEntity` (`_id`,`account`,`sessionId`,`unreadStatus`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UnreadGiftMsgEntity value) {
        statement.bindLong(1, value.get_id());
        if (value.getAccount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccount());
        }
        if (value.getSessionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSessionId());
        }
        if (value.getUnreadStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUnreadStatus());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UnreadGiftMsgEntity SET unreadStatus =? WHERE account =? AND sessionId =?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UnreadGiftMsgEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(UnreadGiftMsgEntity unreadGiftMsgEntity) {
    // Rejects calls from inside a suspending transaction, since this insert blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back.
      __insertionAdapterOfUnreadGiftMsgEntity.insert(unreadGiftMsgEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UnreadGiftMsgEntity> getUnreadGiftMsgs(String account,
      String unreadStatus) {
    // Both conditions must hold. Passing null for either binds NULL, and = NULL matches nothing,
    // so the result is an empty list.
    final String _sql = "SELECT * FROM UnreadGiftMsgEntity WHERE account =? AND unreadStatus =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (unreadStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unreadStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfUnreadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadStatus");
      // Sized from the row count; with no matches the list is empty, never null, as the
      // interface's @NotNull requires.
      final List<UnreadGiftMsgEntity> _result = new ArrayList<UnreadGiftMsgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnreadGiftMsgEntity _item;
        _item = new UnreadGiftMsgEntity();
        final long _tmpId;
        // _id is read as a primitive long without an isNull check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final String _tmpUnreadStatus;
        _tmpUnreadStatus = _cursor.getString(_cursorIndexOfUnreadStatus);
        _item.setUnreadStatus(_tmpUnreadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
