/*
 * Saves gift configuration rows in bulk and reads the whole table back through Room. The
 * constructor prepares an insertion adapter whose statement lists twenty columns and whose bind
 * routine fills them from a GiftConfigEntity. insertAll pushes a whole list through that adapter
 * inside one transaction and returns a row id for each element. getAll runs an unfiltered SELECT,
 * resolves each column's cursor index once, then builds one entity per row in cursor order.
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

import com.elnedex.yuebaobao.db.entity.GiftConfigEntity;

import java.util.ArrayList;
import java.util.List;

public final class GiftConfigDaoImpl implements GiftConfigDao {
    /**
     * Shared by the insertion adapter and the query in getAll.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; insertAll reuses its statement for every entity in the list.
     */
    private final EntityInsertionAdapter<GiftConfigEntity> __insertionAdapterOfGiftConfigEntity;

    public GiftConfigDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGiftConfigEntity = new EntityInsertionAdapter<GiftConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // The twenty columns in this order define placeholders 1 to 20: giftId is 1 and
                // screenshotIcon is 20. A row that clashes on a key or unique column is replaced
                // rather than causing a failure.
                return "INSERT OR REPLACE INTO `GiftConfigEntity` (`giftId`,`price`,`sendLevel`,`prop`,`animationMD5`,`name`,`animationUrl`,`image`,`animationName`,`isMoney`,`isRandom`,`viewStatus`,`userGetMoney`,`imageIcon`,`imageTypeIcon`,`descriptionId`,`typeName`,`typeIcon`,`isEverywhere`,`screenshotIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GiftConfigEntity value) {
                // giftId is a string that may be bound as NULL; every string field below follows
                // this same null-or-value pattern.
                if(value.getGiftId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGiftId());
                }
                // price, sendLevel and prop come from primitive getters, so they are always bound
                // as numbers and never NULL.
                stmt.bindLong(2, value.getPrice());
                stmt.bindLong(3, value.getSendLevel());
                stmt.bindLong(4, value.getProp());
                if(value.getAnimationMD5() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAnimationMD5());
                }
                if(value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if(value.getAnimationUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAnimationUrl());
                }
                if(value.getImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImage());
                }
                if(value.getAnimationName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAnimationName());
                }
                // isMoney, isRandom, viewStatus and isEverywhere are carried as strings, not
                // booleans or numbers, and are bound as text.
                if(value.getIsMoney() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIsMoney());
                }
                if(value.getIsRandom() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIsRandom());
                }
                if(value.getViewStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getViewStatus());
                }
                // userGetMoney is also primitive and always bound as a number, at position 13
                // between the string columns.
                stmt.bindLong(13, value.getUserGetMoney());
                if(value.getImageIcon() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImageIcon());
                }
                if(value.getImageTypeIcon() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getImageTypeIcon());
                }
                if(value.getDescriptionId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDescriptionId());
                }
                if(value.getTypeName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTypeName());
                }
                if(value.getTypeIcon() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTypeIcon());
                }
                if(value.getIsEverywhere() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getIsEverywhere());
                }
                if(value.getScreenshotIcon() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getScreenshotIcon());
                }
            }
        };
        // The delete statement is created but never kept.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GiftConfigEntity WHERE giftId == ?";
                return _query;
            }
        };
    }

    @Override
    public long[] insertAll(List<GiftConfigEntity> configs) {
        // Throws if the calling thread is inside a suspending Room transaction, since this method
        // blocks.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Entities are inserted in list order and each row id is stored at the same index; for
            // a list of three configs the array holds three ids, with the first for
            // configs.get(0).
            final long[] _result = __insertionAdapterOfGiftConfigEntity.insertAndReturnIdsArray(configs);
            // Reached only if every insert succeeded; a failure on any element skips this line and
            // endTransaction rolls all of them back, so the list is saved whole or not at all.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the success and the exception path, so the transaction is always
            // closed.
            this.__db.endTransaction();
        }
    }

    @Override
    public List<GiftConfigEntity> getAll() {
        final String _sql = "SELECT * FROM GiftConfigEntity";
        // Zero bind arguments because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Plain cursor rather than a copied one, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved once before the loop instead of per row; a missing
            // column name throws before any entity is built.
            final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfSendLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLevel");
            final int _cursorIndexOfProp = CursorUtil.getColumnIndexOrThrow(_cursor, "prop");
            final int _cursorIndexOfAnimationMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "animationMD5");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfAnimationName = CursorUtil.getColumnIndexOrThrow(_cursor, "animationName");
            final int _cursorIndexOfIsMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoney");
            final int _cursorIndexOfIsRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "isRandom");
            final int _cursorIndexOfViewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewStatus");
            final int _cursorIndexOfUserGetMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "userGetMoney");
            final int _cursorIndexOfImageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIcon");
            final int _cursorIndexOfImageTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTypeIcon");
            final int _cursorIndexOfDescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionId");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIcon");
            final int _cursorIndexOfIsEverywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "isEverywhere");
            final int _cursorIndexOfScreenshotIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshotIcon");
            // Presized to the row count so the list does not grow while filling; an empty table
            // gives an empty list, never null.
            final List<GiftConfigEntity> _result = new ArrayList<GiftConfigEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // in the order SQLite returns them.
            while(_cursor.moveToNext()) {
                final GiftConfigEntity _item;
                _item = new GiftConfigEntity();
                final String _tmpGiftId;
                _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
                _item.setGiftId(_tmpGiftId);
                final int _tmpPrice;
                // Numeric columns are read with getInt to match the entity's int setters.
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final int _tmpSendLevel;
                _tmpSendLevel = _cursor.getInt(_cursorIndexOfSendLevel);
                _item.setSendLevel(_tmpSendLevel);
                final int _tmpProp;
                _tmpProp = _cursor.getInt(_cursorIndexOfProp);
                _item.setProp(_tmpProp);
                final String _tmpAnimationMD5;
                _tmpAnimationMD5 = _cursor.getString(_cursorIndexOfAnimationMD5);
                _item.setAnimationMD5(_tmpAnimationMD5);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpAnimationUrl;
                _tmpAnimationUrl = _cursor.getString(_cursorIndexOfAnimationUrl);
                _item.setAnimationUrl(_tmpAnimationUrl);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmpAnimationName;
                _tmpAnimationName = _cursor.getString(_cursorIndexOfAnimationName);
                _item.setAnimationName(_tmpAnimationName);
                final String _tmpIsMoney;
                _tmpIsMoney = _cursor.getString(_cursorIndexOfIsMoney);
                _item.setIsMoney(_tmpIsMoney);
                final String _tmpIsRandom;
                _tmpIsRandom = _cursor.getString(_cursorIndexOfIsRandom);
                _item.setIsRandom(_tmpIsRandom);
                final String _tmpViewStatus;
                _tmpViewStatus = _cursor.getString(_cursorIndexOfViewStatus);
                _item.setViewStatus(_tmpViewStatus);
                final int _tmpUserGetMoney;
                _tmpUserGetMoney = _cursor.getInt(_cursorIndexOfUserGetMoney);
                _item.setUserGetMoney(_tmpUserGetMoney);
                final String _tmpImageIcon;
                _tmpImageIcon = _cursor.getString(_cursorIndexOfImageIcon);
                _item.setImageIcon(_tmpImageIcon);
                final String _tmpImageTypeIcon;
                _tmpImageTypeIcon = _cursor.getString(_cursorIndexOfImageTypeIcon);
                _item.setImageTypeIcon(_tmpImageTypeIcon);
                final String _tmpDescriptionId;
                _tmpDescriptionId = _cursor.getString(_cursorIndexOfDescriptionId);
                _item.setDescriptionId(_tmpDescriptionId);
                final String _tmpTypeName;
                _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                _item.setTypeName(_tmpTypeName);
                final String _tmpTypeIcon;
                _tmpTypeIcon = _cursor.getString(_cursorIndexOfTypeIcon);
                _item.setTypeIcon(_tmpTypeIcon);
                final String _tmpIsEverywhere;
                _tmpIsEverywhere = _cursor.getString(_cursorIndexOfIsEverywhere);
                _item.setIsEverywhere(_tmpIsEverywhere);
                final String _tmpScreenshotIcon;
                _tmpScreenshotIcon = _cursor.getString(_cursorIndexOfScreenshotIcon);
                _item.setScreenshotIcon(_tmpScreenshotIcon);
                // Items are appended in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so the cursor and the pooled statement are freed even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
