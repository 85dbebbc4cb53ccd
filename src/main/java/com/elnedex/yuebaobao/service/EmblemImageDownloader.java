/*
 * Downloads each emblem image into the drawable resource directory when subscribed. The local file
 * is named after the entry's emblemImageIcon plus ".a", and the download URL is resolved from that
 * same value. An entry is skipped if its file would fall outside the directory, or if the file
 * already exists with more than 10 bytes. Each Glide download blocks until it is done, so this
 * runs on the computation scheduler set up in SystemConfigHandler.
 */
package com.elnedex.yuebaobao.service;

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

final class EmblemImageDownloader<T> implements ObservableOnSubscribe<RespSystemConfigBeta1.EmblemInfoListBean> {
    final List emblems;

    @Override
    public final void subscribe(@NotNull ObservableEmitter<RespSystemConfigBeta1.EmblemInfoListBean> it) throws InterruptedException, ExecutionException {
        List emblemList = this.emblems;
        Iterator iterator = emblemList.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            RespSystemConfig.EmblemInfoListEntity bean = (RespSystemConfig.EmblemInfoListEntity) item;
            String dir = FileUtils.getDrawableResDir();
            String emblemImageIcon = bean.emblemImageIcon;
            File oldFile = new File(dir + emblemImageIcon + ".a");
            if (!isInsideDir(oldFile, dir)) {
                continue;
            }
            // 已下载过的图片不再重复下载
            if (oldFile.exists() && oldFile.length() > (long) 10) {
                continue;
            }

            String url = ImageUrlUtils.resolveImageUrl(bean.emblemImageIcon, ImageStyle.SIZE_ORIGINAL);
            // submit().get() blocks until the file is ready, and the returned file is then copied
            // to the local name. A failure throws out of the loop, so later emblems are not
            // attempted.
            File targetFile = GlideApp.with(AppBase.appContext)
                    .download(url)
                    .skipMemoryCache(true).submit().get();
            FileUtils.copyFile(targetFile, oldFile);
        }
    }

    EmblemImageDownloader(List emblems) {
        this.emblems = emblems;
    }

    /**
     * Same containment check as in the cost-level downloader: the base is the canonical parent of
     * dir + "x", and the file's canonical path must start with that base plus a separator.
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
