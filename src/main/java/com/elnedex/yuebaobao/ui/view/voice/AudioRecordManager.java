/*
 * Keeps one shared MediaRecorder and one MediaPlayer for voice messages. It records AMR files into
 * the app's audio folder and plays files back by path. Callers register a PlayListener under a key
 * of their own, and start, stop and tick callbacks are looked up by that key, or sent to every
 * listener when the key is null. Starting a recording or a playback posts an EventMuteChatRoom
 * with muteChatRoom true on the default EventBus, and stopping either one posts it with false. The
 * recorder, the player and the playing flag are shared by all callers, so when a track is still
 * running, a play call for one key stops it and notifies the key that was playing.
 */
package com.elnedex.yuebaobao.ui.view.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.elnedex.yuebaobao.eventbus.EventMuteChatRoom;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.LogHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:录音播放管理类
 */

public class AudioRecordManager {

    private static final String TAG = "b";

    /**
     * Created by the first getInstance call; later calls return it whatever context they pass.
     */
    private static AudioRecordManager instance;

    private Context context;

    private MediaRecorder recorder;

    private long recordStartTime;

    private File recordFile;

    private MediaPlayer player;

    private AudioManager audioManager;

    /**
     * Listeners by caller key; a second addListener with the same key replaces the first, and
     * release empties the map.
     */
    private Map<Object,PlayListener> listeners = new HashMap<>();



    /**
     * Set true once player.start() returns and false in stopListeners, so it follows the last
     * start or stop call rather than the MediaPlayer itself.
     */
    private boolean playing = false;

    private AudioRecordManager(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        listeners.clear();
    }

