package com.elnedex.yuebaobao.db.util;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.j;
import androidx.room.r.a_2;

import b.g.a.b_2;

import com.elnedex.yuebaobao.dao.AppInitStore;
import com.elnedex.yuebaobao.dao.AttireMountDao;
import com.elnedex.yuebaobao.dao.AttireMountDao2;
import com.elnedex.yuebaobao.dao.ChildModelDao;
import com.elnedex.yuebaobao.dao.CommonConfigDao;
import com.elnedex.yuebaobao.dao.GiftConfigDao;
import com.elnedex.yuebaobao.dao.GiftListDao;
import com.elnedex.yuebaobao.dao.HeartToBackDao;
import com.elnedex.yuebaobao.dao.HeartbeatDao;
import com.elnedex.yuebaobao.data.dao.IDSearchDao;
import com.elnedex.yuebaobao.data.dao.IMUserDao;
import com.elnedex.yuebaobao.data.dao.LastDynamicDao;
import com.elnedex.yuebaobao.data.dao.MsgDraftDao;
import com.elnedex.yuebaobao.dao.RecentSongsDao;
import com.elnedex.yuebaobao.dao.UnreadGiftMsgDao;
import com.elnedex.yuebaobao.dao.UserAccountDao;

/**
 * Holds one process-wide database in a static field. The constructor must run once before any
 * static getter, or those getters throw NullPointerException.
 */
public class DaoManager {

    /**
     * Stays null until a DaoManager is constructed. Only getChildModelDao checks for null.
     */
    private static RoomDaoProvider database;

