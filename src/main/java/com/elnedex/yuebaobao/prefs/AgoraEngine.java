/*
 * Wraps one Agora RtcEngine in a singleton worker thread that owns a Looper, so that channel
 * setup, joining, leaving, publishing and teardown all run on that thread. getInstance starts the
 * thread and blocks until run has built the engine and the handler. After that, each public method
 * with a thread check re-posts itself as a Message to WorkerHandler, which calls the same method
 * again on the worker thread. The mixing, mute, video and transcoding helpers call the engine
 * directly on the caller's thread. The localMuted, mixingActive and mixingFilePath fields are
 * shared by the mute and audio-mixing methods, so mixing can pause, restart or stop without losing
 * the mic's muted state.
 */
package com.elnedex.yuebaobao.prefs;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.prefs.video.ExternalVideoSource;
import com.elnedex.yuebaobao.prefs.video.VideoRenderer;
import com.elnedex.yuebaobao.room.data.RoomVideoSize;
import com.elnedex.yuebaobao.util.LogHelper;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;

public class AgoraEngine extends Thread {

    public static boolean debugEnabled;

    /** Set once the beauty page has started its first camera preview in this process. */
    public static boolean firstResumeDone;

    private static AgoraEngine sInstance;

    /**
     * Holds the current client role in code, the channel profile in state and the joined channel
     * name in message; leaveChannel resets it.
     */
    private RtcStatusHolder channelParams = new RtcStatusHolder();

    /**
     * Created lazily by initEngine and reused until destroyWorker calls RtcEngine.destroy.
     */
    private RtcEngine engine;

    private ExternalVideoSource externalSource;
    private VideoRenderer videoRenderer;

    private LiveTranscoding liveTranscoding;// 直播时使用
    private WorkerHandler handler;
    /**
     * Set by run only after the handler and engine exist; waitUntilReady spins on it.
     */
    private boolean ready;

    /**
     * The mic's intended mute state; the mixing methods temporarily unmute the stream, then use
     * this flag to restore the mute.
     */
    private boolean localMuted;

    /**
     * True between a start or resume of audio mixing and a pause, reset or stop; setLocalMuted
     * uses it to decide whether to restart the mixing file.
     */
    private boolean mixingActive;

    private String mixingFilePath;
    /**
     * Reapplied through setMixingVolume every time mixing starts, so a new file plays at the last
     * chosen volume.
     */
    private int mixingVolume = 20;

    private Context context;

    private final RtcEventHandler eventHandler = new RtcEventHandler();
    private ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers;

    private AgoraEngine() {
        this.context = AppBase.appContext;
    }

