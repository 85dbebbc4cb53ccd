/*
 * Pages through dynamic topics using one offset shared by refresh, loadMore and loadTopics.
 * refresh resets the offset to zero. Each non-empty page advances it by the number of topics
 * received, and each request asks for up to 10 from the current offset. showList's second argument
 * tells the view whether the result starts a new list (offset still zero) or continues one. The
 * subscription is disposed at ON_DESTROY, and no scheduler switch is applied here.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicList;
import com.elnedex.yuebaobao.presenter.view.DynamicTopicListView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 动态话题列表，按偏移量分页加载
 */
public class DynamicTopicPresenter implements Presenter<DynamicTopicListView> {

    private DynamicTopicListView view;
    /**
     * Index of the next topic to request. It grows only after a non-empty page, so an empty or
     * failed load leaves it unchanged and the next loadMore retries the same position.
     */
    private int offset = 0;

    public void refresh() {
        offset = 0;
        loadTopics();
    }

    /**
     * Unlike refresh, keeps the current offset, so the request continues after the topics already
     * shown.
     */
    public void loadMore() {
        loadTopics();
    }

    public void setView(DynamicTopicListView view) {
        this.view = view;
    }

    /**
     * Example: after pages of 10 and 7 topics, offset is 17, so the next call requests 10 topics
     * starting at 17.
     */
    public void loadTopics() {

        DynamicApi.getTopicList(offset, 10)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespDynamicTopicList>() {
                    @Override
                    public void onSuccess(RespDynamicTopicList bean) {
                        if (!CollectionUtils.isNullOrEmpty(bean.getDynamicTopicList())) {
                            if (view != null) {
                                // The flag is computed before the increment. A first page of 10 is
                                // shown with true, and then offset becomes 10.
                                view.showList(bean, offset == 0);
                            }
                            offset += bean.getDynamicTopicList().size();
                        } else {
                            if (view != null) {
                                // An empty or null list is reported as null, with the same
                                // first-page flag derived from the current offset.
                                view.showList(null, offset == 0);
                            }
                        }
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        ToastUtils.showToast(msg);
                        if (view != null) {
                            view.showList(null, offset == 0);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        if (view != null) {
                            // This branch passes true whatever the current offset.
                            view.showList(null, true);
                        }
                    }
                });
    }

}
