package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.p;
import androidx.room.s.b_2;

import b.g.a.f_2;

import com.elnedex.yuebaobao.db.entity.ChildModelEntity;

/**
 * Table mapping for ChildModelEntity.
 */
public final class ChildModelDaoImpl implements ChildModelDao {
  private final j __db;

  private final c_2<ChildModelEntity> __insertionAdapterOfChildModelEntity;

  private final p __preparedStmtOfUpdateTimeByUserId;

  private final p __preparedStmtOfSetStateByUserId;

  public ChildModelDaoImpl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildModelEntity = new c_2<ChildModelEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE keyed on userId, so insert doubles as a full overwrite of a user's
        // row. Placeholder order matches bind indexes 1 to 6.
        return "INSERT OR REPLACE INTO `ChildModelEntity` (`userId`,`state`,`currDate`,`totalTime`,`password`,`alertDialogTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 statement, ChildModelEntity value) {
        if (value.getUserId() == null) {
          statement.d(1);
        } else {
          statement.a(1, value.getUserId());
        }
        // state, currDate, totalTime and alertDialogTime are primitives and always bound; only
        // userId and password can be NULL.
        statement.a(2, value.getState());
        statement.a(3, value.getCurrDate());
        statement.a(4, value.getTotalTime());
        if (value.getPassword() == null) {
          statement.d(5);
        } else {
          statement.a(5, value.getPassword());
        }
        statement.a(6, value.getAlertDialogTime());
      }
    };
    this.__preparedStmtOfUpdateTimeByUserId = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE ChildModelEntity SET currDate = ?, totalTime = ? WHERE userId == ?";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE ChildModelEntity SET state = ? , password = ? WHERE userId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStateByUserId = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE ChildModelEntity set state = ? WHERE userId == ?";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE ChildModelEntity SET password = ? WHERE userId == ?";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE ChildModelEntity SET alertDialogTime =? WHERE userId == ?";
        return _query;
      }
    };
  }

  /**
   * A single insert under try/finally; an existing row for the same user is replaced.
   */
  @Override
  public void insert(ChildModelEntity childModelEntity) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfChildModelEntity.a(childModelEntity);
      __db.k();
    } finally {
      __db.e();
    }
  }

  /**
   * Binds in placeholder order: currDate is 1, totalTime is 2, userId is 3. A null userId matches
   * no row, so nothing is updated.
   */
  @Override
  public void updateTimeByUserId(String userId, long currDate, int totalTime) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUpdateTimeByUserId.a();
    int _argIndex = 1;
    _stmt.a(_argIndex, currDate);
    _argIndex = 2;
    _stmt.a(_argIndex, totalTime);
    _argIndex = 3;
    if (userId == null) {
      _stmt.d(_argIndex);
    } else {
      _stmt.a(_argIndex, userId);
    }
    __db.c();
    try {
      _stmt.p();
      __db.k();
    } finally {
      __db.e();
      // Returns the statement even if execution throws.
      __preparedStmtOfUpdateTimeByUserId.a(_stmt);
    }
  }

  /**
   * Changes only state; password and the time fields keep their values.
   */
  @Override
  public void setStateByUserId(String userId, int state) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfSetStateByUserId.a();
    int _argIndex = 1;
    // state goes to placeholder 1 and userId to placeholder 2, following the order in the SQL.
    _stmt.a(_argIndex, state);
    _argIndex = 2;
    if (userId == null) {
      _stmt.d(_argIndex);
    } else {
      _stmt.a(_argIndex, userId);
    }
    __db.c();
    try {
      _stmt.p();
      __db.k();
    } finally {
      __db.e();
      __preparedStmtOfSetStateByUserId.a(_stmt);
    }
  }

  @Override
  public ChildModelEntity getByUserId(String userId) {
    // Filters on userId; a null id binds NULL and returns null.
    final String _sql = "SELECT * FROM ChildModelEntity WHERE userId == ?";
    final m _statement = m.b(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.d(_argIndex);
    } else {
      _statement.a(_argIndex, userId);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = b_2.a(_cursor, "userId");
      final int _cursorIndexOfState = b_2.a(_cursor, "state");
      final int _cursorIndexOfCurrDate = b_2.a(_cursor, "currDate");
      final int _cursorIndexOfTotalTime = b_2.a(_cursor, "totalTime");
      final int _cursorIndexOfPassword = b_2.a(_cursor, "password");
      final int _cursorIndexOfAlertDialogTime = b_2.a(_cursor, "alertDialogTime");
      final ChildModelEntity _result;
      // Only the first row is read; replace-on-insert keeps one row per userId.
      if(_cursor.moveToFirst()) {
        _result = new ChildModelEntity();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpState;
        // Primitive getters read a NULL column as 0.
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
        // Null when the user has no stored row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
