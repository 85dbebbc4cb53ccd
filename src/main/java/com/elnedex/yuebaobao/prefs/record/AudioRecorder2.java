package com.elnedex.yuebaobao.prefs.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone to a file: AAC (ADTS) through MediaRecorder, or raw 16 kHz mono 16-bit
 * PCM through AudioRecord.
 */
public class AudioRecorder2 {

    /**
     * Both paths use this rate. The PCM file takes 16000 samples of 2 bytes each per second, which
     * is 32000 bytes a second.
     */
    private static final int SAMPLE_RATE = 16000;

    private final boolean useAac;
    private String outputPath;
    private MediaRecorder mediaRecorder;
    private AudioRecord audioRecord;
    private Thread pcmThread;
    private volatile boolean recording;

    public AudioRecorder2(boolean useAac) {
        this.useAac = useAac;
    }

    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    /**
     * Does nothing while recording or before an output path is set. Any failure releases both
     * recorders and leaves recording false, so start() may be called again.
     */
    public synchronized void start() {
        if (recording || outputPath == null) {
            return;
        }
        try {
            // MediaRecorder needs this order: source, output format, encoder, then the options and
            // the file, then prepare, then start.
            if (useAac) {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioSamplingRate(SAMPLE_RATE);
                mediaRecorder.setOutputFile(outputPath);
                mediaRecorder.prepare();
                mediaRecorder.start();
            } else {
                startPcm();
            }
            recording = true;
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    private void startPcm() throws IOException {
        // The buffer is at least 2048 bytes, and larger when the platform's minimum is larger. A
        // negative error code from getMinBufferSize also ends up as 2048.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The file is opened before recording starts. An unwritable path throws here, and start()
        // then releases the AudioRecord.
        final FileOutputStream out = new FileOutputStream(outputPath);
        final AudioRecord record = audioRecord;
        record.startRecording();
        pcmThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try {
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException ignored) {
            } finally {
                // The thread owns the stream. It closes it on leaving the loop, whether recording
                // was stopped or a write failed.
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }, "pcm-recorder");
        // This is set before the thread starts, because the loop ends as soon as it reads false.
        recording = true;
        pcmThread.start();
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        // Cleared first so the PCM loop ends. The join below waits at most one second for the
        // thread to finish.
        recording = false;
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
            if (audioRecord != null) {
                audioRecord.stop();
            }
            if (pcmThread != null) {
                pcmThread.join(1000);
            }
        } catch (RuntimeException | InterruptedException ignored) {
        }
    }

    public synchronized void release() {
        // stop() comes first so the PCM loop is told to end before the AudioRecord it reads is
        // released.
        stop();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        pcmThread = null;
    }
}
