/*
 * Keeps a registry of RtcEventListener objects keyed by string id, plus an Agora
 * IRtcEngineEventHandler whose callbacks walk that registry and pass events on to each listener
 * found. Callers register and unregister through addListener, removeListener and clearListeners,
 * while the engine invokes the anonymous handler's overrides. The ConcurrentHashMap is the only
 * state the two sides share. A listener added or removed while a callback is looping may or may
 * not receive that event, because the map's iterators are weakly consistent and never throw
 * ConcurrentModificationException. Delivery order among listeners follows the map's iteration
 * order, which ConcurrentHashMap does not define. Some callbacks only log and a few have empty
 * bodies, so those engine events reach no listener.
 */
package com.elnedex.yuebaobao.prefs;

import com.elnedex.yuebaobao.util.LogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtcEventHandler {

    /**
     * Keyed by caller-chosen id, so adding a second listener under an existing id replaces the
     * first rather than adding another. ConcurrentHashMap rejects null keys and values, and it
     * lets the engine's callback thread iterate while other threads register or remove listeners.
     */
    private final Map<String, RtcEventListener> listeners = new ConcurrentHashMap<>();

    /**
     * Registers or replaces the listener for id. A null id or listener makes put throw
     * NullPointerException; the catch reports it to Bugly through postCatchedException, and the
     * call returns with the map unchanged.
     */
    public void addListener(String id, RtcEventListener listener) {
        try {
            listeners.put(id, listener);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Unregisters by id, and an unknown id is a no-op. A null id makes ConcurrentHashMap.remove
     * throw NullPointerException, which is reported to Bugly instead of reaching the caller.
     */
    public void removeListener(String id) {
        try {
            listeners.remove(id);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Drops all listeners at once. A callback loop already running may still deliver to listeners
     * it read before the clear, since iteration is weakly consistent.
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Records an event of the engine's own in the log; listeners have no callback for it.
     */
    public void dispatchEvent(String event) {
        LogHelper.logInfo("rtc event " + event);
    }

    /**
     * 用来初始化声网的监听器
     */
    final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        // Errors are only logged, with the code appended directly, so an err of 17 is logged as
        // onError17; no listener is told.
        @Override
        public void onError(int err) {
            super.onError(err);
            LogHelper.logError("onError" + err);
        }
        // Warnings are dropped: the override neither logs nor calls super.
        @Override
        public void onWarning(int warn) {

        }

        // Logs the joined uid at error level before the listener loop, so the log line appears
        // even when no listener is registered.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogHelper.logError("onJoinChannelSuccess" + uid);
            // The raw Iterator and Map.Entry types force the cast to RtcEventListener; each
            // forwarding callback below repeats the same loop.
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        // Rejoins are logged only; listeners are not notified from this callback.
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            LogHelper.logError("onRejoinChannelSuccess" + uid);
        }

        // Logs the uid, then passes uid and elapsed unchanged to each listener's onUserJoined.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogHelper.logError("onUserJoined" + uid);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onUserJoined(uid, elapsed);

            }
        }

        // Only the uid is forwarded; the reason argument is not passed on, and nothing is logged.
        @Override
        public void onUserOffline(int uid, int reason) {
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onUserOffline(uid);

            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onUserOffline(routing);

            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            super.onStreamPublished(url, error);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onJoinChannelSuccess(url, error);

            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onNetworkQuality(oldRole, newRole);

            }
        }

        // Calls super first, then hands the uid and muted flag to each listener's
        // onUserAudioMuted.
        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onUserAudioMuted(uid, muted);

            }
        }

        // Same pattern as the audio case, with the uid and flag going to onUserVideoMuted.
        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            super.onUserMuteVideo(uid, muted);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onUserVideoMuted(uid, muted);

            }
        }

        // Logs state and error separated by " e ", so state 2 with error 0 gives
        // "onLocalVideoStateChanged 2 e 0"; listeners are not notified.
        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            super.onLocalVideoStateChanged(localVideoState, error);
            LogHelper.logError("onLocalVideoStateChanged " + localVideoState + " e " + error);
        }

        // The speakers array is passed to each listener as the same reference. A listener that
        // changes its elements therefore changes what later listeners in the loop see.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onAudioVolumeIndication(speakers, totalVolume);

            }
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onConnectionLost();

            }
        }

        // The data array is also shared by reference across listeners. uid and streamId go along
        // unchanged beside it.
        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onRemoteDataReceived(uid, streamId, data);

            }
        }

        // Forwards the remote uid, frame width, height and elapsed time to each listener's
        // onFirstRemoteVideoDecoded.
        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onFirstRemoteVideoDecoded(uid, width, height, elapsed);

            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onFirstRemoteVideoDecoded(0, width, height, elapsed);

            }
        }

        // Statistics reports are ignored; the override calls neither super nor any listener.
        @Override
        public void onRtcStats(RtcStats stats) {
        }

        // Forwards the stats object to each listener's onLeaveChannel without calling super. The
        // registry is not cleared here, so listeners stay registered after leaving.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            for (Iterator iteratorlistener = listeners.entrySet().iterator(); iteratorlistener.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iteratorlistener.next();
                RtcEventListener onEvenTag = (RtcEventListener) entry.getValue();
                if (onEvenTag == null) {
                    continue;
                }
                onEvenTag.onLeaveChannel(stats);

            }
        }

        // Connection loss is only logged; listeners are not notified from this callback.
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            LogHelper.logError("onConnectionLost");
        }

        // Last-mile quality reports are ignored, with no super call and no logging.
        @Override
        public void onLastmileQuality(int quality) {
        }
    };

}
