/*
 * Declares the Room database's DAO accessors. Room generates the subclass that implements each
 * abstract getter, and DaoManager builds one instance and forwards its public static getters to
 * these methods.
 */
package com.elnedex.yuebaobao.db.util;

import androidx.room.RoomDatabase;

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

/**
 * Room database whose abstract getters are implemented by the generated subclass.
 */
public abstract class RoomDaoProvider extends RoomDatabase {

    /**
     * These getters are package-private, so code outside this package can reach the DAOs only
     * through DaoManager's public static methods.
     */
    abstract UserAccountDao getUserAccountDao();

    abstract AppInitStore getAppInitDao();

    abstract AttireMountDao getAttireMountDao();

    abstract ChildModelDao getChildModelDao();

    abstract CommonConfigDao getCommonConfigDao();

    abstract GiftConfigDao getGiftConfigDao();

    abstract GiftListDao getGiftListDao();

    abstract HeartToBackDao getHeartToBackDao();

    abstract HeartbeatDao getHeartbeatDao();

    abstract IDSearchDao getIdSearchDao();

    abstract IMUserDao getImUserDao();

    abstract LastDynamicDao getLastDynamicDao();

    abstract MsgDraftDao getMsgDraftDao();

    abstract AttireMountDao2 getAttireMountDao2();

    abstract RecentSongsDao getRecentSongsDao();

    abstract UnreadGiftMsgDao getUnreadGiftMsgDao();

}
