/*
 * Implements each RtcEventListener callback with an empty body. It can be passed wherever a
 * listener is required but no RTC event needs handling, or subclassed so that only the wanted
 * callbacks are overridden. Nothing is stored or forwarded, so every event delivered here is
 * simply dropped.
 */
package com.elnedex.yuebaobao.prefs;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Has no fields, so a single instance can be shared by any number of registrations.
 */
public class NoopRtcEventListener implements RtcEventListener {
    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onUserOffline(int uid) {

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onRemoteDataReceived(int uid, int dataType, byte[] data) {

    }

    @Override
    public void onUserAudioMuted(int uid, boolean muted) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid) {

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed){
        
    }

    /**
     * Both speakers and totalVolume go unread, so volume reports have no effect here.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    @Override
    public void onRemoteVideoSizeChanged(int uid, int state) {

    }

    @Override
    public void onUserVideoMuted(int uid, boolean muted) {

    }


    @Override
    public void onNetworkQuality(final int uid, int txQuality) {

    }

}
