/*
 * Plays a voice clip given by URL. It reuses a non-empty cached file in the audio directory or
 * downloads one, then starts playback on the main thread through a shared player. When playback
 * starts, a once-per-second timer reports status to the view for the clip's length in seconds, and
 * a stop cancels that timer. Lifecycle callbacks stop playback and the timer on pause and release
 * the player on destroy. setView must be called before play, since play and loadAudio read the
 * view's context.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnedex.yuebaobao.presenter.view.ContextView;
import com.elnedex.yuebaobao.api.FileDownloadApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.ui.view.voice.AudioRecordManager;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 语音播放
 */

public class PresenterPlayNetAudio implements AttachablePresenter<ContextView>, LifecycleObserver {
    /**
     * Created lazily in play; onDestroy and onPause skip it until play has run.
     */
    private AudioRecordManager player;
    private Disposable playDisposable;
    private ContextView view;
    /**
     * Set to true when playback is posted; cleared by stop, by onPlayStop and on the timer's last
     * tick, but not by onPause.
     */
    public boolean isPlaying = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (player != null) {
            player.release(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (player != null) {
            player.stopPlaying(null);
        }
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
    }

    public void stop(String audioUrl) {
        if (view != null) {
            view.onRefresh();
        }
        // The player is created only by play, so play must have run before stop is called.
        player.stopPlaying(audioUrl);
        isPlaying = false;
    }

    public void setView(ContextView view) {
        this.view = view;

    }

    public void play(String audioUrl, final int seconds) {
        if (player == null) {
            // The player is obtained once for each presenter from the view's context, and later
            // plays reuse it.
            player = AudioRecordManager.getInstance(view.getContext());
        }
        // The listener is registered under audioUrl and captures seconds for the timer and status
        // calls.
        player.addListener(audioUrl, new AudioRecordManager.PlayListener() {

            @Override
            public void onPlayStart() {
                // Any timer left from an earlier start is disposed first, so two timers never
                // report at the same time.
                if (playDisposable != null && !playDisposable.isDisposed()) {
                    playDisposable.dispose();
                    playDisposable = null;
                }
                //每一秒处理step
                playDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .subscribeOn(RxSchedulers.ioScheduler())
                        .take(seconds)
                        .observeOn(RxSchedulers.mainScheduler())
                        .subscribe(aLong -> {
                            if (aLong >= seconds - 1) {
                                isPlaying = false;
                                view.showStatus(seconds);
                            }
                            // This runs on every tick, so the last tick calls showStatus twice.
                            view.showStatus(seconds);
                        }, throwable -> CrashReport.postCatchedException(throwable));
            }

            @Override
            public void onRecordTick(int millsPos) {

            }

            @Override
            public void onRecordStart() {

            }

            @Override
            public void onPlayStop() {
                view.showStatus(seconds);
                view.onRefresh();
                isPlaying = false;
                if (playDisposable != null && !playDisposable.isDisposed()) {
                    playDisposable.dispose();
                }
            }

        });
        // The listener is added before loading, so it is in place when playback starts.
        loadAudio(audioUrl);
    }

    /**
     * 播放文件
     */
    private void playFile(String audioUrl, final File file) {
        // A null file comes only from the download's error path.
        if (file == null) {
            ToastUtils.showToast("语音加载失败");
        } else {
            // Posting to the main handler makes player.play run on the main thread whichever
            // thread loadAudio was called from.
            DensityUtils.getMainHandler().post(new Runnable() {

                @Override
                public void run() {
                    isPlaying = true;
                    player.play(file.getAbsolutePath(), audioUrl);
                }
            });
        }
    }

    /**
     * 加载文件
     */
    public void loadAudio(String audioUrl) {

        // The download uses the CDN form of the URL, while local file names use the raw audioUrl.
        String audioURL = ImageUrlUtils.toCdnUrl(audioUrl);
        // Every "amr" in the URL is replaced, for example "clip.amr" becomes "clip.temp".
        String tempAudioName = audioUrl.replace("amr", "temp");
        String accountDir = FileUtils.getAudioDir(view.getContext());

        final File audioFile = new File(accountDir, audioUrl);
        // An empty cached file counts as missing and is downloaded again.
        if (audioFile.exists() && audioFile.length() > 0) {
            playFile(audioUrl, audioFile);

        } else {
            // The download is written under a temporary name and then renamed, so a partly written
            // file never sits under the final name.
            final File tempFile = new File(accountDir, tempAudioName);

            FileDownloadApi.downloadFile(audioURL)
                    .compose(RxSchedulers.applyComputationSchedulers())
                    .map(new Function<ResponseBody, File>() {
                        @Override
                        public File apply(ResponseBody responseBody) throws Exception {

                            InputStream inputStream = responseBody.byteStream();
                            FileUtils.writeStream(tempFile, inputStream);

                            // Every branch returns audioFile. If the rename fails or nothing was
                            // written, that file may not exist, and the subscriber then skips
                            // playback without a toast.
                            if (tempFile.exists() && tempFile.length() > 0) {
                                boolean renameResult = tempFile.renameTo(audioFile);
                                if (renameResult) {
                                    return audioFile;
                                } else {
                                    return audioFile;
                                }
                            } else {
                                return audioFile;
                            }
                        }
                    })
                    .observeOn(RxSchedulers.mainScheduler())
                    .subscribe(file -> {
                        if (file != null && file.exists()) {
                            playFile(audioUrl, file);
                        }
                    }, throwable -> {
                        // Download or write errors reach playFile with null, which shows the
                        // load-failure toast.
                        playFile(audioUrl, null);
                    });
        }
    }
}
