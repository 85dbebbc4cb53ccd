/*
 * Backs the app's Room database: it hands out one lazily built DAO object per DAO type, tells Room
 * which 19 tables to watch for changes, and supplies the open helper that creates, drops and
 * checks the schema at version 14. Room calls createInvalidationTracker and createOpenHelper while
 * setting the database up; when the file is opened, the delegate's onOpen stores it in mDatabase
 * and starts the tracker before any registered callback runs. Every DAO is built with this object,
 * so all of them share its connection, transactions and tracker. The same 19 table names recur in
 * the tracker list and in the CREATE, DROP, validation and DELETE steps, so a schema change has to
 * touch all of them.
 */
package com.elnedex.yuebaobao.db.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnedex.yuebaobao.dao.AppInitStore;
import com.elnedex.yuebaobao.dao.AttireMountDao;
import com.elnedex.yuebaobao.dao.AttireMountDao2;
import com.elnedex.yuebaobao.dao.AttireMountDaoImpl;
import com.elnedex.yuebaobao.dao.ChildModelDao;
import com.elnedex.yuebaobao.dao.ChildModelDao2;
import com.elnedex.yuebaobao.dao.ChildModelDaoImpl;
import com.elnedex.yuebaobao.dao.ChildModelDaoImpl2;
import com.elnedex.yuebaobao.dao.CommonConfigDao;
import com.elnedex.yuebaobao.dao.CommonConfigDao2;
import com.elnedex.yuebaobao.dao.GiftConfigDao;
import com.elnedex.yuebaobao.dao.GiftConfigDaoImpl;
import com.elnedex.yuebaobao.dao.GiftListDao;
import com.elnedex.yuebaobao.dao.GiftListDaoImpl;
import com.elnedex.yuebaobao.dao.HeartToBackDao;
import com.elnedex.yuebaobao.dao.HeartToBackDaoImpl;
import com.elnedex.yuebaobao.dao.HeartbeatDao;
import com.elnedex.yuebaobao.dao.HeartbeatDaoImpl;
import com.elnedex.yuebaobao.data.dao.IDSearchDao;
import com.elnedex.yuebaobao.data.dao.IDSearchDaoImpl;
import com.elnedex.yuebaobao.dao.LastDynamicDao;
import com.elnedex.yuebaobao.dao.LastDynamicDaoImpl;
import com.elnedex.yuebaobao.data.dao.MsgDraftDao;
import com.elnedex.yuebaobao.data.dao.MsgDraftDaoImpl;
import com.elnedex.yuebaobao.dao.OrderMsgDaoImpl;
import com.elnedex.yuebaobao.dao.RecentSongsDao;
import com.elnedex.yuebaobao.dao.RecentSongsDaoImpl;
import com.elnedex.yuebaobao.dao.RespAppInitDaoImpl;
import com.elnedex.yuebaobao.dao.UnreadGiftMsgDao;
import com.elnedex.yuebaobao.dao.UnreadGiftMsgDaoImpl;
import com.elnedex.yuebaobao.dao.UserAccountDao;
import com.elnedex.yuebaobao.dao.UserAccountDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's concrete database class: the package-private getters override RoomDaoProvider's DAO
 * accessors, and the protected overrides give Room the change tracker, the open helper and the
 * table-clearing routine it needs.
 */
public final class RoomDaoProvider_Impl extends RoomDaoProvider {
    /**
     * Each field caches one DAO for its getter.
     */
    private volatile CommonConfigDao commonConfigDao;

    /**
     * Holds a RespAppInitDaoImpl, written only by getAppInitDao; callers see it only through the
     * AppInitStore interface.
     */
    private volatile AppInitStore appInitStore;

    /**
     * Written only by getAttireMountDao; attireMountDao2 below is a separate field with a
     * different implementation class.
     */
    private volatile AttireMountDao attireMountDao;

    private volatile UserAccountDao userAccountDao;

    private volatile GiftListDao giftListDao;

    private volatile MsgDraftDao msgDraftDao;

    private volatile IDSearchDao idSearchDao;

    private volatile GiftConfigDao giftConfigDao;

    private volatile RecentSongsDao recentSongsDao;

    /**
     * Written only by getAttireMountDao2, which stores an OrderMsgDaoImpl here.
     */
    private volatile AttireMountDao2 attireMountDao2;

    /**
     * Written only by getImUserDao, which stores a ChildModelDaoImpl2 here; it is independent of
     * childModelDao.
     */
    private volatile ChildModelDao2 childModelDao2;

    /**
     * Written only by getChildModelDao with a ChildModelDaoImpl; never shares an instance with
     * childModelDao2.
     */
    private volatile ChildModelDao childModelDao;

    private volatile HeartToBackDao heartToBackDao;

    private volatile LastDynamicDao lastDynamicDao;

    private volatile HeartbeatDao heartbeatDao;

    private volatile UnreadGiftMsgDao unreadGiftMsgDao;

    /**
     * Returns the UserAccountDao, backed by UserAccountDaoImpl, and caches it in userAccountDao.
     */
    @Override
    UserAccountDao getUserAccountDao() {
        // Fast path: a non-null volatile read returns the cached DAO without taking the lock.
        // Because the field is volatile, a thread that did not build the instance still sees it
        // fully constructed.
        if (userAccountDao != null) {
            return userAccountDao;
        } else {
            // All sixteen getters lock on this same object, so a first-time build in one getter
            // briefly blocks first-time builds in the others, but never their lock-free fast
            // paths.
            synchronized (this) {
                // Second check inside the lock: two threads can both see null at the first check;
                // the one that enters second finds the field already set and reuses it, so this
                // getter creates at most one UserAccountDaoImpl per database object.
                if (userAccountDao == null) {
                    // The DAO receives this database object, so its queries run through the
                    // connection, transactions and invalidation tracker that this class manages.
                    userAccountDao = new UserAccountDaoImpl(this);
                }
                // Returning from inside the lock yields whatever the winning thread stored,
                // whichever thread that was.
                return userAccountDao;
            }
        }
    }

    /**
     * Returns the AppInitStore, backed by RespAppInitDaoImpl. It uses the same lazy, lock-guarded
     * pattern as getUserAccountDao.
     */
    @Override
    AppInitStore getAppInitDao() {
        // Same double-checked pattern as getUserAccountDao, guarded by the shared lock on this.
        if (appInitStore != null) {
            return appInitStore;
        } else {
            synchronized (this) {
                // The re-check under the lock means a racing caller gets the instance already
                // built instead of a second RespAppInitDaoImpl.
                if (appInitStore == null) {
                    appInitStore = new RespAppInitDaoImpl(this);
                }
                return appInitStore;
            }
        }
    }

