/*
 * Receives the result of a description fetch started by a tap in RedEnvelopeGiftAdapter. On
 * success it shows the text in a LuckyGiftTipPop anchored to the gift image, and on either outcome
 * it hides the spinner and brings the question icon back. The adapter treats spinner alpha 1 as a
 * request in flight, so resetting alpha to 0 here is what allows the next tap.
 */
package com.elnedex.yuebaobao.nim.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elnedex.yuebaobao.callback.ResponseCallback;
import com.elnedex.yuebaobao.net.bean.resp.RespDesc;
import com.elnedex.yuebaobao.ui.widget.pop.LuckyGiftTipPop;

import com.nineoldandroids.view.ViewHelper;

class DescCallback implements ResponseCallback<RespDesc> {

    final  ImageView  image;
    final  SpinKitView  loading;
    final  ImageView  question;
    /**
     * Only its context is read, to build the popup.
     */
    final  RedEnvelopeGiftAdapter  outer;

    DescCallback(RedEnvelopeGiftAdapter  adapter, ImageView image, SpinKitView loading, ImageView question){
        outer=adapter;
        this.image=image;

        this.loading=loading;

        this.question=question;

    }

    @Override
    public void onSuccess(RespDesc respDesc) {
        LuckyGiftTipPop  luckyGiftTipPop  = new LuckyGiftTipPop(outer.context, respDesc.description);
        luckyGiftTipPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        luckyGiftTipPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs computes the content's natural size before showAboveEnd
        // places it.
        luckyGiftTipPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        luckyGiftTipPop.showAboveEnd(image,0);
        ViewHelper.setAlpha(loading,0.0F);
        question.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String s, int i) {
        ViewHelper.setAlpha(loading, 0.0F);
        question.setVisibility(View.VISIBLE);
    }
}
