/*
 * Reports the result of a follow request started by AttentionClickListener. On success it hides
 * the follow button of the row that was tapped and shows a success toast. On an API error it
 * toasts the server's message, and on a network failure it toasts the net_error string.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

class AttentionCallback extends ResultSubscriber<RespAttention> {
    final AttentionClickListener clickListener;

    AttentionCallback(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(RespAttention respAttention) {
        // The button is reached through the listener's holder, so it is the view that holder had
        // when the listener was created.
        clickListener.holder.mIvAttention.setVisibility(View.GONE);
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void onApiError(int code, String message, Object data) {
        // Only the message is used; code and data are ignored.
        ToastUtils.showToast(message);
    }

    @Override
    public void onNetError(String errMsg) {
        ToastUtils.showToast(R.string.net_error);
    }
}
