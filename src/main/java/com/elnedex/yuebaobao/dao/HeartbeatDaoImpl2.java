/*
 * Stores search-history rows in the IDSearchEntity table of a Room database. Inserts replace
 * conflicting rows. updateSearchTime bumps the hit counter and timestamp of every row with a given
 * ybbId, getAll reads back at most four of the newest rows, and deleteAll empties the table. Each
 * write runs in its own transaction on a shared compiled statement that is handed back in a
 * finally block. The read borrows a pooled query object and releases it the same way.
 */
package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.IDSearchEntity;

import java.util.ArrayList;
import java.util.List;

public final class HeartbeatDaoImpl2 implements HeartbeatDao2 {
    private final RoomDatabase __db;

    /**
     * Binds the six IDSearchEntity columns for INSERT OR REPLACE; a row that conflicts on a unique
     * key is replaced as a whole.
     */
    private final EntityInsertionAdapter<IDSearchEntity> __insertionAdapterOfIDSearchEntity;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSearchTime;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HeartbeatDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIDSearchEntity = new EntityInsertionAdapter<IDSearchEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `IDSearchEntity` (`id`,`ybbId`,`searchTime`,`idType`,`searchType`,`searchTimes`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IDSearchEntity value) {
                // id, ybbId and idType are checked for null and bound as NULL when empty.
                // searchTime, searchType and searchTimes are bound directly with no null check.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getYbbId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getYbbId());
                }
                stmt.bindLong(3, value.getSearchTime());
                if (value.getIdType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIdType());
                }
                stmt.bindLong(5, value.getSearchType());
                stmt.bindLong(6, value.getSearchTimes());
            }
        };
        this.__preparedStmtOfUpdateSearchTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The SQL itself adds one to searchTimes and overwrites searchTime, so no read is
                // needed first: a row with searchTimes 3 becomes 4 and takes the new time. Every
                // row sharing the ybbId is changed, and a ybbId with no row changes nothing
                // because no row is created.
                final String _query = "UPDATE IDSearchEntity set searchTimes = (searchTimes + 1), searchTime = ? WHERE ybbId == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM IDSearchEntity";
                return _query;
            }
        };
    }

    @Override
    public void insert(IDSearchEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIDSearchEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<IDSearchEntity> getAll() {
        // Rows come back newest first by searchTime, capped at four; rows with equal searchTime
        // have no defined order.
        final String _sql = "SELECT * FROM IDSearchEntity ORDER BY searchTime DESC LIMIT 4";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfYbbId = CursorUtil.getColumnIndexOrThrow(_cursor, "ybbId");
            final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
            final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
            final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
            final int _cursorIndexOfSearchTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTimes");
            // An empty table gives an empty list.
            final List<IDSearchEntity> _result = new ArrayList<IDSearchEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final IDSearchEntity _item;
                _item = new IDSearchEntity();
                final Long _tmpId;
                // id is a boxed Long, so a NULL column stays null instead of turning into 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpYbbId;
                _tmpYbbId = _cursor.getString(_cursorIndexOfYbbId);
                _item.setYbbId(_tmpYbbId);
                final long _tmpSearchTime;
                _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
                _item.setSearchTime(_tmpSearchTime);
                final String _tmpIdType;
                _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
                _item.setIdType(_tmpIdType);
                final int _tmpSearchType;
                _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
                _item.setSearchType(_tmpSearchType);
                final int _tmpSearchTimes;
                _tmpSearchTimes = _cursor.getInt(_cursorIndexOfSearchTimes);
                _item.setSearchTimes(_tmpSearchTimes);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateSearchTime(long searchTime, String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchTime.acquire();
        int _argIndex = 1;
        // searchTime fills the first placeholder and userId the second, matching the
        // SET-then-WHERE order of the SQL. A null userId matches no row.
        _stmt.bindLong(_argIndex, searchTime);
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
            __preparedStmtOfUpdateSearchTime.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // No WHERE clause: every row is removed, and an already empty table is left as it is.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
