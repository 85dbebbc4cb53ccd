/*
 * Records voice to a file with MediaRecorder, reports progress through EventBus and a
 * RecordListener, and measures the result with MediaPlayer. setListener and configure must come
 * before startRecording, which prepares the recorder, posts state 1 and starts a one-second timer;
 * each tick posts state 0 with the elapsed seconds and samples loudness. When the count reaches
 * the configured maximum, or a caller calls finishRecording, the recorder is stopped and released,
 * the file length is read and state 2 is posted with the path and seconds. release stops playback
 * and the timer and drops the context.
 */
package com.elnedex.yuebaobao.common.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.elnedex.yuebaobao.eventbus.EventRecordState;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.ui.view.voice.AudioRecordManager;
import com.elnedex.yuebaobao.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VoiceRecorder implements RecorderContract {

    private Context context;
    private MediaRecorder recorder;
    private RecordListener listener;
    private String filePath;
    /**
     * Limit in seconds from configure; it sets both the timer cutoff and MediaRecorder's own limit
     * in milliseconds.
     */
    private int maxDuration;
    private boolean recording;
    /**
     * Counts timer ticks; stopTimer resets it to 0.
     */
    private int elapsedSeconds = 0;

    private DisposableObserver<Long> timerDisposable;

    public VoiceRecorder(Context context) {
        this.context = context;
    }

    private void sampleAmplitude() {
        if (isRecording()) {
            if (null != recorder && null != listener) {
                try {
                    // getMaxAmplitude gives the peak since the last call; values of 1 or less are
                    // skipped, which avoids log10 of 0. E.g. a peak of 1000 gives 20 times 3, so
                    // 60 dB.
                    double ratio = recorder.getMaxAmplitude();
                    if (ratio > 1) {
                        double db = 20 * Math.log10(ratio);
                        listener.onAmplitude((int) db);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startTimer() {
        // Disposing any earlier timer first keeps a single timer running and restarts the count at
        // 0.
        stopTimer();
        timerDisposable = Observable
            .interval(0, 1000, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.applyIoMainSchedulers())
            .subscribeWith(
                new DisposableObserver<Long>() {
                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Long aLong) {
                        // The first tick fires at once with elapsedSeconds 0, so with maxDuration
                        // 60 ticks 0 to 59 post progress and the tick at 60 finishes; a
                        // maxDuration of 0 finishes on the first tick.
                        if (elapsedSeconds >= maxDuration) {
                            finishRecording();
                            stopRecording();
                        } else {
                            EventRecordState event = new EventRecordState();
                            event.currTime = elapsedSeconds;
                            event.state = 0;
                            EventBus.getDefault().post(event);
                        }
                        // After finishing, stopTimer has reset the count, and sampleAmplitude does
                        // nothing because recording is now false.
                        elapsedSeconds++;
                        sampleAmplitude();
                    }
                }
            );
    }

    private void stopTimer() {
        elapsedSeconds = 0;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void stopPlayback() {
        AudioRecordManager manager = AudioRecordManager.getInstance(context);
        // Stops playback of the current file only when the shared manager reports playing;
        // startRecording calls this so recording does not begin over playback.
        if (manager.isPlaying()) {
            manager.stopAll(filePath);
        }
    }

    public void configure(String savePath, String voiceSingle, int duration) {
        this.filePath = savePath;
        // Seconds; multiplied by 1000 when handed to MediaRecorder.
        this.maxDuration = duration;
    }

    public boolean isRecording() {
        return recording;
    }

    public void release() {
        if (recorder != null) recorder.release();
        stopPlayback();
        stopTimer();
        recording = false;
        this.context = null;
    }

    public void stopRecording() {
        stopTimer();
        recording = false;
    }

    public int finishRecording() {
        // Any exception from stop, release or the duration read is caught and 0 is returned;
        // stopTimer runs in every case through finally.
        try {
            recording = false;
            if (this.recorder != null) {
                this.recorder.stop();
                this.recorder.release();
            }
            // The recorder has already been released here, so it is dropped.
            this.recorder = null;
            // use MediaPlayer read file duration
            return readDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            stopTimer();
        }
    }

    /**
     * @param savePath 语音存储路径
     */
    public void startRecording(String savePath) {
        File voiceFile = new File(savePath);
        // Makes sure the output file exists before MediaRecorder opens it.
        if (!voiceFile.exists()) {
            FileUtils.ensureFileExists(voiceFile);
        }
        this.filePath = savePath;
        try {
            stopPlayback();
            this.recorder = new MediaRecorder();
            // MediaRecorder needs source, output format, output file and encoder set in this order
            // before prepare, otherwise it throws IllegalStateException, which lands in the catch
            // below.
            this.recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            this.recorder.setOutputFile(filePath);
            this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            this.recorder.setMaxDuration(maxDuration * 1000);
            this.recorder.setOnInfoListener(
                new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mr, int what, int extra) {
                    }
                }
            );
            this.recorder.setOnErrorListener(
                new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        // listener is used without a null check here and in the catch, so
                        // setListener must be called before recording starts.
                        listener.onError(1);
                    }
                }
            );
            this.recorder.prepare();
            this.recorder.start();
            this.recording = true;
            // State 1 is posted before the timer starts, so subscribers see the start before the
            // first state 0 tick.
            stopTimer();
            EventRecordState event = new EventRecordState();
            event.state = 1;
            EventBus.getDefault().post(event);
            startTimer();
            listener.onStart();
        } catch (Exception e) {
            listener.onError(1);
        }
    }


    public int readDuration() {
        int duration = 0;
        // MediaPlayer reports milliseconds and the result is returned in whole seconds by integer
        // division, e.g. 5400 ms gives 5.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            // 录音错误
            return duration;
        } catch (Throwable e) {
            return duration;
        } finally {
            mediaPlayer.release();
            EventRecordState event = new EventRecordState();
            event.state = 2;
            event.filePath = filePath;
            event.timeLength = duration / 1000;
            EventBus.getDefault().post(event);
        }
        return duration / 1000;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

}
