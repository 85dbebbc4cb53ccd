package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;
import androidx.room.p;
import androidx.room.s.b_2;

import b.g.a.f_2;

import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Table mapping for RecentSongsEntity. Column names in the SQL below must match the cursor lookups
 * in getAll.
 */
public final class RecentSongsDaoImpl implements RecentSongsDao {
  private final j __db;

  private final c_2<RecentSongsEntity> __insertionAdapterOfRecentSongsEntity;

  private final p __preparedStmtOfClear;

  private final p __preparedStmtOfUpdatePlayTime;

  public RecentSongsDaoImpl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSongsEntity = new c_2<RecentSongsEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE means a row with an existing _id is overwritten, not rejected.
        // Placeholder order must match the bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `RecentSongsEntity` (`_id`,`location`,`listId`,`name`,`singer`,`duration`,`size`,`album`,`albumImage`,`latest`,`playTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 statement, RecentSongsEntity value) {
        // A null boxed _id is bound as SQL NULL so SQLite assigns a new rowid instead of reusing
        // one.
        if (value.get_id() == null) {
          statement.d(1);
        } else {
          statement.a(1, value.get_id());
        }
        if (value.getLocation() == null) {
          statement.d(2);
        } else {
          statement.a(2, value.getLocation());
        }
        if (value.getListId() == null) {
          statement.d(3);
        } else {
          statement.a(3, value.getListId());
        }
        if (value.getName() == null) {
          statement.d(4);
        } else {
          statement.a(4, value.getName());
        }
        if (value.getSinger() == null) {
          statement.d(5);
        } else {
          statement.a(5, value.getSinger());
        }
        if (value.getDuration() == null) {
          statement.d(6);
        } else {
          statement.a(6, value.getDuration());
        }
        if (value.getSize() == null) {
          statement.d(7);
        } else {
          statement.a(7, value.getSize());
        }
        if (value.getAlbum() == null) {
          statement.d(8);
        } else {
          statement.a(8, value.getAlbum());
        }
        if (value.getAlbumImage() == null) {
          statement.d(9);
        } else {
          statement.a(9, value.getAlbumImage());
        }
        if (value.getLatest() == null) {
          statement.d(10);
        } else {
          statement.a(10, value.getLatest());
        }
        // A null timestamp stays NULL in the table; getAll reads it back as null rather than 0.
        if (value.getPlayTimestamp() == null) {
          statement.d(11);
        } else {
          statement.a(11, value.getPlayTimestamp());
        }
      }
    };
    this.__preparedStmtOfClear = new p(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM RecentSongsEntity";
        return _query;
      }
    };
    new p(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM RecentSongsEntity WHERE location == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayTime = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE RecentSongsEntity SET latest = ?, playTimestamp = ? WHERE location == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list under one try/finally, so the closing call in finally runs even when a
   * row fails. The returned array has one rowid per input entity, in list order.
   */
  @Override
  public long[] insert(List<RecentSongsEntity> recentSongs) {
    __db.b();
    __db.c();
    try {
      long[] _result = __insertionAdapterOfRecentSongsEntity.a(recentSongs);
      __db.k();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public List<RecentSongsEntity> getAll() {
    // No WHERE clause and no ordering, so callers get the full table in unspecified order.
    final String _sql = "SELECT * FROM RecentSongsEntity";
    final m _statement = m.b(_sql, 0);
    __db.b();
    // The cursor and statement are released in the finally block even if mapping a row throws.
    final Cursor _cursor = androidx.room.s.c_2.a(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, outside the loop, so this keeps working if the
      // column order in the table changes.
      final int _cursorIndexOfId = b_2.a(_cursor, "_id");
      final int _cursorIndexOfLocation = b_2.a(_cursor, "location");
      final int _cursorIndexOfListId = b_2.a(_cursor, "listId");
      final int _cursorIndexOfName = b_2.a(_cursor, "name");
      final int _cursorIndexOfSinger = b_2.a(_cursor, "singer");
      final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
      final int _cursorIndexOfSize = b_2.a(_cursor, "size");
      final int _cursorIndexOfAlbum = b_2.a(_cursor, "album");
      final int _cursorIndexOfAlbumImage = b_2.a(_cursor, "albumImage");
      final int _cursorIndexOfLatest = b_2.a(_cursor, "latest");
      final int _cursorIndexOfPlayTimestamp = b_2.a(_cursor, "playTimestamp");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<RecentSongsEntity> _result = new ArrayList<RecentSongsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSongsEntity _item;
        _item = new RecentSongsEntity();
        final Long _tmp;
        // _id is nullable here, so NULL is checked first rather than letting getLong turn it into
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpListId;
        _tmpListId = _cursor.getString(_cursorIndexOfListId);
        _item.setListId(_tmpListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSinger;
        _tmpSinger = _cursor.getString(_cursorIndexOfSinger);
        _item.setSinger(_tmpSinger);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpAlbum;
        _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        _item.setAlbum(_tmpAlbum);
        final String _tmpAlbumImage;
        _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _item.setAlbumImage(_tmpAlbumImage);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item.setLatest(_tmpLatest);
        final Long _tmpPlayTimestamp;
        // Same NULL check as _id, so a row that was never played keeps a null timestamp.
        if (_cursor.isNull(_cursorIndexOfPlayTimestamp)) {
          _tmpPlayTimestamp = null;
        } else {
          _tmpPlayTimestamp = _cursor.getLong(_cursorIndexOfPlayTimestamp);
        }
        _item.setPlayTimestamp(_tmpPlayTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  /**
   * Deletes every row. The compiled statement is handed back in finally so it can be reused on the
   * next call.
   */
  @Override
  public void clear() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.p();
      __db.k();
    } finally {
      __db.e();
      __preparedStmtOfClear.a(_stmt);
    }
  }

  /**
   * Rows with a null location never match, because "location == NULL" is never true in SQL.
   */
  @Override
  public void updatePlayTime(String latest, long currentTimestamp, String location) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUpdatePlayTime.a();
    // Binds in placeholder order: latest, timestamp, location.
    if (latest == null) {
      _stmt.d(1);
    } else {
      _stmt.a(1, latest);
    }
    // The timestamp is a primitive long, so it is always bound and never NULL.
    _stmt.a(2, currentTimestamp);
    if (location == null) {
      _stmt.d(3);
    } else {
      _stmt.a(3, location);
    }
    __db.c();
    try {
      _stmt.p();
      __db.k();
    } finally {
      __db.e();
      // Returns the statement even when execution throws, so a failed update does not keep it
      // held.
      __preparedStmtOfUpdatePlayTime.a(_stmt);
    }
  }
}
