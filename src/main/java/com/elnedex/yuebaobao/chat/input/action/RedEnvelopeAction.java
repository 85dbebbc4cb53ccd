/*
 * Logs a tap and then posts an EventMsgPanelOpen with openType 4 on the default EventBus. Nothing
 * is sent here; subscribers decide what opens.
 */
package com.elnedex.yuebaobao.chat.input.action;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventMsgPanelOpen;

import org.greenrobot.eventbus.EventBus;

public class RedEnvelopeAction extends InputAction {

    public RedEnvelopeAction() {
        super(R.drawable.message_plus_envelope_selector, R.string.input_panel_red_envelope);
    }

    @Override
    public void performAction() {
        UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方更多-礼物");
        EventMsgPanelOpen event = new EventMsgPanelOpen();
        event.openType = 4;
        EventBus.getDefault().post(event);
    }
}
