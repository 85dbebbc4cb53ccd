/*
 * Loads and saves the user's message notification settings through UserApi. Both calls run on IO
 * and deliver results on the main thread via RxSchedulers. loadConfig feeds the attached view,
 * while saveMsgSetting sends one change at a time and reports only failures. attachView must run
 * before loadConfig, which calls the view without a null check. Neither request is tied to a
 * lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.req.ReqMsgSetting;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetting;
import com.elnedex.yuebaobao.presenter.view.MsgSetConfigView;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgSettingPresenter implements AttachablePresenter<MsgSetConfigView> {
    private MsgSetConfigView view;

    public void attachView(MsgSetConfigView view) {
        this.view = view;
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        // Loading is hidden in every path before the result or toast is shown.
        view.showLoading();
        UserApi.getMsgSettingConfig()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMsgSetConfig>() {
                    @Override
                    public void onSuccess(RespMsgSetConfig resultEntity) {
                        view.hideLoading();
                        view.showResult(resultEntity);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMessage, Object body) {
                        view.hideLoading();
                        ToastUtils.showText(errorMessage);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.hideLoading();
                        ToastUtils.showTextRes(R.string.net_error);
                    }
                });
    }


    /**
     * 保存消息设置
     */
    public void saveMsgSetting(String configId, String toUserId, String isTrue) {

        // The API takes a list, so a single change is wrapped in a one-item list; isTrue is passed
        // through as given.
        List<ReqMsgSetting.MsgConfigEntity> chooseConfig = new ArrayList<>();
        ReqMsgSetting.MsgConfigEntity setting = new ReqMsgSetting.MsgConfigEntity();
        setting.configId = configId;
        setting.toUserId = toUserId;
        setting.isTrue = isTrue;
        chooseConfig.add(setting);
        UserApi.saveMsgSettings(chooseConfig)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMsgSetting>() {
                    @Override
                    public void onSuccess(RespMsgSetting resultEntity) {

                    }

                    @Override
                    public void onApiError(int errorCode, String errorMessage, Object body) {
                        ToastUtils.showText(errorMessage);
                    }

                    @Override
                    public void onNetError(String error) {
                        ToastUtils.showTextRes(R.string.net_error);
                    }
                });
    }

}
