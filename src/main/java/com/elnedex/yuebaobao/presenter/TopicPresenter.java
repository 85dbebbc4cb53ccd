/*
 * Loads default topics, searches topics by keyword page by page and creates new topics for a
 * DynamicTopicView. Only one search is live at a time: each search disposes the previous
 * subscriber and stores the new one in topicObserver. A result is shown only if its subscriber is
 * still the stored one. For a non-empty keyword the server reports as not existing, an entry
 * offering to create it is put at the top of the results.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicInit;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespTopicCreate;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.DynamicTopicView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class TopicPresenter implements AttachablePresenter<DynamicTopicView> {

    // 话题
    private DynamicTopicView view;
    /**
     * Page size used by searchTopics for the first page.
     */
    private int pageSize = 30;
    // 加载的话题个数
    private int loadedCount;
    private ResultSubscriber<RespDynamicTopicInit> topicObserver;

    /**
     * 设置话题view
     */
    public void setView(DynamicTopicView view) {
        this.view = view;
    }

    /**
     * 释放
     */
    public void release() {

    }

    /**
     * 加载话题， init
     */
    public void loadTopicInit() {
        // The default topic list goes to the view as returned; errors toast and hide loading.
        DynamicApi.getDefaultTopics().compose(RxSchedulers.<RespDynamicTopicInit>applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespDynamicTopicInit>() {
            @Override
            public void onSuccess(RespDynamicTopicInit response) {
                // 显示话题
                view.showTopicInit(response);
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                ToastUtils.showToast(msg);

                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(R.string.net_error);
                view.hideLoading();

            }
        });
    }


    /**
     * 刷新话题
     */
    public void refresh() {
        loadTopicInit();
    }

    /**
     * 搜索话题
     */
    public void searchTopics(String topicName) {
        // A new search always starts at offset 0 so the view replaces its list.
        searchTopicPage(topicName, 0, pageSize);
    }


    /**
     * 搜索导话题
     */
    public void searchTopicPage(final String keyword, final int offset, final int count) {
        // Disposing the previous search stops its result, and the identity check in onSuccess
        // drops any result from a subscriber that is no longer the stored one.
        if (topicObserver != null && !topicObserver.isDisposed()) {
            topicObserver.dispose();
        }

        topicObserver = new ResultSubscriber<RespDynamicTopicInit>() {
            @Override
            public void onSuccess(RespDynamicTopicInit response) {
                // 只处理最近一次搜索的结果
                if (topicObserver == this) {
                    // An empty keyword shows the results as the default topic list, with no paging
                    // and no create entry.
                    if (TextUtils.equals(keyword, "")) {
                        view.showTopicInit(response);

                    } else {
                        // rows is set to the requested count. When the keyword is not found, a
                        // create entry named after it goes in at index 0 and rows becomes count +
                        // 1, so 30 requested gives rows 31.
                        response.rows = count;

                        boolean isHave = TextUtils.equals(response.isHave, "1");
                        if (!isHave) {
                            RespNewDynamicList.TopicListBean topicListBean = new RespNewDynamicList.TopicListBean();
                            topicListBean.showIsCreate = true;
                            topicListBean.name = keyword;
                            response.dynamicToplicList.add(0, topicListBean);

                            response.rows = count + 1;
                        }

                        view.showTopicInitPage(response, offset == 0, keyword);

                        // loadedCount includes the inserted create entry, so offset 0 with 30
                        // topics plus that entry gives 31.
                        loadedCount = offset + response.dynamicToplicList.size();
                    }
                }
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {

            }

            @Override
            public void onNetError(String msg) {

            }
        };

        DynamicApi.searchTopic(keyword, offset, count).subscribe(topicObserver);
    }

    /**
     * 创建话题&选择话题
     */
    public void createTopic(final String topicName) {
        view.showLoading();
        DynamicApi.createTopic(topicName).subscribe(new ResultSubscriber<RespTopicCreate>() {
            @Override
            public void onSuccess(RespTopicCreate response) {
                // The new topic is built from the requested name and the id the server returned,
                // then handed to the view.
                RespNewDynamicList.TopicListBean topic = new RespNewDynamicList.TopicListBean();
                topic.name = topicName;
                topic.id = response.id;

                view.showTopicItem(topic);
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                ToastUtils.showToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(R.string.net_error);
                view.hideLoading();
            }
        });
    }
}