    /**
     * Builds the engine on first call and returns the existing one afterwards; an empty app ID or
     * a failing create turns into a RuntimeException, which stops the worker thread when this runs
     * from run.
     */
    private RtcEngine initEngine() {
        if (engine == null) {
            String appID = context.getString(R.string.private_agora_id);
            if (TextUtils.isEmpty(appID)) {
                // You need to view rtc sdk docs to get more details for this exception.
                throw new RuntimeException(
                        "NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }
            try {
                engine = RtcEngine.create( context, appID, eventHandler.eventHandler);
            } catch (Exception e) {
                throw new RuntimeException(
                        "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }


            // New engines start in live-broadcast profile with audio on and video off; video is
            // enabled later by the preview and remote-view methods.
            engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            engine.enableAudio();
            engine.disableVideo();
            engine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + "com.example.app/log/agora-rtc.log");
            engine.enableDualStreamMode(false);
            // The log file path sits under external storage.
            engine.setLogFileSize(1024 * 2);
        }
        return engine;
    }

    /**
     * The first call creates the worker, starts it and blocks until run has set ready, so handler
     * and engine are non-null for callers; later calls return the same instance until
     * destroyWorker clears it.
     */
    public static synchronized AgoraEngine getInstance() {

        Object objLock = new Object();
        synchronized (objLock) {
            if (sInstance == null) {
                sInstance = new AgoraEngine();
                sInstance.start();
                sInstance.waitUntilReady();
            }
        }
        return sInstance;
    }

    private void setVoiceReverb() {
        // 混响处理
        getEngine().setLocalVoiceReverbPreset(7);
    }

    /**
     * Called off the worker thread, it packs token and channel name into a String array and the
     * uid into arg1 under message code 8208, then returns at once; the join happens later on the
     * worker thread.
     */
    public final void joinChannel(String token, String channelName, final int optionalUid) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();

            String[] data = new String[2];
            data[0] = token;
            data[1] = channelName;

            envelop.what = 8208;
            envelop.obj = data;
            envelop.arg1 = optionalUid;

            handler.sendMessage(envelop);
            return;
        }

        // On the worker thread, the engine is ensured and the reverb preset applied before
        // joining, and the channel name is recorded in channelParams afterwards.
        initEngine();
        setVoiceReverb();
        getEngine().joinChannel(null, channelName, "ybb", optionalUid);

        channelParams.message = channelName;
    }

   // 离开房间
    public final void leaveChannel(String channelName) {

        if (Thread.currentThread() != this) {
            Message envelop = new Message();

            envelop.what = 8209;
            envelop.obj = channelName;

            handler.sendMessage(envelop);
            return;
        }

        if (engine != null) {
            int ret = engine.leaveChannel();
            LogHelper.logErrorWithTag("AgoraWorkerThread", "leaveChannel " + ret);
        }
        if (videoRenderer != null) {
            videoRenderer.stop();
            videoRenderer = null;
        }

        // Leaving always clears the mute, so the next session starts with the mic open.
        muteLocalAudio(false);

        int role = channelParams.code;

        channelParams.reset();
    }

    /**
     * Posts code 4112 when called from another thread; on the worker it clears listeners, destroys
     * the engine, quits this thread's Looper and detaches the handler, so queued messages are
     * dropped. Clearing sInstance makes the next getInstance start a new worker thread.
     */
    public final void destroyWorker() {
        if (Thread.currentThread() != this) {
            handler.sendEmptyMessage(4112);
            return;
        }

        ready = false;

        clearCallbacks();

        try {
            RtcEngine.destroy();
            Looper.myLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.release();
        context = null;
        sInstance = null;
    }

    /**
     * Shares message code 8210 with configureChannel; WorkerHandler tells them apart by the array
     * length, 2 for this method and 4 for configureChannel.
     */
    public final void configureAudioProfile(int audioProfile, int audioScenario) {
        if (Thread.currentThread() != this) {
            Object[] data = new Object[2];
            data[0] = audioProfile;
            data[1] = audioScenario;

            Message scene = new Message();
            scene.what = 8210;
            scene.obj = data;

            handler.sendMessage(scene);
            return;
        }

        initEngine();

        // An empty call ID or "0" means no active call; otherwise the current channel is left
        // first so the profile and role changes apply to a fresh session.
        String room = engine.getCallId();
        if (!TextUtils.isEmpty(room) && !TextUtils.equals(room, "0")) {
            leaveChannel(null);
        }

        // Forces broadcaster role and live-broadcast profile regardless of earlier settings, and
        // turns on volume reports every 2000 ms before unmuting the mic.
        channelParams.code = Constants.CLIENT_ROLE_BROADCASTER;
        channelParams.state = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;

        engine.setChannelProfile(channelParams.state);

        engine.setAudioProfile(audioProfile, audioScenario);

        engine.setClientRole(channelParams.code);
        engine.enableAudioVolumeIndication(2000, 3, false);

        muteLocalAudio(false);
    }

    /**
     * Like configureAudioProfile but with a caller-chosen role and profile; a roomProfile of -1
     * keeps live broadcasting without recording it in channelParams, and the mic mute state is
     * left as it is.
     */
    public final void configureChannel(int role, int roomProfile, int audioProfile, int audioScenario) {
        if (Thread.currentThread() != this) {
            Object[] data = new Object[4];
            data[0] = role;
            data[1] = roomProfile;
            data[2] = audioProfile;
            data[3] = audioScenario;

            Message scene = new Message();
            scene.what = 8210;
            scene.obj = data;

            handler.sendMessage(scene);
            return;
        }

        initEngine();

        // The role is stored before the possible leaveChannel, and leaveChannel resets
        // channelParams, so the stored role does not survive when a call was active.
        channelParams.code = role;

        String room = engine.getCallId();
        if (!TextUtils.isEmpty(room) && !TextUtils.equals(room, "0")) {
            leaveChannel(null);
        }

        if (roomProfile != -1) {
            channelParams.state = roomProfile;

            engine.setChannelProfile(channelParams.state);
        } else {
            engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        }

        engine.setAudioProfile(audioProfile, audioScenario);
        engine.enableAudioVolumeIndication(2000, 3, false);

        engine.setClientRole(role);
    }

    /**
     * Posted under code 8211; on the worker it leaves any active call, applies the given role in
     * live-broadcast profile with volume reports every 1000 ms, then mutes the mic so the user
     * starts silent.
     */
    public final void setBroadcaster(int type) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            Object[] data = new Object[1];
            data[0] = type;

            envelop.what = 8211;
            envelop.obj = data;

            handler.sendMessage(envelop);
            return;
        }

        initEngine();

        String room = engine.getCallId();
        if (!TextUtils.isEmpty(room) && !TextUtils.equals(room, "0")) {
            leaveChannel(null);
        }

        channelParams.code = type;
        channelParams.state = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;

        engine.setChannelProfile(channelParams.state);
        engine.setAudioProfile(3, 1);

        engine.enableAudioVolumeIndication(1000, 3, false);

        engine.setClientRole(type);
        muteLocalAudio(true);
    }

