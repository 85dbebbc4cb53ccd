// Stand-in for the voice SDK's engine (not served by any registry): joins and leaves channels
// kept in memory in this process, tracks mute state, roles and an audio mixing file (position
// and duration, no sound), and reports events to the handler on its own background thread,
// including who speaks (the local user, while publishing and unmuted). No real audio.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_LEAVE_CHANNEL_REJECTED = -18;
    private static final int USER_OFFLINE_QUIT = 0;
    /** Level reported for the local voice while it is published; no microphone is read. */
    private static final int LOCAL_VOICE_LEVEL = 128;

    /** Engines in each channel of this process. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService events;
    private final Random random = new Random();

    private String channel;
    private int uid;
    private long joinedAt;
    private String callId = "";
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteVideoMuted;
    private boolean videoEnabled;
    private ScheduledFuture<?> volumeTask;

    private String mixingPath;
    private boolean mixingPlaying;
    private int mixingDuration;
    private long mixingBase;
    private long mixingStartedAt;
    private int mixingCyclesLeft;
    private int mixingVolume = 100;
    private ScheduledFuture<?> mixingEnd;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
        events = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "rtc-events");
            t.setDaemon(true);
            return t;
        });
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("empty app id");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.events.shutdown();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(Runnable event) {
        if (handler != null && !events.isShutdown()) {
            events.execute(event);
        }
    }

    public synchronized int setChannelProfile(int profile) {
        if (channel != null) {
            return ERR_REFUSED;
        }
        channelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(final int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole) {
            post(() -> handler.onClientRoleChanged(oldRole, newRole));
        }
        return 0;
    }

    private boolean publishing() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = System.nanoTime();
        callId = channelName + "-" + uid + "-" + System.currentTimeMillis();
        final int myUid = uid;
        final List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            others = new ArrayList<>(members);
            members.add(this);
        }
        post(() -> handler.onJoinChannelSuccess(channelName, myUid, 0));
        for (final RtcEngine other : others) {
            final int otherUid = other.uid;
            post(() -> handler.onUserJoined(otherUid, 0));
            other.post(() -> other.handler.onUserJoined(myUid, 0));
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final String left = channel;
        final int myUid = uid;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - joinedAt);
        List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.get(left);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) {
                channels.remove(left);
            }
        }
        stats.users = others.size() + 1;
        channel = null;
        stopAudioMixing();
        post(() -> handler.onLeaveChannel(stats));
        for (final RtcEngine other : others) {
            other.post(() -> other.handler.onUserOffline(myUid, USER_OFFLINE_QUIT));
        }
        return 0;
    }

    public synchronized String getCallId() {
        return channel == null ? "" : callId;
    }

    public int enableAudio() {
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return channel == null ? 0 : ERR_REFUSED;
    }

    /**
     * The path is ignored and no log file is written, unlike the SDK, which logs there.
     */
    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        return 0;
    }

    /**
     * Only one stream exists here; the SDK would also send a low-quality video stream.
     */
    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int setLocalVoiceReverbPreset(int preset) {
        return 0;
    }

    public synchronized int muteLocalAudioStream(final boolean muted) {
        if (localAudioMuted == muted) {
            return 0;
        }
        localAudioMuted = muted;
        if (channel != null) {
            final int myUid = uid;
            for (final RtcEngine other : peers()) {
                other.post(() -> other.handler.onUserMuteAudio(myUid, muted));
            }
        }
        return 0;
    }

    public synchronized int muteLocalVideoStream(final boolean muted) {
        if (localVideoMuted == muted) {
            return 0;
        }
        localVideoMuted = muted;
        if (channel != null) {
            final int myUid = uid;
            for (final RtcEngine other : peers()) {
                other.post(() -> other.handler.onUserMuteVideo(myUid, muted));
            }
        }
        return 0;
    }

    public synchronized int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    private List<RtcEngine> peers() {
        synchronized (channels) {
            List<RtcEngine> members = channels.get(channel);
            List<RtcEngine> others = members == null ? new ArrayList<>() : new ArrayList<>(members);
            others.remove(this);
            return others;
        }
    }

    /** Every interval ms while in a channel, reports the local user's voice while it is published and unmuted. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (volumeTask != null) {
            volumeTask.cancel(false);
            volumeTask = null;
        }
        if (interval <= 0) {
            return 0;
        }
        if (interval < 10) {
            return ERR_INVALID_ARGUMENT;
        }
        volumeTask = events.scheduleAtFixedRate(this::reportVolume, interval, interval, TimeUnit.MILLISECONDS);
        return 0;
    }

    /**
     * Only the local user, as uid 0, is reported; the SDK also reports remote speakers in a
     * separate callback.
     */
    private void reportVolume() {
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers;
        int total;
        synchronized (this) {
            if (channel == null || handler == null) {
                return;
            }
            boolean speaking = publishing() && !localAudioMuted;
            int level = speaking ? LOCAL_VOICE_LEVEL : 0;
            if (publishing() && mixingPlaying) {
                level = Math.max(level, Math.min(255, mixingVolume * 255 / 100));
            }
            if (level > 0) {
                IRtcEngineEventHandler.AudioVolumeInfo me = new IRtcEngineEventHandler.AudioVolumeInfo();
                me.uid = 0;
                me.volume = level;
                me.vad = speaking ? 1 : 0;
                me.channelId = channel;
                speakers = new IRtcEngineEventHandler.AudioVolumeInfo[]{me};
            } else {
                speakers = new IRtcEngineEventHandler.AudioVolumeInfo[0];
            }
            total = level;
        }
        handler.onAudioVolumeIndication(speakers, total);
    }

    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (filePath == null || filePath.isEmpty() || cycle == 0 || cycle < -1) {
            return ERR_INVALID_ARGUMENT;
        }
        boolean remote = filePath.startsWith("http://") || filePath.startsWith("https://");
        if (!remote && !new File(filePath).isFile()) {
            return ERR_INVALID_ARGUMENT;
        }
        stopAudioMixing();
        mixingPath = filePath;
        mixingDuration = readDuration(filePath);
        mixingCyclesLeft = cycle;
        mixingBase = 0;
        playMixing();
        return 0;
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void playMixing() {
        mixingPlaying = true;
        mixingStartedAt = System.nanoTime();
        if (mixingDuration > 0) {
            long left = Math.max(0, mixingDuration - mixingBase);
            mixingEnd = events.schedule(this::mixingReachedEnd, left, TimeUnit.MILLISECONDS);
        }
    }

    private void mixingReachedEnd() {
        synchronized (this) {
            if (!mixingPlaying) {
                return;
            }
            mixingEnd = null;
            if (mixingCyclesLeft == -1 || --mixingCyclesLeft > 0) {
                mixingBase = 0;
                playMixing();
                return;
            }
            mixingPlaying = false;
            mixingBase = mixingDuration;
            mixingPath = null;
        }
        if (handler != null) {
            handler.onAudioMixingFinished();
        }
    }

    private void cancelMixingEnd() {
        if (mixingEnd != null) {
            mixingEnd.cancel(false);
            mixingEnd = null;
        }
    }

    public synchronized int pauseAudioMixing() {
        if (mixingPath == null || !mixingPlaying) {
            return ERR_NOT_READY;
        }
        mixingBase = position();
        mixingPlaying = false;
        cancelMixingEnd();
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixingPath == null || mixingPlaying) {
            return ERR_NOT_READY;
        }
        playMixing();
        return 0;
    }

    public synchronized int stopAudioMixing() {
        cancelMixingEnd();
        mixingPlaying = false;
        mixingPath = null;
        mixingBase = 0;
        mixingDuration = 0;
        return 0;
    }

    public synchronized int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDuration;
    }

    public synchronized int getAudioMixingCurrentPosition() {
        return mixingPath == null ? 0 : (int) position();
    }

    private long position() {
        long pos = mixingBase;
        if (mixingPlaying) {
            pos += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mixingStartedAt);
        }
        return mixingDuration > 0 ? Math.min(pos, mixingDuration) : pos;
    }

    public synchronized int setAudioMixingPosition(int pos) {
        if (mixingPath == null || pos < 0 || mixingDuration > 0 && pos > mixingDuration) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingBase = pos;
        if (mixingPlaying) {
            cancelMixingEnd();
            playMixing();
        }
        return 0;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingVolume = volume;
        return 0;
    }

    /**
     * No camera preview starts, unlike the SDK.
     */
    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return config == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        return true;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return transcoding == null ? ERR_INVALID_ARGUMENT : 0;
    }

    /** No stream is pushed from this machine. */
    public synchronized int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        // Success never raises onStreamPublished, unlike the SDK, which reports the push result
        // there.
        return channel == null ? ERR_NOT_READY : 0;
    }

    public int removePublishStreamUrl(String url) {
        return url == null || url.isEmpty() ? ERR_INVALID_ARGUMENT : 0;
    }
}
