/*
 * Handles the backpack gift response fetched from a heart message: it stores in AppPrefs whether
 * the returned prop list has any entries, then posts a sticky EventOpenGiftWindow, and shows a
 * toast on API or network errors.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.eventbus.EventOpenGiftWindow;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackGift;

import org.greenrobot.eventbus.EventBus;

class BackpackGiftCallback extends ResultSubscriber<RespBackpackGift> {
    BackpackGiftCallback(HeartMessageViewHolder heartMessageViewHolder) {

    }

    @Override
    public void onSuccess(RespBackpackGift value) {
        // A null propList and an empty one both count as having no gift.
        boolean isHaveGift = !CollectionUtils.isNullOrEmpty(value.propList);
        AppPrefs.putBoolean("isHaveGift", isHaveGift);

        // Sticky, so a subscriber that registers after this post still receives the event.
        EventBus.getDefault().postSticky(new EventOpenGiftWindow());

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
