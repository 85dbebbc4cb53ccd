/*
 * Applies the animation list response: it records the gift update version time, then updates the
 * mount animations and the gift animations from the response's two lists. For each list, it
 * chooses between using the server list and a fallback call when that list is null or empty.
 */
package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.prefs.MountAnimManager;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAnimationList;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimationListCallback extends ResultSubscriber<RespAnimationList> {
    AnimationListCallback() {
    }

    @Override
    public void onSuccess(@NotNull RespAnimationList value) {
        AppPrefs.setGiftUpdateVersionTime(value.giftUpdateVersionTime);

        // An empty list is handled the same way as null, so cacheMountAnims is called with null
        // instead of saving anything.
        if (!CollectionUtils.isNullOrEmpty(value.horseAnimationInfo)) {
            MountAnimManager.getInstance().saveAnimations(value.horseAnimationInfo);
        } else {
            MountAnimManager.getInstance().cacheMountAnims((List) null);
        }

        if (!CollectionUtils.isNullOrEmpty(value.packageInfo)) {
            MountAnimManager.getInstance().syncGiftAnimations(value.packageInfo, 0);
        } else {
            MountAnimManager.getInstance().loadAllGiftAnims();
        }

    }

    @Override
    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
    }

    @Override
    public void onNetError(@NotNull String message) {
    }
}
