/*
 * Handles the confirm action of a revoke dialog for one message. If the network is unavailable it
 * shows a toast and stops. Otherwise it asks MsgService to revoke the message and passes the
 * result to a RevokeCallback built from this listener.
 */
package com.elnedex.yuebaobao.chat.message;

import android.widget.Toast;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.common.ui.dialog.AlertDialogHelper;
import com.elnedex.yuebaobao.im.session.module.list.MessageListPanel;
import com.elnedex.yuebaobao.net.util.NetworkUtil;

public class RevokeConfirmListener implements AlertDialogHelper.OnConfirmListener {
        /**
         * Package-visible so RevokeCallback can reach the panel and the message.
         */
        final MessageListPanel.MessageMenuHandler messageMenuHandler;
        final IMMessage message;

         public RevokeConfirmListener(MessageListPanel.MessageMenuHandler messageMenuHandler, IMMessage message) {
        this.messageMenuHandler = messageMenuHandler;
        this.message = message;
        }

        @Override
        public void onConfirm() {
            final MessageListPanel.MessageMenuHandler messageMenuHandler = this.messageMenuHandler;
            // The network check comes first, so no request is sent while offline.
            if (!NetworkUtil.isNetworkAvailable(messageMenuHandler.panel.container.context)) {
                Toast.makeText(messageMenuHandler.panel.container.context, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                return;
            }
            NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RevokeCallback(this));
        }
    }
