/*
 * Pages a score-gift list of a given type into a ScoreGiftListView. refresh resets the offset to 0
 * and loadMore continues from it; both call fetchGifts, which sends offset and type. The request
 * is tied to the view's lifecycle provider, so attachView must be called first.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespScorGiftList;
import com.elnedex.yuebaobao.presenter.view.ScoreGiftListView;
import com.elnedex.yuebaobao.api.RedPacketApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ScoreGiftPresenter implements Presenter<ScoreGiftListView> {
    private ScoreGiftListView view;
    private int offset;//下一页开始位置
    private int type;

    public void refresh() {
        this.offset = 0;
        fetchGifts();
    }

    public void loadMore() {
        fetchGifts();
    }

    public void attachView(ScoreGiftListView view) {
        this.view = view;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void fetchGifts() {
        RedPacketApi.getScoreGiftList(this.offset, this.type)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespScorGiftList>() {
                    @Override
                    public void onSuccess(RespScorGiftList respScorGiftList) {
                        boolean first = respScorGiftList.rowStart == 0;
                        // The next start row is the server's rowStart plus the rows returned:
                        // rowStart 0 with 10 gifts makes it 10. scoreGiftList is read without a
                        // null check, so the response must include it.
                        ScoreGiftPresenter.this.offset = respScorGiftList.rowStart + respScorGiftList.scoreGiftList.size();
                        view.showList(respScorGiftList, first);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        // Failures only toast. offset keeps its last value, so loadMore retries
                        // the same page.
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showMessage(R.string.net_error);
                    }
                });
    }
}
