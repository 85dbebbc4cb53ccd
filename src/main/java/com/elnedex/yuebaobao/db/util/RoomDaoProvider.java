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
 * Room database whose abstract getters are implemented by the generated subclass. Each getter's
 * name does not match the DAO type it returns, so callers must go by the return type, not the
 * name.
 */
public abstract class RoomDaoProvider extends RoomDatabase {

    /**
     * Returns UserAccountDao even though the name says child model.
     */
    abstract UserAccountDao getChildModelDao();

    abstract AppInitStore getAppInitDao();

    abstract AttireMountDao getGiftDao();

    abstract ChildModelDao getHeartbeatDao();

    abstract CommonConfigDao getAttireDao();

    abstract GiftConfigDao getMiscDao();

    abstract GiftListDao getUnreadGiftDao();

    abstract HeartToBackDao getLastDynamicDao();

    abstract HeartbeatDao getRechargeDao();

    abstract IDSearchDao getRoomDao();

    abstract IMUserDao getSongDao();

    abstract LastDynamicDao getDynamicDao();

    abstract MsgDraftDao getUserDao();

    abstract AttireMountDao2 getFriendDao();

    abstract RecentSongsDao getRoomInfoDao();

    abstract UnreadGiftMsgDao getBeautyDao();

}
