/*
 * Fetches the system config and applies each section that is present. The splash and the notice
 * are checked against their time windows, and simple values go to AppPrefs, AppSettings or
 * CommonConfigHelper. Emblem and cost-level images are downloaded on the computation scheduler.
 * Sections are applied in a fixed order, and a missing section is skipped without touching what
 * was stored before. Separately, registerIdleHandler queues the one-time animation list request
 * for when the calling thread's message queue is next idle.
 */
package com.elnedex.yuebaobao.service;

import android.os.Looper;
import android.text.TextUtils;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventSplashImage;
import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfig;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.CommonConfigHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class SystemConfigHandler {
    /**
     * showSplash is captured for the callback, so the splash event is only posted when the caller
     * asks for it. The error callbacks take no action, which leaves earlier stored values in
     * place.
     */
    public final void fetchSystemConfig(final boolean showSplash) {
        UserApi.getSystemConfig()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSystemConfig>() {
                    @Override
                    public void onSuccess(@Nullable RespSystemConfig value) {
                        applyConfig(value, showSplash);
                    }

                    @Override
                    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                    }

                    @Override
                    public void onNetError(@NotNull String message) {
                    }
                });
    }

    /**
     * Uses the calling thread's queue, so it must be called on a thread with a Looper; the handler
     * fires once and then removes itself.
     */
    public final void registerIdleHandler() {
        Looper.myQueue().addIdleHandler(AnimationIdleHandler.instance);
    }

    private final void applyConfig(RespSystemConfig entity, boolean showSplash) {
        // A null response returns before any section is applied.
        if (entity == null) {
            return;
        }
        RespSystemConfig.SplashScreenInfoEntity splashInfo = entity.splashScreenInfo;
        if (showSplash && splashInfo != null) {
            //获取启动屏图片及有效期/启动方式/启动活动地址
            postSplashImage(splashInfo);
        }
        //公告
        RespSystemConfig.NoticeEntity noticeBean = entity.notice;
        if (noticeBean != null) {
            showNotice(noticeBean);
        }
        //获取网站版分享技能的域名
        RespSystemConfig.ShareSkillInfoEntity shareSkillUrlInfoEntity = entity.shareSkillInfo;
        if (shareSkillUrlInfoEntity != null) {
            AppPrefs.putString("shareSkillUrl", shareSkillUrlInfoEntity.shareSkillUrl);
        }
        //获取网站版分享用户的域名
        RespSystemConfig.ShareUserInfoEntity shareUserUrlInfoEntity = entity.shareUserInfo;
        if (shareUserUrlInfoEntity != null) {
            AppSettings.setCity(shareUserUrlInfoEntity.shareUserUrl);
        }
        // 小助手
        RespSystemConfig.AssistantInfoEntity assistantInfo = entity.assistantInfo;
        if (assistantInfo != null && !TextUtils.isEmpty(assistantInfo.assistant)) {
            CommonConfigHelper.saveConfig(12, entity.assistantInfo.assistant);
        }
        // 获取私聊监听的阈值
        RespSystemConfig.ChatLogMonitorInfoEntity chatLogMonitorInfo = entity.chatLogMonitorInfo;
        if (chatLogMonitorInfo != null) {
            AppSettings.setChatLogMonitorTime(chatLogMonitorInfo);
        }
        // 用户保活接口调用间隔
        RespSystemConfig.UserKeepAliveTimeInfoEntity userKeepAliveTimeInfo = entity.userKeepAliveTimeInfo;
        if (userKeepAliveTimeInfo != null) {
            // A missing or non-numeric value falls back to 300: "60" gives 60, while "abc" throws
            // NumberFormatException and keeps 300.
            int aliveTime = 300;
            try {
                aliveTime = Integer.valueOf(userKeepAliveTimeInfo.userKeepAliveTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            AppSettings.setRefreshInterval(aliveTime);
        }
        // 文件上传状态
        String value = entity.isUploadFileStatus;
        // Only null skips this step; any other string is passed to setUserId.
        if (value != null) {
            AppSettings.setUserId(value);
        }

        // 订单状态信息
        RespSystemConfig.OrderIsShowEntity entityOrder = entity.orderIsShow;
        if (entityOrder != null) {
            AppSettings.saveOrderShowConfig(entityOrder);
        }

        //徽章映像本地地址
        List<RespSystemConfig.EmblemInfoListEntity> emblemList = entity.emblemInfoList;
        // Unlike the cost levels below, an empty emblem list is still passed on, and its download
        // loop then has nothing to do.
        if (emblemList != null) {
            downloadEmblemImages(emblemList);
        }
        //vip等级图片
        if (!CollectionUtils.isNullOrEmpty(entity.costLevelInfoList)) {
            downloadCostLevelImages(entity.costLevelInfoList);
        }
        //保存第三方应用和它对应的名称
        if (!TextUtils.isEmpty(entity.shareThirdName)) {
            try {
                // Both keys are read before either is saved, so if either key is missing getString
                // throws JSONException and neither value is stored. Sections applied above stay
                // applied.
                JSONObject jsonObj = new JSONObject(entity.shareThirdName);
                String shareWB = jsonObj.getString("shareWB");
                String shareWX = jsonObj.getString("shareWX");
                if (!TextUtils.isEmpty(shareWB)) {
                    AppPrefs.putString("shareWB", shareWB);
                }
                if (!TextUtils.isEmpty(shareWX)) {
                    AppPrefs.putString("shareWX", shareWX);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private final void showNotice(RespSystemConfig.NoticeEntity entity) {
        // A stored notice is never replaced here. A new one is kept only if none is stored and the
        // current time is within startTime to endTime, with both ends included.
        if (AppSettings.getNoticeEntity() == null) {
            long current = System.currentTimeMillis();
            if (current >= entity.startTime && current <= entity.endTime) {
                AppSettings.setNoticeEntity(entity);
            }
        }
    }

    private final void postSplashImage(RespSystemConfig.SplashScreenInfoEntity entity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both bounds are exclusive here, unlike in showNotice. With startTime 1000, endTime 2000
        // and a current time of 2000, a notice would be stored but no splash event would be
        // posted.
        if (currentTimeMillis > entity.startTime && currentTimeMillis < entity.endTime) {
            String pictureUrl = ImageUrlUtils.resolveImageUrl(entity.splashScreen, ImageStyle.SIZE_ORIGINAL);
            EventSplashImage event = new EventSplashImage();
            event.url = pictureUrl;
            event.type = entity.type;
            event.content = entity.content;
            EventBus.getDefault().post(event);
        }
    }


    private final void downloadEmblemImages(List<RespSystemConfig.EmblemInfoListEntity> emblems) {
        // subscribeOn moves the blocking Glide downloads onto the computation scheduler; observeOn
        // delivers the observer's callbacks on the main thread.
        Observable.create(new EmblemImageDownloader(emblems))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmblemObserver());
    }

    private final void downloadCostLevelImages(List<RespSystemConfig.CostLevelInfoListEntity> costLevels) {
        // Uses the same scheduling as the emblem download but in a separate stream, so the two
        // sets of downloads can run at the same time.
        Observable.create(new CostLevelImageDownloader(costLevels))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CostLevelObserver());
    }

}
