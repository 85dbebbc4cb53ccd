/*
 * Adds locally stored send-back flags to a heart-list response and serves as the map step in
 * HeartListPresenter.fetchHeartList. mapThrobbingFlags collects the non-empty user ids of the
 * entries and loads, in one query, the records sent from the current session user to those ids. It
 * then builds a map from receiver id to stored flag and passes it to the response's parse method,
 * which returns the response used downstream.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.dao.HeartToBackDao;
import com.elnedex.yuebaobao.db.entity.HeartToBackEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartList;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartList.HeartBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Attaches to each heart entry the flag stored locally for hearts the current user already sent back.
 */
final class HeartThrobMapper<T, R> implements Function {
    /**
     * The mapper holds no state, so one shared instance serves every fetch.
     */
    public static final HeartThrobMapper INSTANCE = new HeartThrobMapper();

    @Override
    public Object apply(Object value) {
        return this.mapThrobbingFlags((RespHeartList) value);
    }

    @NotNull
    public final RespHeartList mapThrobbingFlags(@NotNull RespHeartList resp) {
        HeartToBackDao dao = DaoManager.getHeartToBackDao();
        ArrayList userIds = new ArrayList();
        Iterator iterator = resp.getHeartList().iterator();

        while (iterator.hasNext()) {
            HeartBean bean = (HeartBean) iterator.next();
            // Entries with an empty user id are left out of the query, so no flag is ever found
            // for them.
            if (!TextUtils.isEmpty(bean.getUserId())) {
                String userId = bean.getUserId();
                if (userId == null) {
                    throw new NullPointerException();
                }

                userIds.add(userId);
            }
        }

        UserSession session = UserSession.getInstance();
        String currentUserId = session.getUserId();
        Iterable entities = dao.findByFromUserIdAndToUserIds(currentUserId, userIds);
        HashMap flags = new HashMap();
        for (HeartToBackEntity entity : (Iterable<HeartToBackEntity>) entities) {
            String toUserId = entity.getToUserId();
            if (toUserId == null) {
                throw new NullPointerException();
            }

            // If several records share a receiver id, the one iterated last decides the flag in
            // the map.
            flags.put(toUserId, entity.getThrobbingFlag());
        }

        return resp.parse(flags);
    }
}
