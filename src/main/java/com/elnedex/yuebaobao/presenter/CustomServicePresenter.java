/*
 * Fetches the customer-service list in one request and hands it to a CustomServiceView. loadMore
 * just repeats that fetch, and every successful result is passed as a first page, so the view
 * receives the whole list each time. attachView must be called before fetching.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespCustomServiceList;
import com.elnedex.yuebaobao.presenter.view.CustomServiceView;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

public class CustomServicePresenter implements Presenter<CustomServiceView> {
    private CustomServiceView view;

    public void attachView(CustomServiceView view) {
        this.view = view;
    }

    public void loadMore() {
        fetchServices();
    }

    public void fetchServices() {
        UserApi2.getCustomServiceList()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespCustomServiceList>() {
                    @Override
                    public void onSuccess(RespCustomServiceList customServiceList) {
                        // No paging state is kept, so the first-page flag is always true.
                        view.showList(customServiceList, true);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String message) {
                        // A network failure shows the loading state rather than a message, while
                        // an API error only toasts its text.
                        view.showLoading();
                    }
                });
    }
}
