/*
 * Submits a name, ID number and withdrawal account id for identity verification. On success it
 * passes the same three submitted values back to the view rather than anything from the response.
 * Failures only show a toast; no loading indicator is shown or hidden.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespIDAuth;
import com.elnedex.yuebaobao.presenter.view.BindResultView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class IdAuthPresenter2 implements AttachablePresenter<BindResultView> {

    private BindResultView view;

    public void setView(BindResultView view) {
        this.view = view;
    }

    public void submitIdAuth(final String name, final String id, final String withdrawId) {
        // The API takes id before name, the reverse of this method's parameter order.
        ApiRequests.identityAuth(id, name, withdrawId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespIDAuth>() {
                    @Override
                    public void onSuccess(RespIDAuth respIDAuth) {
                        view.showBindResult(name, id, withdrawId);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

}