    /**
     * Each migration moves exactly one schema version forward. Room chains them, so a version 1
     * install runs all thirteen in order to reach 14.
     */
    private static final a_2 migration1To2 = new a_2(1, 2) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN heartCount TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN heartTime TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN peopleNearby TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN firstRecharge TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN isAllowExchangeSeat TEXT");
            // This is not IF NOT EXISTS, so it fails if the index already exists. It relies on
            // version 1 never having created it.
            database.b("CREATE UNIQUE INDEX index_GiftConfigEntity_giftId ON GiftConfigEntity (giftId)");
        }
    };

    private static final a_2 migration2To3 = new a_2(2, 3) {
        @Override
        public void a(b_2 database) {
            // This SQL must match the schema Room generates for the entity exactly, or Room's
            // validation after migration throws.
            database.b("CREATE TABLE IF NOT EXISTS `ChildModelEntity` (`userId` TEXT NOT NULL, `state` INTEGER NOT NULL, `currDate` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `password` TEXT NOT NULL, `alertDialogTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        }
    };

    private static final a_2 migration3To4 = new a_2(3, 4) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN liveVerified TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN oneLiveStatus TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN manyLiveStatus TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN beautyConfig TEXT");
        }
    };

    private static final a_2 migration4To5 = new a_2(4, 5) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE GiftConfigEntity ADD COLUMN screenshotIcon TEXT");
            // The AUTOINCREMENT key column is named _index here rather than _id.
            database.b("CREATE TABLE IF NOT EXISTS `HeartToBackEntity` (`_index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT, `toUserId` TEXT, `throbbingFlag` TEXT)");
        }
    };

    private static final a_2 migration5To6 = new a_2(5, 6) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN dynamicNum TEXT");
        }
    };

    private static final a_2 migration6To7 = new a_2(6, 7) {
        @Override
        public void a(b_2 database) {
            // Stored as BIGINT with no NOT NULL, so existing rows get NULL for this column.
            database.b("ALTER TABLE RespAppInit ADD COLUMN registerTime BIGINT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN newUserDescr TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN fristRechargeShowCountDown TEXT");
        }
    };

    private static final a_2 migration7To8 = new a_2(7, 8) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN hasGiftBoxRedDot TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN hasGiftBoxRightName TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN backpackNewRedDot TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN backpackNewRightName TEXT");
        }
    };

    private static final a_2 migration8To9 = new a_2(8, 9) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN emblemImageIcon TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN emblemId TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN chatRoomShowMsgSize TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN friendsSquareShowPart TEXT");
        }
    };

    private static final a_2 migration9To10 = new a_2(9, 10) {
        @Override
        public void a(b_2 database) {
            // Each unique index below is created after its table. Duplicate (account, userId) or
            // (sessionId, userId) pairs will then conflict on insert.
            database.b("CREATE TABLE IF NOT EXISTS `LastDynamic` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `userId` TEXT,`lastDynamicTime` BIGINT)");
            database.b("CREATE TABLE IF NOT EXISTS `HeartbeatEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `userId` TEXT, `status` TEXT,`heartStatus` TEXT)");
            database.b("CREATE UNIQUE INDEX index_LastDynamic_account_userId ON LastDynamic(account, userId)");
            database.b("CREATE UNIQUE INDEX index_HeartbeatEntity_sessionId_userId ON HeartbeatEntity(sessionId, userId)");
        }
    };

    private static final a_2 migration10To11 = new a_2(10, 11) {
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN newUserShowBubble TEXT");
            database.b("ALTER TABLE RespAppInit ADD COLUMN hasPrize TEXT");
            // Declared NOT NULL, so a DEFAULT is required for the existing row. Those rows read
            // totalCount as 10.
            database.b("ALTER TABLE RespAppInit ADD COLUMN totalCount INTEGER NOT NULL DEFAULT 10");
            database.b("CREATE TABLE IF NOT EXISTS `UnreadGiftMsgEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `sessionId` TEXT, `unreadStatus` TEXT)");
            // Unlike the earlier index statements, this one is guarded by IF NOT EXISTS.
            database.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_UnreadGiftMsgEntity_account_sessionId` ON `UnreadGiftMsgEntity` (`account`, `sessionId`)");
        }
    };

    private static final a_2 migration11To12 = new a_2(11, 12){
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN hasPaymentPwd TEXT");
        }
    };

    private static final a_2 migration12To13 = new a_2(12, 13){
        @Override
        public void a(b_2 database) {
            database.b("ALTER TABLE RespAppInit ADD COLUMN isRecharge TEXT");
        }
    };

    private static final a_2 migration13To14 = new a_2(13, 14){
        @Override
        public void a(b_2 database) {
            // This is the last step, so the database version is 14. A higher version needs a new
            // migration here, or the builder option called above decides what happens.
            database.b("CREATE TABLE IF NOT EXISTS `AttireMountEntity` (`dressId` TEXT NOT NULL, `horseUrl` TEXT, `animationType` TEXT, `nickNameColor` TEXT, `inRoomColor` TEXT, PRIMARY KEY(`dressId`))");
        }
    };

    public static AppInitStore getAppInitDao() {
        return database.getAppInitDao();
    }

    public static AttireMountDao getGiftDao() {
        return database.getGiftDao();
    }

    public static ChildModelDao getHeartbeatDao() {
        return database.getHeartbeatDao();
    }

    public static CommonConfigDao getAttireDao() {
        return database.getAttireDao();
    }

    public static GiftConfigDao getMiscDao() {
        return database.getMiscDao();
    }

    public static GiftListDao getUnreadGiftDao() {
        return database.getUnreadGiftDao();
    }

    public static HeartToBackDao getLastDynamicDao() {
        return database.getLastDynamicDao();
    }

    public static HeartbeatDao getRechargeDao() {
        return database.getRechargeDao();
    }

    public static IDSearchDao getRoomDao() {
        return database.getRoomDao();
    }

    public static IMUserDao getSongDao() {
        return database.getSongDao();
    }

    public static LastDynamicDao getDynamicDao() {
        return database.getDynamicDao();
    }

    public static MsgDraftDao getUserDao() {
        return database.getUserDao();
    }

    public static AttireMountDao2 getFriendDao() {
        return database.getFriendDao();
    }

    public static RecentSongsDao getRoomInfoDao() {
        return database.getRoomInfoDao();
    }

    public static UnreadGiftMsgDao getBeautyDao() {
        return database.getBeautyDao();
    }

    /**
     * The only getter that tolerates an uninitialised database: it returns null instead of
     * throwing.
     */
    public static UserAccountDao getChildModelDao() {
        return database == null ? null :database.getChildModelDao();
    }

    private final Context context;

    /**
     * Constructing this replaces the static database on every call. Repeated construction builds
     * new Room instances.
     */
    public DaoManager(Context context) {
        this.context = context;
        this.initDatabase();
    }

    private void initDatabase() {
        // The application context is used so the static database does not hold an Activity. The
        // file name fixes which on-disk database is opened.
        j.a_2 builder = i_2.a(context.getApplicationContext(), RoomDaoProvider.class,
                "elnedex-db-2.db");
        builder.a();
        // Any gap in the list breaks the chain, and opening a database at the missing version then
        // fails or falls back depending on the builder option called above.
        builder.a(migration1To2,
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7,
                migration7To8,
                migration8To9,
                migration9To10,
                migration10To11,
                migration11To12,
                migration12To13,
                migration13To14
        );
        database = (RoomDaoProvider) builder.b();
    }
}
