package com.elnedex.yuebaobao.prefs;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Listener for RTC engine events. It has no default methods, so every implementer must handle all
 * of the callbacks, including the ones it does not use.
 */
public interface RtcEventListener {
    void onConnectionLost();

    /**
     * The final modifier on channel has no effect in an interface declaration, so implementers may
     * leave it off.
     */
    void onRejoinChannelSuccess(final String channel, int uid, int elapsed);

    void onNetworkQuality(int uid, int lastmileQuality);

    void onRemoteVideoSizeChanged(int uid, int size);

    /**
     * Occurs when a user leaves the channel.
     *
     * @param uid User ID of the user leaving the channel.
     */
    void onUserOffline(int uid);

    /**
     * Occurs when a remote user (Communication)/host (Live Broadcast) joins the channel.
     *
     * @param uid     User ID of the user joining the channel.
     * @param elapsed Time delay (ms) from the local user calling joinChannel/setClientRole
     *                until the SDK triggers this callback.
     */
    void onUserJoined(int uid, int elapsed);


    /**
     * Occurs when the first remote video frame is decoded.
     *
     * @param uid     User ID of the remote user sending the video stream.
     * @param width   Width of the video.
     * @param height  Height of the video.
     * @param elapsed Time elapsed (ms) from the local user calling the joinChannel method until the SDK triggers this callback.
     */
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onRemoteDataReceived(int uid, int type, byte[] data);

    /**
     * muted carries the new video state for uid. Implementers should act on the value passed
     * rather than toggling.
     */
    void onUserVideoMuted(int uid, boolean muted);

    /**
     * muted carries the new audio state for uid. Implementers should act on the value passed
     * rather than toggling.
     */
    void onUserAudioMuted(int uid, boolean muted);

    /**
     * Occurs when a user leaves a channel.
     *
     * @param stats Statistics of the call: RtcStats
     */
    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    /**
     * Occurs when a user joins a channel.
     *
     * @param channel Channel name
     * @param uid     User ID
     */
    void onJoinChannelSuccess(String channel, int uid);

    /**
     * Reports the volume information of users.
     *
     * @param speakers    AudioVolumeInfo[] for each speaker.
     * @param totalVolume Total volume.
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);
}
