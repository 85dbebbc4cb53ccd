/*
 * Loads a short summary of score income for a ScoreIncomeDataView and records the gold figure from
 * the reply. The request runs on the IO scheduler, delivers on the main thread, and is tied
 * through AutoDispose to the view's context, which must therefore be a LifecycleOwner. The view is
 * not put into a loading state here, although every reply path except a network error calls
 * hideLoading.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;
import com.elnedex.yuebaobao.presenter.view.ScoreIncomeDataView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ScorePresenter implements Presenter<ScoreIncomeDataView> {

    private ScoreIncomeDataView view;

    public void setView(ScoreIncomeDataView view) {
        this.view = view;
    }

    public void loadScoreIncome() {
        // Requests the first 5 rows starting at 0, which is enough for a summary.
        UserApi2.getScoreIncomeListByRows(0, 5)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) view.getContext3()))))
                .subscribe(new ResultSubscriber<RespScoreIncomeList>() {
                    @Override
                    public void onSuccess(RespScoreIncomeList obj) {
                        // The gold value is narrowed to int and stored through setShowRedPoint
                        // before the view renders the result.
                        AppSettings.setShowRedPoint((int) obj.gold);
                        view.showResult(obj);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        // A network failure shows the empty state with no toast, unlike an API
                        // error, which shows the server's message.
                        view.showEmpty();
                    }
                });
    }

}
