package com.elnedex.yuebaobao.util;

import com.elnedex.yuebaobao.dao.CommonConfigDao;
import com.elnedex.yuebaobao.db.entity.CommonConfigEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;

/**
 * Server-sent texts kept in the database by type (12: the assistant notice, 13: the agreement).
 */
public class CommonConfigHelper {

    private static CommonConfigDao dao() {
        return DaoManager.getCommonConfigDao();
    }

    public static CommonConfigEntity getConfig(int type) {
        // May return null when nothing is stored for the type, as saveConfig also checks.
        return dao().getById(type);
    }

    /**
     * Stores the content for the type, replacing an earlier one of the same type.
     */
    public static void saveConfig(int type, String content) {
        CommonConfigEntity entity = dao().getById(type);
        if (entity == null) {
            entity = new CommonConfigEntity();
            entity.setType(type);
        }
        entity.setContent(content);
        // The time is reset on every save, so it marks the latest write.
        entity.setInsertTime(System.currentTimeMillis());
        dao().insert(entity);
    }
}
