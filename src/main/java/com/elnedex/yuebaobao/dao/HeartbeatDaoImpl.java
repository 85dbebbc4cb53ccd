/*
 * Stores HeartbeatEntity rows and answers two reads through Room. insert pushes an entity through
 * a prepared INSERT OR REPLACE adapter inside a transaction. findByUserId maps every row for a
 * user into entities, while findHeartStatus selects only the heartStatus column for a session and
 * user pair and returns the first value or null. All methods use the RoomDatabase passed to the
 * constructor.
 */
package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.HeartbeatEntity;

import java.util.ArrayList;
import java.util.List;

public final class HeartbeatDaoImpl implements HeartbeatDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HeartbeatEntity> __insertionAdapterOfHeartbeatEntity;

    public HeartbeatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHeartbeatEntity = new EntityInsertionAdapter<HeartbeatEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders follow this order: _id 1, sessionId 2, userId 3, status 4,
                // heartStatus 5. A row that clashes on a key or unique column is replaced.
                return "INSERT OR REPLACE INTO `HeartbeatEntity` (`_id`,`sessionId`,`userId`,`status`,`heartStatus`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HeartbeatEntity value) {
                // A null _id is bound as SQL NULL; otherwise the Long is unboxed and bound as a
                // number.
                if(value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if(value.getSessionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSessionId());
                }
                if(value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if(value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if(value.getHeartStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHeartStatus());
                }
            }
        };
    }

    @Override
    public void insert(HeartbeatEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            __insertionAdapterOfHeartbeatEntity.insert(entity);
            // Skipped if the insert throws, so endTransaction rolls back rather than commits.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<HeartbeatEntity> findByUserId(String userId) {
        // A null userId is bound as NULL, and userId == NULL never holds, so that call returns an
        // empty list.
        final String _sql = "SELECT * FROM HeartbeatEntity WHERE  userId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Plain cursor rather than a copied one, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfHeartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "heartStatus");
            // Presized to the row count; an empty result gives an empty list rather than null.
            final List<HeartbeatEntity> _result = new ArrayList<HeartbeatEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HeartbeatEntity _item;
                _item = new HeartbeatEntity();
                final Long _tmp_id;
                // isNull is checked so a NULL _id becomes a null Long rather than a number read by
                // getLong.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp_id);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                _item.setSessionId(_tmpSessionId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpHeartStatus;
                _tmpHeartStatus = _cursor.getString(_cursorIndexOfHeartStatus);
                _item.setHeartStatus(_tmpHeartStatus);
                // Rows are appended in the order the cursor returns them, which is not fixed
                // without ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block frees the cursor and returns the pooled statement even if mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String findHeartStatus(String sessionId, String userId) {
        // Only one column is selected, so the cursor has a single column at index 0, which is read
        // below without a name lookup.
        final String _sql = "SELECT heartStatus FROM HeartbeatEntity WHERE sessionId==? AND userId == ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if(sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // sessionId binds to placeholder 1 and userId to 2, matching the parameter order.
        _argIndex = 2;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first matching row's heartStatus is returned; if several rows match, which
            // comes first is not fixed without ORDER BY.
            if(_cursor.moveToFirst()) {
                final String _tmp;
                _tmp = _cursor.getString(0);
                _result = _tmp;
            } else {
                // No matching row yields null.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup in the same order as in findByUserId: cursor first, then the statement.
            _cursor.close();
            _statement.release();
        }
    }
}
