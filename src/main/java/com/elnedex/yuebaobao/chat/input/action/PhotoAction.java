/*
 * Makes the concrete image action that sends each picked file as an image message to the current
 * account and session type, using the file's own name.
 */
package com.elnedex.yuebaobao.chat.input.action;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

public class PhotoAction extends ImagePickerAction {
    public PhotoAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, true);
    }

    @Override
    protected void sendImage(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
