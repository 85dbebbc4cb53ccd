/*
 * Keeps an in-memory map from session id to status. The map is filled from the heartbeat records
 * stored for the current token when the singleton is first created, and again on each
 * loadFromDatabase call. putSessionStatus changes only the map, not the database.
 */
package com.elnedex.yuebaobao.util;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.db.entity.HeartbeatEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionStatusCache {

    private static SessionStatusCache instance;
    private Map<String,String> sessionStatusMap = new HashMap<>();

    private SessionStatusCache(){
        loadFromDatabase();
    }

    public static SessionStatusCache getInstance(){
        if(instance == null){
            synchronized (SessionStatusCache.class) {
                if (instance == null) {
                    instance = new SessionStatusCache();
                }
            }
        }
        return instance;
    }

    public boolean hasSession(Object key) {
       return sessionStatusMap.containsKey(key);
    }

    public String getSessionStatus(String sessionId) {
        return sessionStatusMap.get(sessionId);
    }

    public void loadFromDatabase() {
        // Clearing first means entries loaded for an earlier token do not survive a reload; a
        // duplicate session id keeps the status of the last row.
        sessionStatusMap.clear();
        List<HeartbeatEntity> data= DaoManager.getRechargeDao().queryHeartbeats(AppSettings.getToken());
        for (int i=0;i<data.size();i++){
            sessionStatusMap.put(data.get(i).getSessionId(),data.get(i).getStatus());
        }
    }

    public void putSessionStatus(String sessionId, String status) {
        sessionStatusMap.put(sessionId,status);
    }
}
