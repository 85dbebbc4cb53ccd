/*
 * Receives the result of sending a backpack gift from GiveFlowerViewHolder: on success it posts
 * EventRefreshBackPackGift naming the sent prop, and on errors it shows a toast with the server
 * message or the generic network error string.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventRefreshBackPackGift;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespSendBackpackGift;

import org.greenrobot.eventbus.EventBus;

class SendBackpackGiftCallback extends ResultSubscriber<RespSendBackpackGift> {
    /**
     * The amId given at construction, copied into the success event.
     */
    final  String propId;
    SendBackpackGiftCallback(GiveFlowerViewHolder giveFlowerViewHolder, String amId) {
         this.propId = amId;
    }

    @Override
    public void onSuccess(RespSendBackpackGift value) {
        EventRefreshBackPackGift event = new EventRefreshBackPackGift();
        event.propId = propId;
        // A plain post, unlike the sticky post in BackpackGiftCallback, so only subscribers
        // registered at this moment receive it.
        EventBus.getDefault().post(event);
    }

    @Override
    public void onApiError(int code, String errorMsg, Object o) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void onNetError(String msg) {
        ToastUtils.showToastRes(R.string.net_error);
    }
}
