/*
 * Scans device storage for audio files and streams each parsed song to the attached view.
 * loadSongs builds a pipeline that runs on the I/O scheduler: it walks the view's root directory
 * and then four fixed directories under external storage. Each File is parsed into an AudioFile
 * and delivered on that same thread to an observer, which posts every view update to the main
 * handler. cancelScan stops the pipeline, detach also drops the view, and every posted update
 * rechecks the view. Static helpers copy song entities into recent-song entities field by field.
 */
package com.elnedex.yuebaobao.presenter;

import android.os.Environment;

import com.elnedex.yuebaobao.db.entity.AllSongsEntity;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.model.AudioFile;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.presenter.view.AllSongsView;
import com.elnedex.yuebaobao.util.FileScanner;
import com.elnedex.yuebaobao.util.DensityUtils;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public class LocalSongsPresenter implements AttachablePresenter<AllSongsView> {


    private AllSongsView view;
    /**
     * Holds the observer of the most recent scan; cancelScan and detach dispose the scan through
     * it.
     */
    private DisposableObserver disposable;
    /**
     * Set once a scan delivers a non-null song while a view is attached, and passed to
     * setLoadingMore when the scan ends.
     */
    private boolean hasResult = false;

    public void cancelScan() {
        if (null != disposable) {
            disposable.dispose();
        }
    }

    public void detach() {
        if (null != disposable) {
            disposable.dispose();
        }
        this.view = null;
    }

    public void attachView(AllSongsView view) {
        this.view = view;
    }


    /**
     * 加载本地歌曲
     */
    public void loadSongs() {
        scanSongs(new FileScanner());
    }

    //扫描外部存储下的指定目录
    private void scanDirectory(final FileScanner scanner, ObservableEmitter<File> e, String dir) {
        // dir starts with "/" and is appended to the absolute external storage path; each file the
        // scanner reports is emitted downstream.
        scanner.scan(new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + dir), pathname -> e.onNext(pathname));
    }

    //开始扫描
    private void scanSongs(final FileScanner scanner) {

        disposable = new DisposableObserver<AudioFile>() {
            @Override
            public void onComplete() {
                // Completion and error end the same way: the view is told on the main thread
                // whether any song was found.
                DensityUtils.getMainHandler().post(() -> {
                    if (null != view) {
                        view.setLoadingMore(hasResult);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.getMainHandler().post(() -> {
                    if (null != view) {
                        view.setLoadingMore(hasResult);
                    }
                });
            }

            @Override
            public void onNext(final AudioFile t) {
                // The null check runs on the observer thread, and the posted lambda checks view
                // again before using it.
                if (null != view) {
                    if (null != t) {
                        hasResult = true;
                    }
                    // A null AudioFile still posts an update, which shows an entity with no fields
                    // set.
                    DensityUtils.getMainHandler().post(() -> {
                        if (null != view) {
                            view.showList(toSongEntity(t), false);
                        }
                    });
                }
            }
        };

        // Files are emitted as they are reached, so songs appear while the scan continues.
        // view.getScanRootDir() is read inside subscribe on the I/O thread, so a view must still
        // be attached when the scan starts.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {

                //扫描根目录
                scanner.scan(view.getScanRootDir(), pathname -> e.onNext(pathname));
                //再扫描各音乐应用的下载目录

                scanDirectory(scanner, e, "/kgmusic/download");
                scanDirectory(scanner, e, "/qqmusic/song");
                scanDirectory(scanner, e, "/KuwoMusic/music");
                scanDirectory(scanner, e, "/netease/cloudmusic/");
                e.onComplete();
            }

        })
                .subscribeOn(RxSchedulers.ioScheduler())
                .map(new Function<File, AudioFile>() {
                    @Override
                    public AudioFile apply(File file) throws Exception {
                        // Parsing runs on the I/O thread chosen by subscribeOn.
                        // observeOn(trampoline) keeps the observer on that same thread instead of
                        // switching.
                        return scanner.parse(file);
                    }
                })
                .observeOn(Schedulers.trampoline())
                .subscribe(disposable);
    }


    /**
     * Appends one converted entity per song to recentList in iteration order; the list is not
     * cleared first and duplicates are not removed.
     */
    public static void copyToRecent(List<RecentSongsEntity> recentList, List<AllSongsEntity> allSongs) {
        for (AllSongsEntity allSong : allSongs) {
            recentList.add(toRecentSong(allSong));
        }
    }

    /**
     * Copies the id, list id, play timestamp and latest value along with the song metadata, so the
     * recent entry mirrors its source row.
     */
    public static RecentSongsEntity toRecentSong(AllSongsEntity song) {
        RecentSongsEntity recentSongEntity = new RecentSongsEntity();
        recentSongEntity.set_id(song.get_id());
        recentSongEntity.setAlbum(song.getAlbum());
        recentSongEntity.setAlbumImage(song.getAlbumImage());
        recentSongEntity.setDuration(song.getDuration());
        recentSongEntity.setLatest(song.getLatest());
        recentSongEntity.setListId(song.getListId());
        recentSongEntity.setLocation(song.getLocation());
        recentSongEntity.setName(song.getName());
        recentSongEntity.setPlayTimestamp(song.getPlayTimestamp());
        recentSongEntity.setSinger(song.getSinger());
        recentSongEntity.setSize(song.getSize());
        return recentSongEntity;
    }

    /**
     * A null AudioFile yields an entity with no fields set. Otherwise the list id is fixed to "1",
     * and the id, play timestamp and latest value stay unset.
     */
    private AllSongsEntity toSongEntity(AudioFile from) {
        AllSongsEntity allSongsEntity = new AllSongsEntity();
        if (null != from) {
            allSongsEntity.setSize(from.getSize());
            allSongsEntity.setAlbum(from.album);
            allSongsEntity.setAlbumImage(from.albumImage);
            allSongsEntity.setDuration(from.getDuration());
            allSongsEntity.setListId("1");
            allSongsEntity.setLocation(from.location);
            allSongsEntity.setName(from.name);
            allSongsEntity.setSinger(from.singer);
        }
        return allSongsEntity;
    }

}
