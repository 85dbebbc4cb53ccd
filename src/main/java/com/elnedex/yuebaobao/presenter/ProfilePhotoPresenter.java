/*
 * Drives the profile editing screen: it uploads and deletes the voice introduction, uploads,
 * replaces, deletes and reorders photos on the photo wall, loads the audio guide and updates
 * single profile fields. Most methods show the view's loading state, run the request through
 * RxSchedulers' io-to-main transformer, and hide loading in each success and error callback. Audio
 * and photo uploads run in two steps: the file is uploaded first, and the returned URL or image
 * path is then registered with a second request. The audio and profile requests are bound to the
 * view's lifecycle through AutoDispose, while the photo upload, replace, delete and reorder chains
 * are subscribed without it. setView must be called before any other method, because every method
 * uses the view.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.net.bean.UploadAudioResponse;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoOrderUpdate;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespProfileAudioUpload;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.view.PhotoEditView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;

import java.util.List;

public class ProfilePhotoPresenter implements AttachablePresenter<PhotoEditView> {

    private PhotoEditView view;
    /**
     * Kept as a field so cancelUpload can dispose the running photo upload. Each uploadPhoto call
     * replaces it, so only the latest upload can be cancelled.
     */
    private ResultSubscriber<Object> uploadObserver;
    /**
     * Set to true by the first successful photo upload; this class never resets it.
     */
    public boolean uploadSucceeded = false;

    /**
     * This static key is computed once, when the class is initialized, from the user id the
     * session holds at that moment. The date of the last successful photo upload is stored under
     * it.
     */
    public static final String uploadPathPrefix = UserSession.getInstance().getUserId() + "upload";

    /**
     * First step of the audio upload. The file is uploaded, and the returned URL is then saved to
     * the profile by saveProfileAudio together with the duration and local path.
     */
    public void uploadAudio(final String audioPath, final int duration) {

        view.showLoading();

        FileUploader.uploadAudio(audioPath)
                .compose(RxSchedulers.<UploadAudioResponse>applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<UploadAudioResponse>() {
                    @Override
                    public void onSuccess(UploadAudioResponse response) {
                        // A success without a usable URL is passed to the subscriber's onError
                        // with null instead of being saved, so saveProfileAudio only ever receives
                        // a non-empty URL.
                        if (response == null || TextUtils.isEmpty(response.getAudioUrl())) {
                            onError(null);
                            return;
                        }
                        saveProfileAudio(response.getAudioUrl(), duration, audioPath);
                    }

                    @Override
                    public void onApiError(int i, String message, Object o) {
                        LoadingDialog.create(view.getContext4()).setOnDismissListener(null);
                        view.hideLoading();
                        ToastUtils.showToast("文件上传失败");
                    }

                    @Override
                    public void onNetError(String throwable) {
                        LoadingDialog.create(view.getContext4()).setOnDismissListener(null);
                        view.hideLoading();
                        ToastUtils.showToast("文件上传失败");
                    }
                });
    }

    /**
     * Second step of the audio upload. It registers the uploaded URL and duration, then returns
     * the URL, duration, local path, verify status and voice introduction to the view through
     * showUploadError as it stands.
     */
    private void saveProfileAudio(final String audioUrl, final int duration, final String audioPath) {
        view.showLoading();
        ApiRequests.uploadProfileAudio(audioUrl, duration)
                .compose(RxSchedulers.<RespProfileAudioUpload>applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespProfileAudioUpload>() {
                    @Override
                    public void onSuccess(RespProfileAudioUpload response) {
                        LoadingDialog.create(view.getContext4()).setOnDismissListener(null);
                        view.hideLoading();
                        view.showUploadError(audioUrl, duration, audioPath, response.verifyStatus, response.voiceIntroduction);
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                        LoadingDialog.create(view.getContext4()).setOnDismissListener(null);
                        ToastUtils.showToast(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        LoadingDialog.create(view.getContext4()).setOnDismissListener(null);
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }


    /**
     * The slot at position is removed and shown as removed before the upload starts. Each failure
     * path calls showPhotoDetail(position) for the view to restore it, and cancelUpload calls
     * setPhotoOrder(position) instead.
     */
    public void uploadPhoto(final String photoFilePath, final int position) {

        view.removePhoto(position);
        view.showRemovePhoto(position);

        uploadObserver = new ResultSubscriber<Object>() {
            @Override
            public void onApiError(int i, String message, Object o) {
                view.showPhotoDetail(position);
                view.hideLoading();
                ToastUtils.showToast(message);
            }

            @Override
            public void onNetError(String throwable) {
                view.showPhotoDetail(position);
                view.hideLoading();
            }

            @Override
            public void onSuccess(Object object) {
                // Today's date is saved under uploadPathPrefix, so the date of the latest
                // successful upload is kept across launches.
                uploadSucceeded = true;
                AppPrefs.putString(uploadPathPrefix, TimeUtils.getTodayDateString());
                LoadingDialog.create(view.getContext4()).setOnDismissListener(null);
                view.hideLoading();
                ToastUtils.showToast("上传成功");
                RespPhotoUpload response = (RespPhotoUpload) object;
                response.parse(response.photoWalls);

                // The new photo is taken as the last entry of the parsed wall. For example, a wall
                // of 4 items gives index 3, and that item is shown at the original position
                // together with the full response.
                List<RespAppInit.PhotoItem> photoItemList = response.mPhotoItems;
                RespAppInit.PhotoItem photoItem = photoItemList.get(photoItemList.size() - 1);
                view.showUploadedPhoto(photoItem, position, response);
            }
        };

        FileUploader.uploadImage(photoFilePath)
                .filter(new Predicate<UploadImageResponse>() {
                    @Override
                    public boolean test(UploadImageResponse response) throws Exception {
                        boolean isNothing = TextUtils.isEmpty(response.getImgHD());
                        if (isNothing) {
                            view.showPhotoDetail(position);
                        }
                        return !isNothing;
                    }
                })
                .flatMap(new Function<UploadImageResponse, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(UploadImageResponse response) throws Exception {
                        return ApiRequests.uploadPhoto(response.getImgHD());
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(uploadObserver);
    }

    public void setView(PhotoEditView view) {
        this.view = view;
    }

    public void loadCurrentUser() {
        view.showData(UserSession.getInstance().loadFromDb());
    }

    /**
     * field must be between 0 and 11. A value outside that range throws
     * ArrayIndexOutOfBoundsException after showLoading but before any request is sent. For
     * example, field 3 sends value in slot 3 and null in the other eleven slots.
     */
    public void updateProfileField(int field, String value) {
        view.showLoading();

        // Profile fields are sent by position; only the edited slot is filled.
        String[] fields = new String[12];
        fields[field] = value;
        ApiRequests.updateProfile(fields)
                .compose(RxSchedulers.<RespUpdateProfile>applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespUpdateProfile>() {
                    @Override
                    public void onSuccess(RespUpdateProfile respEntityUpdateProfile) {
                        view.hideLoading();
                        view.showProfileUpdate(respEntityUpdateProfile);
                    }

                    @Override
                    public void onApiError(int i, String message, Object o) {
                        view.hideLoading();
                        ToastUtils.showMessage(message);
                    }

                    @Override
                    public void onNetError(String throwable) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });

    }

    /**
     * Fetches the audio guide content and hands it to the view as received.
     */
    public void loadAudioGuide() {
        view.showLoading();
        ApiRequests.getProfileAudioGuide()
                .compose(RxSchedulers.<RespProfileAudioGuide>applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespProfileAudioGuide>() {
                    @Override
                    public void onSuccess(RespProfileAudioGuide respProfileAudioGuide) {
                        view.hideLoading();
                        view.showAudioGuide(respProfileAudioGuide);
                    }

                    @Override
                    public void onApiError(int i, String message, Object o) {
                        view.hideLoading();
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onNetError(String throwable) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Acts only while a photo upload observer exists and has not been disposed. A second call
     * after cancelling does nothing. After disposal the observer's callbacks no longer reach the
     * view, so the slot is reset here with setPhotoOrder.
     */
    public void cancelUpload(int position) {
        if (uploadObserver != null && !uploadObserver.isDisposed()) {
            uploadObserver.dispose();
            ToastUtils.showToast("上传取消");
            view.setPhotoOrder(position);
        }
    }

    /**
     * On success the server's updated wall is parsed and handed whole to the view together with
     * the position of the deleted photo.
     */
    public void deletePhoto(String id, final int position) {
        view.showLoading();
        ApiRequests.deletePhoto(id)
                .compose(RxSchedulers.<RespPhotoUpload>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespPhotoUpload>() {
                    @Override
                    public void onSuccess(RespPhotoUpload respEntityPhotoUpload) {
                        view.hideLoading();
                        respEntityPhotoUpload.parse(respEntityPhotoUpload.photoWalls);
                        ToastUtils.showToast("删除成功");
                        view.setPhotos(position, respEntityPhotoUpload.mPhotoItems);
                    }

                    @Override
                    public void onApiError(int i, String message, Object o) {
                        ToastUtils.showToast(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String throwable) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * orderIds is passed to the server unchanged. On either kind of failure the view gets
     * showPhotoOrder(null), so it can tell a failed reorder apart from a returned result.
     */
    public void updatePhotoOrder(String orderIds) {
        view.showLoading();
        ApiRequests.sortPhotoWall(orderIds)
                .compose(RxSchedulers.<RespPhotoOrderUpdate>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespPhotoOrderUpdate>() {
                    @Override
                    public void onSuccess(RespPhotoOrderUpdate respEntityPhotoOrderUpdate) {
                        respEntityPhotoOrderUpdate.parse(respEntityPhotoOrderUpdate.photoWalls);
                        view.hideLoading();
                        view.showPhotoOrder(respEntityPhotoOrderUpdate);
                    }

                    @Override
                    public void onApiError(int i, String message, Object o) {
                        view.hideLoading();
                        ToastUtils.showToast(message);
                        view.showPhotoOrder(null);
                    }

                    @Override
                    public void onNetError(String throwable) {
                        view.hideLoading();
                        view.showPhotoOrder(null);
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * The request takes audioUrl first and id second, the reverse of this method's parameters. On
     * success the view receives the deleted audio URL through showToast.
     */
    public void deleteProfileAudio(final String id, final String audioUrl) {
        view.showLoading();
        ApiRequests.deleteProfileAudio(audioUrl, id)
                .compose(RxSchedulers.<BaseResponseEntity>applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        view.hideLoading();
                        view.showToast(audioUrl);
                        ToastUtils.showToast("删除成功！");
                    }

                    @Override
                    public void onApiError(int i, String message, Object o) {
                        ToastUtils.showToast(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Rebuilds photoItems in place. The list is cleared first, so null or empty photoData leaves
     * it empty. Otherwise the string is split on "|" and each piece is parsed as a JSON PhotoItem.
     */
    public void parsePhotoList(String photoData, List<RespAppInit.PhotoItem> photoItems) {
        String[] photos;
        photoItems.clear();

        if (!TextUtils.isEmpty(photoData)) {
            // String.split drops trailing empty pieces. For example, "a|b|" yields two pieces, and
            // "a|b" also yields two.
            photos = photoData.split("\\|");
            for (String photoStr : photos) {
                RespAppInit.PhotoItem photoBean;
                try {
                    photoBean = GsonUtil.fromJson(photoStr, RespAppInit.PhotoItem.class);
                } catch (Exception e) {
                    // A piece that fails to parse becomes an empty PhotoItem, so the item count
                    // still matches the piece count and positions stay aligned.
                    photoBean = new RespAppInit.PhotoItem();
                }

                photoItems.add(photoBean);
            }
        }
    }

    /**
     * Uploads a new file, then replaces the existing image imgId with the returned HD path. An
     * empty HD path is filtered out, so in that case no update request is sent.
     */
    public void replacePhoto(final String photoFilePath, final String imgId, final int position) {
        view.showLoading();
        FileUploader.uploadImage(photoFilePath)
                .filter(new Predicate<UploadImageResponse>() {
                    @Override
                    public boolean test(UploadImageResponse response) throws Exception {
                        return !TextUtils.isEmpty(response.getImgHD());
                    }
                })
                .flatMap(new Function<UploadImageResponse, ObservableSource<RespPhotoUpload>>() {
                    @Override
                    public ObservableSource<RespPhotoUpload> apply(UploadImageResponse response) throws Exception {
                        return ApiRequests.updatePhoto(response.getImgHD(), imgId);
                    }
                })
                .compose(RxSchedulers.<RespPhotoUpload>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespPhotoUpload>() {
                    @Override
                    public void onSuccess(RespPhotoUpload photoUpload) {
                        view.hideLoading();
                        ToastUtils.showToast("更新成功");
                        photoUpload.parse(photoUpload.photoWalls);
                        // The view gets a single item built from the response's new image id, path
                        // and state, placed at the original position, rather than the whole wall.
                        RespAppInit.PhotoItem item = new RespAppInit.PhotoItem();
                        item.imgState = photoUpload.newImgState;
                        item.imgId = photoUpload.newImgId;
                        item.imgPath = photoUpload.newImgPath;
                        item.imgState = photoUpload.newImgState;
                        view.setPhoto(position, item);
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                        ToastUtils.showToast("删除失败");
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
