// Stand-in for the IM SDK's voice recorder (not served by any registry): records from the
// microphone into a file in the app's cache with android.media.MediaRecorder and reports to the
// callback on the main looper.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            if (isRecording()) {
                callback.onRecordReachedMaxTime(maxDuration);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (isRecording()) {
            return;
        }
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AAC) {
                r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            file = null;
            callback.onRecordFail();
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        if (maxDuration > 0) {
            handler.postDelayed(maxReached, maxDuration * 1000L);
        }
    }

    public void completeRecord(boolean cancel) {
        if (!isRecording()) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = stopRecorder();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (!stopped) {
            callback.onRecordFail();
        } else {
            callback.onRecordSuccess(file, length, recordType);
        }
    }

    /** Ends a recording that reached its limit: success keeps the file, with the given length in seconds. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (!isRecording()) {
            return;
        }
        boolean stopped = stopRecorder();
        if (isSuccess && stopped) {
            callback.onRecordSuccess(file, duration * 1000L, recordType);
        } else {
            callback.onRecordFail();
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }

    private boolean stopRecorder() {
        handler.removeCallbacks(maxReached);
        MediaRecorder r = recorder;
        recorder = null;
        boolean ok = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        r.release();
        return ok;
    }
}
