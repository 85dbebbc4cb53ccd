/*
 * Room-backed implementation of RecentSongsDao over the RecentSongsEntity table. The constructor
 * prepares an insertion adapter, a statement that empties the table and one that sets latest and
 * playTimestamp for a location. insert, clear and updatePlayTime each run in their own
 * transaction, while getAll reads every row with no ORDER BY. The boxed _id and playTimestamp
 * values are mapped to and from NULL explicitly, and each acquired statement or query is given
 * back in a finally block.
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

import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;

import java.util.ArrayList;
import java.util.List;

public final class RecentSongsDaoImpl implements RecentSongsDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert call; it binds eleven fields in the column order of its query.
   */
  private final EntityInsertionAdapter<RecentSongsEntity> __insertionAdapterOfRecentSongsEntity;

  /**
   * Has no WHERE clause, so one execution deletes every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Sets latest and playTimestamp on every row whose location equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayTime;

  public RecentSongsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSongsEntity = new EntityInsertionAdapter<RecentSongsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a song that clashes with an existing row's key or unique column
        // overwrite that row instead of failing. Duplicates within one list end with the last
        // item's values.
        return "INSERT OR REPLACE INTO `RecentSongsEntity` (`_id`,`location`,`listId`,`name`,`singer`,`duration`,`size`,`album`,`albumImage`,`latest`,`playTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentSongsEntity value) {
        // _id is a boxed Long, so a null is bound as NULL here; passing it to bindLong would unbox
        // it and throw NullPointerException.
        if (value.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.get_id());
        }
        if (value.getLocation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLocation());
        }
        if (value.getListId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getListId());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getSinger() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSinger());
        }
        if (value.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDuration());
        }
        if (value.getSize() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSize());
        }
        if (value.getAlbum() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAlbum());
        }
        if (value.getAlbumImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAlbumImage());
        }
        if (value.getLatest() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLatest());
        }
        // playTimestamp is also a boxed Long and needs the same null guard before unboxing.
        if (value.getPlayTimestamp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getPlayTimestamp());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentSongsEntity";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentSongsEntity WHERE location == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RecentSongsEntity SET latest = ?, playTimestamp = ? WHERE location == ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(List<RecentSongsEntity> recentSongs) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction, so a failure on any song also rolls back the songs
    // written before it.
    __db.beginTransaction();
    try {
      // Row ids come back one per song, in list order.
      long[] _result = __insertionAdapterOfRecentSongsEntity.insertAndReturnIdsArray(recentSongs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentSongsEntity> getAll() {
    final String _sql = "SELECT * FROM RecentSongsEntity";
    // Pooled query with no bind arguments; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSinger = CursorUtil.getColumnIndexOrThrow(_cursor, "singer");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfPlayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimestamp");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<RecentSongsEntity> _result = new ArrayList<RecentSongsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSongsEntity _item;
        _item = new RecentSongsEntity();
        final Long _tmp;
        // isNull is checked first because getLong cannot return null; a NULL _id becomes null on
        // the entity instead of a number.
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
        // Same NULL check for playTimestamp, so a missing timestamp stays null.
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
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and returned after endTransaction, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows; the deleted count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void updatePlayTime(String latest, long currentTimestamp, String location) {
    __db.assertNotSuspendingTransaction();
    // Positions follow the query: latest is 1, currentTimestamp 2, and location 3 in the WHERE
    // clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayTime.acquire();
    if (latest == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, latest);
    }
    _stmt.bindLong(2, currentTimestamp);
    // A null location binds NULL, which == never matches, so nothing is updated. A location with
    // no row also changes nothing, and no row is inserted.
    if (location == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, location);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlayTime.release(_stmt);
    }
  }
}
