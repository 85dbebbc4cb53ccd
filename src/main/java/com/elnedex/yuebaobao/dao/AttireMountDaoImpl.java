/*
 * Room-backed implementation of AttireMountDao over the AttireMountEntity table, whose five
 * columns are all bound and read as strings. The constructor builds one insertion adapter, and
 * insertAll sends a whole list through it inside a single transaction. getAll and getByDressId run
 * pooled queries, copy each cursor row onto a new entity field by field, and free the cursor and
 * query in finally blocks. All three methods block and first assert they are not inside a
 * suspending transaction.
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

import com.elnedex.yuebaobao.db.entity.AttireMountEntity;

import java.util.ArrayList;
import java.util.List;

public final class AttireMountDaoImpl implements AttireMountDao {
  /**
   * Database that every query and transaction here goes through; the adapter is tied to it too.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insertAll call; it binds the five entity fields in the column order of its
   * query.
   */
  private final EntityInsertionAdapter<AttireMountEntity> __insertionAdapterOfAttireMountEntity;

  public AttireMountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttireMountEntity = new EntityInsertionAdapter<AttireMountEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row's key or unique column deletes
        // that row and writes the new one. Duplicates within one list therefore end with the last
        // item's values instead of raising an error.
        return "INSERT OR REPLACE INTO `AttireMountEntity` (`dressId`,`horseUrl`,`animationType`,`nickNameColor`,`inRoomColor`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AttireMountEntity value) {
        // A null field is bound as SQL NULL instead of going to bindString; positions 1 to 5 must
        // stay in step with the column list above.
        if (value.dressId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.dressId);
        }
        if (value.horseUrl == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.horseUrl);
        }
        if (value.animationType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.animationType);
        }
        if (value.nickNameColor == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.nickNameColor);
        }
        if (value.inRoomColor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.inRoomColor);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AttireMountEntity WHERE dressId == ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(List<? extends AttireMountEntity> users) {
    // Rejects calls made from inside a suspending (coroutine) transaction, since this method
    // blocks.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Gives one row id per list item, in list order; an empty list yields an empty array.
      long[] _result = __insertionAdapterOfAttireMountEntity.insertAndReturnIdsArray(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttireMountEntity> getAll() {
    final String _sql = "SELECT * FROM AttireMountEntity";
    // Takes a query object from Room's shared pool, with 0 bind arguments; the finally block gives
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal, so the cursor reads straight from the database
    // and has to be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfDressId = CursorUtil.getColumnIndexOrThrow(_cursor, "dressId");
      final int _cursorIndexOfHorseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "horseUrl");
      final int _cursorIndexOfAnimationType = CursorUtil.getColumnIndexOrThrow(_cursor, "animationType");
      final int _cursorIndexOfNickNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColor");
      final int _cursorIndexOfInRoomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inRoomColor");
      // Sized from the row count; with no rows the loop never runs and an empty list, not null, is
      // returned.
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
      _statement.release();
    }
  }

  @Override
  public AttireMountEntity getByDressId(String dressId) {
    // A null dressId is bound as NULL, and dressId == NULL is never true in SQL, so the lookup
    // finds no row and returns null.
    final String _sql = "SELECT * FROM AttireMountEntity WHERE dressId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dressId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dressId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDressId = CursorUtil.getColumnIndexOrThrow(_cursor, "dressId");
      final int _cursorIndexOfHorseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "horseUrl");
      final int _cursorIndexOfAnimationType = CursorUtil.getColumnIndexOrThrow(_cursor, "animationType");
      final int _cursorIndexOfNickNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColor");
      final int _cursorIndexOfInRoomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inRoomColor");
      final AttireMountEntity _result;
      // Only the first matching row is mapped and any further matches are ignored; no match yields
      // null.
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
