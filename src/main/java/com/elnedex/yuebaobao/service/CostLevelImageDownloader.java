/*
 * Downloads the cost-level images into the drawable resource directory when subscribed. A first
 * pass stores each entry's image as vip_<level>.a, and a second pass stores its blackImage as
 * vip_black<level>.a, so every normal image is handled before any black one; for level "5" the
 * files are vip_5.a and vip_black5.a. Each download blocks on Glide until the file is ready, so
 * this work must run off the main thread, as SystemConfigHandler arranges.
 */
package com.elnedex.yuebaobao.service;

import android.text.TextUtils;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfigBeta1;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

final class CostLevelImageDownloader<T> implements ObservableOnSubscribe<RespSystemConfigBeta1.EmblemInfoListBean> {
    final List costLevels;

    @Override
    public final void subscribe(@NotNull ObservableEmitter<RespSystemConfigBeta1.EmblemInfoListBean> it) throws InterruptedException, ExecutionException {
        List levelList = this.costLevels;
        Iterator iterator = levelList.iterator();

        Object item;
        RespSystemConfig.CostLevelInfoListEntity bean;
        String dir;
        String itemIcon;
        File file;
        String url;
        Object downloaded;
        while (iterator.hasNext()) {
            item = iterator.next();
            bean = (RespSystemConfig.CostLevelInfoListEntity) item;
            if (TextUtils.isEmpty(bean.image)) {
                continue;
            }

            dir = FileUtils.getDrawableResDir();
            itemIcon = bean.level;
            file = new File(dir + "vip_" + itemIcon + ".a");
            if (!isInsideDir(file, dir)) {
                continue;
            }
            // A file of 10 bytes or less counts as not yet downloaded and is fetched again; a
            // larger existing file is kept as is.
            if (!file.exists() || file.length() <= (long) 10) {
                url = ImageUrlUtils.resolveImageUrl(bean.image, ImageStyle.SIZE_ORIGINAL);
                // get() waits for Glide's download; a failure throws here, which ends both passes
                // and, under Observable.create, reaches the observer's onError.
                downloaded = GlideApp.with(AppBase.appContext).download(url).skipMemoryCache(true).submit().get();
                FileUtils.copyFile((File) downloaded, file);
            }
        }


        levelList = this.costLevels;
        iterator = levelList.iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            bean = (RespSystemConfig.CostLevelInfoListEntity) item;
            if (TextUtils.isEmpty(bean.blackImage)) {
                continue;
            }

            dir = FileUtils.getDrawableResDir();
            itemIcon = bean.level;
            file = new File(dir + "vip_black" + itemIcon + ".a");
            if (!isInsideDir(file, dir)) {
                continue;
            }
            if (!file.exists() || file.length() <= (long) 10) {
                url = ImageUrlUtils.resolveImageUrl(bean.blackImage, ImageStyle.SIZE_ORIGINAL);

                downloaded = GlideApp.with(AppBase.appContext).download(url).skipMemoryCache(true).submit().get();
                FileUtils.copyFile((File) downloaded, file);
            }
        }


    }

    CostLevelImageDownloader(List costLevels) {
        this.costLevels = costLevels;
    }

    /**
     * Canonicalizing dir + "x" and taking its parent gives the directory that a name concatenated
     * onto dir lands in, whether or not dir ends with a separator. With dir "/d/res/" the prefix
     * is "/d/res/", so a level of "/../../e", which resolves to "/d/e.a", is rejected. An
     * IOException also returns false.
     */
    private static boolean isInsideDir(File file, String dir) {
        try {
            File base = new File(dir + "x").getCanonicalFile().getParentFile();
            if (base == null) {
                return false;
            }
            return file.getCanonicalPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