    /**
     * Posted under code 8212; only the enable flag is used on the worker. Disabling turns off
     * local video, stops the preview and tears down the renderer and the video source.
     */
    public final void setPreview(boolean enable, SurfaceView sv, final int uid) {
        if (Thread.currentThread() != this) {
            Message m = new Message();
            Object[] data = new Object[3];
            data[0] = enable;
            data[1] = sv;
            data[2] = uid;

            m.what = 8212;
            m.obj = data;

            handler.sendMessage(m);
            return;
        }

        initEngine();
        if (enable) {
            engine.startPreview();

        } else {
            enableLocalVideo(false);
            engine.stopPreview();
            stopVideoCapture();
        }
    }

    /**
     * Runs on the caller's thread: it enables video, sets a 15 fps fixed-portrait encoder sized
     * for the device and initializes the GL renderer on sv before posting setPreview. A null sv
     * skips renderer setup but still starts the preview.
     */
    public final SurfaceView setupLocalPreview(boolean enable, GLSurfaceView sv, final int uid) {
        if (enable) {
            getEngine().enableVideo();
            int[] size = RoomVideoSize.getInstance().getSizeForDevice(context);
            VideoEncoderConfiguration.VideoDimensions sd = new VideoEncoderConfiguration.VideoDimensions(size[0], size[1]);
            VideoEncoderConfiguration.FRAME_RATE fr = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            VideoEncoderConfiguration cfg = new VideoEncoderConfiguration(sd, fr, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            getEngine().setVideoEncoderConfiguration(cfg);
            initVideoRenderer(sv, sd.width, sd.height);
            setPreview(true, sv, uid);
        } else {
            setPreview(false, (SurfaceView) null, uid);
        }
        return sv;
    }

    /**
     * Uses the engine field directly on the caller's thread, so it relies on getInstance having
     * built the engine; an empty or null URL is ignored. The stream is added without transcoding.
     */
    public final void addPushUrl(String url) {
        LogHelper.logErrorWithTag("AgoraWorkerThread", "setPushUrl = " + url);
        if (!TextUtils.isEmpty(url)) {
            engine.addPublishStreamUrl(url, false);
        }
    }

    public final void removePushUrl(String url) {
        LogHelper.logErrorWithTag("AgoraWorkerThread", "removePushUrl = " + url);
        if (!TextUtils.isEmpty(url)) {
            engine.removePublishStreamUrl(url);
        }
    }

    public void forwardEvent(String evt) {
        getEventHandler().dispatchEvent(evt);
    }

    public RtcEventHandler getEventHandler() {
        return eventHandler;
    }

    public RtcEngine getEngine() {
        return engine;
    }

    public void onVideoStateChanged(int state) {
    }

    /**
     * 静音本地麦克风
     */
    public int setLocalMuted(boolean muted) {
        // With mixing active, the mute is not applied to the stream; instead the file is restarted
        // with the new localMuted as its replace flag and moved back to the saved position, and 0
        // is returned. Otherwise it simply mutes or unmutes the mic.
        this.localMuted = muted;

        if (this.mixingActive && this.mixingFilePath != null) {
            int position;
            position = getMixingPosition();
            startMixingOnce(mixingFilePath);
            setMixingPosition(position);
            return 0;
        }

        return muteLocalAudio(muted);
    }

    /**
     * 设置声音播放
     */
    public void setMixingVolume(int volume) {
        // Stores the volume so later starts reapply it, then applies it to the current mixing at
        // once.
        mixingVolume = volume;
        getEngine().adjustAudioMixingVolume(volume);
    }

    /**
     * 获取当前声音
     */
    public int getMixingVolume() {
        return mixingVolume;
    }

    /**
     * 设置声音播放的位置
     */
    public int setMixingPosition(int pos) {
        return getEngine().setAudioMixingPosition(pos);
    }

    /**
     * 获取当前声音的时间
     */
    public int getMixingPosition() {
        return getEngine().getAudioMixingCurrentPosition();
    }

    /**
     * 播放声音
     */
    public int startMixingOnce(String file) {
        return startAudioMixing(file, false);
    }

    /**
     * 循环播放
     */
    public int startMixingLoop(String file) {
        setMixingVolume(mixingVolume);
        // Passing localMuted as the replace flag means that while the mic is muted, the file
        // replaces mic input instead of mixing with it. The final -1 repeats the file until stopped.
        return getEngine().startAudioMixing(file, false, this.localMuted, -1);
    }

    /**
     * 暂停
     */
    public void pauseMixing() {
        // If the user had muted the mic, the stream is muted again, because startAudioMixing
        // unmuted it so the mixed file could be heard.
        mixingActive = false;
        getEngine().pauseAudioMixing();

        if (localMuted) {
            getEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * 恢复播放
     */
    public void resumeMixing() {
        // Undoes the re-mute from pauseMixing before resuming, so the file is heard again by the
        // channel.
        mixingActive = true;

        if (localMuted) {
            getEngine().muteLocalAudioStream(false);
        }

        getEngine().resumeAudioMixing();
    }

    /**
     * 重置
     */
    public void resetMixing() {
        // Clears the mixing state and re-mutes a muted mic without stopping playback in the
        // engine; setLocalMuted will then stop restarting the file.
        mixingActive = false;
        mixingFilePath = null;

        if (localMuted) {
            getEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * 停止播放
     */
    public void stopMixing() {
        // Clearing mixingFilePath first means a later setLocalMuted goes back to muting the stream
        // directly.
        mixingActive = false;
        mixingFilePath = null;

        getEngine().stopAudioMixing();

        if (localMuted) {
            getEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * 停止播放
     */
    public int stopMixingWithResult() {
        // Same as stopMixing but returns the engine's result code for stopAudioMixing.
        mixingActive = false;
        mixingFilePath = null;

        int ret = getEngine().stopAudioMixing();

        if (localMuted) {
            getEngine().muteLocalAudioStream(true);
        }
        return ret;
    }

    /**
     * 获取播放的文件时长
     */
    public int getMixingDuration() {
        return getEngine().getAudioMixingDuration();
    }

    public void enableLocalVideo(boolean enabled) {
        getEngine().enableLocalVideo(enabled);
    }

    /**
     * 麦克风静音
     *
     * @param mute true静音 false放开麦克风
     */
    public int muteLocalAudio(boolean mute) {
        // Updates the shared flag together with the stream, so the mixing methods know what mute
        // state to restore.
        this.localMuted = mute;
        return getEngine().muteLocalAudioStream(mute);
    }


    /**
     * 屏蔽Video
     */
    public int muteLocalVideo(boolean mute) {
        return getEngine().muteLocalVideoStream(mute);
    }

    /**
     * 屏蔽Video
     */
    public int muteAllRemoteVideo(boolean mute) {
        return getEngine().muteAllRemoteVideoStreams(mute);
    }

    /**
     * Enables video, then renders the given remote uid into a new surface placed above other
     * surfaces with a translucent format and a view that crops to fill, and asks for that user's
     * high-quality stream.
     */
    public SurfaceView createRemoteView(int uid) {
        getEngine().enableVideo();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        getEngine().setRemoteVideoStreamType(uid, Constants.VIDEO_STREAM_HIGH);

        return surfaceView;
    }

    /**
     * Starts a new transcoding user list holding only uid and applies it; updateTranscodingUser
     * later edits this same list. The values match the roomType 1 branch of startLiveStream.
     */
    public final void setupTranscoding(int uid) {
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.videoBitrate = 1;
        transcoding.videoFramerate = 15;
        transcoding.width = 0;
        transcoding.height = 0;
        transcoding.lowLatency = true;
        transcoding.audioBitrate = 60;
        transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
        transcoding.audioChannels = 1;
        transcodingUsers = new ArrayList<>();
        updateTranscodingUser(uid, false);
        transcoding.setUsers(transcodingUsers);
        engine.setLiveTranscoding(transcoding);
    }

    /**
     * Posted under code 8213; on the worker it records broadcaster role and live profile, and for
     * a non-empty URL sets the transcoding layout before adding the URL with transcoding on, so
     * the pushed stream uses that layout. The mic is unmuted in both cases.
     */
    public final void startPublish(String pushUrl, int uid) {
        if (Thread.currentThread() != this) {
            Message m = new Message();
            Object[] data = new Object[2];
            data[0] = pushUrl;
            data[1] = uid;

            m.what = 8213;
            m.obj = data;

            handler.sendMessage(m);
            return;
        }
        initEngine();

        channelParams.code = Constants.CLIENT_ROLE_BROADCASTER;
        channelParams.state = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        if (!TextUtils.isEmpty(pushUrl)) {
            setupTranscoding(uid);
            engine.addPublishStreamUrl(pushUrl, true);
        }

        muteLocalAudio(false);
    }

    /**
     * Runs on the caller's thread: it turns on local capture and video, applies the given encoder
     * size and bitrate at 15 fps, fixed portrait, and attaches the renderer to sv.
     */
    public SurfaceView startLocalVideo(GLSurfaceView sv, int width, int height, int bitrate) {
        enableLocalVideo(true);
        getEngine().enableVideo();
        setEncoderConfig(width, height, bitrate);
        initVideoRenderer(sv, width, height);
        return sv;
    }

    public void setEncoderConfig(int width, int height, int bitrate) {
        VideoEncoderConfiguration.VideoDimensions sd = new VideoEncoderConfiguration.VideoDimensions(width, height);
        VideoEncoderConfiguration.FRAME_RATE fr = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        VideoEncoderConfiguration cfg = new VideoEncoderConfiguration(sd, fr, bitrate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        getEngine().setVideoEncoderConfiguration(cfg);
    }

    private void initVideoRenderer(GLSurfaceView sv, int width, int height) {
        if (sv != null) {
            // GLSurfaceView requires the client version to be set before a renderer is set on it,
            // so this comes ahead of init.
            sv.setEGLContextClientVersion(2);
        }
        // The shared renderer instance is stored even when sv is null, but it is only initialized
        // and attached to the engine when sv and the engine both exist.
        videoRenderer = VideoRenderer.Companion.getInstance();

        RtcEngine engine = getEngine();
        if (sv != null && videoRenderer != null && engine != null) {
            videoRenderer.init(sv.getContext(), sv, width, height);
            videoRenderer.attach(engine);
        }
    }

    public void pauseVideoCapture() {
        if (videoRenderer != null) {
            videoRenderer.pause();
        }
        if (externalSource != null) {
            externalSource.pause();
        }
    }

    public void resumeVideoCapture() {
        if (videoRenderer != null) {
            videoRenderer.resume();
        }
        if (externalSource != null) {
            externalSource.resume();
        }
    }

    /**
     * Stops and drops the renderer, then clears the engine's video source so later video no longer
     * comes from it.
     */
    public void stopVideoCapture() {
        if (videoRenderer != null) {
            videoRenderer.stop();
            videoRenderer = null;
        }

        getEngine().setVideoSource(null);
        if (externalSource != null) {
            externalSource.stop();

        }
    }

    /**
     * The renderer of the local camera preview, which the beauty settings apply to; null until a
     * preview was set up.
     */
    public Object getBeautyRenderer() {
        return videoRenderer;
    }

    /**
     * Returns null until a preview or local video has set up the renderer; otherwise the renderer
     * builds a view in the application context.
     */
    public Object getVideoView() {
        if (videoRenderer != null) {
            return videoRenderer.createView(context);
        }

        return null;
    }

    /**
     * Listeners are keyed by tag in RtcEventHandler; clearCallbacks removes them all and runs
     * during destroyWorker.
     */
    public void registerCallback(String tag, RtcEventListener callback) {
        getEventHandler().addListener(tag, callback);
    }

    public void clearCallbacks() {
        if (getEventHandler() != null) {
            getEventHandler().clearListeners();
        }
    }

    /**
     * A muted mic is unmuted at the stream level so the file reaches the channel, while localMuted
     * stays true; that flag also becomes the replace flag, so the file replaces the mic instead of
     * mixing with it. Loop passes -1 (repeat until stopped), otherwise 1 play.
     */
    public int startAudioMixing(String file, boolean loop) {
        if (localMuted) {
            getEngine().muteLocalAudioStream(false);
        }

        setMixingVolume(mixingVolume);

        mixingActive = true;
        mixingFilePath = file;

        return getEngine().startAudioMixing(file, false, localMuted, loop ? -1 : 1);
    }

    /**
     * Calls the engine on the caller's thread without the channelParams bookkeeping done by
     * setBroadcaster.
     */
    public void setClientRole(int type) {
        engine.setClientRole(type);
    }

    // 把其他线程的调用转到工作线程执行
    private static final class WorkerHandler extends Handler {
        private AgoraEngine owner;

        WorkerHandler(AgoraEngine owner) {
            this.owner = owner;
        }

        void release() {
            owner = null;
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads owner once so a concurrent release leaves this message with a consistent
            // value; after release, each message is ignored.
            AgoraEngine worker = owner;
            if (worker == null) {
                return;
            }

            switch (msg.what) {
                // 销毁
                case 4112:
                    worker.destroyWorker();
                    break;

//                加入频道
                case 8208: {
                    String[] data = (String[]) msg.obj;
                    worker.joinChannel(data[0], data[1], msg.arg1);
                }
                break;

//                收流前的配置
                case 8210: {

                    Object[] configData = (Object[]) msg.obj;

                    // 8210 carries two payloads: length 2 goes to configureAudioProfile and length
                    // 4 to configureChannel; any other length is dropped.
                    if (configData.length == 2) {
                        int audioProfile = (int) configData[0];
                        int audioScenario = (int) configData[1];

                        worker.configureAudioProfile(audioProfile, audioScenario);
                    } else if (configData.length == 4) {   // 角色、频道、audioProfile、audioScenario

                        int role = (int) configData[0];
                        int channelProfile = (int) configData[1];
                        int audioProfile = (int) configData[2];
                        int audioScenario = (int) configData[3];

                        worker.configureChannel(role, channelProfile, audioProfile, audioScenario);
                    }
                }
                break;

                case 8209: {
                    String channel = (String) msg.obj;
                    worker.leaveChannel(channel);
                }
                break;

                case 8211:
                    Object[] data = (Object[]) msg.obj;
                    int type = (int) data[0];
                    worker.setBroadcaster(type);
                    break;
                case 8212: {
                    Object[] data2 = (Object[]) msg.obj;
                    worker.setPreview((boolean) data2[0], (SurfaceView) data2[1], (int) data2[2]);
                }
                break;

                case 8213: {
                    Object[] data1 = (Object[]) msg.obj;
                    worker.startPublish((String) data1[0], (int) data1[1]);
                }
                break;
            }
        }
    }

    /* handling on a different thread */
    @Override
    public void run() {
        // The Looper must be prepared before the handler is made, so the handler binds to this
        // thread's queue.
        Looper.prepare();

        handler = new WorkerHandler(this);

        initEngine();

        // Set before loop, which blocks until destroyWorker quits the Looper, so waitUntilReady
        // returns while the thread is serving messages.
        ready = true;
        Looper.loop();
    }

    public final void waitUntilReady() {
        // Polls every 20 ms; an interrupt is only logged and the wait goes on until ready is true.
        while (!ready) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier layout. roomType 1 sends one 16 by 16 user with alpha 0; any other type
     * sizes the canvas and the single user from the device size, with width taken from size[1] and
     * height from size[0], so a size of {360, 640} gives a 640 wide, 360 tall output. The URL is
     * added after the layout, with transcoding on.
     */
    public final void startLiveStream(int uid, String rtmpUrl, int roomType) {
        liveTranscoding = new LiveTranscoding();
        if (roomType == 1) {
            liveTranscoding.videoBitrate = 1;
            liveTranscoding.videoFramerate = 15;
            liveTranscoding.width = 0;
            liveTranscoding.height = 0;
            liveTranscoding.lowLatency = true;
            liveTranscoding.audioBitrate = 60;
            liveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
            liveTranscoding.audioChannels = 1;

            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.uid = uid;
            user.alpha = 0.0f;
            user.x = 0;
            user.y = 0;
            user.width = 16;
            user.height = 16;
            liveTranscoding.addUser(user);
        } else {
            int[] size = RoomVideoSize.getInstance().getSizeForDevice(context);
            liveTranscoding.videoFramerate = 15;
            liveTranscoding.width = size[1];
            liveTranscoding.height = size[0];
            liveTranscoding.lowLatency = true;
            liveTranscoding.audioBitrate = 60;
            liveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
            liveTranscoding.audioChannels = 1;

            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.uid = uid;
            user.alpha = 1.0f;
            user.x = 0;
            user.y = 0;
            user.width = size[1];
            user.height = size[0];
            liveTranscoding.addUser(user);
        }
        engine.setLiveTranscoding(liveTranscoding);
        engine.addPublishStreamUrl(rtmpUrl, true);
    }

    /**
     * Adds to the layout built by startLiveStream and pushes it again; before startLiveStream has
     * run it does nothing. Calling it twice with one uid adds two entries.
     */
    public final void addTranscodingUser(int uid) {
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = uid;
        user.alpha = 0.0f;
        user.x = 0;
        user.y = 0;
        user.width = 16;
        user.height = 16;
        if (liveTranscoding != null) {
            liveTranscoding.addUser(user);
            engine.setLiveTranscoding(liveTranscoding);
        }

    }

    /**
     * Works on the list from setupTranscoding, not on liveTranscoding. The first entry with the
     * same uid is removed, and a fresh 16 by 16 alpha 0 entry is appended, so uids 5, 7 followed
     * by updating 5 become 7, 5. With needUpdate the list is sent in a new layout that uses
     * setupTranscoding's values.
     */
    public final void updateTranscodingUser(int uid, boolean needUpdate) {
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = uid;
        user.alpha = 0.0f;
        user.x = 0;
        user.y = 0;
        user.width = 16;
        user.height = 16;

        if (transcodingUsers != null) {
            for (int i = 0; i < transcodingUsers.size(); i++) {
                LiveTranscoding.TranscodingUser tmpUser = transcodingUsers.get(i);
                if (tmpUser != null && tmpUser.uid == uid) {
                    transcodingUsers.remove(i);
                    break;
                }
            }
            transcodingUsers.add(user);
        }

        if (needUpdate) {
            LiveTranscoding transcoding = new LiveTranscoding();
            transcoding.videoBitrate = 1;
            transcoding.videoFramerate = 15;
            transcoding.width = 0;
            transcoding.height = 0;
            transcoding.lowLatency = true;
            transcoding.audioBitrate = 60;
            transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
            transcoding.audioChannels = 1;

            transcoding.setUsers(transcodingUsers);

            engine.setLiveTranscoding(transcoding);
        }

    }
}
