package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.p;
import androidx.room.s.b_2;

import b.g.a.f_2;

import com.elnedex.yuebaobao.db.entity.AttireMountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Table mapping for AttireMountEntity. Fields are public and read directly, not through getters.
 */
public final class AttireMountDaoImpl implements AttireMountDao {
  private final j __db;

  private final c_2<AttireMountEntity> __insertionAdapterOfAttireMountEntity;

  public AttireMountDaoImpl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttireMountEntity = new c_2<AttireMountEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE, so inserting an existing dressId replaces that mount's data.
        // Placeholder order matches bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `AttireMountEntity` (`dressId`,`horseUrl`,`animationType`,`nickNameColor`,`inRoomColor`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(f_2 statement, AttireMountEntity value) {
        // Every column is a nullable String; null is bound as SQL NULL, never as an empty string.
        if (value.dressId == null) {
          statement.d(1);
        } else {
          statement.a(1, value.dressId);
        }
        if (value.horseUrl == null) {
          statement.d(2);
        } else {
          statement.a(2, value.horseUrl);
        }
        if (value.animationType == null) {
          statement.d(3);
        } else {
          statement.a(3, value.animationType);
        }
        if (value.nickNameColor == null) {
          statement.d(4);
        } else {
          statement.a(4, value.nickNameColor);
        }
        if (value.inRoomColor == null) {
          statement.d(5);
        } else {
          statement.a(5, value.inRoomColor);
        }
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM AttireMountEntity WHERE dressId == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list under one try/finally. The result holds one rowid per element, in input
   * order.
   */
  @Override
  public long[] insertAll(List<? extends AttireMountEntity> users) {
    __db.b();
    __db.c();
    try {
      long[] _result = __insertionAdapterOfAttireMountEntity.a(users);
      __db.k();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public List<AttireMountEntity> getAll() {
    // Full-table read with no ordering guarantee.
    final String _sql = "SELECT * FROM AttireMountEntity";
    final m _statement = m.b(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDressId = b_2.a(_cursor, "dressId");
      final int _cursorIndexOfHorseUrl = b_2.a(_cursor, "horseUrl");
      final int _cursorIndexOfAnimationType = b_2.a(_cursor, "animationType");
      final int _cursorIndexOfNickNameColor = b_2.a(_cursor, "nickNameColor");
      final int _cursorIndexOfInRoomColor = b_2.a(_cursor, "inRoomColor");
      // An empty table gives an empty list, not null.
      final List<AttireMountEntity> _result = new ArrayList<AttireMountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttireMountEntity _item;
        _item = new AttireMountEntity();
        final String _tmpDressId;
        _tmpDressId = _cursor.getString(_cursorIndexOfDressId);
        _item.dressId = _tmpDressId;
        final String _tmpHorseUrl;
        _tmpHorseUrl = _cursor.getString(_cursorIndexOfHorseUrl);
        _item.horseUrl = _tmpHorseUrl;
        final String _tmpAnimationType;
        _tmpAnimationType = _cursor.getString(_cursorIndexOfAnimationType);
        _item.animationType = _tmpAnimationType;
        final String _tmpNickNameColor;
        _tmpNickNameColor = _cursor.getString(_cursorIndexOfNickNameColor);
        _item.nickNameColor = _tmpNickNameColor;
        final String _tmpInRoomColor;
        _tmpInRoomColor = _cursor.getString(_cursorIndexOfInRoomColor);
        _item.inRoomColor = _tmpInRoomColor;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  /**
   * A null dressId binds NULL, and "== NULL" never matches, so the result is null.
   */
  @Override
  public AttireMountEntity getByDressId(String dressId) {
    final String _sql = "SELECT * FROM AttireMountEntity WHERE dressId == ?";
    final m _statement = m.b(_sql, 1);
    int _argIndex = 1;
    if (dressId == null) {
      _statement.d(_argIndex);
    } else {
      _statement.a(_argIndex, dressId);
    }
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDressId = b_2.a(_cursor, "dressId");
      final int _cursorIndexOfHorseUrl = b_2.a(_cursor, "horseUrl");
      final int _cursorIndexOfAnimationType = b_2.a(_cursor, "animationType");
      final int _cursorIndexOfNickNameColor = b_2.a(_cursor, "nickNameColor");
      final int _cursorIndexOfInRoomColor = b_2.a(_cursor, "inRoomColor");
      final AttireMountEntity _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AttireMountEntity();
        final String _tmpDressId;
        _tmpDressId = _cursor.getString(_cursorIndexOfDressId);
        _result.dressId = _tmpDressId;
        final String _tmpHorseUrl;
        _tmpHorseUrl = _cursor.getString(_cursorIndexOfHorseUrl);
        _result.horseUrl = _tmpHorseUrl;
        final String _tmpAnimationType;
        _tmpAnimationType = _cursor.getString(_cursorIndexOfAnimationType);
        _result.animationType = _tmpAnimationType;
        final String _tmpNickNameColor;
        _tmpNickNameColor = _cursor.getString(_cursorIndexOfNickNameColor);
        _result.nickNameColor = _tmpNickNameColor;
        final String _tmpInRoomColor;
        _tmpInRoomColor = _cursor.getString(_cursorIndexOfInRoomColor);
        _result.inRoomColor = _tmpInRoomColor;
      } else {
        // Null when no row matches, as the @Nullable on the interface declares.
        _result = null;
      }
      return _result;
    } finally {
      // Released on both the found and not-found paths.
      _cursor.close();
      _statement.b();
    }
  }
}
