/*
 * Saves HeartToBackEntity rows and finds those sent from one user to a set of users. insert runs a
 * shared INSERT OR REPLACE adapter inside a transaction. The finder builds its SQL at call time
 * because the IN list needs one placeholder per target id, binds fromUserId first and the ids
 * after it, then maps every row into an entity built from its three string columns, with _index
 * set afterwards.
 */
package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.HeartToBackEntity;

import java.util.ArrayList;
import java.util.List;

public final class HeartToBackDaoImpl implements HeartToBackDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HeartToBackEntity> __insertionAdapterOfHeartToBackEntity;

    public HeartToBackDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHeartToBackEntity = new EntityInsertionAdapter<HeartToBackEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an _index of 0 into NULL before it is inserted; any other value is
                // written as given.
                return "INSERT OR REPLACE INTO `HeartToBackEntity` (`_index`,`fromUserId`,`toUserId`,`throbbingFlag`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HeartToBackEntity value) {
                // _index is a primitive long, so it is always bound; the nullif in the SQL decides
                // whether a 0 is stored as 0.
                stmt.bindLong(1, value.get_index());
                if(value.getFromUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFromUserId());
                }
                if(value.getToUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getToUserId());
                }
                if(value.getThrobbingFlag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getThrobbingFlag());
                }
            }
        };
    }

    @Override
    public void insert(HeartToBackEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            __insertionAdapterOfHeartToBackEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<HeartToBackEntity> findByFromUserIdAndToUserIds(String fromUserId,
            List<String> toUserIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM HeartToBackEntity WHERE fromUserId =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND toUserId IN (");
        // The placeholder count equals the list size: for three ids this appends ?,?,? and
        // _argCount becomes 4, with fromUserId at 1 and the ids at 2 to 4.
        final int _inputSize = toUserIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null fromUserId is bound as NULL, and fromUserId = NULL matches no row, giving an
        // empty list.
        if(fromUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromUserId);
        }
        _argIndex = 2;
        for (String _item : toUserIds) {
            // A null id is bound as NULL and matches nothing inside IN, but still takes its own
            // slot so later ids stay aligned with their placeholders.
            if(_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // Advances one slot per list element so each id lands on its own placeholder.
            _argIndex ++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
            final int _cursorIndexOfThrobbingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "throbbingFlag");
            // Presized to the row count; no matches give an empty list, never null.
            final List<HeartToBackEntity> _result = new ArrayList<HeartToBackEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HeartToBackEntity _item_1;
                final String _tmpFromUserId;
                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                final String _tmpToUserId;
                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                final String _tmpThrobbingFlag;
                _tmpThrobbingFlag = _cursor.getString(_cursorIndexOfThrobbingFlag);
                // The entity is built from its three string columns through the constructor;
                // _index is not a constructor argument, so it is set separately below.
                _item_1 = new HeartToBackEntity(_tmpFromUserId,_tmpToUserId,_tmpThrobbingFlag);
                final long _tmpIndex;
                // Read with getLong without a null check, since the field is a primitive long.
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                _item_1.set_index(_tmpIndex);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool whatever happens in the
            // loop.
            _cursor.close();
            _statement.release();
        }
    }
}
