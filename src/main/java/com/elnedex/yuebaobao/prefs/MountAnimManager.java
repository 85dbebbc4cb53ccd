/*
 * Keeps an in-memory and database-backed catalogue of mount effects, and makes sure the zip
 * packages for mounts and gift animations are on disk and unpacked. Records are stored through the
 * DAO. The effect lists are then turned into FileDownloader tasks for any zip that is missing or
 * fails its MD5 check, and handed to DownloadManager. Zips that are already present are unzipped
 * on an executor thread unless AnimResLoader reports them as already extracted. saveAnimations
 * feeds cacheMountAnims, which fills animCache so that getAnimation can answer without a query.
 */
package com.elnedex.yuebaobao.prefs;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.elnedex.yuebaobao.download.DownloadManager;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.dao.AttireMountDao;
import com.elnedex.yuebaobao.db.entity.AttireMountEntity;
import com.elnedex.yuebaobao.db.entity.GiftConfigEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.model.AttireMountAnim;
import com.elnedex.yuebaobao.net.bean.resp.RespAnimationList;
import com.elnedex.yuebaobao.net.util.ZipUtil;
import com.elnedex.yuebaobao.util.AnimResLoader;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ExecutorUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MountAnimManager {
    private static MountAnimManager instance = null;
    /**
     * Maps dressId to its effect; filled by cacheMountAnims and lazily by getAnimation, never
     * cleared.
     */
    private Map<String, AttireMountAnim> animCache;
    private static final String baseDir;
    /**
     * Horse zips are saved here, apart from gift zips, which go to AnimResLoader.getZipsDir().
     */
    private static String zipDir;

    static {
        baseDir = AnimResLoader.getAttireDir();
        zipDir = baseDir + File.separator + "zips" + File.separator;
    }

    private MountAnimManager() {
        this.animCache = new HashMap<>();
    }

    /**
     * The single instance is created on the first call.
     */
    public static MountAnimManager getInstance() {
        if (instance == null) {
            instance = new MountAnimManager();
        }
        return instance;
    }

    /**
     * 通过坐骑id获取坐骑特效对象
     *
     * @param dressId 坐骑ID
     * @return attireMountAnim
     */
    public AttireMountAnim getAnimation(String dressId) {
        // Checks the cache first and falls back to the DAO; a miss in both returns null, and a
        // database hit is cached under the entity's own dressId.
        AttireMountAnim attireMountAnim = animCache.get(dressId);
        if (attireMountAnim == null) {
            AttireMountEntity mountEntity = DaoManager.getAttireMountDao().getByDressId(dressId);
            if (mountEntity == null) {
                return null;
            }
            attireMountAnim = toAnim(mountEntity);
            animCache.put(attireMountAnim.dressId, attireMountAnim);
        }
        return attireMountAnim;
    }

    /**
     * An empty list is skipped so DownloadManager is only called with real work.
     */
    public void downloadTasks(List tasks) throws Exception {
        if (!tasks.isEmpty()) {
            DownloadManager.getInstance().downloadInner(tasks);
        }
    }

    /**
     * 将坐骑信息列表保存到本地数据库
     *
     * @param mounts 列表
     */
    public void saveAnimations(@NotNull final List<? extends AttireMountAnim> mounts) {
        // Copies each effect into an entity, inserts them all in one call, then emits the same
        // list to cacheMountAnims so the memory cache and downloads follow the write.
        Observable.<List<AttireMountEntity>>create(emitter -> {
            AttireMountDao dao = DaoManager.getAttireMountDao();
            List<AttireMountEntity> list = new ArrayList<>();

            for (AttireMountAnim mount : mounts) {
                AttireMountEntity mountEntity = new AttireMountEntity();
                mountEntity.dressId = mount.dressId;
                mountEntity.animationType = mount.animationType;
                mountEntity.horseUrl = mount.horseUrl;
                mountEntity.inRoomColor = mount.inRoomColor;
                mountEntity.nickNameColor = mount.nickNameColor;
                list.add(mountEntity);
            }
            dao.insertAll(list);
            emitter.onNext(list);
            emitter.onComplete();
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(this::cacheMountAnims, throwable -> {});
    }


    /**
     * Stores every gift config, then builds download tasks only for gifts that have both an
     * animation name and URL. The tasks are passed on to downloadTasks.
     */
    public synchronized void syncGiftAnimations(final List<RespAnimationList.PackageInfoEntity> packageInfoList, final int version) {
        Observable.<List<BaseDownloadTask>>create(emitter -> {
            // With a null or empty list nothing is emitted, so no configs are stored and no
            // download starts.
            if (CollectionUtils.isNullOrEmpty(packageInfoList)) {
                return;
            }
            Map<String, GiftConfigEntity> animGiftMap = new HashMap<>();
            List<GiftConfigEntity> list = new ArrayList<>();
            for (RespAnimationList.PackageInfoEntity packageInfo : packageInfoList) {
                GiftConfigEntity configEntity = new GiftConfigEntity();
                configEntity.setGiftId(packageInfo.id);
                configEntity.setName(packageInfo.name);
                configEntity.setImage(packageInfo.image);
                configEntity.setPrice(packageInfo.price);
                configEntity.setAnimationName(packageInfo.animationName);
                configEntity.setAnimationMD5(packageInfo.animationMD5);
                configEntity.setAnimationUrl(packageInfo.animationUrl);
                configEntity.setScreenshotIcon(packageInfo.screenshotIcon);
                if (!TextUtils.isEmpty(packageInfo.animationName)) {
                    // Keyed by animation name, so gifts sharing one animation produce a single
                    // download; the last such gift's URL and MD5 win.
                    animGiftMap.put(packageInfo.animationName, configEntity);
                }
                list.add(configEntity);
            }

            // 缓存所有的礼物配置
            DaoManager.getGiftConfigDao().insertAll(list);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            for (Map.Entry<String, GiftConfigEntity> entry : animGiftMap.entrySet()) {
                GiftConfigEntity giftConfigEntity = entry.getValue();
                if (TextUtils.isEmpty(giftConfigEntity.getAnimationUrl())) {
                    continue;
                }
                downloadGiftAnim(tasks, giftConfigEntity);
            }
            emitter.onNext(tasks);
            emitter.onComplete();
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(this::downloadTasks, throwable -> {});
    }

    /**
     * 解压
     *
     * @param zipFilePath  文件路径
     * @param strOutputDir 输出文件路径
     */
    private void unzipInBackground(final String zipFilePath, final String strOutputDir) {
        // Extraction runs off the calling thread, so the caller returns before the files exist.
        ExecutorUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ZipUtil.upZipFileDir(new File(zipFilePath), strOutputDir);
            }
        });
    }

    /**
     * Adds a task to tasks when the gift zip is absent or its MD5 differs; otherwise it unpacks
     * the cached zip if needed.
     */
    private void downloadGiftAnim(List<BaseDownloadTask> tasks, GiftConfigEntity entity) {
        String animationUrl = ImageUrlUtils.prependHostUrl(entity.getAnimationUrl());
        String animationName = entity.getAnimationName() + ".zip";
        String zipsDir = AnimResLoader.getZipsDir();
        String zipSaveDir = zipsDir + animationName;
        // The name comes from server data, so a path such as "../x" that resolves outside the zips
        // directory is dropped without any task.
        if (!isInsideDir(zipsDir, zipSaveDir)) {
            return;
        }
        if (!isFileCached(zipSaveDir, entity.getAnimationMD5())) {
            BaseDownloadTask task = FileDownloader.getImpl().create(animationUrl);
            // The task's tag carries the animation name, which lets the download side match the
            // finished zip to its gift.
            task.setForceReDownload(true);
            task.setPath(zipSaveDir);
            task.setTag(entity.getAnimationName());
            tasks.add(task);
        } else {
            String extractRoot = AnimResLoader.getAnimResRoot() + File.separator;
            // Passing true here and false for horses selects the form of the isAnimDownloaded
            // check.
            unzipIfNeeded(entity.getAnimationName(), zipSaveDir, extractRoot, true);
        }
    }

    /**
     * Re-checks every stored gift config against disk, for example on start-up, and downloads
     * whatever is missing or stale.
     */
    public void loadAllGiftAnims() {
        Observable.just(1).map(i -> {
            List<GiftConfigEntity> list = DaoManager.getGiftConfigDao().getAll();
            List<BaseDownloadTask> tasks = new ArrayList<>();
            if(CollectionUtils.isNullOrEmpty(list)) {
                return tasks;
            }
            for (GiftConfigEntity giftEntity : list) {
                downloadGiftAnim(tasks, giftEntity);
            }
            return tasks;
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(tasks -> {
                    if(!tasks.isEmpty()) {
                        DownloadManager.getInstance().downloadInner(tasks);
                    }
                }, throwable -> {});

    }

    public void cacheMountAnims(final List<AttireMountEntity> mounts) {
        // A null list becomes an empty one, since the Observable cannot carry null.
        Observable.just(mounts == null ? new ArrayList<AttireMountEntity>() : mounts).map(entityList -> {
            List<BaseDownloadTask> tasks = new ArrayList<>();
            // 列表为空时从数据库加载全部坐骑
            List<AttireMountEntity> entities = entityList;
            // An empty list means "reload everything", so cacheMountAnims(null) rebuilds the cache
            // from all stored mounts.
            if (entityList == null || entityList.isEmpty()) {
                entities = DaoManager.getAttireMountDao().getAll();
            }
            if (!CollectionUtils.isNullOrEmpty(entities)) {
                for (AttireMountEntity mount : entities) {
                    animCache.put(mount.dressId, toAnim(mount));
                    // Each mount is cached before its zip is checked, so getAnimation can succeed
                    // even while the zip is still downloading.
                    downloadHorseAnim(tasks, mount.horseUrl, mount.dressId);
                }
            }
            return tasks;
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(tasks -> {
                    if(!tasks.isEmpty()){
                        DownloadManager.getInstance().downloadOuter(tasks);
                    }
                }, throwable -> {});
    }

    private AttireMountAnim toAnim(AttireMountEntity mount) {
        AttireMountAnim attireMountAnim = new AttireMountAnim();
        attireMountAnim.dressId = mount.dressId;
        attireMountAnim.animationType = mount.animationType;
        attireMountAnim.horseUrl = mount.horseUrl;
        attireMountAnim.inRoomColor = mount.inRoomColor;
        attireMountAnim.nickNameColor = mount.nickNameColor;
        return attireMountAnim;
    }

    /**
     * No MD5 is known for horse zips, so any non-empty file with the URL's file name counts as
     * cached.
     */
    private void downloadHorseAnim(List<BaseDownloadTask> tasks, String url, String dressId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String horseUrl = ImageUrlUtils.prependHostUrl(url);
        String fileName = ZipUtil.getFileNameFromUrl(horseUrl);

        String zipSaveDir = zipDir + fileName;
        if (!isInsideDir(zipDir, zipSaveDir)) {
            return;
        }
        if (!isFileCached(zipSaveDir, null)) {
            BaseDownloadTask task = FileDownloader.getImpl().create(horseUrl);
            task.setForceReDownload(true);
            task.setPath(zipSaveDir);
            // The tag here is the full host-prefixed URL, unlike gift tasks, which use the
            // animation name.
            task.setTag(horseUrl);
            tasks.add(task);
        } else {
            String outputDir = baseDir + File.separator;
            String zipFilePath = zipSaveDir;
            // Horse zips are extracted into the attire base directory, with the dressId used for
            // the already-extracted check.
            unzipIfNeeded(dressId, zipFilePath, outputDir, false);
        }

    }

    private void unzipIfNeeded(String dressId, String zipFilePath, String outputDir, boolean b) {
        if (!AnimResLoader.isAnimDownloaded(null, dressId, b)) {
            unzipInBackground(zipFilePath, outputDir);
        }
    }

    /**
     * Compares canonical paths, so "." and ".." are resolved before the prefix test. For example,
     * dir "/a/zips" with path "/a/zips/../x.zip" gives "/a/x.zip", which does not start with
     * "/a/zips/", so the result is false. An IOException also yields false.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // A separator is appended to the base so a sibling such as "/a/zipsX/f" is not
            // accepted as inside "/a/zips".
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isFileCached(String path, String md5Anim) {
        File f = new File(path);
        // Missing files, directories and zero-length files never count as cached.
        if (!f.exists() || f.isDirectory() || f.length() <= 0) {
            return false;
        }
        // An empty or null md5 skips hashing; otherwise the stored hash must match the file's hash
        // in any letter case.
        return TextUtils.isEmpty(md5Anim) || md5Anim.equalsIgnoreCase(fileMd5(f));
    }

    /**
     * Streams the file in 8 KB blocks and returns the MD5 as 32 lowercase hex digits.
     */
    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // Null makes equalsIgnoreCase in isFileCached fail, so an unreadable file is
            // downloaded again.
            return null;
        }
    }
}
