/*
 * Persists and looks up GiftListEntity rows through Room. The constructor builds an insertion
 * adapter mapping six entity fields to an INSERT OR REPLACE statement, and insert runs it in a
 * transaction and returns the row id. The two finders bind two or three string keys (type and
 * userId, plus roomId in the second), run a SELECT and map only the first matching row into a new
 * entity, returning null when none matches. All three methods use the RoomDatabase supplied to the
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

import com.elnedex.yuebaobao.db.entity.GiftListEntity;

public final class GiftListDaoImpl implements GiftListDao {
    private final RoomDatabase __db;

    /**
     * Holds the prepared insert statement so each call only rebinds values.
     */
    private final EntityInsertionAdapter<GiftListEntity> __insertionAdapterOfGiftListEntity;

    public GiftListDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGiftListEntity = new EntityInsertionAdapter<GiftListEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholder numbers follow this column list: _id 1, type 2, userId 3, roomId 4,
                // content 5, insertTime 6. A row that clashes on a key or unique column is
                // replaced.
                return "INSERT OR REPLACE INTO `GiftListEntity` (`_id`,`type`,`userId`,`roomId`,`content`,`insertTime`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GiftListEntity value) {
                // _id and insertTime are nullable Longs: null is bound as SQL NULL, any other
                // value is unboxed and bound as a number.
                if(value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if(value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if(value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if(value.getRoomId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRoomId());
                }
                if(value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if(value.getInsertTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getInsertTime());
                }
            }
        };
    }

    @Override
    public long insert(GiftListEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId gives the rowid SQLite reports for the row just written.
            final long _result = __insertionAdapterOfGiftListEntity.insertAndReturnId(entity);
            // If insertAndReturnId throws, this is skipped and endTransaction rolls the write back
            // before the exception leaves the method.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public GiftListEntity findByTypeAndUserId(String type, String userId) {
        // Both keys are compared with ==; binding a null argument makes that comparison NULL, so
        // such a lookup finds no row and the method returns null.
        final String _sql = "SELECT * FROM GiftListEntity WHERE type == ? AND userId == ?";
        // Two bind slots for the two placeholders; the query object comes from Room's pool and is
        // released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if(type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Arguments bind in placeholder order: type at 1, userId at 2.
        _argIndex = 2;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final GiftListEntity _result;
            // Only the first row is used; several matches still give one entity, and SQL does not
            // fix which one without ORDER BY.
            if(_cursor.moveToFirst()) {
                _result = new GiftListEntity();
                final Long _tmp_id;
                // Checked with isNull so a NULL value becomes a null Long rather than a number
                // read by getLong.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _result.set_id(_tmp_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                _result.setRoomId(_tmpRoomId);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final Long _tmpInsertTime;
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _tmpInsertTime = null;
                } else {
                    _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _result.setInsertTime(_tmpInsertTime);
            } else {
                // No match yields null rather than an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, on both the success
            // and exception paths.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public GiftListEntity findByTypeRoomIdAndUserId(String type, String roomId, String userId) {
        // Same mapping as the two-key lookup with roomId as a third filter; arguments bind as type
        // at 1, roomId at 2, userId at 3, matching the parameter order.
        final String _sql = "SELECT * FROM GiftListEntity WHERE type == ? AND roomId == ? AND userId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if(type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        // A null roomId matches no row, even rows whose roomId is NULL, because a comparison with
        // NULL is never true.
        if(roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        _argIndex = 3;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final GiftListEntity _result;
            // First row only, as in the two-key lookup, and null when nothing matches.
            if(_cursor.moveToFirst()) {
                _result = new GiftListEntity();
                final Long _tmp_id;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _result.set_id(_tmp_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                _result.setRoomId(_tmpRoomId);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final Long _tmpInsertTime;
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _tmpInsertTime = null;
                } else {
                    _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _result.setInsertTime(_tmpInsertTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup order as the two-key lookup: cursor closed, then statement released.
            _cursor.close();
            _statement.release();
        }
    }
}
