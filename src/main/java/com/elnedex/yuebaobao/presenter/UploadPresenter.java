/*
 * Uploads media for an InviteImageView and reports each result in the form the view expects. Image
 * and image-plus-video uploads report through InviteImageType, with uploadStatus 5 and the
 * caller's slot position on success and uploadStatus 6 on any failure. Audio uploads pass the
 * audio URL, position and local file size. Video uploads first send the video, then make, save and
 * send a thumbnail as cover, and pass both URLs with the given duration, size and dimensions. A
 * web token can also be fetched and shown as a message. Each request that starts shows loading
 * first and hides it on every outcome.
 */
package com.elnedex.yuebaobao.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.model.InviteImageType;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.UploadAudioResponse;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.UploadVedioResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespWebToken;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.observer.ApiObserver;
import com.elnedex.yuebaobao.presenter.view.InviteImageView;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

public class UploadPresenter implements AttachablePresenter<InviteImageView> {
    private InviteImageView view;

    /**
     * 设置上传view
     */
    public void setView(InviteImageView view) {
        this.view = view;
    }

    /**
     * 上传图片
     */
    public void uploadImage(final String string, final int position) {
        view.showLoading();
        // The failure objects built below set only uploadStatus 6, with neither position nor any
        // URL.
        FileUploader.uploadImage(string).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<UploadImageResponse>() {
            @Override
            public void onSuccess(UploadImageResponse response) {
                view.hideLoading();

                InviteImageType inviteImageType = new InviteImageType();
                inviteImageType.uploadStatus = 5;
                inviteImageType.imageType = 1;
                // Success sets imageType 1 here, while uploadImageThenVideo sets 2 and also fills
                // videoUrl.
                inviteImageType.imageUrl = response.getImgHD();
                inviteImageType.position = position;

                view.showImageType(inviteImageType);
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                view.hideLoading();

                InviteImageType inviteImageType = new InviteImageType();
                inviteImageType.uploadStatus = 6;

                view.showImageType(inviteImageType);
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();

                InviteImageType inviteImageType = new InviteImageType();
                inviteImageType.uploadStatus = 6;

                view.showImageType(inviteImageType);
            }
        });
    }

    /**
     * 先上传图片，然后上传视频
     */
    public void uploadImageThenVideo(final String imageUrl, final String videoUrl, final int position) {
        view.showLoading();

        // A one-element array lets the flatMap function pass the image URL to the subscriber,
        // since an anonymous class can only capture effectively final locals.
        final String[] imageArray = new String[1];
        FileUploader.uploadImage(imageUrl).flatMap(new Function<UploadImageResponse, ObservableSource<UploadVedioResponse>>() {
            @Override
            public ObservableSource<UploadVedioResponse> apply(UploadImageResponse uploadImageResponse) throws Exception {
                String url = uploadImageResponse.getImgHD();
                // If the image upload returned no URL, the video is not uploaded. An empty
                // UploadVedioResponse is emitted instead, which the check in onSuccess turns into
                // status 6.
                if (!TextUtils.isEmpty(url)) {
                    imageArray[0] = url;
                    return FileUploader.uploadVideo(videoUrl);
                } else {
                    return Observable.just(new UploadVedioResponse());
                }
            }
        }).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<UploadVedioResponse>() {
            @Override
            public void onSuccess(UploadVedioResponse response) {
                view.hideLoading();
                // Success needs both URLs non-empty; an image URL with an empty video URL still
                // gives status 6.
                if (!TextUtils.isEmpty(imageArray[0]) && !TextUtils.isEmpty(response.vedioUrl)) {

                    InviteImageType inviteImageType = new InviteImageType();
                    inviteImageType.uploadStatus = 5;
                    inviteImageType.imageType = 2;
                    inviteImageType.videoUrl = response.vedioUrl;
                    inviteImageType.imageUrl = imageArray[0];
                    inviteImageType.position = position;

                    view.showImageType(inviteImageType);
                } else {
                    InviteImageType inviteImageType = new InviteImageType();
                    inviteImageType.uploadStatus = 6;

                    view.showImageType(inviteImageType);
                }
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                view.hideLoading();

                InviteImageType inviteImageType = new InviteImageType();
                inviteImageType.uploadStatus = 6;
                view.showImageType(inviteImageType);
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();

                InviteImageType inviteImageType = new InviteImageType();
                inviteImageType.uploadStatus = 6;
                view.showImageType(inviteImageType);
            }
        });
    }

    /**
     * 上传录音
     */
    public void uploadAudio(final String path, final int position) {
        view.showLoading();
        FileUploader.uploadAudio(path).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ApiObserver<UploadAudioResponse>() {
            @Override
            public void onApiError(int status, String info, Object obj) {
                view.hideLoading();
                ToastUtils.showToast(info);
            }

            @Override
            public void onNetError(String error) {
                view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }

            @Override
            public void onNext(UploadAudioResponse response) {
                view.hideLoading();

                // The size is read from the local file, and File.length returns 0 if the file does
                // not exist.
                view.showImageInfo(response.getAudioUrl(), position, new File(path).length());
            }
        });
    }

    /**
     * 获取web token
     */
    public void fetchWebToken() {
        view.showLoading();
        ApiRequests.getWebToken()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ApiObserver<RespWebToken>() {
                    @Override
                    public void onNext(RespWebToken info) {
                        view.hideLoading();
                        // The request is tied to the view's lifecycle through AutoDispose, and
                        // only the token field tk is shown.
                        view.showMessage(info.tk);
                    }

                    @Override
                    public void onApiError(int status, String info, Object obj) {
                        view.hideLoading();
                        ToastUtils.showToast(info);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * 上传视频
     */
    public void uploadVideoWithCover(final String path, final long duration, final int w, final int h, long videoSize) {
        // An empty path is rejected with a toast before loading is shown, so this path needs no
        // hideLoading.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("上传出错!");
            return;
        }
        view.showLoading();
        ToastUtils.showToast("正在上传...");
        final String[] urls = {null};
        // subscribeOn puts the upload and the flatMap work on the IO scheduler, so thumbnail
        // extraction and JPEG writing stay off the main thread. observeOn moves delivery back to
        // the main thread.
        FileUploader.uploadVideo(path)
                .subscribeOn(RxSchedulers.ioScheduler())
                .flatMap(new Function<UploadVedioResponse, ObservableSource<UploadImageResponse>>() {
                    @Override
                    public ObservableSource<UploadImageResponse> apply(UploadVedioResponse uploadVedioResponse) throws Exception {
                        // The video URL is kept in urls[0] because the subscriber only receives
                        // the image response.
                        urls[0] = uploadVedioResponse.vedioUrl;

                        try {
                            // 获取缩略图， 上传
                            Bitmap bitmap = ImageUtils.getThumbnail(path, w / 2, h / 2);
                            String picPath = FileUtils.getExternalCachePath() + System.currentTimeMillis() + ".jpg";
                            ImageUtils.writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 80, new File(picPath));
                            return FileUploader.uploadImage(picPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // When writing the thumbnail throws IOException, an empty image response
                        // is emitted, so the video URL still reaches the view with whatever
                        // getImgHD gives for an empty response as cover.
                        return Observable.just(new UploadImageResponse());
                    }
                })
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe(new ResultSubscriber<UploadImageResponse>() {
                    @Override
                    public void onSuccess(UploadImageResponse response) {
                        view.hideLoading();

                        if (response != null) {
                            // duration, width, height and videoSize are passed through unchanged
                            // from the call.
                            view.showImageDetail(urls[0], duration, response.getImgHD(), w, h, videoSize);
                        }
                    }

                    @Override
                    public void onApiError(int status, String msg, Object obj) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                    }
                });


    }
}
