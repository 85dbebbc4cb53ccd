/*
 * Pages through one target's flower or heart list, 20 entries per request, and hands each page to
 * an ObjectView. setTarget picks the target and the list kind, attachView supplies the view, then
 * refresh starts again from the beginning and loadMore continues. The offset field is the only
 * paging state: refresh resets it and the success callback advances it by the number of entries
 * received.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailFlowerList;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailHeartList;
import com.elnedex.yuebaobao.presenter.view.ObjectView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;

public class DynamicDetailPresenter implements Presenter<ObjectView> {
    private ObjectView view;

    private int offset = 0; // 当前已加载的条目数

    private String targetId;
    /**
     * Stays flower until setTarget is called.
     */
    private DynamicListType listType = DynamicListType.flower;

    public enum DynamicListType {
        flower, heart

    }

    public void loadMore() {
        loadList();
    }

    public void refresh() {
        offset = 0;
        loadList();
    }

    public void setTarget(String targetId, boolean isFlower) {
        this.targetId = targetId;
        listType = isFlower ? DynamicListType.flower : DynamicListType.heart;
    }

    public void attachView(ObjectView view) {
        this.view = view;
    }

    /**
     * Picks the flower or heart request by listType and asks for 20 rows from the current offset,
     * e.g. offset 40 after two full pages.
     */
    public void loadList() {
        (listType == DynamicListType.flower ? DynamicApi.getFlowerList(targetId, offset, 20) : DynamicApi.getHeartList(targetId, offset, 20))
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        if (DynamicDetailPresenter.this.view != null) {
                            // offset does not move on failure, so a zero offset still marks the
                            // attempt as a first-page load.
                            DynamicDetailPresenter.this.view.showList(null, offset == 0);
                        }
                    }

                    @Override
                    public void onNetError(String error) {
                        ToastUtils.showToastRes(R.string.net_error);
                        if (DynamicDetailPresenter.this.view != null) {
                            DynamicDetailPresenter.this.view.showList(null, true);
                        }
                    }

                    @Override
                    public void onSuccess(Object respData) {
                        // The view is told first, while offset still holds the value the request
                        // used, so offset == 0 flags the first page.
                        if (view != null) {
                            view.showList(respData, offset == 0);
                        }

                        // respData is cast according to listType, so listType has to match the
                        // kind that was requested when the response arrives; an empty or null list
                        // leaves offset unchanged.
                        if (listType == DynamicListType.flower) {
                            List<RespDynamicDetailFlowerList.FlowerListBean> flowerList = ((RespDynamicDetailFlowerList) respData).getFlowerList();
                            if (!CollectionUtils.isNullOrEmpty(flowerList)) {
                                offset += flowerList.size();
                            }
                        } else {
                            List<RespDynamicDetailHeartList.HeartListBean> heartList = ((RespDynamicDetailHeartList) respData).getHeartList();
                            if (!CollectionUtils.isNullOrEmpty(heartList)) {
                                offset += heartList.size();
                            }
                        }

                    }
                });
    }
}
