/*
 * Room-backed implementation of ChildModelDao over the ChildModelEntity table. The constructor
 * prepares an insertion adapter and two reusable UPDATE statements. insert writes a whole entity,
 * while updateTimeByUserId and setStateByUserId change only their own columns on rows whose userId
 * matches. getByUserId copies the first matching row onto a new entity through its setters. Each
 * write runs in its own transaction, every method asserts it is not inside a suspending
 * transaction, and acquired statements are given back in finally blocks.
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

import com.elnedex.yuebaobao.db.entity.ChildModelEntity;

public final class ChildModelDaoImpl implements ChildModelDao {
  private final RoomDatabase __db;

  /**
   * Reused for each insert call; it binds six entity fields in column order.
   */
  private final EntityInsertionAdapter<ChildModelEntity> __insertionAdapterOfChildModelEntity;

  /**
   * Room reuses the compiled statement across calls, so each acquire must be followed by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeByUserId;

  private final SharedSQLiteStatement __preparedStmtOfSetStateByUserId;

  public ChildModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildModelEntity = new EntityInsertionAdapter<ChildModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entity that clashes with an existing row's key or unique column
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `ChildModelEntity` (`userId`,`state`,`currDate`,`totalTime`,`password`,`alertDialogTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChildModelEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        // state, currDate, totalTime and alertDialogTime are bound with no null check; only userId
        // and password can be written as NULL.
        statement.bindLong(2, value.getState());
        statement.bindLong(3, value.getCurrDate());
        statement.bindLong(4, value.getTotalTime());
        if (value.getPassword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPassword());
        }
        statement.bindLong(6, value.getAlertDialogTime());
      }
    };
    this.__preparedStmtOfUpdateTimeByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChildModelEntity SET currDate = ?, totalTime = ? WHERE userId == ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChildModelEntity SET state = ? , password = ? WHERE userId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStateByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChildModelEntity set state = ? WHERE userId == ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChildModelEntity SET password = ? WHERE userId == ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ChildModelEntity SET alertDialogTime =? WHERE userId == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ChildModelEntity childModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildModelEntity.insert(childModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimeByUserId(String userId, long currDate, int totalTime) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens, in the order of the SET and WHERE
    // placeholders: currDate 1, totalTime 2, userId 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeByUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, totalTime);
    _argIndex = 3;
    // A null userId binds NULL, which matches no row, so the update then changes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded; a userId with no row simply changes nothing, and no
      // row is inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the statement is returned even when
      // the update throws.
      __preparedStmtOfUpdateTimeByUserId.release(_stmt);
    }
  }

  @Override
  public void setStateByUserId(String userId, int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStateByUserId.acquire();
    int _argIndex = 1;
    // state goes to position 1 and userId to position 2, matching the query's SET and WHERE
    // placeholders.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetStateByUserId.release(_stmt);
    }
  }

  @Override
  public ChildModelEntity getByUserId(String userId) {
    // A null userId binds NULL; userId == NULL never matches, so the method returns null.
    final String _sql = "SELECT * FROM ChildModelEntity WHERE userId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCurrDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currDate");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfAlertDialogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDialogTime");
      final ChildModelEntity _result;
      // Only the first matching row is read; with no row the result is null, as the interface's
      // @Nullable allows.
      if(_cursor.moveToFirst()) {
        _result = new ChildModelEntity();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpState;
        // Numeric columns are read without the isNull check used for boxed values elsewhere; only
        // the text columns can come back null.
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final long _tmpCurrDate;
        _tmpCurrDate = _cursor.getLong(_cursorIndexOfCurrDate);
        _result.setCurrDate(_tmpCurrDate);
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final long _tmpAlertDialogTime;
        _tmpAlertDialogTime = _cursor.getLong(_cursorIndexOfAlertDialogTime);
        _result.setAlertDialogTime(_tmpAlertDialogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
