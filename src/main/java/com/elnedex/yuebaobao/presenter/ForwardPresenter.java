/*
 * Forwards content to a topic by sending it as a new dynamic post. The post carries a fixed type
 * value, the device location and region from AppSettings, and empty strings for the remaining
 * fields. Loading is shown for the whole request; on success the profile is refreshed and a toast
 * confirms the forward.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDynamic;
import com.elnedex.yuebaobao.presenter.view.ProfileActionView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class ForwardPresenter implements AttachablePresenter<ProfileActionView> {
    private ProfileActionView view;

    public void setView(ProfileActionView view) {
        this.view = view;
    }

    /**
     * 转发
     */
    public void forwardDynamic(String topicId, String topicName, String content) {
        view.showLoading();
        DynamicApi.sendDynamic(
                "4",
                "" + AppSettings.longitude,
                "" + AppSettings.latitude,
                topicId,
                AppSettings.getRegion(),
                content,
                topicName,
                "",
                "", "", "", "", "")
                .subscribe(new ResultSubscriber<RespSendDynamic>() {
                    @Override
                    public void onSuccess(RespSendDynamic response) {
                        // refreshProfile runs before hideLoading, so the profile reload starts
                        // while the loading state is still shown.
                        view.refreshProfile();

                        view.hideLoading();

                        ToastUtils.showToast("转发成功");
                    }

                    @Override
                    public void onApiError(int status, String msg, Object obj) {
                        view.hideLoading();

                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });

    }


}
