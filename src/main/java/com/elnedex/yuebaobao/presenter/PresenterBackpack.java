/*
 * Loads the backpack from the API on an io thread and hands the result to the attached view on the
 * main thread. A missing or empty item list makes the view show the recommendation banners instead
 * of the result, and every outcome ends by hiding the loading indicator. attachView must be called
 * before loadBackpack, and the request is not tied to any lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.presenter.view.BackpackView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;

/**
 * Description:背包请求
 */
public class PresenterBackpack implements Presenter<BackpackView> {
    private BackpackView view;

    public void attachView(BackpackView view) {
        this.view = view;
    }

    public void loadBackpack() {
        view.showLoading();
        ApiRequests.getBackpack()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespBackpack>() {
                    @Override
                    public void onSuccess(RespBackpack respInfo) {
                        List<RespBackpack.Backpack> productList = respInfo.propList;
                        // A null list and a list of size 0 both take the banner branch; a propList
                        // with one item passes the whole response to showResult.
                        if (productList == null || productList.size() < 1) {
                            view.showRecommendList(respInfo.packgeBannerList);
                        } else {
                            view.showResult(respInfo);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String tip, Object data) {
                        ToastUtils.showToast(tip);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        // Network failures show a fixed string resource and ignore errMsg, while
                        // API errors show the server's tip.
                        ToastUtils.showToast(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }
}
