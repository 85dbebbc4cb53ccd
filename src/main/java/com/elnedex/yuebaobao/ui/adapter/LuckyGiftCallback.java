/*
 * Handles the reply to a lucky-gift description request for one SendGiftAdapter row. On success it
 * shows a tip popup anchored near the gift image. On success and on error alike, it fades out the
 * loading spinner and shows the question icon again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elnedex.yuebaobao.callback.ResponseCallback;
import com.elnedex.yuebaobao.net.bean.resp.RespDesc;
import com.elnedex.yuebaobao.ui.widget.pop.LuckyGiftTipPop;

import com.nineoldandroids.view.ViewHelper;

class LuckyGiftCallback implements ResponseCallback<RespDesc> {


    /**
     * The adapter supplies the Context for the popup, and the holder supplies the views that the
     * popup is anchored to and that get updated.
     */
    final SendGiftAdapter adapter;
    final SendGiftAdapter.ViewHolder holder;

    LuckyGiftCallback(SendGiftAdapter adapter, SendGiftAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(RespDesc respDesc) {
        LuckyGiftTipPop pop = new LuckyGiftTipPop(adapter.context, respDesc.description);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view is measured before it is shown, so it has a size even though it is not
        // yet attached.
        pop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop.showAboveEnd(holder.mIvGift, 0);
        // The spinner is hidden by setting alpha to 0 rather than by a visibility change, so it
        // keeps its layout space.
        ViewHelper.setAlpha(holder.mSpinKitView, 0.0F);
        holder.mIvQuestion.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(String code, int msg) {
        // The popup is skipped on failure, but the row is reset in the same way as on success so
        // that it does not stay stuck loading.
        ViewHelper.setAlpha(holder.mSpinKitView, 0.0F);
        holder.mIvQuestion.setVisibility(View.VISIBLE);
    }
}
