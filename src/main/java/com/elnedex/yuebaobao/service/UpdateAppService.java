package com.elnedex.yuebaobao.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import cn.ciciyy.cc.R;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.eventbus.EventDownloadApkSuccess;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * app更新
 */
public class UpdateAppService extends Service {

    /**
     * 下载器
     */
    private FileDownloadQueueSet downloader;

    private NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        downloader = new FileDownloadQueueSet(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFar, int total) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFar, int total) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                String tempFile = task.getFilename();
                //download completed. rename file's surfix to 'apk'
                if (tempFile.endsWith(".temp")) {
                    File file = new File(FileUtils.getAppRootDir(), tempFile);
                    String apkFile = tempFile.replace(".temp", ".apk");
                    File newFle = new File(FileUtils.getAppRootDir(), apkFile);
                    boolean renameSuccess = file.renameTo(newFle);
                    Intent i = null;
                    if (renameSuccess) {
                        //send event
                        EventBus.getDefault().post(new EventDownloadApkSuccess(newFle.getAbsolutePath()));

                        i = new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //Android 7.0以上要使用FileProvider  getPackageName()
                            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri contentUri = FileProvider.getUriForFile(UpdateAppService.this, getPackageName() + ".provider", newFle);
                            i.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                        } else {
                            i.setDataAndType(Uri.fromFile(newFle), AppUtils.getMimeType(newFle));
                        }
                    }
                    notificationBuilder.setContentTitle("下载完成");
                    notificationBuilder.setContentText("点击安装");
                    notificationBuilder.setAutoCancel(true);

                    if (i != null) {
                        PendingIntent pendingIntent = PendingIntent.getActivity(AppBase.appContext, 0, i, 0);
                        notificationBuilder.setContentIntent(pendingIntent);
                        notification = notificationBuilder.build();
                    } else {
                        notification = notificationBuilder.build();
                    }
                    notificationManager.notify(1, notification);

                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {

            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                //开启前台服务
                showForegroundNotification();
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFar, int total) {

                if (total == 0) {
                    return;
                }

                if (notification != null && notificationBuilder != null) {
                    double percent = calcProgress(soFar, total);
                    int progressPercent = (int) (percent * 100);
                    notificationBuilder.setProgress(100, (int) (percent * 100), false);
                    notificationBuilder.setContentText("下载进度:" + progressPercent + "%");
                    notification = notificationBuilder.build();
                    notificationManager.notify(1, notification);
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        String version = intent.getStringExtra("version");
        startDownload(url, version);
        return START_NOT_STICKY;
    }

    private void startDownload(String apkUrl, String version) {
        File file = new File(FileUtils.getAppRootDir(), version + ".apk");
        String path = FileUtils.getAppRootDir() + File.separator + version + ".temp";
        if (!isInAppRootDir(file) || !isInAppRootDir(new File(path))) {
            return;
        }
        if (file.exists() && file.length() > 0) {
            AppUtils.buildInstallIntent(UpdateAppService.this, file.getAbsolutePath());
        } else {
            List<BaseDownloadTask> tasks = new ArrayList<>();
            BaseDownloadTask task = FileDownloader.getImpl().create(apkUrl);
            task.setForceReDownload(true);
            task.setPath(path);
            task.setTag(apkUrl);
            tasks.add(task);
            downloader.setAutoRetryTimes(1);
            downloader.downloadTogether(tasks);
            downloader.setAutoRetryTimes(1);
            downloader.start();
        }
    }


    private boolean isInAppRootDir(File file) {
        try {
            File baseDir = new File(FileUtils.getAppRootDir(), "").getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(baseDir);
        } catch (IOException e) {
            return false;
        }
    }

    private double calcProgress(int soFar, int total) {
        BigDecimal percentBigDecimal =
                new BigDecimal((float) soFar / total);
        double percent = percentBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return percent;
    }


    private void showForegroundNotification() {
        notificationManager = (NotificationManager) AppBase.appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder = new NotificationCompat.Builder(AppBase.appContext, "cn.ciciyy.cc.update");
        notificationBuilder.setContentTitle("正在更新...");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(AppBase.appContext.getResources(), R.mipmap.ic_launcher));

        notificationBuilder.setDefaults(4);
        notificationBuilder.setPriority(2);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentText("下载进度:" + 0 + "%");
        notificationBuilder.setProgress(100, 0, false);

        notification = notificationBuilder.build();
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "cn.ciciyy.cc.update";
            NotificationChannel notificationChannel =
                    notificationManager.getNotificationChannel(channelId);

            if (notificationChannel == null) {
                notificationChannel =
                        new NotificationChannel("cn.ciciyy.cc.update", "Update App", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        startForeground(1, notification);
    }
}
