package com.elnedex.yuebaobao.download;

import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.i_2;
import com.liulishuo.filedownloader.m;
import com.liulishuo.filedownloader.r;
import com.liulishuo.filedownloader.services.c_2;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.net.util.ZipUtil;
import com.elnedex.yuebaobao.util.AnimResLoader;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.io.File;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;

    public static DownloadManager getInstance(){
        if (instance == null) {
            instance = new DownloadManager();
        }

        return instance;
    }

    private DownloadManager(){
        c_2.a_2 downloadBuilder = r.a(AppBase.instance);
        //设置下载的线程个数
        downloadBuilder.a(new com.liulishuo.filedownloader.l0.c_2.a_2() {

            @Override
            public int a(int id, String path, String url, long totalBytes) {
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
        downloadBuilder.a();
    }

    // 生成队列的适配器
    private m createInnerQueue() {
        return new m(innerListener);
    }

    private m createOuterQueue() {
        return new m(outerListener);
    }

    /**
     * 下载内部动画资源
     */
    public void downloadInner(List<a_2> tasks) {
        if (!CollectionUtils.isNullOrEmpty(tasks)) {
            m downloadQueueSet = createInnerQueue();
            downloadQueueSet.a(tasks);
            downloadQueueSet.a(1);
            downloadQueueSet.a();
        }
    }

    /**
     * 下载外部动画资源
     */
    public void downloadOuter(List<a_2> tasks) {
        if (!CollectionUtils.isNullOrEmpty(tasks)) {
            m downloadQueueSet = createOuterQueue();
            downloadQueueSet.a(tasks);
            downloadQueueSet.a(1);
            downloadQueueSet.a();
        }
    }

    private i_2 innerListener = new i_2() {
        @Override
        protected void b(a_2 task) {
            unzipFile(task.getPath(), AnimResLoader.getAnimResRoot() + File.separator);
        }

        @Override
        protected void a(a_2 task, Throwable e) {

        }

        @Override
        protected void d(a_2 task) {

        }

        @Override
        protected void c(a_2 task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void a(a_2 task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void b(a_2 task, int soFarBytes, int totalBytes) {

        }
    };

    private i_2 outerListener = new i_2() {

        @Override
        protected void b(a_2 task) {
            unzipFile(task.getPath(), AnimResLoader.getAttireDir() + File.separator);
        }

        @Override
        protected void a(a_2 task, Throwable e) {

        }

        @Override
        protected void d(a_2 task) {

        }

        @Override
        protected void c(a_2 task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void a(a_2 task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void b(a_2 task, int soFarBytes, int totalBytes) {

        }
    };


    private void unzipFile(String filePath, String loadPath) {
        File zipFile = new File(filePath);
        ZipUtil.unZipFileDirAsync(zipFile, loadPath);
    }
}
