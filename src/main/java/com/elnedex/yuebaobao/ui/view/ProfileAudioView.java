/*
 * Compound view that plays a voice clip given by a relative path, runs a wave animation while it
 * plays and shows a seconds counter. play registers a PlaybackListener with the AudioRecordManager
 * for the path. loadAudio then either plays a cached local copy or downloads the clip from its CDN
 * URL into a temp file, renames it and plays it. The listener and its CountdownObserver read and
 * write the package-private playing flag and timerDisposable, so those two fields are state shared
 * with them. release stops the current path and releases the manager.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.FileDownloadApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.ui.view.voice.AudioRecordManager;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.Locale;

public class ProfileAudioView extends FrameLayout {

    private ImageView waveView;
    private TextView timeView;
    private AnimationDrawable animDrawable;
    private AudioRecordManager player;
    private String audioPath;
    /**
     * Set true just before player.play on the main thread; cleared by the countdown's last tick or
     * by the stop callback.
     */
    boolean playing;
    /**
     * Written and disposed by PlaybackListener, which replaces it on each playback start.
     */
    DisposableObserver timerDisposable;

    public ProfileAudioView(@NonNull Context context) {
        this(context, null);
    }

    public ProfileAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        // Listeners added in play are registered on this manager, and the same manager plays and
        // stops the clips.
        player = AudioRecordManager.getInstance(context);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_audio, this, true);
        waveView = (ImageView) findViewById(R.id.iv_anim_wave);
        timeView = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * 开始波形动画
     */
    public void startWaveAnimation() {
        // Setting the resource again on each call yields a fresh drawable to start; the cast
        // expects the resource to be an animation drawable.
        waveView.setImageResource(R.drawable.anim_profile_edit_audio);
        animDrawable = (AnimationDrawable) waveView.getDrawable();
        animDrawable.start();
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Before play has set audioPath there is nothing to stop.
        if (null != audioPath && null != player) {
            player.stopPlaying(audioPath);
        }
    }

    public void setDescribe(String describe) {
        timeView.setText(describe);
    }

    public void showSeconds(int seconds) {
        // Two-digit seconds followed by two apostrophes, e.g. 7 becomes 07''.
        timeView.setText(String.format(Locale.CHINA, "%02d''", seconds));
    }

    public void onPlaybackStopped(int seconds) {
        // PlaybackListener passes the full clip duration here on stop, so the label returns to the
        // clip length.
        showSeconds(seconds);
        // 播放状态改变的时候
        if (null != animDrawable && animDrawable.isRunning()) {
            animDrawable.stop();
        }
        // A static frame replaces the animated wave once playback ends.
        waveView.setImageResource(R.mipmap.ic_other_profile_audio_3);
    }

    public void play(String path, int seconds) {
        audioPath = path;
        // The listener is registered before loading, so it is in place by the time player.play
        // runs.
        player.addListener(path, new PlaybackListener(this, seconds));
        loadAudio(path, seconds);
    }

    /**
     * Writes the downloaded body (fetched for sourceFile) into targetFile.
     */
    static void saveToFile(File sourceFile, File targetFile, okhttp3.ResponseBody body) throws java.io.IOException {
        // Copies the body in 8 KB chunks until read returns -1. The finally block closes both
        // streams even when a write throws.
        java.io.InputStream in = body.byteStream();
        java.io.OutputStream out = new java.io.FileOutputStream(targetFile);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void playFile(String path, File file) {
        // A null file means the download failed; the error branch of loadAudio passes null here.
        if (null == file) {
            ToastUtils.show("语音加载失败");
            return;
        }

        // Posting to the main handler keeps the view updates on the main thread, whichever thread
        // the caller is on.
        DensityUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                playing = true;
                player.play(file.getAbsolutePath(), path);
                startWaveAnimation();
            }
        });
    }

    public void loadAudio(String audioPath, int seconds) {
        String audioUrl = ImageUrlUtils.toCdnUrl(audioPath);
        // String.replace changes every "amr" in the path, e.g. voice/a.amr becomes voice/a.temp.
        String tempPath = audioPath.replace("amr", "temp");
        String targetDir = FileUtils.getAudioDir(getContext());
        //输出文件
        File targetFile = new File(targetDir, audioPath);
        // A zero-length file counts as missing, so an empty earlier write is downloaded again.
        if (targetFile.exists() && targetFile.length() > 0) {
            playFile(audioPath, targetFile);
        } else {
            File temp = new File(targetDir, tempPath);
            FileDownloadApi.downloadFile(audioUrl)
                    .subscribeOn(RxSchedulers.ioScheduler())
                    .map(responseBody -> {
                        // 先写入临时文件，写入成功后再改名为目标文件
                        FileUtils.writeStream(temp, responseBody.byteStream());
                        // Renaming only after a non-empty write keeps an empty download from being
                        // moved into place; the result of renameTo is not checked.
                        if (temp.exists() && temp.length() > 0) {
                            temp.renameTo(targetFile);
                        }
                        // targetFile is returned even when nothing was renamed; the exists check
                        // in the subscriber then decides whether to play.
                        return targetFile;
                    })
                    .observeOn(RxSchedulers.mainScheduler())
                    .subscribe(file -> {
                        if (file != null && file.exists()) {
                            playFile(audioPath, file);
                        }
                    }, throwable -> {
                        // Any download or write error ends in the "load failed" toast shown by
                        // playFile.
                        playFile(audioPath, null);
                    });
        }
    }


    public void release() {
        if (player != null) {
            // Stops the current clip before releasing the manager.
            player.stopPlaying(audioPath);
            player.release(null);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

}
