/*
 * Reads and updates a per-user status through the getOtherHotBlackStatus and
 * updateOtherHotBlackStatus calls, reporting results through BlackStatusView. After an update
 * there is no re-query: the status is built locally from the mode that was sent, handed to the
 * view flagged for refresh, and followed by an EventOpenGuardSuccess post. attachView must run
 * before queryBlackStatus, which calls the view before its request.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventOpenGuardSuccess;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherHotBlackStatus;
import com.elnedex.yuebaobao.presenter.view.BlackStatusView;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class StealthPresenter implements AttachablePresenter<BlackStatusView> {

    private BlackStatusView view;

    public void attachView(BlackStatusView view) {
        this.view = view;
    }

    /**
     * Loading is hidden on every outcome, and on success the server's status object goes to the
     * view unchanged.
     */
    public void queryBlackStatus(String userId) {
        view.showLoading();
        UserApi2.getOtherHotBlackStatus(userId)
                .subscribe(new ResultSubscriber<RespOtherHotBlackStatus>() {
                    @Override
                    public void onSuccess(RespOtherHotBlackStatus respOtherHotBlackStatus) {
                        if (view != null) {
                            view.hideLoading();
                            view.showResult(respOtherHotBlackStatus);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * stealthMode is sent as given. No scheduler is applied, so the callbacks run on whatever
     * thread the API observable delivers on.
     */
    public void setStealthMode(String userId, int stealthMode) {
        UserApi2.updateOtherHotBlackStatus(userId, stealthMode)
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (view != null) {
                            // The status shown is the requested mode marked with refresh true, not
                            // a fresh read from the server.
                            RespOtherHotBlackStatus respOtherHotBlackStatus = new RespOtherHotBlackStatus();
                            respOtherHotBlackStatus.status = stealthMode;
                            respOtherHotBlackStatus.refresh = true;
                            view.showResult(respOtherHotBlackStatus);
                            // Mode 1 takes the first message prefix and any other value takes the
                            // second.
                            ToastUtils.showSuccessToast((stealthMode == 1 ? "开启" : "关闭") + "隐身成功");
                            // The event is posted only when a view is set, so a reply without one
                            // neither updates the view nor notifies anyone.
                            EventBus.getDefault().post(new EventOpenGuardSuccess());
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }
}