    public static AudioRecordManager getInstance(Context context) {
        if(instance == null) {
            instance = new AudioRecordManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 停止监听
     */
    private void stopListeners(Object key) {
        // The playing flag drops here, so every stop path that notifies listeners also clears it.
        playing = false;
        // A null key reaches every registered listener; otherwise only the one under that key is
        // told, and an unknown key notifies nobody.
        if (key == null)
        {
            for (Map.Entry<Object, PlayListener> entry : listeners.entrySet()) {

                PlayListener listener = entry.getValue();
                if (listener != null) {
                    listener.onPlayStop();
                }
            }
        }
        else//停止相同的对象播放
        {
            PlayListener listener = listeners.get(key);
            if (listener != null) {
                listener.onPlayStop();
            }
        }
    }

    /**
     * 停止播放和录音
     * @param key
     */
    public void stopAll(Object key) {
        // Recording is stopped before playback; its length goes out through onRecordTick and the
        // returned count is dropped.
        stopRecording(key);
        stopPlaying(key);
    }

    /**
     * Path of the file from the latest startRecording call; it is kept after the recording stops.
     */
    private String recordPath = null;

    /**
     * 开始录音
     *
     * @return 录音文件路径
     */
    public String startRecording(Object key) throws VoiceRecordException {
        // This is cleared first. Any failure below throws VoiceRecordException, so no path is
        // returned for a recording that did not start.
        recordFile=null;
        try {
            // A recorder left from an earlier call is released without stop, so that recording's
            // length is never reported.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            recorder = new MediaRecorder();
            //静音 聊天室
            EventMuteChatRoom muteChatRoom = new EventMuteChatRoom();
            muteChatRoom.muteChatRoom = true;
            EventBus.getDefault().post(muteChatRoom);

            // MediaRecorder needs this order: source, then output format, then encoder and its
            // settings, then output file, prepare and start; a call out of order throws
            // IllegalStateException, which the second catch wraps.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制音频的输出格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            // 设置录制的音频编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            // The file is named by the current time in milliseconds with an .amr suffix, inside
            // the folder FileUtils gives.
            recordPath = FileUtils.getAudioDir(context)
                    + System.currentTimeMillis() + ".amr";
            recordFile = new File(recordPath);
            FileUtils.ensureFileExists(recordFile);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            LogHelper.logErrorWithTag(TAG, "prepare() failed");
            throw new VoiceRecordException("\u5f55\u97f3\u51fa\u73b0\u95ee\u9898\uff0c\u8bf7\u68c0\u67e5\u5f55\u97f3\u6743\u9650", e);
        }catch(Throwable e){
            throw new VoiceRecordException("\u5f55\u97f3\u51fa\u73b0\u95ee\u9898\uff0c\u8bf7\u68c0\u67e5\u5f55\u97f3\u6743\u9650",e);
        }
        // Taken after start() returns; stopRecording measures the seconds from here.
        recordStartTime = System.currentTimeMillis();
        LogHelper.logDebug(TAG, "setData voice recording to file:" + recordFile.getAbsolutePath());
        // Only the listener under this key gets onRecordStart.
        PlayListener listener = listeners.get(key);
        if (listener != null) {
            listener.onRecordStart();
        }
        return recordFile != null ? recordFile.getAbsolutePath(): null;
    }

    /**
     * 停止播放
     */
    public void stopPlaying(Object key) {

        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                // Reset then release frees the native player; if either throws, release is tried
                // again, and the field is cleared in every case so the next play makes a new
                // player.
                player.reset();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            } finally {
                player = null;
            }
            // Undoes the in-call mode that play sets when the speaker is off.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // Listeners are notified and the unmute event is posted even when no player existed.
        stopListeners(key);
        EventMuteChatRoom muteChatRoom = new EventMuteChatRoom();
        muteChatRoom.muteChatRoom = false;
        EventBus.getDefault().post(muteChatRoom);
    }

    /**
     * 停止录音,如果录音文件不存在或为空, 返回-1
     */
    public int stopRecording(Object key) {
        //录音结束取消聊天室静音
        EventMuteChatRoom muteChatRoom = new EventMuteChatRoom();
        muteChatRoom.muteChatRoom = false;
        EventBus.getDefault().post(muteChatRoom);
        try {
            if (recorder != null) {
                // stop() throws when no audio data was captured yet, and the catch then returns 0.
                recorder.stop();
                recorder.release();
                recorder = null;
                // -1 means no usable file: missing, not a regular file, or empty, and an empty
                // file is deleted first.
                if (recordFile == null || !recordFile.exists() || !recordFile.isFile()) {
                    return -1;
                }
                if (recordFile.length() == 0) {
                    recordFile.delete();
                    return -1;
                }
                // Whole seconds, rounded down: 3500 ms gives 3.
                int seconds = (int) (System.currentTimeMillis() - recordStartTime) / 1000;

                // Every listener, not just the one under key, gets the final length through
                // onRecordTick.
                for (Map.Entry<Object, PlayListener> entry : listeners.entrySet()) {

                    RecordListener recordListener = (RecordListener)entry.getValue();
                    if (recordListener != null) {
                        recordListener.onRecordTick(seconds);

                    }
                }

                return seconds;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // 0 when no recording was active.
        return 0;
    }

    /**
     * Releases native media objects still held when the manager is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (recorder != null) {
            recorder.release();
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * 获取播放状态
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * Read by play to choose the music stream or the in-call voice stream.
     */
    private boolean speakerOn = true;

    /**
     * Recording callbacks; PlayListener adds the playback ones, and the map stores PlayListener,
     * so every registered listener has all four.
     */
    public interface RecordListener {
        void onRecordStart();
        void onRecordTick(int timeTick);
    }
    public interface PlayListener extends RecordListener {
        void onPlayStart();
        void onPlayStop();
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    //正在播放的KEY
    private Object playingKey = null;

    public void play(final String path, final Object key) {
        // An empty path or a missing file returns at once, with no callbacks and no mute event.
        if(TextUtils.isEmpty(path) || !new File(path).exists()) return;
        try {
            // A new player is made when none exists or the playing flag is false; otherwise the
            // running one is stopped, the previous key's listener told, and the player reset for
            // reuse.
            if (player == null || !isPlaying()) {//没有播放
                player = new MediaPlayer();
            } else {//正在播放
                if (player.isPlaying()) {
                    player.stop();
                    //回调上一个对象的停止状态
                    stopListeners(playingKey);
                }
                player.reset();
            }
            // Remembered so that the next play call can notify this key when it takes over the
            // player.
            playingKey = key;
            // With the speaker off, the audio is routed through the in-call mode and voice-call
            // stream instead of the music stream, until stopPlaying or a failure below sets the
            // normal mode back.
            if (speakerOn) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }

            //静音 聊天室
            EventMuteChatRoom muteChatRoom = new EventMuteChatRoom();
            muteChatRoom.muteChatRoom = true;
            EventBus.getDefault().post(muteChatRoom);
            player.setDataSource(path);
            player.prepare();
            LogHelper.logInfo("audio length " + player.getDuration());
            // At the end of the track, stopPlaying releases the player and notifies this key.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying(key);
                }

            });
            // onPlayStart fires before start(), so if start throws, the catch follows it with
            // onPlayStop.
            PlayListener pl = (PlayListener) listeners.get(key);
            if (pl != null) {
                pl.onPlayStart();
            }
            player.start();
            playing = true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the player reference is dropped and the key's listener gets
            // onPlayStop. The audio mode and the chat-room mute set above are reversed here.
            player = null;
            audioManager.setMode(AudioManager.MODE_NORMAL);
            stopListeners(key);
            EventMuteChatRoom unmuteChatRoom = new EventMuteChatRoom();
            unmuteChatRoom.muteChatRoom = false;
            EventBus.getDefault().post(unmuteChatRoom);
            return;
        }
    }

    /**
     * The key needs a listener here before startRecording or play can send it callbacks.
     */
    public void addListener(Object key, PlayListener l) {
        listeners.put(key, l);
    }

    /**
     * After stopping, releases whatever is left and drops all listeners, including those of other
     * keys, so they must be added again.
     */
    public void release(Object key) {
        stopRecording(key);
        stopPlaying(key);
        if (player != null) {
            player.release();
            player = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        listeners.clear();
    }

}
