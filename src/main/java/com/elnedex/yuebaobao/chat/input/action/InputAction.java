/*
 * Defines a base class for chat input-panel entries. Each entry keeps its icon and title
 * resources, and reads the activity, account, session type and message sender from a
 * SessionContext set after construction. It also packs small request codes with a per-action base
 * and provides an empty result hook for subclasses.
 */
package com.elnedex.yuebaobao.chat.input.action;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.session.module.SessionContext;

import java.io.Serializable;

public abstract class InputAction implements Serializable {
    public abstract void performAction();

    private int iconRes;
    /**
     * Transient and unset by the constructor, so getActivity, getAccount, getSessionType and
     * sendMessage throw NullPointerException until setContainer has been called.
     */
    private transient SessionContext container;
    private int titleRes;
    private transient int requestCodeBase;

    protected InputAction(int iconResId, int titleId) {
        this.iconRes = iconResId;
        this.titleRes = titleId;
    }

    public FragmentActivity getActivity() {
        return container.activity;
    }

    public SessionContext getContainer() {
        return container;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        container.messageSender.sendMessage(message);
    }

    public void setRequestCodeBase(int requestCodeBase) {
        this.requestCodeBase = requestCodeBase;
    }

    /**
     * The origin must fit in 8 bits; base+1 is shifted above them. For example, base 2 and origin
     * 8 give (3<<8)+8 = 776, and even base 0 yields at least 256, so encoded codes never collide
     * with raw codes 0–255.
     */
    protected int encodeRequestCode(int origin) {
        if ((origin & 0xFFFFFF00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((requestCodeBase + 1) << 8) + (origin & 0xFF);
    }

    public void setContainer(SessionContext container) {
        this.container = container;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
