/*
 * Singleton background-music player for chat rooms that drives an AgoraEngine's audio mixing while
 * tracking a playlist, the current song, a play state and a history of played locations. Playback
 * calls update the state, record the play in the recent-songs table and tell the room's state
 * listeners, and EventBus events announce song changes or closing. Advancing goes through
 * playNextSong, reached from onConnectionLost and replayIfQueued, which picks the next entry by
 * queue mode. release unregisters the engine callback and drops the instance.
 */
package com.elnedex.yuebaobao.chatroom.manager;

import android.content.Context;
import android.text.TextUtils;

import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventCloseBgm;
import com.elnedex.yuebaobao.eventbus.EventPlayBGM;
import com.elnedex.yuebaobao.room.callback.RoomDataObserver;
import com.elnedex.yuebaobao.room.callback.StateListener;
import com.elnedex.yuebaobao.prefs.AgoraEngine;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.prefs.NoopRtcEventListener;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class BgmPlayer extends NoopRtcEventListener {
    private AgoraEngine player;
    private RecentSongsEntity currentSong;
    private List<RecentSongsEntity> playlist;
    // 0 until read from the preferences; 1 in order, 2 random, 3 repeats the current song unless skipped
    private int playQueueMode;
    // -1 stopped, 1 playing, 2 paused
    private int playState = -1;
    /**
     * Locations in play order; play appends and resets historyIndex to 1, and playPrevious walks
     * back from the end by raising it.
     */
    private List<String> history = new ArrayList<>();
    private int historyIndex = 1;
    private static BgmPlayer instance;

    private WeakReference<Context> contextRef;

    private BgmPlayer(Context context) {
        contextRef = new WeakReference<>(context);
        bindPlayer();
    }

    /**
     * Returns the existing instance whatever context is given; a null context matters only before
     * the first creation, where it yields null.
     */
    public static BgmPlayer getInstance(Context context) {
        if (instance != null) {
            return instance;
        } else if (context != null) {
            instance = new BgmPlayer(context);
            return instance;
        } else {
            return null;
        }
    }

    private void setCurrentSong(RecentSongsEntity currentSong) {
        this.currentSong = currentSong;
    }

    private void bindPlayer() {
        player = AgoraEngine.getInstance();
        if (player != null) {
            player.registerCallback("chatRoomBGM", this);
        }
    }

    public void release() {
        if (player != null) {
            player.stopMixing();
            player.resetMixing();
            player.getEventHandler().removeListener("chatRoomBGM");
        }
        // Clearing instance makes the next getInstance build a new player and register again;
        // history and queue mode stay with the old object.
        instance = null;
        currentSong = null;
        playlist = null;
    }

    /**
     * @return -1 when stopped, 1 when playing, 2 when paused
     */
    public int getPlayState() {
        return playState;
    }

    public RecentSongsEntity getCurrentSong() {
        return currentSong;
    }

    public int getCurrentPosition() {
        return player != null ? player.getMixingPosition() : 0;
    }

    public int getDuration() {
        return player.getMixingDuration();
    }

    public int getVolume() {
        return player != null ? player.getMixingVolume() : 0;
    }

    public void replayIfQueued() {
        if(playlist.size()>0) {
            // Advances with innerCall true, so repeat mode 3 moves on to the next song as in-order
            // mode does.
            DensityUtils.getMainHandler().post(() -> playNextSong(true));
        }
    }

    /**
     * @return -1 when stopped, 1 when playing, 2 when paused
     */
    public int togglePlayPause() {
        if (player != null) {
            // With no mixing progress the current song starts from the beginning through play,
            // which returns early when there is no current song; otherwise the call flips between
            // pause and resume.
            if(getCurrentPosition()<=0){
                play(currentSong);
            }else {
                if (playState == 1) {
                    pause();
                    playState = 2;
                } else {
                    resume();
                    playState = 1;
                }
            }
        }
        return playState;
    }

    public void pause() {
        // State is set to paused before listeners are told, so they see a remote state of true and
        // a local state of false.
        playState = 2;
        notifyStateListeners(false);
        player.pauseMixing();
    }

    public void playPrevious(){
        // The index is raised before the bounds check. Example: history [a, b, c] after playing c
        // has index 1; one call gives 2 and plays b, the next gives 3 and plays a, the next gives
        // 4 and shows the toast.
        historyIndex++;
        if (CollectionUtils.isNullOrEmpty(history) || CollectionUtils.isNullOrEmpty(playlist) || historyIndex>history.size()) {
            ToastUtils.show("没有上一首啦");
            return;
        }
        String location = history.get(history.size()-historyIndex);
        // Every matching playlist entry is played and announced; this does not append to history,
        // so repeated calls keep walking back.
        for (RecentSongsEntity item : playlist) {
            if (item != null && TextUtils.equals(item.getLocation(),location)) {
                if (player != null) {
                    if (playState == 2) {
                        player.stopMixing();
                    }
                    player.startMixingOnce(item.getLocation());
                }
                playState = 1;
                setCurrentSong(item);
                markPlayed(item);
                notifyStateListeners(true);
                EventPlayBGM eventPlayBGM = new EventPlayBGM();
                eventPlayBGM.audioFile = item;
                EventBus.getDefault().post(eventPlayBGM);
            }
        }
    }

    public void resume() {
        notifyStateListeners(true);
        player.resumeMixing();
    }

    public void stop() {
        currentSong = null;
        playState = -1;
        player.stopMixing();
        notifyStateListeners(false);
        EventBus.getDefault().post(new EventCloseBgm());
    }

    private void markPlayed(RecentSongsEntity item) {
        if (item == null) {
            return;
        }
        // The entity and the recent-songs table both get latest "1" and the current time, the
        // table row matched by location.
        item.setLatest("1");
        item.setPlayTimestamp(System.currentTimeMillis());
        DaoManager.getRecentSongsDao().updatePlayTime("1", System.currentTimeMillis(), item.getLocation());
    }

    public int getPlayQueueMode() {
        // Falls back to 1, in-order play, when nothing is stored.
        return AppPrefs.getInstance(contextRef.get()).getInt3("playQueueMode", 1);
    }

    public void play(RecentSongsEntity current) {
        if (current == null) {
            return;
        }
        if (player != null) {
            // A paused mix is stopped before a new file starts.
            if (playState == 2) {
                player.stopMixing();
            }
            player.startMixingOnce(current.getLocation());
        }
        playState = 1;
        setCurrentSong(current);
        markPlayed(current);
        notifyStateListeners(true);
        addHistory(current.getLocation());
    }

    private void playAndNotify(RecentSongsEntity audioFile) {
        play(audioFile);
        playState = 1;
        // Besides what play does, this posts EventPlayBGM with the chosen song.
        EventPlayBGM eventPlayBGM = new EventPlayBGM();
        eventPlayBGM.audioFile = audioFile;
        EventBus.getDefault().post(eventPlayBGM);
    }

    private void notifyStateListeners(boolean localState) {
        ArrayList<StateListener> listeners = RoomDataObserver.getInstance().getStateListeners();
        if (!listeners.isEmpty()) {
            // Remote state is true while playing or paused and false only when stopped; local
            // state is what the caller passes.
            boolean remoteState = getPlayState() != -1;
            for (StateListener stateListener : listeners) {
                stateListener.onStateChanged(remoteState, localState);
            }
        }
    }

    public void setPlaylist(List<RecentSongsEntity> playlist) {
        this.playlist = playlist;
    }

    public void setPlayQueueMode(Context context, int playQueueMode) {
        AppPrefs.getInstance(context).putInt("playQueueMode", playQueueMode);
        this.playQueueMode = playQueueMode;
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        try {
            // With a playlist, the main thread marks the player stopped, resets the mix and picks
            // the next song with innerCall false, so mode 3 replays the same song; otherwise
            // mixing just stops. Exceptions are swallowed.
            if (playlist != null && playlist.size() > 0) {
                DensityUtils.getMainHandler().post(() -> {
                    playState = -1;
                    notifyStateListeners(false);
                    if (player != null) {
                        player.resetMixing();
                    }
                    playNextSong(false);
                });
            } else {
                player.stopMixing();
            }
        } catch (Exception ignored) {
        }
    }

    public void setVolume(int volume) {
        if (player != null) {
            player.setMixingVolume(volume);
        }
    }

    private void playNextSong(boolean innerCall) {
        if (CollectionUtils.isNullOrEmpty(playlist)) {
            return;
        }
        // Selection stays 0 when the current song is null or not in the playlist, so in-order mode
        // then plays index 1 if the list has more than one entry.
        int selection = 0;
        for (int i = 0; i < playlist.size(); i++) {
            RecentSongsEntity song = playlist.get(i);
            if (song != null && currentSong != null && TextUtils.equals(song.getLocation(),
                    currentSong.getLocation())) {
                selection = i;
                break;
            }
        }
        if (playQueueMode == 0) {
            playQueueMode = getPlayQueueMode();
        }
        if (playQueueMode == 1 || (playQueueMode == 3 && innerCall)) {
            if (currentSong != null) {
                currentSong.setLatest("2");
            }
            // Wraps to the start: with four songs and the current at index 3 the next is index 0;
            // otherwise it is index plus one.
            selection = selection != playlist.size() - 1 ? selection + 1 : 0;
            playAndNotify(playlist.get(selection));
        } else if (playQueueMode == 2) {
            // Any index may come up, including the current song; a null entry means nothing plays.
            int i = new Random().nextInt(playlist.size());
            if (playlist.get(i) != null) playAndNotify(playlist.get(i));
        } else {
            // Mode 3 without innerCall, or any other value, replays the current song.
            if (currentSong != null) playAndNotify(currentSong);
        }
    }

    private void addHistory(String location) {
        history.add(location);
        historyIndex=1;
    }
}
