package com.elnedex.yuebaobao.im.session.module.input;

import android.view.View;

import com.elnedex.yuebaobao.chat.input.action.InputAction;
import com.elnedex.yuebaobao.chat.sendlayout.InputPanel;
import com.elnedex.yuebaobao.im.session.module.SessionContext;

import java.util.List;

/**
 * The input row of the chat shown in a dialog: the chat input panel with menu-style controls.
 */
public class InputMenuPanel extends InputPanel {

    public InputMenuPanel(SessionContext sessionContext, View rootView, List<InputAction> actions, boolean isSendEnter) {
        super(sessionContext, rootView, actions, isSendEnter);
    }

    /**
     * Closes the open bottom panel; true when one was open.
     */
    public boolean collapse(boolean force) {
        return closePanels(force);
    }

    public boolean isMenuShown() {
        return getPanelMode() != 0 || isGiftPanelShown();
    }

    /**
     * Points the panel at another chat.
     */
    public void reload(SessionContext sessionContext) {
        setSessionContext(sessionContext);
    }

    public void onPause() {
        stopVoiceRecord();
    }

    public void onDestroy() {
        saveDraftAndUnregister();
    }

    public void release() {
        closePanels(true);
    }
}
