/*
 * Stores and reads RespAppInit records in the Room table of the same name, and implements
 * AppInitStore on top of one RoomDatabase. saveAppInit writes a whole record through the insertion
 * adapter, which binds all 71 columns and turns nested objects into JSON text with IntegerListJson
 * and AppJsonParser. loadAppInit reverses that mapping column by column to rebuild the object. The
 * remaining methods each rewrite a few columns through a precompiled SharedSQLiteStatement made
 * once in the constructor. Every write runs in its own transaction and every acquired statement or
 * query is released in a finally block, so these methods can be called in any order, one after
 * another.
 */
package com.elnedex.yuebaobao.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.elnedex.yuebaobao.json.AppJsonParser;
import com.elnedex.yuebaobao.json.IntegerListJson;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

/**
 * Room data-access class for the RespAppInit table; the constructor builds every statement up
 * front so the methods only bind arguments and execute.
 */
public final class RespAppInitDaoImpl implements AppInitStore {
    /**
     * Shared by every method: it compiles the statements, opens the transactions and runs the
     * queries, so all reads and writes go through the same connection pool.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole RespAppInit as one row; used only by saveAppInit.
     */
    private final EntityInsertionAdapter<RespAppInit> insertAdapter;

    /**
     * UPDATE of the four membership columns for one userId; used by saveLoginCache, the one update
     * here that returns its row count.
     */
    private final SharedSQLiteStatement updateMemberStatusStatement;

    /**
     * UPDATE of verifyStatus, voiceIntroduction and duration for one userId; used by
     * updateVoiceIntro.
     */
    private final SharedSQLiteStatement updateVerifyStatusStatement;

    /**
     * UPDATE of dressId and headDressImgUrl for one userId; used by saveHeadDress.
     */
    private final SharedSQLiteStatement updateDressStatement;

    /**
     * UPDATE of homeImageUrl for one userId; used by saveHomeDress.
     */
    private final SharedSQLiteStatement updateHomeImageUrlStatement;

    /**
     * UPDATE of dressUpHorseId for one userId; used by saveHorseDress.
     */
    private final SharedSQLiteStatement updateDressUpHorseIdStatement;

    /**
     * UPDATE of jueweiId and jueweiIsExpire for one userId; used by updateNobility.
     */
    private final SharedSQLiteStatement updateJueweiStatement;

    /**
     * UPDATE of recommendTotal for one userId; used by saveTextByType.
     */
    private final SharedSQLiteStatement updateRecommendTotalStatement;

    /**
     * UPDATE of hasPaymentPwd with no userId filter; used by updateHasPaymentPwd.
     */
    private final SharedSQLiteStatement updateHasPaymentPwdStatement;

    /**
     * Only builds statement objects. Each SharedSQLiteStatement compiles its SQL from createQuery
     * when it is first acquired and is then reused, so building them all here costs nothing until
     * a method runs.
     */
    public RespAppInitDaoImpl(RoomDatabase database) {
        this.database = database;
        // The column list in createQuery and the bind positions below must stay in step: position
        // N in bind always fills the Nth named column, so adding, removing or reordering a column
        // means editing both, and loadAppInit as well.
        this.insertAdapter = new EntityInsertionAdapter<RespAppInit>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that clashes on a unique or
                // primary key before inserting this one, so saving a record again replaces it
                // instead of failing.
                return "INSERT OR REPLACE INTO `RespAppInit` (`userId`,`insertTime`,`attentionCount`,`friendCount`,`fansCount`,`photoWallNum`,`photoWallNumMaxs`,`photoWalls`,`isShowAccost`,`accostUrl`,`dynamicNum`,`isSignIn`,`backpackMsg`,`voiceIntroduction`,`verifyStatus`,`duration`,`familyApplicationUrl`,`wechatBindStatus`,`wechatBindBtn`,`wechatBindUrl`,`maskedBallView`,`isUserMember`,`isExpire`,`grade`,`expire`,`headDressImgUrl`,`dressId`,`homeImageUrl`,`dressUpHorseId`,`memberCenterImg`,`memberCenterUrl`,`footPrintNum`,`anchorLevel`,`jueweiId`,`jueweiIsExpire`,`heartCount`,`heartTime`,`datingHallRoomId`,`sysDailyTaskEx`,`maskedBallViewNew`,`sysMenu`,`chatRoomConfigInfo`,`guardUser`,`recommendTotal`,`firstRecharge`,`isAllowExchangeSeat`,`giftsInSuccessionConfig`,`registerTime`,`newUserDescr`,`fristRechargeShowCountDown`,`emblemImageIcon`,`emblemId`,`chatRoomShowMsgSize`,`friendsSquareShowPart`,`isRecharge`,`liveVerified`,`oneLiveStatus`,`manyLiveStatus`,`beautyConfig`,`topBtnList_V260`,`downBtnList`,`flyBtnList_V260`,`peopleNearby`,`hasGiftBoxRedDot`,`hasGiftBoxRightName`,`backpackNewRedDot`,`backpackNewRightName`,`newUserShowBubble`,`totalCount`,`hasPrize`,`hasPaymentPwd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills positions 1 to 71 from the entity's fields in column order. A null reference
            // is bound with bindNull, because the Android SQLite binding rejects a null string.
            // Primitive numbers are bound directly, and object-valued fields are first turned into
            // JSON text.
            @Override
            public void bind(SupportSQLiteStatement stmt, RespAppInit value) {
                // Every nullable field below follows this pattern: test for null, then bindNull or
                // the typed bind. Without the test, a null would throw instead of storing SQL
                // NULL.
                if (value.userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userId);
                }

                // insertTime is a boxed Long. The null check comes first because unboxing null in
                // bindLong would throw; with a value such as 1700, bindLong(2, 1700) is used.
                if (value.insertTime == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.insertTime);
                }

