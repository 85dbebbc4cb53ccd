/*
 * Drives a task and rewards screen: it loads sign-in and score-task data, the task list and the
 * profile audio guide, claims task rewards, and uploads a profile audio recording. Each request
 * binds to the lifecycle of the ScoreTaskView, so setView must come first, and results, loading
 * state and errors go back to that view or to toasts. Score-task data is regrouped into typed
 * sections before the view sees it. An audio upload takes two steps, file upload and then profile
 * update, and on success ends by reloading both the task list and the score tasks.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.model.MulitTypeBean;
import com.elnedex.yuebaobao.net.bean.UploadAudioResponse;
import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespProfileAudioUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTask;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTaskBox;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.net.bean.resp.RespTask;
import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;
import com.elnedex.yuebaobao.presenter.view.ScoreTaskView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaskPresenter implements AttachablePresenter<ScoreTaskView> {

    /**
     * Set by setView; every method dereferences it, so calling any method before setView throws
     * NullPointerException.
     */
    private ScoreTaskView view;

    public void loadScoreTasks() {
        // The loading indicator is hidden again in each of the three outcomes below.
        view.showLoading();

                // buildScoreTaskList is applied to each response after the scheduler transformer,
                // so the view receives the regrouped object with parseData filled.
                UserApi2
                        .getSignInInfo()
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .map(this::buildScoreTaskList)
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                        .subscribe(new ResultSubscriber<RespScoreTask>() {
                            @Override
                            public void onSuccess(RespScoreTask respScoreTask) {
                                view.hideLoading();
                                view.showResult(respScoreTask);
                            }

                            @Override
                            public void onApiError(int errCode, String errMsg, Object data) {
                                view.hideLoading();
                                ToastUtils.showText(errMsg);
                            }

                            @Override
                            public void onNetError(String errMsg) {
                                view.hideLoading();
                                ToastUtils.showRes(R.string.net_error);
                            }
                        });


    }

    public void loadAudioGuide() {
        // No loading indicator is shown or hidden here; failures are only toasted.
        ApiRequests
                .getProfileAudioGuide()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespProfileAudioGuide>() {
                    @Override
                    public void onSuccess(RespProfileAudioGuide respProfileAudioGuide) {
                        view.showAudioGuide(respProfileAudioGuide);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }

    public void setView(ScoreTaskView view) {
        this.view = view;
    }

    /**
     * Claims the reward for one score task; position is handed back to the view through
     * showTaskProgress. The method hides the loading indicator on each outcome but does not show
     * it itself.
     */
    public void receiveTaskReward(RespScoreTask.TaskListBean bean, final int position) {
        UserApi2
                .receiveTask(bean.id)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity respEntity) {
                        view.hideLoading();
                        view.showTaskProgress(position);
                        ToastUtils.showText("领取成功");
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        view.hideLoading();
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.hideLoading();
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }

    /**
     * Builds parseData as one typed section per non-empty list, in the fixed order sign-in rewards
     * (type 1), banners (type 3), then tasks (type 2). Null or empty lists are left out, so a
     * response with only tasks yields a single section of type 2. The response object is changed
     * in place and returned.
     */
    private RespScoreTask buildScoreTaskList(RespScoreTask respcoreTask) {
        List<MulitTypeBean> lists = new ArrayList<>();

        if (!CollectionUtils.isNullOrEmpty(respcoreTask.signInRewardList)) {
            MulitTypeBean item = new MulitTypeBean();
            item.type = 1;
            item.obj = respcoreTask.signInRewardList;
            lists.add(item);
        }

        if (!CollectionUtils.isNullOrEmpty(respcoreTask.bannerList)) {
            MulitTypeBean item = new MulitTypeBean();
            item.type = 3;
            item.obj = respcoreTask.bannerList;
            lists.add(item);
        }

        if (!CollectionUtils.isNullOrEmpty(respcoreTask.taskList)) {
            MulitTypeBean item = new MulitTypeBean();
            item.type = 2;
            item.obj = respcoreTask.taskList;
            lists.add(item);
        }

        // Always assigned, even as an empty list when all three source lists are empty, so this
        // path never leaves parseData null.
        respcoreTask.parseData = lists;
        return respcoreTask;
    }


    public void loadTaskList() {
            // Hides the loading indicator on each outcome, while showing it is left to the caller.
            ApiRequests.getTask()
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                    .subscribe(new ResultSubscriber<RespTask>() {
                        @Override
                        public void onSuccess(RespTask respTask) {
                            view.hideLoading();
                            view.showTask(respTask);
                        }

                        @Override
                        public void onApiError(int errCode, String errMsg, Object data) {
                            view.hideLoading();
                            ToastUtils.showText(errMsg);
                        }

                        @Override
                        public void onNetError(String errMsg) {
                            view.hideLoading();
                            ToastUtils.showRes(R.string.net_error);
                        }
                    });
    }

    /**
     * 领取
     */
    public void receiveTask(String taskId, final int position) {
        // Shown here and hidden again on each outcome below.
        view.showLoading();

        ApiRequests.receiveTask(taskId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespReceiveTask>() {
                    @Override
                    public void onSuccess(RespReceiveTask respReceiveTask) {
                        view.hideLoading();
                        view.showReceiveResult(respReceiveTask, position);
                        // The reward's score is added to the session's current score before it is
                        // stored: a reward of 30 on a score of 100 stores 130.
                        AppSettings.setShowRedPoint(respReceiveTask.scoreSize + UserSession.getInstance().getScore());
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        ToastUtils.showRes(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }

    /**
     * 领取返回的相关数据
     */
    public List<RespUserLevel.TaskResponseItemBean> buildReceiveItems(@NotNull RespReceiveTask respReceiveTask) {
        List<RespUserLevel.TaskResponseItemBean> resultList = new ArrayList<>();

        // Only positive amounts get an entry, in the order activity, gold and flower; activitySize
        // 5, scoreSize 0 and propSize 2 yield two items.
        if (respReceiveTask.activitySize > 0) {
            resultList.add(new RespUserLevel.TaskResponseItemBean("活跃度", respReceiveTask.activitySize, R.mipmap.ic_activity));
        }

        if (respReceiveTask.scoreSize > 0) {
            resultList.add(new RespUserLevel.TaskResponseItemBean("金币", respReceiveTask.scoreSize, R.mipmap.ic_gold));
        }

        if (respReceiveTask.propSize > 0) {
            resultList.add(new RespUserLevel.TaskResponseItemBean("甜蜜小花", respReceiveTask.propSize, R.mipmap.ic_flower));
        }
        return resultList;
    }


    /**
     * 宝箱奖励的相关数据
     */
    public List<RespUserLevel.TaskResponseItemBean> buildBoxItems(@NotNull RespReceiveTaskBox respReceiveTaskBox) {
        List<RespUserLevel.TaskResponseItemBean> resultList = new ArrayList<>();
        // Box rewards follow the same rule, in the order diamond, gold and egg; a box with only
        // scoreSize 50 yields one item.
        if (respReceiveTaskBox.diamond > 0) {
            resultList.add(new RespUserLevel.TaskResponseItemBean("钻石", respReceiveTaskBox.diamond, R.mipmap.ic_diamond_goods));
        }

        if (respReceiveTaskBox.scoreSize > 0) {
            resultList.add(new RespUserLevel.TaskResponseItemBean("金币", respReceiveTaskBox.scoreSize, R.mipmap.ic_gold));
        }

        if (respReceiveTaskBox.propSize > 0) {
            resultList.add(new RespUserLevel.TaskResponseItemBean("幸运彩蛋", respReceiveTaskBox.propSize, R.mipmap.ic_egg));
        }
        return resultList;
    }

    /**
     * The file is uploaded first, and only a non-empty audio URL leads on to uploadProfileAudio
     * with the same type.
     */
    public void uploadAudio(String path, int type) {
        view.showLoading();
        FileUploader.uploadAudio(path)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<UploadAudioResponse>() {
                    @Override
                    public void onSuccess(UploadAudioResponse response) {
                        // Hidden here because uploadProfileAudio shows it again for its own
                        // request.
                        view.hideLoading();
                        if (response != null && !TextUtils.isEmpty(response.getAudioUrl())) {
                            uploadProfileAudio(response.getAudioUrl(), type, path);
                        } else {
                            // A missing response or an empty URL is passed to the subscriber's
                            // onError with null, so no profile update is sent.
                            onError(null);
                        }
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        view.hideLoading();
                        // Both kinds of failure show the same upload-failed toast and ignore the
                        // server message.
                        ToastUtils.showText("文件上传失败");
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.hideLoading();
                        ToastUtils.showText("文件上传失败");
                    }
                });
    }

    /**
     * Registers the uploaded audio URL on the profile under the given type.
     */
    private void uploadProfileAudio(String audioUrl, int type, String path) {
        view.showLoading();
        ApiRequests.uploadProfileAudio(audioUrl, type)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespProfileAudioUpload>() {
                    @Override
                    public void onSuccess(RespProfileAudioUpload respProfileAudioUpload) {
                        view.hideLoading();
                        ToastUtils.showText("上传成功");
                        // After success both lists are reloaded; loadScoreTasks shows the loading
                        // indicator again for its own request.
                        loadTaskList();
                        loadScoreTasks();
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        view.hideLoading();
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.hideLoading();
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }
}
