/*
 * A job that reports device activation to the server. It returns early when the "ACTIVE_INTO" flag
 * is set. Otherwise it initialises JLibrary and asks OaidFetcher for device identifiers.
 * activateDevice is then called either from the fetcher's callback or, when fetchOaid returns a
 * non-zero code, at once with an empty identifier string. activateDevice sends the device id, or
 * the channel when no id is available, together with those identifiers, and sets the flag only on
 * success, so a failed run leaves reporting to the next run of the job.
 */
package com.elnedex.yuebaobao.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.prefs.OaidFetcher;
import com.elnedex.yuebaobao.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 上报设备激活信息，激活成功后不再重复上报
 */
public final class DeviceActiveService extends JobService {
    @Override
    public boolean onStartJob(@Nullable JobParameters params) {
        checkActivation(params);
        // Returning true keeps the job open, because jobFinished is called later from
        // checkActivation or from its network callbacks.
        return true;
    }

    @Override
    public boolean onStopJob(@Nullable JobParameters params) {
        return false;
    }

    private final void checkActivation(JobParameters params) {
        AppPrefs engine = AppPrefs.getInstance(this);

        // Once one activation has succeeded, the job finishes at once.
        if (engine.getBoolean3("ACTIVE_INTO", false)) {
            jobFinished(params, false);
            return;
        }
        JLibrary.InitEntry(getApplicationContext());
        OaidFetcher oaidFetcher = new OaidFetcher(new OaidFetcher.OaidCallback() {
            @Override
            public final void onOaidResult(boolean isSupported, @NotNull String ids) {
                Intrinsics.checkParameterIsNotNull(ids, "ids");
                onDeviceIdsReceived(DeviceActiveService.this, engine, params, ids);
            }
        });// 注册oaid信息
        // A return code of 0 leaves activation to the callback, which passes on the identifier
        // string it receives.
        int retCode = oaidFetcher.fetchOaid(getApplicationContext());
        // 获取失败时不带oaid直接激活
        if (retCode != 0) {
            activateDevice(engine, params, "");
        }
    }

    private static final void onDeviceIdsReceived(DeviceActiveService service, AppPrefs engine, JobParameters params, String ids) {
        service.activateDevice(engine, params, ids);
    }

    private final void activateDevice(final AppPrefs engine, final JobParameters jobParams, String idString) {
        // The device id from AppUtils is preferred; when it is empty, the channel name is sent in
        // its place.
        String identifier = AppUtils.getDeviceId2(this);
        if (TextUtils.isEmpty(identifier)) {
            identifier = AppSettings.getChannel();
        }
        ///激活的时候传了oaid等信息
        UserApi.reportDeviceImei(identifier, idString).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponseEntity value) {
                        Intrinsics.checkParameterIsNotNull(value, "value");
                        // The flag is written only here, so API or network errors leave it false
                        // and the next run tries again. Every outcome calls jobFinished with
                        // false, so the job asks for no reschedule.
                        engine.putBoolean("ACTIVE_INTO", true);
                        jobFinished(jobParams, false);
                    }

                    @Override
                    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                        Intrinsics.checkParameterIsNotNull(message, "message");
                        jobFinished(jobParams, false);
                    }

                    @Override
                    public void onNetError(@NotNull String message) {
                        Intrinsics.checkParameterIsNotNull(message, "message");
                        jobFinished(jobParams, false);
                    }
                });
    }
}
