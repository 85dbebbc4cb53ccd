/*
 * Receives the result of a revoke request started by RevokeConfirmListener and reads that
 * listener's package-visible fields. On success it removes the message from the panel's list and
 * tells RevokeMessageHelper. On failure it shows a toast. An exception leads to no action.
 */
package com.elnedex.yuebaobao.chat.message;

import android.widget.Toast;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.RequestCallback;
import com.elnedex.yuebaobao.nim.session.helper.RevokeMessageHelper;

class RevokeCallback implements RequestCallback<Void> {
        private final RevokeConfirmListener revokeConfirmListener;

       RevokeCallback(RevokeConfirmListener revokeConfirmListener) {
            this.revokeConfirmListener = revokeConfirmListener;
       }

            @Override
            public void onSuccess(Void param) {
                // Removal is requested with refresh set to false.
                revokeConfirmListener.messageMenuHandler.panel.removeMessage(revokeConfirmListener.message, false);
                RevokeMessageHelper.getInstance().onMessageRevoked(revokeConfirmListener.message);
            }

            @Override
            public void onFailed(int code) {
                // Code 508 gets a localized string; any other code is shown raw in the toast text.
                if (code == 508) {
                    Toast.makeText(revokeConfirmListener.messageMenuHandler.panel.container.context, R.string.revoke_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(revokeConfirmListener.messageMenuHandler.panel.container.context, "revoke msg failed, code:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        }
