/*
 * Pages through the user's charm history, either income or spending as chosen by setIncome,
 * optionally narrowed by a month filter. offset counts the entries received so far and is sent as
 * the next page's start; generation increases on each refresh so that a reply to an older request
 * can be recognised and dropped. setFilter and setIncome only store their values; the caller has
 * to call refresh() for them to take effect. Requests are disposed when the view reaches
 * ON_DESTROY.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;
import com.elnedex.yuebaobao.presenter.view.CharmGetListView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class CharmListPresenter implements Presenter<CharmGetListView> {

    /**
     * Package-visible and fixed by the constructor; the presenter has no setter for it.
     */
    CharmGetListView view;

    private String filter;
    /**
     * Picks both the endpoint used and the reply list that is counted; false means spending.
     */
    private boolean income;
    private int offset = 0;
    /**
     * Bumped on every refresh so that responses of earlier requests can be told apart.
     */
    private int generation = 0;

    public CharmListPresenter(CharmGetListView view) {
        this.view = view;
    }

    public void refresh() {
        offset = 0;
        // For example, a load-more still in flight when refresh runs carries the old generation,
        // so its reply is discarded instead of being appended after the new first page.
        generation++;
        loadCharmList();
    }

    public void loadMore() {
        // No state changes here: the next page starts at whatever offset the previous successful
        // reply left.
        loadCharmList();
    }

    public void setFilter(String monthStr) {
        filter = monthStr;
    }

    public void setIncome(boolean b) {
        income = b;
    }

    /**
     * The offset and generation are captured before the call so that the reply is judged against
     * the request that produced it, not against fields that may have changed meanwhile.
     */
    public void loadCharmList() {
        final int requestOffset = offset;
        final int requestGeneration = generation;
        (income ? UserApi2.getCharmIncomeList(offset, 20, filter) : UserApi2.getCharmCostList(offset, 20, filter))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespCharmGetList>() {
                    @Override
                    public void onSuccess(RespCharmGetList obj) {
                        // A response to a request made before the latest refresh is dropped.
                        if (requestGeneration != generation) {
                            // Even a dropped reply ends the load-more gesture, so the footer never
                            // stays spinning.
                            view.finishLoadMore();
                            return;
                        }
                        // Based on the offset the request was made with, otherwise the first page
                        // would look like a load-more.
                        boolean isRefresh = requestOffset == 0;

                        // Only the list matching income is checked and counted.
                        if (income ? !CollectionUtils.isNullOrEmpty(obj.incomeCharmList)
                                : !CollectionUtils.isNullOrEmpty(obj.charmCostList)) {
                            if (income) {
                                offset += obj.incomeCharmList.size();
                            } else {
                                offset += obj.charmCostList.size();
                            }
                        }

                        // An empty page still reaches the view, with offset unchanged, so that the
                        // view can show the end of the list; a first page of 20 entries moves
                        // offset from 0 to 20.
                        view.showList(obj, isRefresh);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        view.finishLoadMore();
                    }

                    @Override
                    public void onNetError(String msg) {
                        // A network failure shows the empty state without a toast, unlike an API
                        // error, which shows the server's message.
                        view.showEmpty();
                        view.finishLoadMore();
                    }
                });
    }

}
