package com.elnedex.yuebaobao.im.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat shown in a dialog, as seen by its input menu and message list.
 */
public interface SessionModuleProxy {

    boolean sendMessage(IMMessage message);

    /** The chat is shown again. */
    void onEnter();

    /** The chat is left: its menu collapses. */
    void onLeave();

    /** Back was pressed; true when the chat used it. */
    boolean handleBackPress();

    boolean isMenuHidden();
}
