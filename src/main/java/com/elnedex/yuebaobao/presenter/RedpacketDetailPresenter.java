/*
 * Loads one red packet's detail and shows it in a RedpacketDetailView together with the theme the
 * caller supplied. setView must be called first. The request is composed with
 * RxSchedulers.applyIoMainSchedulers and bound to the view's lifecycle through AutoDispose.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.api.RedPacketApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail;
import com.elnedex.yuebaobao.presenter.view.RedpacketDetailView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RedpacketDetailPresenter implements AttachablePresenter<RedpacketDetailView> {

    private RedpacketDetailView view;

    public void setView(RedpacketDetailView view){
        this.view =view;
    }

    public void loadRedpacketDetail(String redpacketId,RedpacketTheme theme){
        // Every outcome below calls hideLoading, which pairs with this showLoading.
        view.showLoading();
        RedPacketApi.getRedPacketDetail(redpacketId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespRedpacketDetail>() {
                    @Override
                    public void onSuccess(RespRedpacketDetail respRedpacketDetail) {
                        view.hideLoading();
                        // theme is passed through unchanged and plays no part in the request.
                        view.showDetail(respRedpacketDetail,theme);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String error) {
                        view.hideLoading();
                    }
                });
    }

}
