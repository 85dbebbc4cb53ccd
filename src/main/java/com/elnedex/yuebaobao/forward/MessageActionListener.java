/*
 * Callback for taps and long presses on a message sender's avatar, each given a context and the
 * message.
 */
package com.elnedex.yuebaobao.forward;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageActionListener {

    void onAvatarClick(Context context, IMMessage message);

    void onAvatarLongClick(Context context, IMMessage message);
}
