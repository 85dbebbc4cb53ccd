package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.room.model.RoomMsg;

import org.jetbrains.annotations.NotNull;

/**
 * The room's animation layer: told when a queue of room events (see RoomDataQueueCenter) has
 * something new to show. The queue center announces by queue (the on...Queued methods); each
 * announcement asks for the show that takes from that queue.
 */
public interface ExtraListener {

    /** The audio (lucky draw / red packet rain) queue has a message. */
    void onLuckyDrawNeeded();

    /** The nobility entrance queue has a user. */
    void onNobilityNeeded();

    /** The VIP / mount entrance queue has a user. */
    void onAttireMountNeeded();

    /**
     * No on...Queued default announces this one.
     */
    void onRocketNeeded();

    /** The chat banner queue has a message. */
    void onTopStreamerNeeded();

    /** The pending gift animation queue has a message. */
    void onContainerNeeded();

    /** The notice (song list) queue has a message. */
    void onSongListNeeded();

    /** The gift queue has a message. */
    void onLuckyGiftNeeded();

    void showBarrage(@NotNull String content, int level, @NotNull String headImg);

    void onGiftReceived(@NotNull RoomMsg chatRoomMessage);

    void onSongInfoChanged();

    /**
     * Each default maps one queue's announcement to its show. Override the on...Queued method to
     * change what a queue triggers, or the ...Needed one to change the show.
     */
    default void onAudioQueued() {
        onLuckyDrawNeeded();
    }

    default void onEnterQueued() {
        onNobilityNeeded();
    }

    default void onVipQueued() {
        onAttireMountNeeded();
    }

    default void onChatQueued() {
        onTopStreamerNeeded();
    }

    default void onPendingQueued() {
        onContainerNeeded();
    }

    default void onNoticeQueued() {
        onSongListNeeded();
    }

    default void onGiftQueued() {
        onLuckyGiftNeeded();
    }

    /**
     * A danmaku is drawn as a barrage with the same content, level and head image.
     */
    default void onDanmaku(@NotNull String content, int level, @NotNull String headImg) {
        showBarrage(content, level, headImg);
    }

    /**
     * By default, every received room message goes to onGiftReceived.
     */
    default void onMessageReceived(@NotNull RoomMsg message) {
        onGiftReceived(message);
    }
}
