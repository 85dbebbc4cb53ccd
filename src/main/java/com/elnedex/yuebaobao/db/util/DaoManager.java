/*
 * Builds the app's Room database and hands out its DAOs through static getters. Constructing a
 * DaoManager builds the database on the application context, registers thirteen one-step
 * migrations that carry an older file forward from version 1 through 14, and stores the result in
 * a static field that every getter reads. A DaoManager must be constructed before any getter is
 * used. Otherwise most getters throw a NullPointerException, and the two null-checking ones return
 * null. Each migration only adds columns, tables or unique indexes; none drops or rewrites
 * existing rows.
 */
package com.elnedex.yuebaobao.db.util;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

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
import com.elnedex.yuebaobao.dao.LastDynamicDao;
import com.elnedex.yuebaobao.data.dao.MsgDraftDao;
import com.elnedex.yuebaobao.dao.RecentSongsDao;
import com.elnedex.yuebaobao.dao.UnreadGiftMsgDao;
import com.elnedex.yuebaobao.dao.UserAccountDao;

public class DaoManager {

    /**
     * Stays null until a DaoManager is constructed. Only getChildModelDao and getUserAccountDao check
     * for null.
     */
    private static RoomDaoProvider database;

    /**
     * Each Migration covers exactly one version step, and Room chains them: a version 1 file runs
     * all thirteen in order, while a version 12 file runs only 12→13 and 13→14. No destructive
     * fallback is set on the builder, so an upgrade with no registered path makes Room throw when
     * the file is opened.
     */
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE ADD COLUMN fails if the column already exists, so each step may
            // run only once per file. The added TEXT columns are nullable and hold NULL in every
            // existing row.
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN heartCount TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN heartTime TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN peopleNearby TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN firstRecharge TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN isAllowExchangeSeat TEXT");
            // Without IF NOT EXISTS this fails if the index is already present. A unique index
            // also cannot be built while two existing rows share a giftId. The name follows Room's
            // index_Table_column pattern so that schema validation finds it.
            database.execSQL("CREATE UNIQUE INDEX index_GiftConfigEntity_giftId ON GiftConfigEntity (giftId)");
        }
    };

    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Column names, types, NOT NULL flags and the primary key must match Room's definition
            // of the entity exactly. Room validates the migrated schema after the migration runs
            // and throws on any mismatch.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ChildModelEntity` (`userId` TEXT NOT NULL, `state` INTEGER NOT NULL, `currDate` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `password` TEXT NOT NULL, `alertDialogTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        }
    };

    private static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN liveVerified TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN oneLiveStatus TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN manyLiveStatus TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN beautyConfig TEXT");
        }
    };

    private static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GiftConfigEntity ADD COLUMN screenshotIcon TEXT");
            // Because _index is AUTOINCREMENT, SQLite keeps a high-water mark in sqlite_sequence
            // and never reuses the id of a deleted row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `HeartToBackEntity` (`_index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT, `toUserId` TEXT, `throbbingFlag` TEXT)");
        }
    };

    private static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN dynamicNum TEXT");
        }
    };

    private static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // BIGINT gets INTEGER affinity in SQLite, so registerTime holds 64-bit integers and is
            // NULL in existing rows.
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN registerTime BIGINT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN newUserDescr TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN fristRechargeShowCountDown TEXT");
        }
    };

    private static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN hasGiftBoxRedDot TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN hasGiftBoxRightName TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN backpackNewRedDot TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN backpackNewRightName TEXT");
        }
    };

    private static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN emblemImageIcon TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN emblemId TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN chatRoomShowMsgSize TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN friendsSquareShowPart TEXT");
        }
    };

    private static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both tables are created before their unique indexes, because CREATE INDEX on a
            // missing table fails. SQLite treats NULLs as distinct in unique indexes, so rows with
            // a NULL account, sessionId or userId are never rejected as duplicates.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LastDynamic` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `userId` TEXT,`lastDynamicTime` BIGINT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `userId` TEXT, `status` TEXT,`heartStatus` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX index_LastDynamic_account_userId ON LastDynamic(account, userId)");
            database.execSQL("CREATE UNIQUE INDEX index_HeartbeatEntity_sessionId_userId ON HeartbeatEntity(sessionId, userId)");
        }
    };

    private static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN newUserShowBubble TEXT");
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN hasPrize TEXT");
            // SQLite needs a non-null default to add a NOT NULL column. Every row already in
            // RespAppInit therefore receives totalCount = 10.
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN totalCount INTEGER NOT NULL DEFAULT 10");
            database.execSQL("CREATE TABLE IF NOT EXISTS `UnreadGiftMsgEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT, `sessionId` TEXT, `unreadStatus` TEXT)");
            // IF NOT EXISTS turns this into a no-op when the index already exists, unlike the
            // index statements in the 1→2 and 9→10 steps.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UnreadGiftMsgEntity_account_sessionId` ON `UnreadGiftMsgEntity` (`account`, `sessionId`)");
        }
    };

    private static final Migration migration11To12 = new Migration(11, 12){
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN hasPaymentPwd TEXT");
        }
    };

    private static final Migration migration12To13 = new Migration(12, 13){
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RespAppInit ADD COLUMN isRecharge TEXT");
        }
    };

    private static final Migration migration13To14 = new Migration(13, 14){
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // dressId is both NOT NULL and the primary key, so a second row with the same dressId
            // violates the key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AttireMountEntity` (`dressId` TEXT NOT NULL, `horseUrl` TEXT, `animationType` TEXT, `nickNameColor` TEXT, `inRoomColor` TEXT, PRIMARY KEY(`dressId`))");
        }
    };

    /**
     * Every getter forwards to the one shared RoomDaoProvider, so all returned DAOs read and write
     * the same database file.
     */
    public static AppInitStore getAppInitDao() {
        return database.getAppInitDao();
    }

    public static AttireMountDao getAttireMountDao() {
        return database.getAttireMountDao();
    }

    public static HeartbeatDao getHeartbeatDao() {
        return database.getHeartbeatDao();
    }

    /**
     * Returns exactly what getCommonConfigDao returns; no separate DAO type stands behind this
     * name.
     */
    public static CommonConfigDao getAttireDao() {
        return database.getCommonConfigDao();
    }

    public static CommonConfigDao getCommonConfigDao() {
        return database.getCommonConfigDao();
    }

    public static GiftConfigDao getGiftConfigDao() {
        return database.getGiftConfigDao();
    }

    public static GiftListDao getGiftListDao() {
        return database.getGiftListDao();
    }

    public static HeartToBackDao getHeartToBackDao() {
        return database.getHeartToBackDao();
    }

    /**
     * Same call as getHeartbeatDao: it returns a HeartbeatDao from the same database.
     */
    public static HeartbeatDao getRechargeDao() {
        return database.getHeartbeatDao();
    }

    public static IDSearchDao getIdSearchDao() {
        return database.getIdSearchDao();
    }

    public static IMUserDao getImUserDao() {
        return database.getImUserDao();
    }

    public static LastDynamicDao getLastDynamicDao() {
        return database.getLastDynamicDao();
    }

    public static MsgDraftDao getMsgDraftDao() {
        return database.getMsgDraftDao();
    }

    public static AttireMountDao2 getAttireMountDao2() {
        return database.getAttireMountDao2();
    }

    public static RecentSongsDao getRecentSongsDao() {
        return database.getRecentSongsDao();
    }

    public static UnreadGiftMsgDao getUnreadGiftMsgDao() {
        return database.getUnreadGiftMsgDao();
    }

    /**
     * Tolerates an uninitialised database: it returns null instead of throwing.
     */
    public static ChildModelDao getChildModelDao() {
        return database == null ? null :database.getChildModelDao();
    }

    /**
     * The user account store; like getChildModelDao it returns null before the database exists.
     */
    public static UserAccountDao getUserAccountDao() {
        return database == null ? null :database.getUserAccountDao();
    }

    /**
     * Read only by initDatabase during construction. The built database lives in the static field,
     * not on the instance.
     */
    private final Context context;

    /**
     * Every construction builds a new database object and overwrites the shared static field, so
     * getters called afterwards use the newest one.
     */
    public DaoManager(Context context) {
        this.context = context;
        this.initDatabase();
    }

    private void initDatabase() {
        // The application context keeps the database from holding a shorter-lived Activity or
        // Service context that a caller may pass in. The file name decides which file on disk is
        // opened, so changing it starts from an empty database.
        RoomDatabase.Builder<RoomDaoProvider> builder = Room.databaseBuilder(context.getApplicationContext(), RoomDaoProvider.class,
                "elnedex-db-2.db");
        // Without this, Room throws when a DAO query runs on the main thread. With it, callers may
        // query from any thread, including the UI thread.
        builder.allowMainThreadQueries();
        // Registration order does not matter: Room builds the path from the file's stored version
        // to the current one out of these steps.
        builder.addMigrations(migration1To2,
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
        // build() does not open the file. Room opens it, and runs any pending migrations, on first
        // access through a DAO.
        database = (RoomDaoProvider) builder.build();
    }
}
