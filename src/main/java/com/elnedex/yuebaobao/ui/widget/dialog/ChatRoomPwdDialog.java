/*
 * Collects a four-character room password and hands it to an optional listener before closing. The
 * caller sets the listener; without one, a valid entry only dismisses the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.ToastUtils;
import com.tuo.customview.VerificationCodeView;

public class ChatRoomPwdDialog extends BaseDialog2 {
    private OnPasswordInputListener listener;

    @Bind(R.id.password)
    VerificationCodeView pwdView;

    public void setListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_pwd;
    }

    @Override
    protected void init(View view) {
    }

    @OnClick({R.id.btn, R.id.iv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String pwd = pwdView.getInputContent();
                // A null or empty entry, or any length other than 4, shows the hint toast and
                // keeps the dialog open; for example, a three-character entry is rejected.
                if (TextUtils.isEmpty(pwd) || pwd.length() != 4) {
                    ToastUtils.showTextRes(R.string.chat_room_pwd_hint);
                    return;
                }
                if (listener != null) {
                    listener.onInput(pwd);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    /**
     * Receives the entered password, which is called before the dialog dismisses.
     */
    public interface OnPasswordInputListener {
        void onInput(String pwd);
    }
}
