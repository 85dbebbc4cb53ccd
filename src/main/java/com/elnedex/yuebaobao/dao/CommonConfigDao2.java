/*
 * Stores and reads single CommonConfigEntity rows through Room. The constructor builds one
 * insertion adapter that holds an INSERT OR REPLACE statement and a bind routine mapping the
 * entity's eight fields to its eight placeholders, and insert runs that adapter inside a
 * transaction. getById runs a one-parameter SELECT filtered on the type column, maps the first
 * matching row into a new entity, and returns null when nothing matches. Both methods work on the
 * RoomDatabase passed to the constructor.
 */
package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.CommonConfigEntity;

public final class CommonConfigDao2 implements CommonConfigDao {
    /**
     * Database handle shared by the insertion adapter and the query in getById; every statement
     * here runs against it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call, which only rebinds values
     * into its statement.
     */
    private final EntityInsertionAdapter<CommonConfigEntity> __insertionAdapterOfCommonConfigEntity;

    public CommonConfigDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommonConfigEntity = new EntityInsertionAdapter<CommonConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind: _id is 1 and
                // insertTime is 8. OR REPLACE means a row that clashes on a key or unique column
                // is removed and this one is written in its place instead of failing.
                return "INSERT OR REPLACE INTO `CommonConfigEntity` (`_id`,`type`,`version`,`content`,`common1`,`common2`,`common3`,`insertTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonConfigEntity value) {
                // Nullable fields are bound as SQL NULL when absent, and as a value otherwise; the
                // same pattern repeats for every nullable field below.
                if(value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                // type comes from a primitive getter, so it is always bound as a number and never
                // NULL.
                stmt.bindLong(2, value.getType());
                if(value.getVersion() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVersion());
                }
                if(value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                if(value.getCommon1() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCommon1());
                }
                if(value.getCommon2() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCommon2());
                }
                if(value.getCommon3() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCommon3());
                }
                if(value.getInsertTime() == null) {
                    stmt.bindNull(8);
                } else {
                    // Reached only after the null check, so unboxing the Long here cannot fail.
                    stmt.bindLong(8, value.getInsertTime());
                }
            }
        };
    }

    @Override
    public void insert(CommonConfigEntity entity) {
        // Throws when the calling thread is inside a suspending Room transaction, because this
        // method blocks.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommonConfigEntity.insert(entity);
            // Marking success before endTransaction commits the write; if insert throws, this line
            // is skipped and endTransaction in the finally block rolls the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public CommonConfigEntity getById(int type) {
        // The filter is on the type column, not _id, despite the method name; the 1 reserves one
        // bind argument on the statement taken from Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CommonConfigEntity WHERE type == ?",1);
        int _argIndex = 1;
        // The int argument is widened to long for binding; for example type 3 is bound as 3L.
        _statement.bindLong(_argIndex, type);
        this.__db.assertNotSuspendingTransaction();
        // The false flag asks for a plain cursor rather than a copied one, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name so the mapping does not depend on the column order of
            // SELECT *; a missing column throws before anything is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCommon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "common1");
            final int _cursorIndexOfCommon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "common2");
            final int _cursorIndexOfCommon3 = CursorUtil.getColumnIndexOrThrow(_cursor, "common3");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final CommonConfigEntity _result;
            // Only the first row is mapped; if several rows share the type, SQL does not fix which
            // comes first because there is no ORDER BY.
            if(_cursor.moveToFirst()) {
                _result = new CommonConfigEntity();
                final Long _tmp_id;
                // isNull is checked first so a NULL column becomes a null Long instead of a number
                // read by getLong.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getLong(_cursorIndexOfId);
                }
                _result.set_id(_tmp_id);
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                final String _tmpVersion;
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpCommon1;
                _tmpCommon1 = _cursor.getString(_cursorIndexOfCommon1);
                _result.setCommon1(_tmpCommon1);
                final String _tmpCommon2;
                _tmpCommon2 = _cursor.getString(_cursorIndexOfCommon2);
                _result.setCommon2(_tmpCommon2);
                final String _tmpCommon3;
                _tmpCommon3 = _cursor.getString(_cursorIndexOfCommon3);
                _result.setCommon3(_tmpCommon3);
                final Long _tmpInsertTime;
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _tmpInsertTime = null;
                } else {
                    _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _result.setInsertTime(_tmpInsertTime);
            } else {
                // No matching row gives null, so callers must handle a missing config.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is returned to Room's pool, and both run
            // even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