                if (value.attentionCount == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.attentionCount);
                }

                if (value.friendCount == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.friendCount);
                }

                if (value.fansCount == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fansCount);
                }

                // Bound with no null check, so this number is always written; loadAppInit reads it
                // back with getInt. For example, photoWallNum 5 is stored as 5 and loads back as
                // 5.
                stmt.bindLong(6, value.photoWallNum);
                String _tmp;
                // The list goes into column 7 as JSON text made by IntegerListJson. loadAppInit
                // parses it back with parseIntegerList, so those two converters must stay inverses
                // of each other.
                _tmp = IntegerListJson.toJsonIntegerList(value.photoWallNumMaxs);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }

                if (value.photoWalls == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.photoWalls);
                }

                if (value.isShowAccost == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.isShowAccost);
                }

                if (value.accostUrl == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.accostUrl);
                }

                if (value.dynamicNum == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.dynamicNum);
                }

                if (value.isSignIn == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.isSignIn);
                }

                if (value.backpackMsg == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.backpackMsg);
                }

                if (value.voiceIntroduction == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.voiceIntroduction);
                }

                if (value.verifyStatus == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.verifyStatus);
                }

                // duration, wechatBindStatus, wechatBindBtn, anchorLevel, jueweiId, recommendTotal
                // and totalCount are all bound this way, with no null branch.
                stmt.bindLong(16, value.duration);
                if (value.familyApplicationUrl == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.familyApplicationUrl);
                }

                // Two numeric columns in a row, both bound straight from the entity with no null
                // branch.
                stmt.bindLong(18, value.wechatBindStatus);
                stmt.bindLong(19, value.wechatBindBtn);
                if (value.wechatBindUrl == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.wechatBindUrl);
                }

                if (value.maskedBallView == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.maskedBallView);
                }

                if (value.isUserMember == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.isUserMember);
                }

                if (value.isExpire == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.isExpire);
                }

                if (value.grade == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.grade);
                }

                if (value.expire == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.expire);
                }

                if (value.headDressImgUrl == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.headDressImgUrl);
                }

                if (value.dressId == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.dressId);
                }

                if (value.homeImageUrl == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.homeImageUrl);
                }

                if (value.dressUpHorseId == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.dressUpHorseId);
                }

                if (value.memberCenterImg == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.memberCenterImg);
                }

                if (value.memberCenterUrl == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.memberCenterUrl);
                }

                // footPrintNum gets a null check before bindLong, unlike the plain numbers around
                // it. loadAppInit matches this by testing isNull, so a missing count stays null
                // after a save and load.
                if (value.footPrintNum == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.footPrintNum);
                }

                // anchorLevel and jueweiId are written unconditionally. jueweiId can later be
                // changed on its own by updateNobility.
                stmt.bindLong(33, value.anchorLevel);
                stmt.bindLong(34, value.jueweiId);
                if (value.jueweiIsExpire == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.jueweiIsExpire);
                }

                if (value.heartCount == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.heartCount);
                }

                if (value.heartTime == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.heartTime);
                }

                if (value.datingHallRoomId == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.datingHallRoomId);
                }

                // The converted text is held in a local so the converter runs once and its null
                // result can be mapped to bindNull.
                String _tmp_1;
                // sysDailyTaskEx and maskedBallViewNew share the same line-config converter pair,
                // which loadAppInit reverses with parseLineConfig.
                _tmp_1 = AppJsonParser.toJsonLineConfig(value.sysDailyTaskEx);
                if (_tmp_1 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_1);
                }

                String _tmp_2;
                _tmp_2 = AppJsonParser.toJsonLineConfig(value.maskedBallViewNew);
                if (_tmp_2 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_2);
                }

                String _tmp_3;
                // Five columns (sysMenu, topBtnList_V260, downBtnList, flyBtnList_V260,
                // peopleNearby) all go through toJsonSysMenuItems, and all are read back with
                // parseSysMenuItems.
                _tmp_3 = AppJsonParser.toJsonSysMenuItems(value.sysMenu);
                if (_tmp_3 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_3);
                }

                String _tmp_4;
                // Column 42 holds the chat-room config as JSON. loadChatRoomConfig reads this one
                // column alone and parses it with parseChatRoomConfigInfo.
                _tmp_4 = AppJsonParser.toJsonChatRoomConfigInfo(value.chatRoomConfigInfo);
                if (_tmp_4 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_4);
                }

                String _tmp_5;
                _tmp_5 = AppJsonParser.toJsonGuardUser(value.guardUser);
                if (_tmp_5 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_5);
                }

                // recommendTotal is written here in full and later rewritten on its own by
                // saveTextByType.
                stmt.bindLong(44, value.recommendTotal);
                if (value.firstRecharge == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.firstRecharge);
                }

                if (value.isAllowExchangeSeat == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.isAllowExchangeSeat);
                }

                String _tmp_6;
                // The gift-succession map is stored as JSON text and rebuilt on load with
                // parseIntArrayMap.
                _tmp_6 = AppJsonParser.toJsonIntArrayMap(value.giftsInSuccessionConfig);
                if (_tmp_6 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmp_6);
                }

                // registerTime is a boxed Long like insertTime: it is tested for null before
                // unboxing, and loadAppInit restores null through isNull.
                if (value.registerTime == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindLong(48, value.registerTime);
                }

                if (value.newUserDescr == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.newUserDescr);
                }

                if (value.fristRechargeShowCountDown == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.fristRechargeShowCountDown);
                }

                if (value.emblemImageIcon == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.emblemImageIcon);
                }

                if (value.emblemId == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.emblemId);
                }

                if (value.chatRoomShowMsgSize == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.chatRoomShowMsgSize);
                }

                if (value.friendsSquareShowPart == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.friendsSquareShowPart);
                }

                if (value.isRecharge == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.isRecharge);
                }

                if (value.liveVerified == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.liveVerified);
                }

                if (value.oneLiveStatus == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.oneLiveStatus);
                }

                if (value.manyLiveStatus == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.manyLiveStatus);
                }

                // beautyConfig is reached through its getter here and its setter in loadAppInit,
                // where the other columns use fields directly.
                if (value.getBeautyConfig() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getBeautyConfig());
                }

                String _tmp_7;
                _tmp_7 = AppJsonParser.toJsonSysMenuItems(value.topBtnList_V260);
                if (_tmp_7 == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, _tmp_7);
                }

                String _tmp_8;
                _tmp_8 = AppJsonParser.toJsonSysMenuItems(value.downBtnList);
                if (_tmp_8 == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, _tmp_8);
                }

                String _tmp_9;
                _tmp_9 = AppJsonParser.toJsonSysMenuItems(value.flyBtnList_V260);
                if (_tmp_9 == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, _tmp_9);
                }

                String _tmp_10;
                _tmp_10 = AppJsonParser.toJsonSysMenuItems(value.peopleNearby);
                if (_tmp_10 == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, _tmp_10);
                }

                if (value.hasGiftBoxRedDot == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.hasGiftBoxRedDot);
                }

                if (value.hasGiftBoxRightName == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.hasGiftBoxRightName);
                }

                if (value.backpackNewRedDot == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.backpackNewRedDot);
                }

                if (value.backpackNewRightName == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.backpackNewRightName);
                }

                if (value.newUserShowBubble == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.newUserShowBubble);
                }

                // totalCount is bound with no null branch and read back with getInt.
                stmt.bindLong(69, value.totalCount);
                if (value.hasPrize == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.hasPrize);
                }

                // The last of the 71 positions. updateHasPaymentPwd can later overwrite this
                // column in every stored row at once.
                if (value.hasPaymentPwd == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.hasPaymentPwd);
                }

            }
        };
        // Five placeholders. The four values come first and userId is the fifth, matching the bind
        // order in saveLoginCache.
        this.updateMemberStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET isUserMember = ?, isExpire = ?, grade = ?, expire = ? WHERE userId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RespAppInit";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET photoWalls = ? WHERE userId == ?";
                return _query;
            }
        };
        // The placeholder order is verifyStatus, voiceIntroduction, duration, then userId;
        // updateVoiceIntro binds its arguments in that order.
        this.updateVerifyStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET verifyStatus = ?, voiceIntroduction = ?, duration = ? WHERE userId == ?";
                return _query;
            }
        };
        // dressId is bound first and headDressImgUrl second, then the userId filter.
        this.updateDressStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET dressId = ?, headDressImgUrl = ? WHERE userId == ?";
                return _query;
            }
        };
        // One value and one userId. saveHomeDress fills the value from its headImageUrl parameter.
        this.updateHomeImageUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET homeImageUrl = ? WHERE userId == ?";
                return _query;
            }
        };
        // Updates one column for the matching userId.
        this.updateDressUpHorseIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET dressUpHorseId = ? WHERE userId == ?";
                return _query;
            }
        };
        // jueweiId is bound as a number, jueweiIsExpire as text, then userId.
        this.updateJueweiStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET jueweiId = ?, jueweiIsExpire = ? WHERE userId == ?";
                return _query;
            }
        };
        // Updates the numeric recommendTotal for the matching userId.
        this.updateRecommendTotalStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE RespAppInit SET recommendTotal = ? WHERE userId == ?";
                return _query;
            }
        };
        // Unlike the other updates, this query has no WHERE clause.
        this.updateHasPaymentPwdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no filter, each execution sets hasPaymentPwd on every row in the table,
                // whatever the userId.
                final String _query = "UPDATE RespAppInit SET hasPaymentPwd = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces a whole record. The adapter write is wrapped in an explicit transaction:
     * if insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
     * back.
     */
    @Override
    public void saveAppInit(RespAppInit respAppInit) {
        // Room throws here when the call is made inside a suspending transaction, before any
        // database work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds all 71 columns through insertAdapter.bind and executes the INSERT OR REPLACE.
            this.insertAdapter.insert(respAppInit);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran. It sits in finally so
            // the transaction is always closed, even after an exception.
            this.database.endTransaction();
        }
    }

    /**
     * Writes headImageUrl into the homeImageUrl column of rows whose userId matches, and discards
     * the affected-row count.
     */
    @Override
    public void saveHomeDress(String headImageUrl, String userId) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and the release in finally returns it.
        // Every acquire in this class must be paired with a release.
        SupportSQLiteStatement stmt = this.updateHomeImageUrlStatement.acquire();
        if (headImageUrl == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, headImageUrl);
        }

        // When userId is null the filter becomes userId == NULL. In SQL that comparison is never
        // true, so nothing is updated.
        if (userId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, userId);
        }

        // Arguments are bound before the transaction opens; only the execution runs inside it.
        this.database.beginTransaction();
        try {
            // The changed-row count is dropped, so a userId with no row fails silently here.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement goes back to the pool only
            // after the transaction is closed, on success or failure.
            this.database.endTransaction();
            this.updateHomeImageUrlStatement.release(stmt);
        }
    }

    /**
     * Reads the full record for a userId and returns null when no row matches. The mapping here is
     * the reverse of insertAdapter.bind: JSON columns are parsed back into objects, and boxed
     * numbers are tested for NULL.
     */
    @Override
    public RespAppInit loadAppInit(String userId) {
        final String _sql = "SELECT * from RespAppInit WHERE userId == ?";
        // Takes a pooled query with room for one argument; the release in finally returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null userId is bound as NULL, which makes the WHERE clause match no row, so the method
        // returns null.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }

        this.database.assertNotSuspendingTransaction();
        // The cursor is opened outside any transaction; the finally block below always closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are resolved by name, once, before reading. getColumnIndexOrThrow
            // throws when a column is missing, so the table must keep every column named here.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final int _cursorIndexOfAttentionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attentionCount");
            final int _cursorIndexOfFriendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "friendCount");
            final int _cursorIndexOfFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fansCount");
            final int _cursorIndexOfPhotoWallNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoWallNum");
            final int _cursorIndexOfPhotoWallNumMaxs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoWallNumMaxs");
            final int _cursorIndexOfPhotoWalls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoWalls");
            final int _cursorIndexOfIsShowAccost = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowAccost");
            final int _cursorIndexOfAccostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accostUrl");
            final int _cursorIndexOfDynamicNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicNum");
            final int _cursorIndexOfIsSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
            final int _cursorIndexOfBackpackMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "backpackMsg");
            final int _cursorIndexOfVoiceIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceIntroduction");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyStatus");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfFamilyApplicationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "familyApplicationUrl");
            final int _cursorIndexOfWechatBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatBindStatus");
            final int _cursorIndexOfWechatBindBtn = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatBindBtn");
            final int _cursorIndexOfWechatBindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatBindUrl");
            final int _cursorIndexOfMaskedBallView = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedBallView");
            final int _cursorIndexOfIsUserMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserMember");
            final int _cursorIndexOfIsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpire");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
            final int _cursorIndexOfHeadDressImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headDressImgUrl");
            final int _cursorIndexOfDressId = CursorUtil.getColumnIndexOrThrow(_cursor, "dressId");
            final int _cursorIndexOfHomeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeImageUrl");
            final int _cursorIndexOfDressUpHorseId = CursorUtil.getColumnIndexOrThrow(_cursor, "dressUpHorseId");
            final int _cursorIndexOfMemberCenterImg = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCenterImg");
            final int _cursorIndexOfMemberCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCenterUrl");
            final int _cursorIndexOfFootPrintNum = CursorUtil.getColumnIndexOrThrow(_cursor, "footPrintNum");
            final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
            final int _cursorIndexOfJueweiId = CursorUtil.getColumnIndexOrThrow(_cursor, "jueweiId");
            final int _cursorIndexOfJueweiIsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "jueweiIsExpire");
            final int _cursorIndexOfHeartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "heartCount");
            final int _cursorIndexOfHeartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "heartTime");
            final int _cursorIndexOfDatingHallRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "datingHallRoomId");
            final int _cursorIndexOfSysDailyTaskEx = CursorUtil.getColumnIndexOrThrow(_cursor, "sysDailyTaskEx");
            final int _cursorIndexOfMaskedBallViewNew = CursorUtil.getColumnIndexOrThrow(_cursor, "maskedBallViewNew");
            final int _cursorIndexOfSysMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "sysMenu");
            final int _cursorIndexOfChatRoomConfigInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomConfigInfo");
            final int _cursorIndexOfGuardUser = CursorUtil.getColumnIndexOrThrow(_cursor, "guardUser");
            final int _cursorIndexOfRecommendTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendTotal");
            final int _cursorIndexOfFirstRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "firstRecharge");
            final int _cursorIndexOfIsAllowExchangeSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowExchangeSeat");
            final int _cursorIndexOfGiftsInSuccessionConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "giftsInSuccessionConfig");
            final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
            final int _cursorIndexOfNewUserDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "newUserDescr");
            final int _cursorIndexOfFristRechargeShowCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "fristRechargeShowCountDown");
            final int _cursorIndexOfEmblemImageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "emblemImageIcon");
            final int _cursorIndexOfEmblemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emblemId");
            final int _cursorIndexOfChatRoomShowMsgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomShowMsgSize");
            final int _cursorIndexOfFriendsSquareShowPart = CursorUtil.getColumnIndexOrThrow(_cursor, "friendsSquareShowPart");
            final int _cursorIndexOfIsRecharge = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecharge");
            final int _cursorIndexOfLiveVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "liveVerified");
            final int _cursorIndexOfOneLiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "oneLiveStatus");
            final int _cursorIndexOfManyLiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manyLiveStatus");
            final int _cursorIndexOfBeautyConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "beautyConfig");
            final int _cursorIndexOfTopBtnListV260 = CursorUtil.getColumnIndexOrThrow(_cursor, "topBtnList_V260");
            final int _cursorIndexOfDownBtnList = CursorUtil.getColumnIndexOrThrow(_cursor, "downBtnList");
            final int _cursorIndexOfFlyBtnListV260 = CursorUtil.getColumnIndexOrThrow(_cursor, "flyBtnList_V260");
            final int _cursorIndexOfPeopleNearby = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNearby");
            final int _cursorIndexOfHasGiftBoxRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGiftBoxRedDot");
            final int _cursorIndexOfHasGiftBoxRightName = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGiftBoxRightName");
            final int _cursorIndexOfBackpackNewRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "backpackNewRedDot");
            final int _cursorIndexOfBackpackNewRightName = CursorUtil.getColumnIndexOrThrow(_cursor, "backpackNewRightName");
            final int _cursorIndexOfNewUserShowBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "newUserShowBubble");
            final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
            final int _cursorIndexOfHasPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrize");
            final int _cursorIndexOfHasPaymentPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPaymentPwd");
            // Stays null unless the cursor has a row, which is how a missing user is reported to
            // the caller.
            final RespAppInit _result;
            // Only the first row is read. Further rows for the same userId, if any, are ignored.
            if (_cursor.moveToFirst()) {
                _result = new RespAppInit();
                // Text columns are copied with getString, which yields null for SQL NULL, so null
                // strings saved by bind come back as null.
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                // The boxed Long is tested with isNull first, so a stored NULL loads back as null
                // rather than as a number.
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _result.insertTime = null;
                } else {
                    _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _result.attentionCount = _cursor.getString(_cursorIndexOfAttentionCount);
                _result.friendCount = _cursor.getString(_cursorIndexOfFriendCount);
                _result.fansCount = _cursor.getString(_cursorIndexOfFansCount);
                // Plain numeric columns are read with getInt with no NULL test; a value of 5
                // written by bindLong(6, 5) loads back as 5.
                _result.photoWallNum = _cursor.getInt(_cursorIndexOfPhotoWallNum);
                // Reverses the IntegerListJson conversion done in bind for column 7.
                _result.photoWallNumMaxs = IntegerListJson.parseIntegerList(_cursor.getString(_cursorIndexOfPhotoWallNumMaxs));
                _result.photoWalls = _cursor.getString(_cursorIndexOfPhotoWalls);
                _result.isShowAccost = _cursor.getString(_cursorIndexOfIsShowAccost);
                _result.accostUrl = _cursor.getString(_cursorIndexOfAccostUrl);
                _result.dynamicNum = _cursor.getString(_cursorIndexOfDynamicNum);
                _result.isSignIn = _cursor.getString(_cursorIndexOfIsSignIn);
                _result.backpackMsg = _cursor.getString(_cursorIndexOfBackpackMsg);
                _result.voiceIntroduction = _cursor.getString(_cursorIndexOfVoiceIntroduction);
                _result.verifyStatus = _cursor.getString(_cursorIndexOfVerifyStatus);
                // duration is read as an int. updateVoiceIntro can change it through its
                // requestParamsSucc argument.
                _result.duration = _cursor.getInt(_cursorIndexOfDuration);
                _result.familyApplicationUrl = _cursor.getString(_cursorIndexOfFamilyApplicationUrl);
                _result.wechatBindStatus = _cursor.getInt(_cursorIndexOfWechatBindStatus);
                _result.wechatBindBtn = _cursor.getInt(_cursorIndexOfWechatBindBtn);
                _result.wechatBindUrl = _cursor.getString(_cursorIndexOfWechatBindUrl);
                _result.maskedBallView = _cursor.getString(_cursorIndexOfMaskedBallView);
                _result.isUserMember = _cursor.getString(_cursorIndexOfIsUserMember);
                _result.isExpire = _cursor.getString(_cursorIndexOfIsExpire);
                _result.grade = _cursor.getString(_cursorIndexOfGrade);
                _result.expire = _cursor.getString(_cursorIndexOfExpire);
                _result.headDressImgUrl = _cursor.getString(_cursorIndexOfHeadDressImgUrl);
                _result.dressId = _cursor.getString(_cursorIndexOfDressId);
                _result.homeImageUrl = _cursor.getString(_cursorIndexOfHomeImageUrl);
                _result.dressUpHorseId = _cursor.getString(_cursorIndexOfDressUpHorseId);
                _result.memberCenterImg = _cursor.getString(_cursorIndexOfMemberCenterImg);
                _result.memberCenterUrl = _cursor.getString(_cursorIndexOfMemberCenterUrl);
                // footPrintNum gets the same NULL test as the boxed Long columns, so an absent
                // count stays null instead of becoming a number.
                if (_cursor.isNull(_cursorIndexOfFootPrintNum)) {
                    _result.footPrintNum = null;
                } else {
                    _result.footPrintNum = _cursor.getInt(_cursorIndexOfFootPrintNum);
                }
                _result.anchorLevel = _cursor.getInt(_cursorIndexOfAnchorLevel);
                _result.jueweiId = _cursor.getInt(_cursorIndexOfJueweiId);
                _result.jueweiIsExpire = _cursor.getString(_cursorIndexOfJueweiIsExpire);
                _result.heartCount = _cursor.getString(_cursorIndexOfHeartCount);
                _result.heartTime = _cursor.getString(_cursorIndexOfHeartTime);
                _result.datingHallRoomId = _cursor.getString(_cursorIndexOfDatingHallRoomId);
                // Both line-config columns are parsed with parseLineConfig, the inverse of
                // toJsonLineConfig used in bind.
                _result.sysDailyTaskEx = AppJsonParser.parseLineConfig(_cursor.getString(_cursorIndexOfSysDailyTaskEx));
                _result.maskedBallViewNew = AppJsonParser.parseLineConfig(_cursor.getString(_cursorIndexOfMaskedBallViewNew));
                _result.sysMenu = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfSysMenu));
                // The same parser is used by loadChatRoomConfig, so both methods return the same
                // shape of object for this column.
                _result.chatRoomConfigInfo = AppJsonParser.parseChatRoomConfigInfo(_cursor.getString(_cursorIndexOfChatRoomConfigInfo));
                _result.guardUser = AppJsonParser.parseGuardUser(_cursor.getString(_cursorIndexOfGuardUser));
                _result.recommendTotal = _cursor.getInt(_cursorIndexOfRecommendTotal);
                _result.firstRecharge = _cursor.getString(_cursorIndexOfFirstRecharge);
                _result.isAllowExchangeSeat = _cursor.getString(_cursorIndexOfIsAllowExchangeSeat);
                // The gift map is rebuilt from its JSON text with parseIntArrayMap.
                _result.giftsInSuccessionConfig = AppJsonParser.parseIntArrayMap(_cursor.getString(_cursorIndexOfGiftsInSuccessionConfig));
                // registerTime mirrors insertTime: a NULL column becomes a null Long.
                if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
                    _result.registerTime = null;
                } else {
                    _result.registerTime = _cursor.getLong(_cursorIndexOfRegisterTime);
                }
                _result.newUserDescr = _cursor.getString(_cursorIndexOfNewUserDescr);
                _result.fristRechargeShowCountDown = _cursor.getString(_cursorIndexOfFristRechargeShowCountDown);
                _result.emblemImageIcon = _cursor.getString(_cursorIndexOfEmblemImageIcon);
                _result.emblemId = _cursor.getString(_cursorIndexOfEmblemId);
                _result.chatRoomShowMsgSize = _cursor.getString(_cursorIndexOfChatRoomShowMsgSize);
                _result.friendsSquareShowPart = _cursor.getString(_cursorIndexOfFriendsSquareShowPart);
                _result.isRecharge = _cursor.getString(_cursorIndexOfIsRecharge);
                _result.liveVerified = _cursor.getString(_cursorIndexOfLiveVerified);
                _result.oneLiveStatus = _cursor.getString(_cursorIndexOfOneLiveStatus);
                _result.manyLiveStatus = _cursor.getString(_cursorIndexOfManyLiveStatus);
                // Uses the setter, matching the getter used when the value was bound.
                _result.setBeautyConfig(_cursor.getString(_cursorIndexOfBeautyConfig));
                // The four button and menu lists are rebuilt with parseSysMenuItems, the same
                // parser used for sysMenu.
                _result.topBtnList_V260 = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfTopBtnListV260));
                _result.downBtnList = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfDownBtnList));
                _result.flyBtnList_V260 = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfFlyBtnListV260));
                _result.peopleNearby = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfPeopleNearby));
                _result.hasGiftBoxRedDot = _cursor.getString(_cursorIndexOfHasGiftBoxRedDot);
                _result.hasGiftBoxRightName = _cursor.getString(_cursorIndexOfHasGiftBoxRightName);
                _result.backpackNewRedDot = _cursor.getString(_cursorIndexOfBackpackNewRedDot);
                _result.backpackNewRightName = _cursor.getString(_cursorIndexOfBackpackNewRightName);
                _result.newUserShowBubble = _cursor.getString(_cursorIndexOfNewUserShowBubble);
                _result.totalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                _result.hasPrize = _cursor.getString(_cursorIndexOfHasPrize);
                _result.hasPaymentPwd = _cursor.getString(_cursorIndexOfHasPaymentPwd);
            } else {
                // No matching row, so the caller gets null rather than an empty record.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a parser
            // or getColumnIndexOrThrow throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rewrites the four membership columns for one userId and returns how many rows changed. For
     * example, it returns 0 when no row has that userId, or when userId is null.
     */
    @Override
    public int saveLoginCache(String userIsMember, String isExpire, String grade, String expire, String userId) {
        this.database.assertNotSuspendingTransaction();
        // Binding order follows the SQL: the four values first, then userId as argument 5.
        SupportSQLiteStatement stmt = this.updateMemberStatusStatement.acquire();
        if (userIsMember == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, userIsMember);
        }

        if (isExpire == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, isExpire);
        }

        if (grade == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, grade);
        }

        if (expire == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, expire);
        }

        if (userId == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, userId);
        }

        // Only the execution is inside the transaction; the arguments were bound before it opened.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE touched, and that count
            // becomes the result.
            final int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // The return runs before the finally block, so the transaction still ends and the
            // statement is released before the caller sees the count.
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateMemberStatusStatement.release(stmt);
        }
    }

    /**
     * Reads only the chatRoomConfigInfo column for a userId and parses it, which avoids loading
     * and converting the other 70 columns. Returns null when no row matches.
     */
    @Override
    public RespAppInit.ChatRoomConfigInfoEntity loadChatRoomConfig(String userId) {
        // Selecting a single column is why the value below is read at cursor index 0 rather than
        // by name.
        final String _sql = "SELECT chatRoomConfigInfo from RespAppInit WHERE userId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final RespAppInit.ChatRoomConfigInfoEntity _result;
            if (_cursor.moveToFirst()) {
                // Whatever text is stored, including NULL, is passed to parseChatRoomConfigInfo,
                // and its result is returned as is.
                _result = AppJsonParser.parseChatRoomConfigInfo(_cursor.getString(0));
            } else {
                // No row for this userId, or a null userId, yields null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Closing the cursor and then releasing the pooled query frees both on every path.
            _statement.release();
        }
    }

    /**
     * By bind position, voiceUrl goes into verifyStatus, voiceDuration into voiceIntroduction and
     * requestParamsSucc into duration, all on rows matching userId. The changed-row count is
     * discarded.
     */
    @Override
    public void updateVoiceIntro(String voiceUrl, String voiceDuration, int requestParamsSucc, String userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateVerifyStatusStatement.acquire();
        if (voiceUrl == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, voiceUrl);
        }

        if (voiceDuration == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, voiceDuration);
        }

        // The int is bound as a long with no null handling, since an int can never be null.
        stmt.bindLong(3, requestParamsSucc);
        if (userId == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, userId);
        }

        // Same pattern as the other updates: execute, mark the transaction successful, and roll
        // back if execution throws.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateVerifyStatusStatement.release(stmt);
        }
    }

    /**
     * Sets dressId and headDressImgUrl together for the matching userId, so the two are changed in
     * one statement rather than by two separate writes.
     */
    @Override
    public void saveHeadDress(String dressId, String headDressImgUrl, String userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateDressStatement.acquire();
        // Either value may be null and is then stored as NULL; loadAppInit returns such a column
        // as null.
        if (dressId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, dressId);
        }

        if (headDressImgUrl == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, headDressImgUrl);
        }

        if (userId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, userId);
        }

        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateDressStatement.release(stmt);
        }
    }

    /**
     * Sets dressUpHorseId for the matching userId. A null userId updates nothing, and the row
     * count is not reported.
     */
    @Override
    public void saveHorseDress(String dressUpHorseId, String userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateDressUpHorseIdStatement.acquire();
        if (dressUpHorseId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, dressUpHorseId);
        }

        if (userId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, userId);
        }

        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateDressUpHorseIdStatement.release(stmt);
        }
    }

    /**
     * Writes jueweiId and jueweiIsExpire for the matching userId in one UPDATE inside one
     * transaction.
     */
    @Override
    public void updateNobility(int jueweiId, String jueweiIsExpire, String userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateJueweiStatement.acquire();
        // jueweiId is bound first because it fills the first placeholder of the SET list.
        stmt.bindLong(1, jueweiId);
        if (jueweiIsExpire == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, jueweiIsExpire);
        }

        if (userId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, userId);
        }

        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateJueweiStatement.release(stmt);
        }
    }

    /**
     * Writes recommendTotal for the matching userId; loadAppInit reads the column back with
     * getInt.
     */
    @Override
    public void saveTextByType(int recommendTotal, String userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateRecommendTotalStatement.acquire();
        // A plain int, so it is bound without a null check.
        stmt.bindLong(1, recommendTotal);
        if (userId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, userId);
        }

        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateRecommendTotalStatement.release(stmt);
        }
    }

    /**
     * Sets hasPaymentPwd on all rows in the table in one transaction, because the shared statement
     * has no userId filter.
     */
    @Override
    public void updateHasPaymentPwd(String hasPaymentPwd) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateHasPaymentPwdStatement.acquire();
        // A null argument stores NULL in every row, which loadAppInit then returns as a null
        // hasPaymentPwd.
        if (hasPaymentPwd == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, hasPaymentPwd);
        }

        // Running the update in one transaction makes all affected rows change together, or none
        // of them if execution throws.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returns the shared statement after the transaction ends, so the next call can
            // acquire it again.
            this.updateHasPaymentPwdStatement.release(stmt);
        }
    }
}