    /**
     * Returns the AttireMountDao, backed by AttireMountDaoImpl, cached in attireMountDao.
     */
    @Override
    AttireMountDao getAttireMountDao() {
        // A volatile read with no lock covers every call after the first.
        if (attireMountDao != null) {
            return attireMountDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have filled the field
                // between the first test and acquiring the lock.
                if (attireMountDao == null) {
                    attireMountDao = new AttireMountDaoImpl(this);
                }
                return attireMountDao;
            }
        }
    }

    /**
     * Returns the ChildModelDao, backed by ChildModelDaoImpl, cached in childModelDao.
     */
    @Override
    ChildModelDao getChildModelDao() {
        // This getter and getImUserDao use separate fields and separate implementation classes, so
        // each returns its own instance and neither builds the other's.
        if (childModelDao != null) {
            return childModelDao;
        } else {
            synchronized (this) {
                // Only the first caller to reach this point under the lock constructs
                // ChildModelDaoImpl; everyone else reuses the cached reference.
                if (childModelDao == null) {
                    childModelDao = new ChildModelDaoImpl(this);
                }
                return childModelDao;
            }
        }
    }

    /**
     * Returns the CommonConfigDao, backed by CommonConfigDao2, cached in commonConfigDao.
     */
    @Override
    CommonConfigDao getCommonConfigDao() {
        // The field is typed as the CommonConfigDao interface, while the instance stored in it is
        // a CommonConfigDao2.
        if (commonConfigDao != null) {
            return commonConfigDao;
        } else {
            synchronized (this) {
                // The null test is repeated under the lock so two threads racing past the first
                // check still produce one CommonConfigDao2.
                if (commonConfigDao == null) {
                    commonConfigDao = new CommonConfigDao2(this);
                }
                return commonConfigDao;
            }
        }
    }

    /**
     * Returns the GiftConfigDao, backed by GiftConfigDaoImpl, cached in giftConfigDao.
     */
    @Override
    GiftConfigDao getGiftConfigDao() {
        // Returns the cached GiftConfigDaoImpl with a single volatile read once it exists.
        if (giftConfigDao != null) {
            return giftConfigDao;
        } else {
            synchronized (this) {
                // A second test inside the lock keeps racing first calls from each building an
                // instance.
                if (giftConfigDao == null) {
                    giftConfigDao = new GiftConfigDaoImpl(this);
                }
                return giftConfigDao;
            }
        }
    }

    /**
     * Returns the GiftListDao, backed by GiftListDaoImpl, cached in giftListDao.
     */
    @Override
    GiftListDao getGiftListDao() {
        // The lock-free read works only because the field is volatile; without it another thread
        // could see a reference to a partly built object.
        if (giftListDao != null) {
            return giftListDao;
        } else {
            synchronized (this) {
                // At most one GiftListDaoImpl is built per database object.
                if (giftListDao == null) {
                    giftListDao = new GiftListDaoImpl(this);
                }
                return giftListDao;
            }
        }
    }

    /**
     * Returns the HeartToBackDao, backed by HeartToBackDaoImpl, cached in heartToBackDao.
     */
    @Override
    HeartToBackDao getHeartToBackDao() {
        // Lock-free return once the field is set.
        if (heartToBackDao != null) {
            return heartToBackDao;
        } else {
            synchronized (this) {
                // Repeated under the shared lock so only one HeartToBackDaoImpl is ever stored.
                if (heartToBackDao == null) {
                    heartToBackDao = new HeartToBackDaoImpl(this);
                }
                return heartToBackDao;
            }
        }
    }

    /**
     * Returns the HeartbeatDao, backed by HeartbeatDaoImpl, cached in heartbeatDao.
     */
    @Override
    HeartbeatDao getHeartbeatDao() {
        // Lock-free return of the cached HeartbeatDaoImpl.
        if (heartbeatDao != null) {
            return heartbeatDao;
        } else {
            synchronized (this) {
                // The null test under the lock decides which racing caller builds the DAO.
                if (heartbeatDao == null) {
                    heartbeatDao = new HeartbeatDaoImpl(this);
                }
                return heartbeatDao;
            }
        }
    }

    /**
     * Returns the IDSearchDao, backed by IDSearchDaoImpl, cached in idSearchDao.
     */
    @Override
    IDSearchDao getIdSearchDao() {
        // Lock-free return of the cached IDSearchDaoImpl.
        if (idSearchDao != null) {
            return idSearchDao;
        } else {
            synchronized (this) {
                // Built only when no other thread has stored an instance while this one waited for
                // the lock.
                if (idSearchDao == null) {
                    idSearchDao = new IDSearchDaoImpl(this);
                }
                return idSearchDao;
            }
        }
    }

    /**
     * Returns the ChildModelDao2, backed by ChildModelDaoImpl2, cached in childModelDao2.
     */
    @Override
    ChildModelDao2 getImUserDao() {
        // Despite the getter's name, the value cached and returned here is a ChildModelDaoImpl2
        // held in childModelDao2.
        if (childModelDao2 != null) {
            return childModelDao2;
        } else {
            synchronized (this) {
                // The null test is repeated under the lock so concurrent first calls share one
                // ChildModelDaoImpl2.
                if (childModelDao2 == null) {
                    childModelDao2 = new ChildModelDaoImpl2(this);
                }
                return childModelDao2;
            }
        }
    }

    /**
     * Returns the LastDynamicDao, backed by LastDynamicDaoImpl and cached in lastDynamicDao, using
     * the same lazy build with a volatile fast path and a re-check under the lock on this.
     */
    @Override
    LastDynamicDao getLastDynamicDao() {
        if (lastDynamicDao != null) {
            return lastDynamicDao;
        } else {
            synchronized (this) {
                // Only the first caller to find the field null under the lock constructs
                // LastDynamicDaoImpl.
                if (lastDynamicDao == null) {
                    lastDynamicDao = new LastDynamicDaoImpl(this);
                }
                return lastDynamicDao;
            }
        }
    }

    /**
     * Returns the MsgDraftDao, backed by MsgDraftDaoImpl, cached in msgDraftDao.
     */
    @Override
    MsgDraftDao getMsgDraftDao() {
        // Lock-free return of the cached MsgDraftDaoImpl.
        if (msgDraftDao != null) {
            return msgDraftDao;
        } else {
            synchronized (this) {
                // Under the lock, a second null test stops racing threads from each building an
                // instance.
                if (msgDraftDao == null) {
                    msgDraftDao = new MsgDraftDaoImpl(this);
                }
                return msgDraftDao;
            }
        }
    }

    /**
     * Returns the AttireMountDao2, backed by OrderMsgDaoImpl, cached in attireMountDao2.
     */
    @Override
    AttireMountDao2 getAttireMountDao2() {
        // The instance behind AttireMountDao2 is an OrderMsgDaoImpl, kept apart from the
        // AttireMountDaoImpl held in attireMountDao.
        if (attireMountDao2 != null) {
            return attireMountDao2;
        } else {
            synchronized (this) {
                // Re-checked under the lock so only one OrderMsgDaoImpl is stored.
                if (attireMountDao2 == null) {
                    attireMountDao2 = new OrderMsgDaoImpl(this);
                }
                return attireMountDao2;
            }
        }
    }

    /**
     * Returns the RecentSongsDao, backed by RecentSongsDaoImpl, cached in recentSongsDao.
     */
    @Override
    RecentSongsDao getRecentSongsDao() {
        // Lock-free return of the cached RecentSongsDaoImpl.
        if (recentSongsDao != null) {
            return recentSongsDao;
        } else {
            synchronized (this) {
                // The null test is repeated inside the lock so the DAO is built once.
                if (recentSongsDao == null) {
                    recentSongsDao = new RecentSongsDaoImpl(this);
                }
                return recentSongsDao;
            }
        }
    }

    /**
     * Returns the UnreadGiftMsgDao, backed by UnreadGiftMsgDaoImpl and cached in unreadGiftMsgDao,
     * using the same volatile fast path and re-check under the shared lock as the other getters.
     */
    @Override
    UnreadGiftMsgDao getUnreadGiftMsgDao() {
        if (unreadGiftMsgDao != null) {
            return unreadGiftMsgDao;
        } else {
            synchronized (this) {
                // Only the thread that still finds the field null under the lock builds
                // UnreadGiftMsgDaoImpl.
                if (unreadGiftMsgDao == null) {
                    unreadGiftMsgDao = new UnreadGiftMsgDaoImpl(this);
                }
                return unreadGiftMsgDao;
            }
        }
    }

    /**
     * Builds the tracker that lets observers and DAO queries learn when rows in the listed tables
     * change. Room calls it while setting the database up, before any file is open.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty map: no table here is mapped to a shadow content table, so every change is
        // reported under the name it was written to.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty map: no database views are declared, so no observer depends on a view being
        // expanded into its base tables.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The 19 names here are the only tables the tracker knows, and observers can only be
        // registered for these names. A table added to createAllTables but left out of this list
        // would change without notifying anyone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RespAppInit","UserAccountEntity","GiftListEntity","ServiceConditionEntity","CommonConfigEntity","OrderReadStateEntity","MsgDraftEntity","IDSearchEntity","GiftConfigEntity","RecentSongsEntity","OrderMsgEntity","IMUserEntity","RespHomeTabV20","ChildModelEntity","HeartToBackEntity","LastDynamic","HeartbeatEntity","UnreadGiftMsgEntity","AttireMountEntity");
    }

    /**
     * Builds the SupportSQLiteOpenHelper Room uses for every connection. The RoomOpenHelper built
     * here becomes its callback, so create, upgrade and open events reach the delegate methods
     * below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate for schema version 14. The two strings that close this constructor call are the
        // identity hash, which must equal the hash createAllTables writes into room_master_table,
        // and a legacy hash that RoomOpenHelper accepts in its place.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
            // Creates every table and index on a new file, and again after dropAllTables during a
            // destructive migration. IF NOT EXISTS lets a rerun leave existing tables as they are.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // RespAppInit is keyed by a non-null text userId, so one row is kept per user; its
                // NOT NULL columns must match the not-null flags in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RespAppInit` (`userId` TEXT NOT NULL, `insertTime` INTEGER, `attentionCount` TEXT, `friendCount` TEXT, `fansCount` TEXT, `photoWallNum` INTEGER NOT NULL, `photoWallNumMaxs` TEXT, `photoWalls` TEXT, `isShowAccost` TEXT, `accostUrl` TEXT, `dynamicNum` TEXT, `isSignIn` TEXT, `backpackMsg` TEXT, `voiceIntroduction` TEXT, `verifyStatus` TEXT, `duration` INTEGER NOT NULL, `familyApplicationUrl` TEXT, `wechatBindStatus` INTEGER NOT NULL, `wechatBindBtn` INTEGER NOT NULL, `wechatBindUrl` TEXT, `maskedBallView` TEXT, `isUserMember` TEXT, `isExpire` TEXT, `grade` TEXT, `expire` TEXT, `headDressImgUrl` TEXT, `dressId` TEXT, `homeImageUrl` TEXT, `dressUpHorseId` TEXT, `memberCenterImg` TEXT, `memberCenterUrl` TEXT, `footPrintNum` INTEGER, `anchorLevel` INTEGER NOT NULL, `jueweiId` INTEGER NOT NULL, `jueweiIsExpire` TEXT, `heartCount` TEXT, `heartTime` TEXT, `datingHallRoomId` TEXT, `sysDailyTaskEx` TEXT, `maskedBallViewNew` TEXT, `sysMenu` TEXT, `chatRoomConfigInfo` TEXT, `guardUser` TEXT, `recommendTotal` INTEGER NOT NULL, `firstRecharge` TEXT, `isAllowExchangeSeat` TEXT, `giftsInSuccessionConfig` TEXT, `registerTime` INTEGER, `newUserDescr` TEXT, `fristRechargeShowCountDown` TEXT, `emblemImageIcon` TEXT, `emblemId` TEXT, `chatRoomShowMsgSize` TEXT, `friendsSquareShowPart` TEXT, `isRecharge` TEXT, `liveVerified` TEXT, `oneLiveStatus` TEXT, `manyLiveStatus` TEXT, `beautyConfig` TEXT, `topBtnList_V260` TEXT, `downBtnList` TEXT, `flyBtnList_V260` TEXT, `peopleNearby` TEXT, `hasGiftBoxRedDot` TEXT, `hasGiftBoxRightName` TEXT, `backpackNewRedDot` TEXT, `backpackNewRightName` TEXT, `newUserShowBubble` TEXT, `totalCount` INTEGER NOT NULL, `hasPrize` TEXT, `hasPaymentPwd` TEXT, PRIMARY KEY(`userId`))");
                // UserAccountEntity is keyed by account, while userId is nullable and only made
                // unique by the index that follows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAccountEntity` (`account` TEXT NOT NULL, `userId` TEXT, `sex` TEXT, `age` INTEGER NOT NULL, `nickName` TEXT, `headImg` TEXT, `idNoLevel` TEXT, `identityId` TEXT, `costLevel` TEXT, `imPwd` TEXT, `isService` TEXT, `isVeritified` TEXT, `diamond` INTEGER NOT NULL, `diamondIncome` INTEGER NOT NULL, `recharge` INTEGER NOT NULL, `income` INTEGER NOT NULL, `score` INTEGER NOT NULL, `charm` INTEGER NOT NULL, `totalCharm` INTEGER NOT NULL, `voucherCount` INTEGER NOT NULL, `roomId` TEXT, `roomAnnouncement` TEXT, `constellation` TEXT, `profession` TEXT, `interest` TEXT, `descr` TEXT, `birthday` TEXT, `familyId` TEXT, `familyManager` TEXT, `modifyHeadImgStatus` TEXT, `modifyHeadImg` TEXT, `modifyNickNameStatus` TEXT, `modifyNickName` TEXT, `modifyDescrStatus` TEXT, `modifyDescr` TEXT, `authPhone` TEXT, `roomIntroduce` TEXT, `isIntroduce` TEXT, `activityBtnShow` TEXT, `roleName` TEXT, `roleIconUrl` TEXT, `tk` TEXT, `bindPhoneBtnStatus` TEXT, `isRegister` TEXT, `isManager` TEXT, `veritifiedName` TEXT, `veritifiedAccount` TEXT, `signInStatus` TEXT, `isThirdLogin` TEXT, `isThirdReg` TEXT, `isBandPhone` TEXT, `isOurUser` TEXT, `withdrawName` TEXT, `withdrawAccount` TEXT, `withdrawIdentityCode` TEXT, PRIMARY KEY(`account`))");
                // A unique index on a nullable column: SQLite treats NULLs as distinct, so two
                // accounts with a NULL userId do not conflict, but two rows with the same non-null
                // userId do.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserAccountEntity_userId` ON `UserAccountEntity` (`userId`)");
                // _id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting NULL
                // makes SQLite assign the next id, and ids are not reused after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftListEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `userId` TEXT, `roomId` TEXT, `content` TEXT, `insertTime` INTEGER)");
                // Uniqueness covers the triple. For example, ("a","u1","r1") twice conflicts, but
                // ("a",NULL,"r1") twice does not, because NULLs never compare equal in a unique
                // index.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GiftListEntity_type_userId_roomId` ON `GiftListEntity` (`type`, `userId`, `roomId`)");
                // Unlike GiftListEntity, the autoincrement key id is also declared NOT NULL, and
                // onValidateSchema expects that flag.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceConditionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `serviceId` TEXT, `sex` INTEGER NOT NULL, `serviceLevel` INTEGER NOT NULL, `servicePrices` TEXT, `location` TEXT)");
                // At most one row per non-null (userId, serviceId) pair.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ServiceConditionEntity_userId_serviceId` ON `ServiceConditionEntity` (`userId`, `serviceId`)");
                // type is NOT NULL and uniquely indexed by the next statement, so two rows with
                // type 3 cannot both exist; the other content columns are free text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CommonConfigEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `version` TEXT, `content` TEXT, `common1` TEXT, `common2` TEXT, `common3` TEXT, `insertTime` INTEGER)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CommonConfigEntity_type` ON `CommonConfigEntity` (`type`)");
                // A plain key/value table with both columns NOT NULL and no secondary index.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderReadStateEntity` (`orderId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                // _id is declared NOT NULL with the key given as a table constraint and no
                // AUTOINCREMENT, a different shape from the autoincrement tables; validation
                // expects exactly this.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgDraftEntity` (`_id` INTEGER NOT NULL, `account` TEXT, `userId` TEXT, `sessionType` INTEGER NOT NULL, `msgStatus` INTEGER NOT NULL, `content` TEXT, `messageTime` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // One draft row per (account, userId) pair when both are non-null.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MsgDraftEntity_account_userId` ON `MsgDraftEntity` (`account`, `userId`)");
                // id autoincrements and is nullable on insert, like GiftListEntity._id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `IDSearchEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ybbId` TEXT, `searchTime` INTEGER NOT NULL, `idType` TEXT, `searchType` INTEGER NOT NULL, `searchTimes` INTEGER NOT NULL)");
                // ybbId is unique when non-null; NULL values may repeat.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IDSearchEntity_ybbId` ON `IDSearchEntity` (`ybbId`)");
                // giftId is the non-null text primary key; four numeric columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftConfigEntity` (`giftId` TEXT NOT NULL, `price` INTEGER NOT NULL, `sendLevel` INTEGER NOT NULL, `prop` INTEGER NOT NULL, `animationMD5` TEXT, `name` TEXT, `animationUrl` TEXT, `image` TEXT, `animationName` TEXT, `isMoney` TEXT, `isRandom` TEXT, `viewStatus` TEXT, `userGetMoney` INTEGER NOT NULL, `imageIcon` TEXT, `imageTypeIcon` TEXT, `descriptionId` TEXT, `typeName` TEXT, `typeIcon` TEXT, `isEverywhere` TEXT, `screenshotIcon` TEXT, PRIMARY KEY(`giftId`))");
                // This named unique index on giftId sits alongside the primary key;
                // onValidateSchema expects it by name, so removing it would make validation fail.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GiftConfigEntity_giftId` ON `GiftConfigEntity` (`giftId`)");
                // _id is NOT NULL without AUTOINCREMENT; playTimestamp is the only nullable
                // integer here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSongsEntity` (`_id` INTEGER NOT NULL, `location` TEXT, `listId` TEXT, `name` TEXT, `singer` TEXT, `duration` TEXT, `size` TEXT, `album` TEXT, `albumImage` TEXT, `latest` TEXT, `playTimestamp` INTEGER, PRIMARY KEY(`_id`))");
                // location is unique when non-null, so one row per stored location.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentSongsEntity_location` ON `RecentSongsEntity` (`location`)");
                // Keyed by non-null msgId, with no secondary index.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMsgEntity` (`msgId` TEXT NOT NULL, `msgAccount` TEXT, `msgTime` INTEGER NOT NULL, `orderId` TEXT, `orderState` TEXT, `userId` TEXT, `headImg` TEXT, `serviceId` TEXT, `serviceName` TEXT, `serviceUnit` TEXT, `startTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `position` TEXT, `cancelReason` TEXT, `isSender` TEXT, `appraise` TEXT, `startContent` TEXT, `startState` TEXT, `remark` TEXT, `actualCost` TEXT, `payNumDesc` TEXT, PRIMARY KEY(`msgId`))");
                // Keyed by userAccount; sex is the only other NOT NULL column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `IMUserEntity` (`userAccount` TEXT NOT NULL, `nickName` TEXT, `headUrl` TEXT, `sex` INTEGER NOT NULL, `isUserMember` TEXT, `isExpire` TEXT, `grade` TEXT, `dressId` TEXT, `headDressUrl` TEXT, PRIMARY KEY(`userAccount`))");
                // Keyed by summaryId; the three page counters are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RespHomeTabV20` (`summaryId` TEXT NOT NULL, `mDatas` TEXT, `slidingImgSmall` TEXT, `page` INTEGER NOT NULL, `perPage` INTEGER NOT NULL, `pageMax` INTEGER NOT NULL, PRIMARY KEY(`summaryId`))");
                // Every column is NOT NULL, including password, so an insert that leaves any of
                // them null fails with a constraint error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildModelEntity` (`userId` TEXT NOT NULL, `state` INTEGER NOT NULL, `currDate` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `password` TEXT NOT NULL, `alertDialogTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // The key column is named _index rather than _id; it autoincrements and is NOT
                // NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartToBackEntity` (`_index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT, `toUserId` TEXT, `throbbingFlag` TEXT)");
                // Autoincrement key; account and userId are made unique as a pair by the next
                // statement.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LastDynamic` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `userId` TEXT, `lastDynamicTime` INTEGER)");
                // One row per non-null (account, userId) pair.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LastDynamic_account_userId` ON `LastDynamic` (`account`, `userId`)");
                // Autoincrement key; the text columns are all nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `userId` TEXT, `status` TEXT, `heartStatus` TEXT)");
                // One row per non-null (sessionId, userId) pair.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HeartbeatEntity_sessionId_userId` ON `HeartbeatEntity` (`sessionId`, `userId`)");
                // Autoincrement key; the three text columns are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UnreadGiftMsgEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `sessionId` TEXT, `unreadStatus` TEXT)");
                // One row per non-null (account, sessionId) pair.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UnreadGiftMsgEntity_account_sessionId` ON `UnreadGiftMsgEntity` (`account`, `sessionId`)");
                // Keyed by non-null dressId, with no secondary index.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AttireMountEntity` (`dressId` TEXT NOT NULL, `horseUrl` TEXT, `animationType` TEXT, `nickNameColor` TEXT, `inRoomColor` TEXT, PRIMARY KEY(`dressId`))");
                // Room's bookkeeping table that holds the schema identity hash; it is not in the
                // tracker list and is not cleared or dropped by this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row even when
                // createAllTables runs again. The hash written here must match the first hash
                // passed to RoomOpenHelper above, or the stored schema is treated as unknown on
                // the next open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b711c621a4013c6a49f6b95e3fbf3fdd')");
            }

            // Drops the 19 entity tables for a destructive migration, then tells each registered
            // callback. room_master_table is not dropped; createAllTables overwrites its row
            // afterwards.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop succeed even when a table is already missing from an
                // older file.
                _db.execSQL("DROP TABLE IF EXISTS `RespAppInit`");
                _db.execSQL("DROP TABLE IF EXISTS `UserAccountEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `GiftListEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ServiceConditionEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `CommonConfigEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderReadStateEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `MsgDraftEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `IDSearchEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `GiftConfigEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentSongsEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderMsgEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `IMUserEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `RespHomeTabV20`");
                _db.execSQL("DROP TABLE IF EXISTS `ChildModelEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `HeartToBackEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LastDynamic`");
                _db.execSQL("DROP TABLE IF EXISTS `HeartbeatEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `UnreadGiftMsgEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `AttireMountEntity`");
                // mCallbacks can be null when no callbacks were registered, so the loop is skipped
                // in that case.
                if (RoomDaoProvider_Impl.this.mCallbacks != null) {
                    // The size is read once and the list walked by index; callbacks are expected
                    // not to change the list while it is being walked.
                    int _size = RoomDaoProvider_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDaoProvider_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file and forwards the event to each
            // registered callback, in registration order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (RoomDaoProvider_Impl.this.mCallbacks != null) {
                    int _size = RoomDaoProvider_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDaoProvider_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs every time the file is opened, after any creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database so the base class and the DAOs built with this object
                // use this connection.
                RoomDaoProvider_Impl.this.mDatabase = _db;
                // The tracker is set up before callbacks run, so a callback that writes or
                // observes tables already has change tracking in place.
                RoomDaoProvider_Impl.this.internalInitInvalidationTracker(_db);
                // Same null guard and index loop as onCreate; callbacks receive the same database
                // object just stored.
                if (RoomDaoProvider_Impl.this.mCallbacks != null) {
                    int _size = RoomDaoProvider_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDaoProvider_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration; it clears the full-text-search sync triggers that DBUtil
            // manages, so migrations start without them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after migrations and checks, one table at a time and in a fixed order, that the
            // file's actual tables match what the entities expect. It returns a failed result at
            // the first mismatch, and RoomOpenHelper refuses to continue with that database.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns for RespAppInit. Each Column gives the name, declared type, a
                // not-null flag, the position in the primary key (0 when outside it) and a default
                // value, which is null for every column here.
                final HashMap<String, TableInfo.Column> _columnsRespAppInit = new HashMap<String, TableInfo.Column>(71);
                // userId is the only key column, at position 1, and is flagged not-null to match
                // its NOT NULL in createAllTables.
                _columnsRespAppInit.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsRespAppInit.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0, null, 1));
                _columnsRespAppInit.put("attentionCount", new TableInfo.Column("attentionCount", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("friendCount", new TableInfo.Column("friendCount", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("fansCount", new TableInfo.Column("fansCount", "TEXT", false, 0, null, 1));
                // photoWallNum is flagged not-null because its CREATE column is INTEGER NOT NULL;
                // a nullable INTEGER such as insertTime is flagged false.
                _columnsRespAppInit.put("photoWallNum", new TableInfo.Column("photoWallNum", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("photoWallNumMaxs", new TableInfo.Column("photoWallNumMaxs", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("photoWalls", new TableInfo.Column("photoWalls", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("isShowAccost", new TableInfo.Column("isShowAccost", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("accostUrl", new TableInfo.Column("accostUrl", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("dynamicNum", new TableInfo.Column("dynamicNum", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("isSignIn", new TableInfo.Column("isSignIn", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("backpackMsg", new TableInfo.Column("backpackMsg", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("voiceIntroduction", new TableInfo.Column("voiceIntroduction", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("verifyStatus", new TableInfo.Column("verifyStatus", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("familyApplicationUrl", new TableInfo.Column("familyApplicationUrl", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("wechatBindStatus", new TableInfo.Column("wechatBindStatus", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("wechatBindBtn", new TableInfo.Column("wechatBindBtn", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("wechatBindUrl", new TableInfo.Column("wechatBindUrl", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("maskedBallView", new TableInfo.Column("maskedBallView", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("isUserMember", new TableInfo.Column("isUserMember", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("isExpire", new TableInfo.Column("isExpire", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("expire", new TableInfo.Column("expire", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("headDressImgUrl", new TableInfo.Column("headDressImgUrl", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("dressId", new TableInfo.Column("dressId", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("homeImageUrl", new TableInfo.Column("homeImageUrl", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("dressUpHorseId", new TableInfo.Column("dressUpHorseId", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("memberCenterImg", new TableInfo.Column("memberCenterImg", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("memberCenterUrl", new TableInfo.Column("memberCenterUrl", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("footPrintNum", new TableInfo.Column("footPrintNum", "INTEGER", false, 0, null, 1));
                _columnsRespAppInit.put("anchorLevel", new TableInfo.Column("anchorLevel", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("jueweiId", new TableInfo.Column("jueweiId", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("jueweiIsExpire", new TableInfo.Column("jueweiIsExpire", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("heartCount", new TableInfo.Column("heartCount", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("heartTime", new TableInfo.Column("heartTime", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("datingHallRoomId", new TableInfo.Column("datingHallRoomId", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("sysDailyTaskEx", new TableInfo.Column("sysDailyTaskEx", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("maskedBallViewNew", new TableInfo.Column("maskedBallViewNew", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("sysMenu", new TableInfo.Column("sysMenu", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("chatRoomConfigInfo", new TableInfo.Column("chatRoomConfigInfo", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("guardUser", new TableInfo.Column("guardUser", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("recommendTotal", new TableInfo.Column("recommendTotal", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("firstRecharge", new TableInfo.Column("firstRecharge", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("isAllowExchangeSeat", new TableInfo.Column("isAllowExchangeSeat", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("giftsInSuccessionConfig", new TableInfo.Column("giftsInSuccessionConfig", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("registerTime", new TableInfo.Column("registerTime", "INTEGER", false, 0, null, 1));
                _columnsRespAppInit.put("newUserDescr", new TableInfo.Column("newUserDescr", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("fristRechargeShowCountDown", new TableInfo.Column("fristRechargeShowCountDown", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("emblemImageIcon", new TableInfo.Column("emblemImageIcon", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("emblemId", new TableInfo.Column("emblemId", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("chatRoomShowMsgSize", new TableInfo.Column("chatRoomShowMsgSize", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("friendsSquareShowPart", new TableInfo.Column("friendsSquareShowPart", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("isRecharge", new TableInfo.Column("isRecharge", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("liveVerified", new TableInfo.Column("liveVerified", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("oneLiveStatus", new TableInfo.Column("oneLiveStatus", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("manyLiveStatus", new TableInfo.Column("manyLiveStatus", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("beautyConfig", new TableInfo.Column("beautyConfig", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("topBtnList_V260", new TableInfo.Column("topBtnList_V260", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("downBtnList", new TableInfo.Column("downBtnList", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("flyBtnList_V260", new TableInfo.Column("flyBtnList_V260", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("peopleNearby", new TableInfo.Column("peopleNearby", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("hasGiftBoxRedDot", new TableInfo.Column("hasGiftBoxRedDot", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("hasGiftBoxRightName", new TableInfo.Column("hasGiftBoxRightName", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("backpackNewRedDot", new TableInfo.Column("backpackNewRedDot", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("backpackNewRightName", new TableInfo.Column("backpackNewRightName", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("newUserShowBubble", new TableInfo.Column("newUserShowBubble", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
                _columnsRespAppInit.put("hasPrize", new TableInfo.Column("hasPrize", "TEXT", false, 0, null, 1));
                _columnsRespAppInit.put("hasPaymentPwd", new TableInfo.Column("hasPaymentPwd", "TEXT", false, 0, null, 1));
                // No table in this schema declares foreign keys, so every foreign-key set in this
                // method stays empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRespAppInit = new HashSet<TableInfo.ForeignKey>(0);
                // RespAppInit has no secondary index, so an index found in the file but absent
                // here would count as a mismatch.
                final HashSet<TableInfo.Index> _indicesRespAppInit = new HashSet<TableInfo.Index>(0);
                // Expected description of the table, built from the maps above.
                final TableInfo _infoRespAppInit = new TableInfo("RespAppInit", _columnsRespAppInit, _foreignKeysRespAppInit, _indicesRespAppInit);
                // Reads the live table's columns, foreign keys and indices from the open file.
                final TableInfo _existingRespAppInit = TableInfo.read(_db, "RespAppInit");
                // Any difference in columns, keys or indices fails validation. For example, a
                // migration that added a seventh column to RespAppInit would make the read
                // description differ from the expected one.
                if (! _infoRespAppInit.equals(_existingRespAppInit)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found descriptions, which is the main clue when a migration went wrong.
                    return new RoomOpenHelper.ValidationResult(false, "RespAppInit(com.elnedex.yuebaobao.net.bean.resp.RespAppInit).\n"
                            + " Expected:\n" + _infoRespAppInit + "\n"
                            + " Found:\n" + _existingRespAppInit);
                }
                // Same check for UserAccountEntity; account is the only key column.
                final HashMap<String, TableInfo.Column> _columnsUserAccountEntity = new HashMap<String, TableInfo.Column>(55);
                _columnsUserAccountEntity.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, 1));
                _columnsUserAccountEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("idNoLevel", new TableInfo.Column("idNoLevel", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("identityId", new TableInfo.Column("identityId", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("costLevel", new TableInfo.Column("costLevel", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("imPwd", new TableInfo.Column("imPwd", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isService", new TableInfo.Column("isService", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isVeritified", new TableInfo.Column("isVeritified", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("diamond", new TableInfo.Column("diamond", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("diamondIncome", new TableInfo.Column("diamondIncome", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("recharge", new TableInfo.Column("recharge", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("income", new TableInfo.Column("income", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("charm", new TableInfo.Column("charm", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("totalCharm", new TableInfo.Column("totalCharm", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("voucherCount", new TableInfo.Column("voucherCount", "INTEGER", true, 0, null, 1));
                _columnsUserAccountEntity.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("roomAnnouncement", new TableInfo.Column("roomAnnouncement", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("constellation", new TableInfo.Column("constellation", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("profession", new TableInfo.Column("profession", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("interest", new TableInfo.Column("interest", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("familyId", new TableInfo.Column("familyId", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("familyManager", new TableInfo.Column("familyManager", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("modifyHeadImgStatus", new TableInfo.Column("modifyHeadImgStatus", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("modifyHeadImg", new TableInfo.Column("modifyHeadImg", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("modifyNickNameStatus", new TableInfo.Column("modifyNickNameStatus", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("modifyNickName", new TableInfo.Column("modifyNickName", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("modifyDescrStatus", new TableInfo.Column("modifyDescrStatus", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("modifyDescr", new TableInfo.Column("modifyDescr", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("authPhone", new TableInfo.Column("authPhone", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("roomIntroduce", new TableInfo.Column("roomIntroduce", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isIntroduce", new TableInfo.Column("isIntroduce", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("activityBtnShow", new TableInfo.Column("activityBtnShow", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("roleIconUrl", new TableInfo.Column("roleIconUrl", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("tk", new TableInfo.Column("tk", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("bindPhoneBtnStatus", new TableInfo.Column("bindPhoneBtnStatus", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isRegister", new TableInfo.Column("isRegister", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isManager", new TableInfo.Column("isManager", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("veritifiedName", new TableInfo.Column("veritifiedName", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("veritifiedAccount", new TableInfo.Column("veritifiedAccount", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("signInStatus", new TableInfo.Column("signInStatus", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isThirdLogin", new TableInfo.Column("isThirdLogin", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isThirdReg", new TableInfo.Column("isThirdReg", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isBandPhone", new TableInfo.Column("isBandPhone", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("isOurUser", new TableInfo.Column("isOurUser", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("withdrawName", new TableInfo.Column("withdrawName", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("withdrawAccount", new TableInfo.Column("withdrawAccount", "TEXT", false, 0, null, 1));
                _columnsUserAccountEntity.put("withdrawIdentityCode", new TableInfo.Column("withdrawIdentityCode", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
                // One expected index, matching the unique userId index from createAllTables.
                final HashSet<TableInfo.Index> _indicesUserAccountEntity = new HashSet<TableInfo.Index>(1);
                // The index is compared by name, uniqueness and column list, so renaming it in the
                // CREATE statement alone would fail here.
                _indicesUserAccountEntity.add(new TableInfo.Index("index_UserAccountEntity_userId", true, Arrays.asList("userId")));
                final TableInfo _infoUserAccountEntity = new TableInfo("UserAccountEntity", _columnsUserAccountEntity, _foreignKeysUserAccountEntity, _indicesUserAccountEntity);
                final TableInfo _existingUserAccountEntity = TableInfo.read(_db, "UserAccountEntity");
                if (! _infoUserAccountEntity.equals(_existingUserAccountEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAccountEntity(com.elnedex.yuebaobao.db.entity.UserAccountEntity).\n"
                            + " Expected:\n" + _infoUserAccountEntity + "\n"
                            + " Found:\n" + _existingUserAccountEntity);
                }
                // GiftListEntity is checked next.
                final HashMap<String, TableInfo.Column> _columnsGiftListEntity = new HashMap<String, TableInfo.Column>(6);
                // _id is flagged nullable with key position 1, matching the CREATE statement that
                // omits NOT NULL on this column.
                _columnsGiftListEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsGiftListEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsGiftListEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsGiftListEntity.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, 1));
                _columnsGiftListEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsGiftListEntity.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGiftListEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGiftListEntity = new HashSet<TableInfo.Index>(1);
                // The three index columns are listed in the same order as in the CREATE INDEX
                // statement.
                _indicesGiftListEntity.add(new TableInfo.Index("index_GiftListEntity_type_userId_roomId", true, Arrays.asList("type","userId","roomId")));
                final TableInfo _infoGiftListEntity = new TableInfo("GiftListEntity", _columnsGiftListEntity, _foreignKeysGiftListEntity, _indicesGiftListEntity);
                final TableInfo _existingGiftListEntity = TableInfo.read(_db, "GiftListEntity");
                if (! _infoGiftListEntity.equals(_existingGiftListEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "GiftListEntity(com.elnedex.yuebaobao.db.entity.GiftListEntity).\n"
                            + " Expected:\n" + _infoGiftListEntity + "\n"
                            + " Found:\n" + _existingGiftListEntity);
                }
                // ServiceConditionEntity is checked next.
                final HashMap<String, TableInfo.Column> _columnsServiceConditionEntity = new HashMap<String, TableInfo.Column>(7);
                // Here the key column is flagged not-null, because its CREATE statement includes
                // NOT NULL.
                _columnsServiceConditionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsServiceConditionEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsServiceConditionEntity.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
                _columnsServiceConditionEntity.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
                _columnsServiceConditionEntity.put("serviceLevel", new TableInfo.Column("serviceLevel", "INTEGER", true, 0, null, 1));
                _columnsServiceConditionEntity.put("servicePrices", new TableInfo.Column("servicePrices", "TEXT", false, 0, null, 1));
                _columnsServiceConditionEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceConditionEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceConditionEntity = new HashSet<TableInfo.Index>(1);
                // Expected unique index over (userId, serviceId).
                _indicesServiceConditionEntity.add(new TableInfo.Index("index_ServiceConditionEntity_userId_serviceId", true, Arrays.asList("userId","serviceId")));
                final TableInfo _infoServiceConditionEntity = new TableInfo("ServiceConditionEntity", _columnsServiceConditionEntity, _foreignKeysServiceConditionEntity, _indicesServiceConditionEntity);
                final TableInfo _existingServiceConditionEntity = TableInfo.read(_db, "ServiceConditionEntity");
                if (! _infoServiceConditionEntity.equals(_existingServiceConditionEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceConditionEntity(com.elnedex.yuebaobao.db.entity.ServiceConditionEntity).\n"
                            + " Expected:\n" + _infoServiceConditionEntity + "\n"
                            + " Found:\n" + _existingServiceConditionEntity);
                }
                // CommonConfigEntity: _id is nullable like GiftListEntity's key, while type is
                // not-null and uniquely indexed.
                final HashMap<String, TableInfo.Column> _columnsCommonConfigEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsCommonConfigEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsCommonConfigEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsCommonConfigEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                _columnsCommonConfigEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsCommonConfigEntity.put("common1", new TableInfo.Column("common1", "TEXT", false, 0, null, 1));
                _columnsCommonConfigEntity.put("common2", new TableInfo.Column("common2", "TEXT", false, 0, null, 1));
                _columnsCommonConfigEntity.put("common3", new TableInfo.Column("common3", "TEXT", false, 0, null, 1));
                _columnsCommonConfigEntity.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommonConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommonConfigEntity = new HashSet<TableInfo.Index>(1);
                _indicesCommonConfigEntity.add(new TableInfo.Index("index_CommonConfigEntity_type", true, Arrays.asList("type")));
                final TableInfo _infoCommonConfigEntity = new TableInfo("CommonConfigEntity", _columnsCommonConfigEntity, _foreignKeysCommonConfigEntity, _indicesCommonConfigEntity);
                final TableInfo _existingCommonConfigEntity = TableInfo.read(_db, "CommonConfigEntity");
                if (! _infoCommonConfigEntity.equals(_existingCommonConfigEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "CommonConfigEntity(com.elnedex.yuebaobao.db.entity.CommonConfigEntity).\n"
                            + " Expected:\n" + _infoCommonConfigEntity + "\n"
                            + " Found:\n" + _existingCommonConfigEntity);
                }
                // OrderReadStateEntity: both columns not-null, orderId is the key, and no index is
                // expected.
                final HashMap<String, TableInfo.Column> _columnsOrderReadStateEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsOrderReadStateEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                _columnsOrderReadStateEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderReadStateEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderReadStateEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderReadStateEntity = new TableInfo("OrderReadStateEntity", _columnsOrderReadStateEntity, _foreignKeysOrderReadStateEntity, _indicesOrderReadStateEntity);
                final TableInfo _existingOrderReadStateEntity = TableInfo.read(_db, "OrderReadStateEntity");
                if (! _infoOrderReadStateEntity.equals(_existingOrderReadStateEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderReadStateEntity(com.elnedex.yuebaobao.db.entity.OrderReadStateEntity).\n"
                            + " Expected:\n" + _infoOrderReadStateEntity + "\n"
                            + " Found:\n" + _existingOrderReadStateEntity);
                }
                // MsgDraftEntity: _id is the not-null key, and the unique (account, userId) index
                // is expected by name.
                final HashMap<String, TableInfo.Column> _columnsMsgDraftEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsMsgDraftEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsMsgDraftEntity.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                _columnsMsgDraftEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsMsgDraftEntity.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, 1));
                _columnsMsgDraftEntity.put("msgStatus", new TableInfo.Column("msgStatus", "INTEGER", true, 0, null, 1));
                _columnsMsgDraftEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsMsgDraftEntity.put("messageTime", new TableInfo.Column("messageTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMsgDraftEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMsgDraftEntity = new HashSet<TableInfo.Index>(1);
                _indicesMsgDraftEntity.add(new TableInfo.Index("index_MsgDraftEntity_account_userId", true, Arrays.asList("account","userId")));
                final TableInfo _infoMsgDraftEntity = new TableInfo("MsgDraftEntity", _columnsMsgDraftEntity, _foreignKeysMsgDraftEntity, _indicesMsgDraftEntity);
                final TableInfo _existingMsgDraftEntity = TableInfo.read(_db, "MsgDraftEntity");
                if (! _infoMsgDraftEntity.equals(_existingMsgDraftEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "MsgDraftEntity(com.elnedex.yuebaobao.db.entity.MsgDraftEntity).\n"
                            + " Expected:\n" + _infoMsgDraftEntity + "\n"
                            + " Found:\n" + _existingMsgDraftEntity);
                }
                // IDSearchEntity: id is the nullable autoincrement key, and ybbId carries the
                // unique index.
                final HashMap<String, TableInfo.Column> _columnsIDSearchEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsIDSearchEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsIDSearchEntity.put("ybbId", new TableInfo.Column("ybbId", "TEXT", false, 0, null, 1));
                _columnsIDSearchEntity.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, 1));
                _columnsIDSearchEntity.put("idType", new TableInfo.Column("idType", "TEXT", false, 0, null, 1));
                _columnsIDSearchEntity.put("searchType", new TableInfo.Column("searchType", "INTEGER", true, 0, null, 1));
                _columnsIDSearchEntity.put("searchTimes", new TableInfo.Column("searchTimes", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIDSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIDSearchEntity = new HashSet<TableInfo.Index>(1);
                _indicesIDSearchEntity.add(new TableInfo.Index("index_IDSearchEntity_ybbId", true, Arrays.asList("ybbId")));
                final TableInfo _infoIDSearchEntity = new TableInfo("IDSearchEntity", _columnsIDSearchEntity, _foreignKeysIDSearchEntity, _indicesIDSearchEntity);
                final TableInfo _existingIDSearchEntity = TableInfo.read(_db, "IDSearchEntity");
                if (! _infoIDSearchEntity.equals(_existingIDSearchEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "IDSearchEntity(com.elnedex.yuebaobao.db.entity.IDSearchEntity).\n"
                            + " Expected:\n" + _infoIDSearchEntity + "\n"
                            + " Found:\n" + _existingIDSearchEntity);
                }
                // GiftConfigEntity: giftId is both the key and the subject of a named unique
                // index, and both must be present.
                final HashMap<String, TableInfo.Column> _columnsGiftConfigEntity = new HashMap<String, TableInfo.Column>(20);
                _columnsGiftConfigEntity.put("giftId", new TableInfo.Column("giftId", "TEXT", true, 1, null, 1));
                _columnsGiftConfigEntity.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                _columnsGiftConfigEntity.put("sendLevel", new TableInfo.Column("sendLevel", "INTEGER", true, 0, null, 1));
                _columnsGiftConfigEntity.put("prop", new TableInfo.Column("prop", "INTEGER", true, 0, null, 1));
                _columnsGiftConfigEntity.put("animationMD5", new TableInfo.Column("animationMD5", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("animationName", new TableInfo.Column("animationName", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("isMoney", new TableInfo.Column("isMoney", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("isRandom", new TableInfo.Column("isRandom", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("viewStatus", new TableInfo.Column("viewStatus", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("userGetMoney", new TableInfo.Column("userGetMoney", "INTEGER", true, 0, null, 1));
                _columnsGiftConfigEntity.put("imageIcon", new TableInfo.Column("imageIcon", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("imageTypeIcon", new TableInfo.Column("imageTypeIcon", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("descriptionId", new TableInfo.Column("descriptionId", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("typeIcon", new TableInfo.Column("typeIcon", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("isEverywhere", new TableInfo.Column("isEverywhere", "TEXT", false, 0, null, 1));
                _columnsGiftConfigEntity.put("screenshotIcon", new TableInfo.Column("screenshotIcon", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGiftConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGiftConfigEntity = new HashSet<TableInfo.Index>(1);
                // The index over giftId is expected even though giftId is already the primary key.
                _indicesGiftConfigEntity.add(new TableInfo.Index("index_GiftConfigEntity_giftId", true, Arrays.asList("giftId")));
                final TableInfo _infoGiftConfigEntity = new TableInfo("GiftConfigEntity", _columnsGiftConfigEntity, _foreignKeysGiftConfigEntity, _indicesGiftConfigEntity);
                final TableInfo _existingGiftConfigEntity = TableInfo.read(_db, "GiftConfigEntity");
                if (! _infoGiftConfigEntity.equals(_existingGiftConfigEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "GiftConfigEntity(com.elnedex.yuebaobao.db.entity.GiftConfigEntity).\n"
                            + " Expected:\n" + _infoGiftConfigEntity + "\n"
                            + " Found:\n" + _existingGiftConfigEntity);
                }
                // RecentSongsEntity: _id is the not-null key, and location carries the unique
                // index.
                final HashMap<String, TableInfo.Column> _columnsRecentSongsEntity = new HashMap<String, TableInfo.Column>(11);
                _columnsRecentSongsEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRecentSongsEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("listId", new TableInfo.Column("listId", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("singer", new TableInfo.Column("singer", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("albumImage", new TableInfo.Column("albumImage", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("latest", new TableInfo.Column("latest", "TEXT", false, 0, null, 1));
                _columnsRecentSongsEntity.put("playTimestamp", new TableInfo.Column("playTimestamp", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSongsEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentSongsEntity = new HashSet<TableInfo.Index>(1);
                _indicesRecentSongsEntity.add(new TableInfo.Index("index_RecentSongsEntity_location", true, Arrays.asList("location")));
                final TableInfo _infoRecentSongsEntity = new TableInfo("RecentSongsEntity", _columnsRecentSongsEntity, _foreignKeysRecentSongsEntity, _indicesRecentSongsEntity);
                final TableInfo _existingRecentSongsEntity = TableInfo.read(_db, "RecentSongsEntity");
                if (! _infoRecentSongsEntity.equals(_existingRecentSongsEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentSongsEntity(com.elnedex.yuebaobao.db.entity.RecentSongsEntity).\n"
                            + " Expected:\n" + _infoRecentSongsEntity + "\n"
                            + " Found:\n" + _existingRecentSongsEntity);
                }
                // OrderMsgEntity: msgId is the key, three integers are not-null, and no index is
                // expected.
                final HashMap<String, TableInfo.Column> _columnsOrderMsgEntity = new HashMap<String, TableInfo.Column>(21);
                _columnsOrderMsgEntity.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, 1));
                _columnsOrderMsgEntity.put("msgAccount", new TableInfo.Column("msgAccount", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, 1));
                _columnsOrderMsgEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("orderState", new TableInfo.Column("orderState", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("serviceUnit", new TableInfo.Column("serviceUnit", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsOrderMsgEntity.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, 1));
                _columnsOrderMsgEntity.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("cancelReason", new TableInfo.Column("cancelReason", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("isSender", new TableInfo.Column("isSender", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("appraise", new TableInfo.Column("appraise", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("startContent", new TableInfo.Column("startContent", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("startState", new TableInfo.Column("startState", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("actualCost", new TableInfo.Column("actualCost", "TEXT", false, 0, null, 1));
                _columnsOrderMsgEntity.put("payNumDesc", new TableInfo.Column("payNumDesc", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMsgEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderMsgEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderMsgEntity = new TableInfo("OrderMsgEntity", _columnsOrderMsgEntity, _foreignKeysOrderMsgEntity, _indicesOrderMsgEntity);
                final TableInfo _existingOrderMsgEntity = TableInfo.read(_db, "OrderMsgEntity");
                if (! _infoOrderMsgEntity.equals(_existingOrderMsgEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderMsgEntity(com.elnedex.yuebaobao.db.entity.OrderMsgEntity).\n"
                            + " Expected:\n" + _infoOrderMsgEntity + "\n"
                            + " Found:\n" + _existingOrderMsgEntity);
                }
                // IMUserEntity: userAccount is the key and sex is not-null; no index is expected.
                final HashMap<String, TableInfo.Column> _columnsIMUserEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsIMUserEntity.put("userAccount", new TableInfo.Column("userAccount", "TEXT", true, 1, null, 1));
                _columnsIMUserEntity.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
                _columnsIMUserEntity.put("headUrl", new TableInfo.Column("headUrl", "TEXT", false, 0, null, 1));
                _columnsIMUserEntity.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
                _columnsIMUserEntity.put("isUserMember", new TableInfo.Column("isUserMember", "TEXT", false, 0, null, 1));
                _columnsIMUserEntity.put("isExpire", new TableInfo.Column("isExpire", "TEXT", false, 0, null, 1));
                _columnsIMUserEntity.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                _columnsIMUserEntity.put("dressId", new TableInfo.Column("dressId", "TEXT", false, 0, null, 1));
                _columnsIMUserEntity.put("headDressUrl", new TableInfo.Column("headDressUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIMUserEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIMUserEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIMUserEntity = new TableInfo("IMUserEntity", _columnsIMUserEntity, _foreignKeysIMUserEntity, _indicesIMUserEntity);
                final TableInfo _existingIMUserEntity = TableInfo.read(_db, "IMUserEntity");
                if (! _infoIMUserEntity.equals(_existingIMUserEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "IMUserEntity(com.elnedex.yuebaobao.db.entity.IMUserEntity).\n"
                            + " Expected:\n" + _infoIMUserEntity + "\n"
                            + " Found:\n" + _existingIMUserEntity);
                }
                // RespHomeTabV20: summaryId is the key, and the page counters are not-null.
                final HashMap<String, TableInfo.Column> _columnsRespHomeTabV20 = new HashMap<String, TableInfo.Column>(6);
                _columnsRespHomeTabV20.put("summaryId", new TableInfo.Column("summaryId", "TEXT", true, 1, null, 1));
                _columnsRespHomeTabV20.put("mDatas", new TableInfo.Column("mDatas", "TEXT", false, 0, null, 1));
                _columnsRespHomeTabV20.put("slidingImgSmall", new TableInfo.Column("slidingImgSmall", "TEXT", false, 0, null, 1));
                _columnsRespHomeTabV20.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                _columnsRespHomeTabV20.put("perPage", new TableInfo.Column("perPage", "INTEGER", true, 0, null, 1));
                _columnsRespHomeTabV20.put("pageMax", new TableInfo.Column("pageMax", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRespHomeTabV20 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRespHomeTabV20 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRespHomeTabV20 = new TableInfo("RespHomeTabV20", _columnsRespHomeTabV20, _foreignKeysRespHomeTabV20, _indicesRespHomeTabV20);
                final TableInfo _existingRespHomeTabV20 = TableInfo.read(_db, "RespHomeTabV20");
                if (! _infoRespHomeTabV20.equals(_existingRespHomeTabV20)) {
                    return new RoomOpenHelper.ValidationResult(false, "RespHomeTabV20(com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20).\n"
                            + " Expected:\n" + _infoRespHomeTabV20 + "\n"
                            + " Found:\n" + _existingRespHomeTabV20);
                }
                // ChildModelEntity: every column is flagged not-null, matching the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsChildModelEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsChildModelEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsChildModelEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsChildModelEntity.put("currDate", new TableInfo.Column("currDate", "INTEGER", true, 0, null, 1));
                _columnsChildModelEntity.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
                // password is the one text column besides the key that is flagged not-null in this
                // schema's checks.
                _columnsChildModelEntity.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsChildModelEntity.put("alertDialogTime", new TableInfo.Column("alertDialogTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChildModelEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChildModelEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChildModelEntity = new TableInfo("ChildModelEntity", _columnsChildModelEntity, _foreignKeysChildModelEntity, _indicesChildModelEntity);
                final TableInfo _existingChildModelEntity = TableInfo.read(_db, "ChildModelEntity");
                if (! _infoChildModelEntity.equals(_existingChildModelEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChildModelEntity(com.elnedex.yuebaobao.db.entity.ChildModelEntity).\n"
                            + " Expected:\n" + _infoChildModelEntity + "\n"
                            + " Found:\n" + _existingChildModelEntity);
                }
                // HeartToBackEntity: the not-null autoincrement key is _index, and no index is
                // expected.
                final HashMap<String, TableInfo.Column> _columnsHeartToBackEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsHeartToBackEntity.put("_index", new TableInfo.Column("_index", "INTEGER", true, 1, null, 1));
                _columnsHeartToBackEntity.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0, null, 1));
                _columnsHeartToBackEntity.put("toUserId", new TableInfo.Column("toUserId", "TEXT", false, 0, null, 1));
                _columnsHeartToBackEntity.put("throbbingFlag", new TableInfo.Column("throbbingFlag", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHeartToBackEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHeartToBackEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHeartToBackEntity = new TableInfo("HeartToBackEntity", _columnsHeartToBackEntity, _foreignKeysHeartToBackEntity, _indicesHeartToBackEntity);
                final TableInfo _existingHeartToBackEntity = TableInfo.read(_db, "HeartToBackEntity");
                if (! _infoHeartToBackEntity.equals(_existingHeartToBackEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "HeartToBackEntity(com.elnedex.yuebaobao.db.entity.HeartToBackEntity).\n"
                            + " Expected:\n" + _infoHeartToBackEntity + "\n"
                            + " Found:\n" + _existingHeartToBackEntity);
                }
                // LastDynamic: the not-null key _id and the unique (account, userId) index are
                // expected.
                final HashMap<String, TableInfo.Column> _columnsLastDynamic = new HashMap<String, TableInfo.Column>(4);
                _columnsLastDynamic.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsLastDynamic.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                _columnsLastDynamic.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsLastDynamic.put("lastDynamicTime", new TableInfo.Column("lastDynamicTime", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLastDynamic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLastDynamic = new HashSet<TableInfo.Index>(1);
                _indicesLastDynamic.add(new TableInfo.Index("index_LastDynamic_account_userId", true, Arrays.asList("account","userId")));
                final TableInfo _infoLastDynamic = new TableInfo("LastDynamic", _columnsLastDynamic, _foreignKeysLastDynamic, _indicesLastDynamic);
                final TableInfo _existingLastDynamic = TableInfo.read(_db, "LastDynamic");
                if (! _infoLastDynamic.equals(_existingLastDynamic)) {
                    return new RoomOpenHelper.ValidationResult(false, "LastDynamic(com.elnedex.yuebaobao.db.entity.LastDynamic).\n"
                            + " Expected:\n" + _infoLastDynamic + "\n"
                            + " Found:\n" + _existingLastDynamic);
                }
                // HeartbeatEntity: the not-null key _id and the unique (sessionId, userId) index
                // are expected.
                final HashMap<String, TableInfo.Column> _columnsHeartbeatEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsHeartbeatEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsHeartbeatEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                _columnsHeartbeatEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsHeartbeatEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsHeartbeatEntity.put("heartStatus", new TableInfo.Column("heartStatus", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHeartbeatEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHeartbeatEntity = new HashSet<TableInfo.Index>(1);
                _indicesHeartbeatEntity.add(new TableInfo.Index("index_HeartbeatEntity_sessionId_userId", true, Arrays.asList("sessionId","userId")));
                final TableInfo _infoHeartbeatEntity = new TableInfo("HeartbeatEntity", _columnsHeartbeatEntity, _foreignKeysHeartbeatEntity, _indicesHeartbeatEntity);
                final TableInfo _existingHeartbeatEntity = TableInfo.read(_db, "HeartbeatEntity");
                if (! _infoHeartbeatEntity.equals(_existingHeartbeatEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "HeartbeatEntity(com.elnedex.yuebaobao.db.entity.HeartbeatEntity).\n"
                            + " Expected:\n" + _infoHeartbeatEntity + "\n"
                            + " Found:\n" + _existingHeartbeatEntity);
                }
                // UnreadGiftMsgEntity: the not-null key _id and the unique (account, sessionId)
                // index are expected.
                final HashMap<String, TableInfo.Column> _columnsUnreadGiftMsgEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsUnreadGiftMsgEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsUnreadGiftMsgEntity.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                _columnsUnreadGiftMsgEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                _columnsUnreadGiftMsgEntity.put("unreadStatus", new TableInfo.Column("unreadStatus", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnreadGiftMsgEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnreadGiftMsgEntity = new HashSet<TableInfo.Index>(1);
                _indicesUnreadGiftMsgEntity.add(new TableInfo.Index("index_UnreadGiftMsgEntity_account_sessionId", true, Arrays.asList("account","sessionId")));
                final TableInfo _infoUnreadGiftMsgEntity = new TableInfo("UnreadGiftMsgEntity", _columnsUnreadGiftMsgEntity, _foreignKeysUnreadGiftMsgEntity, _indicesUnreadGiftMsgEntity);
                final TableInfo _existingUnreadGiftMsgEntity = TableInfo.read(_db, "UnreadGiftMsgEntity");
                if (! _infoUnreadGiftMsgEntity.equals(_existingUnreadGiftMsgEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "UnreadGiftMsgEntity(com.elnedex.yuebaobao.db.entity.UnreadGiftMsgEntity).\n"
                            + " Expected:\n" + _infoUnreadGiftMsgEntity + "\n"
                            + " Found:\n" + _existingUnreadGiftMsgEntity);
                }
                // AttireMountEntity: dressId is the key, and the other four text columns are
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsAttireMountEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsAttireMountEntity.put("dressId", new TableInfo.Column("dressId", "TEXT", true, 1, null, 1));
                _columnsAttireMountEntity.put("horseUrl", new TableInfo.Column("horseUrl", "TEXT", false, 0, null, 1));
                _columnsAttireMountEntity.put("animationType", new TableInfo.Column("animationType", "TEXT", false, 0, null, 1));
                _columnsAttireMountEntity.put("nickNameColor", new TableInfo.Column("nickNameColor", "TEXT", false, 0, null, 1));
                _columnsAttireMountEntity.put("inRoomColor", new TableInfo.Column("inRoomColor", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttireMountEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAttireMountEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttireMountEntity = new TableInfo("AttireMountEntity", _columnsAttireMountEntity, _foreignKeysAttireMountEntity, _indicesAttireMountEntity);
                final TableInfo _existingAttireMountEntity = TableInfo.read(_db, "AttireMountEntity");
                if (! _infoAttireMountEntity.equals(_existingAttireMountEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AttireMountEntity(com.elnedex.yuebaobao.db.entity.AttireMountEntity).\n"
                            + " Expected:\n" + _infoAttireMountEntity + "\n"
                            + " Found:\n" + _existingAttireMountEntity);
                }
                // Reached only when all 19 tables matched; a null message means there is nothing
                // to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing to do after migrations; validation above already covers the result.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "b711c621a4013c6a49f6b95e3fbf3fdd", "de5986f3018af1bbaf6748560985c993");
        // The underlying helper is configured with the app context from Room's configuration.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // The file name is taken unchanged from Room's configuration.
        _builder.name(config.name);
        // Routes the low-level create, upgrade and open callbacks into the RoomOpenHelper built
        // above.
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _singleConfig = _builder.build();
        // The factory from the configuration builds the concrete helper, so the SQLite
        // implementation is chosen by whoever built the configuration, not here.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_singleConfig);
        return _helper;
    }

    /**
     * Deletes every row from the 19 entity tables in one transaction, leaving the tables, indices
     * and room_master_table in place.
     */
    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the deletes, checkpoint and VACUUM block
        // the caller.
        super.assertNotMainThread();
        // Opening the writable database first means a failure to open surfaces before any
        // transaction starts.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses the base class's transaction methods rather than the raw database, so the base
            // class's bookkeeping, including the invalidation tracker, sees the deletes.
            super.beginTransaction();
            // Because there are no foreign keys, the delete order carries no constraint. DELETE
            // does not reset AUTOINCREMENT counters: if GiftListEntity's highest _id was 57, the
            // next insert after clearing still gets 58.
            _db.execSQL("DELETE FROM `RespAppInit`");
            _db.execSQL("DELETE FROM `UserAccountEntity`");
            _db.execSQL("DELETE FROM `GiftListEntity`");
            _db.execSQL("DELETE FROM `ServiceConditionEntity`");
            _db.execSQL("DELETE FROM `CommonConfigEntity`");
            _db.execSQL("DELETE FROM `OrderReadStateEntity`");
            _db.execSQL("DELETE FROM `MsgDraftEntity`");
            _db.execSQL("DELETE FROM `IDSearchEntity`");
            _db.execSQL("DELETE FROM `GiftConfigEntity`");
            _db.execSQL("DELETE FROM `RecentSongsEntity`");
            _db.execSQL("DELETE FROM `OrderMsgEntity`");
            _db.execSQL("DELETE FROM `IMUserEntity`");
            _db.execSQL("DELETE FROM `RespHomeTabV20`");
            _db.execSQL("DELETE FROM `ChildModelEntity`");
            _db.execSQL("DELETE FROM `HeartToBackEntity`");
            _db.execSQL("DELETE FROM `LastDynamic`");
            _db.execSQL("DELETE FROM `HeartbeatEntity`");
            _db.execSQL("DELETE FROM `UnreadGiftMsgEntity`");
            _db.execSQL("DELETE FROM `AttireMountEntity`");
            // Marks success only after all 19 deletes; if any of them throws, this is skipped and
            // endTransaction rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back depending on whether success
            // was marked.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions reach the main file; the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
            // transaction, that transaction is still open here and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletes is returned rather than kept
                // as free pages.
                _db.execSQL("VACUUM");
            }
        }
    }
}
