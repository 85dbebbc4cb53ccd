/*
 * Subscriber for the room income request. On success it replaces AppSettings.propList with the
 * response's props whose propType is "401". API and network errors are ignored.
 */
package com.elnedex.yuebaobao.room.control;

import android.text.TextUtils;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

public final class RoomInComeCallback extends ResultSubscriber<RespChatRoomInCome> {

    RoomInComeCallback() {
    }

    @Override
    public void onSuccess(@Nullable RespChatRoomInCome t) {
        // A null response, or a null or empty prop list, leaves AppSettings.propList as it was. A
        // non-empty list replaces it even when no entry matches, which leaves an empty list.
        if ((t != null ? t.propList : null) != null){
            if(!CollectionUtils.isNullOrEmpty(t.propList)) {
                AppSettings.propList = new ArrayList<>();
                Iterator iterator = t.propList.iterator();

                while (iterator.hasNext()) {
                    RespBackpack.propInfo backpackEntity = (RespBackpack.propInfo) iterator.next();
                    if (TextUtils.equals(backpackEntity.propType, "401")) {
                        AppSettings.propList.add(backpackEntity);
                    }
                }
                // After the copy, the response's own list is dropped, so later readers of this
                // response see null props.
                t.propList = null;
            }
        }
    }

    @Override
    public void onApiError(int code, @Nullable String msg, @Nullable Object tag) {
    }

    @Override
    public void onNetError(@Nullable String msg) {
    }
}
