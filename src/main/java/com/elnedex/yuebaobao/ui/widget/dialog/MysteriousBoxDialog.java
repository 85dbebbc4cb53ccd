/*
 * Non-cancelable dialog that records a tracking event when initialised and hands clicks on the box
 * image to a listener set by the caller, then closes. Without a listener, a click does nothing and
 * the dialog stays open, since onStart also blocks outside touches and the back key.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;

import org.jetbrains.annotations.NotNull;

public class MysteriousBoxDialog extends BaseDialog2 {
    /**
     * May be null; onViewClicked checks it before use.
     */
    public View.OnClickListener boxClickListener;

    private void trackPageView(String page) {
        UserApi.saveBehaviorLocally("新用户收到神密礼盒弹窗", null, page);
    }

    public void setBoxClickListener(View.OnClickListener listener) {
        boxClickListener = listener;
    }

    @Override
    protected void init(View view) {
        trackPageView("浏览新用户收到神密礼盒弹窗");
    }


    @Override
    public void onDismiss(@NotNull DialogInterface di) {
        super.onDismiss(di);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_mysterious_box;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, so outside touches and the back key never dismiss the dialog.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false); //设置点击屏幕Dialog不消失
        dialog.setCancelable(false);
    }

    @OnClick(R.id.box_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box_iv:
                // Dismisses only after the listener has run, and only when a listener is set.
                if (boxClickListener != null) {
                    boxClickListener.onClick(view);
                    dismiss();
                }
                break;
        }
    }
}
