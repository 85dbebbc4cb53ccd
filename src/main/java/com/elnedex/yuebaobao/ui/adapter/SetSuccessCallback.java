/*
 * Reports the result of a setting request as a toast. Success shows a fixed message, an API error
 * shows the server's message, and a network failure shows the net_error string.
 */
package com.elnedex.yuebaobao.ui.adapter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.util.ToastUtils;

class SetSuccessCallback extends ResultSubscriber<BaseResponseEntity> {

    SetSuccessCallback(GoldTaskPageAdapter adapter) {

    }

    @Override
    public void onSuccess(BaseResponseEntity result) {
        ToastUtils.showToast("设置成功");
    }

    @Override
    public void onApiError(int code, String message, Object data) {
        // The server's message is shown unchanged.
        ToastUtils.showToast(message);
    }

    @Override
    public void onNetError(String msg) {
        ToastUtils.showToast(R.string.net_error);
    }
}
