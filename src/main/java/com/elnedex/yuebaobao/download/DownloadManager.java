/*
 * Downloads zipped animation resources with the FileDownloader library and unpacks each finished
 * archive. The single instance sets up the library once and picks a connection count for each file
 * from its size. downloadInner and downloadOuter each start a parallel queue. The listener bound
 * to that queue decides where the archive goes: inner archives unzip under the animation resource
 * root and outer ones under the attire directory.
 */
package com.elnedex.yuebaobao.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.net.util.ZipUtil;
import com.elnedex.yuebaobao.util.AnimResLoader;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.io.File;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;

    /**
     * Creates the instance lazily on first use, so the library setup in the constructor runs only
     * once per process.
     */
    public static DownloadManager getInstance(){
        if (instance == null) {
            instance = new DownloadManager();
        }

        return instance;
    }

    private DownloadManager(){
        // The builder is committed at the end of the constructor, so the connection rule below
        // applies to every queue this class starts.
        DownloadMgrInitialParams.InitCustomMaker downloadBuilder = FileDownloader.setupOnApplicationOnCreate(AppBase.instance);
        //设置下载的线程个数
        downloadBuilder.connectionCountAdapter(new FileDownloadHelper.ConnectionCountAdapter() {

            @Override
            public int determineConnectionCount(int id, String path, String url, long totalBytes) {
                // Bounds are exclusive. For example, a 20 MB file gets 2 connections, and a file
                // of exactly 5 MB (5,242,880 bytes) also gets 2, not 1.
                if (totalBytes < 5 * 1024 * 1024) {// 5MB以下使用1个线程
                    return 1;
                } else if (totalBytes < 50 * 1024 * 1024) {// 50MB以下使用2个线程
                    return 2;
                } else if (totalBytes < 100 * 1024 * 1024) {// 100MB以下使用4个线程
                    return 4;
                } else {
                    return 6;// 100MB以上使用6个线程
                }
            }
        });
        downloadBuilder.commit();
    }

    // 生成队列的适配器
    private FileDownloadQueueSet createInnerQueue() {
        // Each call makes a fresh queue bound to the shared inner listener, so where a finished
        // file is unzipped depends only on which public method queued it.
        return new FileDownloadQueueSet(innerListener);
    }

    private FileDownloadQueueSet createOuterQueue() {
        return new FileDownloadQueueSet(outerListener);
    }

    /**
     * 下载内部动画资源
     */
    public void downloadInner(List<BaseDownloadTask> tasks) {
        // A null or empty list starts nothing.
        if (!CollectionUtils.isNullOrEmpty(tasks)) {
            FileDownloadQueueSet downloadQueueSet = createInnerQueue();
            downloadQueueSet.downloadTogether(tasks);
            // The queue's retry setting is applied when start() runs, so it has to be set before
            // start. Each task is then retried once after a failure.
            downloadQueueSet.setAutoRetryTimes(1);
            downloadQueueSet.start();
        }
    }

    /**
     * 下载外部动画资源
     */
    public void downloadOuter(List<BaseDownloadTask> tasks) {
        // Same flow as downloadInner; only the listener, and so the unzip target, differs.
        if (!CollectionUtils.isNullOrEmpty(tasks)) {
            FileDownloadQueueSet downloadQueueSet = createOuterQueue();
            downloadQueueSet.downloadTogether(tasks);
            downloadQueueSet.setAutoRetryTimes(1);
            downloadQueueSet.start();
        }
    }

    /**
     * Only completion is acted on. The error, warn, pending, progress and paused callbacks do
     * nothing, so a failed inner download leaves no trace here.
     */
    private FileDownloadListener innerListener = new FileDownloadListener() {
        @Override
        protected void completed(BaseDownloadTask task) {
            // task.getPath() is the downloaded archive file, which is unpacked into the animation
            // resource root.
            unzipFile(task.getPath(), AnimResLoader.getAnimResRoot() + File.separator);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }
    };

    /**
     * Mirrors innerListener, but unpacks finished archives into the attire directory.
     */
    private FileDownloadListener outerListener = new FileDownloadListener() {

        @Override
        protected void completed(BaseDownloadTask task) {
            unzipFile(task.getPath(), AnimResLoader.getAttireDir() + File.separator);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }
    };


    /**
     * Extraction runs asynchronously, so completed() returns before the files are unpacked.
     */
    private void unzipFile(String filePath, String loadPath) {
        File zipFile = new File(filePath);
        ZipUtil.unZipFileDirAsync(zipFile, loadPath);
    }
}
