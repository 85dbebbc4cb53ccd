package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.p;
import androidx.room.s.b_2;

import b.g.a.f_2;

import com.elnedex.yuebaobao.db.entity.UnreadGiftMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Table mapping for UnreadGiftMsgEntity.
 */
public final class UnreadGiftMsgDaoImpl implements UnreadGiftMsgDao {
  private final j __db;

  private final c_2<UnreadGiftMsgEntity> __insertionAdapterOfUnreadGiftMsgEntity;

  public UnreadGiftMsgDaoImpl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnreadGiftMsgEntity = new c_2<UnreadGiftMsgEntity>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an entity with an _id of 0 gets a fresh
        // rowid. Any other _id replaces the existing row.
        return "INSERT OR REPLACE INTO `UnreadGiftMsgEntity` (`_id`,`account`,`sessionId`,`unreadStatus`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(f_2 statement, UnreadGiftMsgEntity value) {
        // _id is a primitive and always bound; 0 is the value that stands for "new row".
        statement.a(1, value.get_id());
        if (value.getAccount() == null) {
          statement.d(2);
        } else {
          statement.a(2, value.getAccount());
        }
        if (value.getSessionId() == null) {
          statement.d(3);
        } else {
          statement.a(3, value.getSessionId());
        }
        if (value.getUnreadStatus() == null) {
          statement.d(4);
        } else {
          statement.a(4, value.getUnreadStatus());
        }
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE UnreadGiftMsgEntity SET unreadStatus =? WHERE account =? AND sessionId =?";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM UnreadGiftMsgEntity";
        return _query;
      }
    };
  }

  /**
   * A single insert under try/finally; a conflicting _id overwrites the old row.
   */
  @Override
  public void insert(UnreadGiftMsgEntity unreadGiftMsgEntity) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfUnreadGiftMsgEntity.a(unreadGiftMsgEntity);
      __db.k();
    } finally {
      __db.e();
    }
  }

  @Override
  public List<UnreadGiftMsgEntity> getUnreadGiftMsgs(String account,
      String unreadStatus) {
    // Both filters must match. A null argument binds NULL, and "= NULL" matches no rows, so the
    // result is empty.
    final String _sql = "SELECT * FROM UnreadGiftMsgEntity WHERE account =? AND unreadStatus =?";
    final m _statement = m.b(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.d(_argIndex);
    } else {
      _statement.a(_argIndex, account);
    }
    // The index is reset explicitly so each value lands on its own placeholder: 1 is account, 2 is
    // unreadStatus.
    _argIndex = 2;
    if (unreadStatus == null) {
      _statement.d(_argIndex);
    } else {
      _statement.a(_argIndex, unreadStatus);
    }
    __db.b();
    // Cursor and statement are closed in finally even if mapping throws.
    final Cursor _cursor = androidx.room.s.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "_id");
      final int _cursorIndexOfAccount = b_2.a(_cursor, "account");
      final int _cursorIndexOfSessionId = b_2.a(_cursor, "sessionId");
      final int _cursorIndexOfUnreadStatus = b_2.a(_cursor, "unreadStatus");
      final List<UnreadGiftMsgEntity> _result = new ArrayList<UnreadGiftMsgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnreadGiftMsgEntity _item;
        _item = new UnreadGiftMsgEntity();
        // _id is read as a primitive long, so a NULL column would come back as 0.
        final long _tmpId;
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
      _statement.b();
    }
  }
}
