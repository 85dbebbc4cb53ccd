package com.elnedex.yuebaobao.im.uikit.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat screen as seen by its input panel, message list and input actions: they hand it the
 * messages to send and ask it about its panels.
 */
public interface ChatView {

    /**
     * Sends the message in this chat; false when it was not sent.
     */
    boolean sendMessage2(IMMessage message);

    /**
     * Both aliases forward to sendMessage2; implementations override only that.
     */
    default boolean sendMessage(IMMessage message) {
        return sendMessage2(message);
    }

    default boolean send(IMMessage message) {
        return sendMessage2(message);
    }

    /** Whether the input panel shows no bottom panel. */
    boolean isPanelHidden();

    /** The session was switched or reloaded. */
    void onSessionRefresh();

    /** Collapses the input panel. */
    void hideInputPanel();

    void showLoading();

    /**
     * An input panel opened or closed; nothing to do unless the screen reacts to it.
     */
    default void onPanelChanged() {
    }
}
