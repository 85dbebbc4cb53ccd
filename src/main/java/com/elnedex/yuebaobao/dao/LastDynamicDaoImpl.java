/*
 * Keeps last-dynamic timestamps keyed by account and user id in the LastDynamic table of a Room
 * database. save writes a row with insert-or-replace inside its own transaction.
 * getLastDynamicTime reads the stored time back through a pooled query and falls back to 0 when no
 * row is found.
 */
package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.LastDynamic;

public final class LastDynamicDaoImpl implements LastDynamicDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LastDynamic> __insertionAdapterOfLastDynamic;

    public LastDynamicDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastDynamic = new EntityInsertionAdapter<LastDynamic>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key is replaced, so saving again for that key
                // overwrites the stored time.
                return "INSERT OR REPLACE INTO `LastDynamic` (`_id`,`account`,`userId`,`lastDynamicTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastDynamic value) {
                // Each of the four values is checked for null and bound as NULL when empty,
                // including lastDynamicTime.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccount());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getLastDynamicTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getLastDynamicTime());
                }
            }
        };
    }

    @Override
    public void save(LastDynamic item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure skips setTransactionSuccessful, so endTransaction rolls the insert back.
            __insertionAdapterOfLastDynamic.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long getLastDynamicTime(String account, String userId) {
        final String _sql = "SELECT lastDynamicTime FROM LastDynamic WHERE account==? AND userId == ?";
        // Two argument slots; the query object is released together with the cursor in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // Only the single selected column of the first row is read. A stored time of 0 and a
            // missing row both return 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
