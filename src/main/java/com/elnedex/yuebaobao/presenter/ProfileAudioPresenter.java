/*
 * Drives a user-detail screen: it loads the user's details, the audio guide and share info,
 * deletes a profile audio, uploads a new one, and parses photo-item strings. Uploading takes two
 * requests. uploadAudio sends the file, and when a non-empty URL comes back, saveAudioProfile
 * records that URL with its duration. The view then gets the remote URL, duration, local path,
 * verify status and voice introduction. Every request except loadShare shows loading first, and
 * all of them are disposed with the view's lifecycle through AutoDispose. attachView must come
 * first, since view is used without null checks.
 */
package com.elnedex.yuebaobao.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.UploadAudioResponse;
import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespProfileAudioUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.presenter.view.UserDetailView;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class ProfileAudioPresenter implements AttachablePresenter<UserDetailView> {

    private UserDetailView view;

    /**
     * Stores the dating-purpose count and content in AppPrefs before showing the details. Errors
     * only hide loading, with a toast on API errors.
     */
    public void loadUserDetail() {
        view.showLoading();
        ApiRequests.getUserDetail()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespUserDetail>() {
                    @Override
                    public void onSuccess(RespUserDetail respUserDetail) {
                        try {
                            AppPrefs.setFriendPurposeNum(Integer.parseInt(respUserDetail.datingPurposeAddNum));
                        } catch (NumberFormatException e) {
                            // A missing or non-numeric count keeps the stored one (3 when never
                            // set), and the details are still shown.
                        }
                        // Saved even when the count failed to parse.
                        AppPrefs.setFriendPurposeContent(respUserDetail.datingPurposeAddContent);
                        view.hideLoading();
                        view.showResult(respUserDetail);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loading is hidden when the request ends, on success or on error; the error paths also toast.
     */
    public void loadAudioGuide() {
        view.showLoading();
        ApiRequests.getProfileAudioGuide()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespProfileAudioGuide>() {
                    @Override
                    public void onSuccess(RespProfileAudioGuide respProfileAudioGuide) {
                        view.hideLoading();
                        view.showAudioGuide(respProfileAudioGuide);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String e) {
                        view.hideLoading();
                        ToastUtils.showResource(R.string.net_error);
                    }
                });
    }

    public void attachView(UserDetailView view) {
        this.view = view;
    }

    /**
     * deleteProfileAudio takes the user id before the audio id. On success, userId goes to
     * showMessage and a fixed success text is toasted.
     */
    public void deleteAudio(String id, String userId) {
        view.showLoading();
        ApiRequests.deleteProfileAudio(userId, id)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity baseResponseEntity) {
                        view.hideLoading();
                        view.showMessage(userId);
                        ToastUtils.showText("删除成功！");
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String e) {
                        view.hideLoading();
                        ToastUtils.showResource(R.string.net_error);
                    }
                });

    }

    /**
     * First stage of the upload. A success with no response or an empty audio URL is routed to
     * onError instead of saving, so saveAudioProfile only ever receives a non-empty URL.
     */
    public void uploadAudio(final String filePath, final int duration) {
        view.showLoading();
        FileUploader.uploadAudio(filePath)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<UploadAudioResponse>() {
                    @Override
                    public void onSuccess(UploadAudioResponse uploadAudioResponse) {
                        if (uploadAudioResponse == null || TextUtils.isEmpty(uploadAudioResponse.getAudioUrl())) {
                            onError(null);
                            return;
                        }
                        // Loading stays up at this point; saveAudioProfile shows it again, and its
                        // callbacks hide it.
                        saveAudioProfile(uploadAudioResponse.getAudioUrl(), duration, filePath);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        LoadingDialog.create(view.getContext3()).setOnDismissListener(null);
                        view.hideLoading();
                        ToastUtils.showText("文件上传失败");
                    }

                    @Override
                    public void onNetError(String e) {
                        LoadingDialog.create(view.getContext3()).setOnDismissListener(null);
                        view.hideLoading();
                        ToastUtils.showText("文件上传失败");
                    }
                });
    }

    /**
     * Second stage: records the uploaded URL and duration on the profile. localPath is not sent;
     * it is only handed back to showActionResult.
     */
    private void saveAudioProfile(final String remoteUrl, final int duration, final String localPath) {
        view.showLoading();
        ApiRequests.uploadProfileAudio(remoteUrl, duration)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespProfileAudioUpload>() {
                    @Override
                    public void onSuccess(RespProfileAudioUpload respChangeUserDetail) {
                        LoadingDialog.create(view.getContext3()).setOnDismissListener(null);
                        view.hideLoading();
                        // verifyStatus and voiceIntroduction come from the server's reply, and the
                        // other three values come from the upload call.
                        view.showActionResult(remoteUrl, duration, localPath, respChangeUserDetail.verifyStatus,
                                respChangeUserDetail.voiceIntroduction);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        LoadingDialog.create(view.getContext3()).setOnDismissListener(null);
                        ToastUtils.showText(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String e) {
                        LoadingDialog.create(view.getContext3()).setOnDismissListener(null);
                        view.hideLoading();
                        ToastUtils.showResource(R.string.net_error);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadShare() {
        UserApi2.getShare()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespShare>() {
                    @Override
                    public void onSuccess(RespShare t) {
                        view.showShare(t);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(String e) {
                        ToastUtils.showResource(R.string.net_error);
                    }
                });
    }

    /**
     * Refills items from a list of JSON objects separated by '|', clearing it first so that no old
     * entries remain. The bar is escaped because split takes a regex, and a bare | would match the
     * empty string and split between every character.
     */
    public void parsePhotoItems(String photoItems, List<RespAppInit.PhotoItem> items) {
        items.clear();
        if (TextUtils.isEmpty(photoItems)) {
            return;
        }
        // split drops trailing empty pieces, so "a|b|" gives two pieces, while a leading empty
        // piece is kept.
        String[] s = photoItems.split("\\|");
        for (String item : s) {
            RespAppInit.PhotoItem photoItem;
            try {
                photoItem = GsonUtil.fromJson(item, RespAppInit.PhotoItem.class);
            } catch (Exception e) {
                photoItem = new RespAppInit.PhotoItem();
            }
            items.add(photoItem);
        }
    }
}
