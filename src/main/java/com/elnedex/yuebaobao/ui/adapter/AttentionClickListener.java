/*
 * Sends a follow request for one search-result user when that row's button is tapped. onClick
 * passes the bean's userId to attentionUserDirect. It runs the request on IO schedulers with
 * results delivered on the main thread, and hands the outcome to an AttentionCallback, which hides
 * the button through this listener's holder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import com.elnedex.yuebaobao.net.bean.resp.RespHomeSearchUserId;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;

class AttentionClickListener implements View.OnClickListener {
    final RespHomeSearchUserId.ListBean bean;
    /**
     * AttentionCallback reads this holder to reach mIvAttention after the request succeeds.
     */
    final HomeSearchAdapter.ViewHolder holder;


    AttentionClickListener(HomeSearchAdapter homeSearchAdapter, RespHomeSearchUserId.ListBean listBean, HomeSearchAdapter.ViewHolder viewHolder) {
        this.bean = listBean;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A new request and callback are created on every tap, so repeated taps send repeated
        // requests.
        ApiRequests
                .attentionUserDirect(bean.userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new AttentionCallback(this));
    }
}
