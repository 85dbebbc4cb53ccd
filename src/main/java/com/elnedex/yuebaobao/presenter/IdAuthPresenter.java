/*
 * Fetches the identity-verification banner and submits real-name verification with three photos.
 * Submission runs as a strict chain of steps posted to the main handler. The front photo is
 * uploaded first; its callback stores the returned URL and posts the back upload. That callback
 * stores the second URL and posts the hand-held photo upload, and the last callback posts the
 * final submit with all three URLs. imageUrls carries the first two URLs between steps and is
 * replaced with an empty array at the start and after success. A failed step hides the loading
 * indicator, shows a toast and ends the chain without starting any later step.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespIDAuth;
import com.elnedex.yuebaobao.net.bean.resp.RespIndentityBanner;
import com.elnedex.yuebaobao.presenter.view.IdentityBannerView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * 实名认证的P层
 */

public class IdAuthPresenter implements AttachablePresenter<IdentityBannerView> {

    /**
     * The nested upload callbacks read this field to hide the loading indicator when a step fails.
     */
    IdentityBannerView view;

    //身份证正反面url
    String[] imageUrls = new String[2];

    public void setView(IdentityBannerView view) {
        this.view = view;
    }

    /**
     * Loading stays visible until the banner request ends either way; on success showBanner is
     * called before loading is hidden.
     */
    public void loadIdentityBanner() {
        view.showLoading();
        ApiRequests.getIdentityBanner().subscribe(new ResultSubscriber<RespIndentityBanner>() {
            @Override
            public void onSuccess(RespIndentityBanner ban) {
                view.showBanner(ban);
                view.hideLoading();
            }

            @Override
            public void onApiError(int code, String msg, Object errData) {
                ToastUtils.showToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToastRes(R.string.net_error);
                view.hideLoading();
            }
        });
    }

    /**
     * Takes the local paths of the front, back and hand-held photos plus the typed name, ID number
     * and phone; these values travel through the callbacks' fields until the submit step.
     */
    public void submitAuth(final String mRealName,final String mIdNumber,
                           final String mPhone, final String frontPath, final String backPath, final String facePath) {
        view.showLoading();
        // A fresh array means an earlier attempt that stopped partway leaves no URLs behind for
        // this one.
        imageUrls = new String[2];
        //其它IO线程获取主线程
        DensityUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The chain starts from a message posted to the main handler, so the first upload
                // begins after submitAuth has returned.
                uploadIdImages(mRealName, mIdNumber, mPhone, frontPath, backPath, facePath);
            }
        });
    }

    /**
     * 上传图片到服务器
     */
    private void uploadIdImages(String realName, String idNumber, String phone, String frontPath, String backPath, String facePath) {
        //上传正面照
        FileUploader.uploadImage(frontPath)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new FaceImageUploadCallback(this, realName,
                        idNumber, phone, backPath, facePath));
    }

    //第一张图片上传成功，上传反面照
    final void uploadBackImage(String mRealName, String mIdNumber, String mPhone, String backPath, String facePath) {
        // Second link: runs once the front URL is in imageUrls[0] and hands its result to
        // BackImageUploadCallback.
        FileUploader.uploadImage(backPath)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new BackImageUploadCallback(this, mRealName, mIdNumber, mPhone, facePath));
    }

    //第二张图片上传成功，上传手持照
    final void uploadFaceImage(String mRealName, String mIdNumber, String mPhone, String facePath) {
        // Third link: uploads the hand-held photo once the first two URLs are in imageUrls.
        FileUploader.uploadImage(facePath)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new IdImagesUploadCallback(this, mRealName, mIdNumber, mPhone));
    }

    final void submitIdAuth(String realName, String idNumber,
                                    String phone, String frontImg, String backImg, String handImg) {
        // frontImg and backImg come from imageUrls and handImg from the last upload response;
        // loading is hidden only when this request ends.
        ApiRequests.identityAuthWithPhotos(realName, idNumber, phone, frontImg, backImg, handImg)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespIDAuth>() {
                    @Override
                    public void onSuccess(RespIDAuth authResult) {
                        // Clearing after success means a later submission starts without this
                        // one's URLs.
                        imageUrls = new String[2];
                        view.showResult(authResult);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToastRes(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Handles the result of the frontPath upload and carries the remaining inputs, including the
     * back and hand-held paths, on to the next step.
     */
    class FaceImageUploadCallback extends ResultSubscriber<UploadImageResponse> {

        final IdAuthPresenter presenter;

        final String name;

        final String idNumber;

        final String phone;

        final String backImage;

        final String handImage;

        FaceImageUploadCallback(IdAuthPresenter presenter, String name, String idNumber, String phone, String backImage, String handImage) {
            this.presenter = presenter;
            this.name = name;
            this.idNumber = idNumber;
            this.phone = phone;
            this.backImage = backImage;
            this.handImage = handImage;
        }

        @Override
        public void onSuccess(UploadImageResponse response) {
            // Index 0 holds the front photo's URL, which the submit step reads later.
            presenter.imageUrls[0] = response.getImgHD();
            // The next upload is posted to the main handler instead of being started inside this
            // callback.
            DensityUtils.getMainHandler().post(new FaceImageRetryTask(this));
        }

        @Override
        public void onApiError(int code, String msg, Object errData) {
            // A failed front upload ends the chain here: loading is hidden, a toast is shown, and
            // the back and hand-held photos are not uploaded.
            presenter.view.hideLoading();
            ToastUtils.showToast(msg);
        }

        @Override
        public void onNetError(String msg) {
            presenter.view.hideLoading();
            ToastUtils.showToastRes(R.string.net_error);
        }

        /**
         * Posted once after a successful front upload; run starts the back upload with the values
         * its callback carries.
         */
        class FaceImageRetryTask implements Runnable {

            final FaceImageUploadCallback callback;

            FaceImageRetryTask(FaceImageUploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.presenter.uploadBackImage(callback.name,
                        callback.idNumber, callback.phone, callback.backImage, callback.handImage);
            }
        }
    }

    /**
     * Handles the backPath upload result; only the hand-held path is still needed for the next
     * step.
     */
    class BackImageUploadCallback extends ResultSubscriber<UploadImageResponse> {

        final IdAuthPresenter presenter;

        final String name;

        final String idNumber;

        final String phone;

        final String handImage;

        BackImageUploadCallback(IdAuthPresenter presenter, String name, String idNumber, String phone, String handImage) {
            this.presenter = presenter;
            this.name = name;
            this.idNumber = idNumber;
            this.phone = phone;
            this.handImage = handImage;
        }

        @Override
        public void onSuccess(UploadImageResponse response) {
            // Index 1 holds the back photo's URL.
            presenter.imageUrls[1] = response.getImgHD();
            DensityUtils.getMainHandler().post(new BackImageRetryTask(this));
        }

        @Override
        public void onApiError(int code, String msg, Object errData) {
            // As with the front upload, failure hides loading and stops before the hand-held photo
            // is uploaded.
            presenter.view.hideLoading();
            ToastUtils.showToast(msg);
        }

        @Override
        public void onNetError(String msg) {
            presenter.view.hideLoading();
            ToastUtils.showToastRes(R.string.net_error);
        }

        class BackImageRetryTask implements Runnable {

            final BackImageUploadCallback callback;

            BackImageRetryTask(BackImageUploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.presenter.uploadFaceImage(callback.name, callback.idNumber, callback.phone, callback.handImage);
            }
        }
    }

    /**
     * Handles the hand-held photo upload; its URL is not stored in imageUrls but is passed
     * straight to the submit task along with the response.
     */
    class IdImagesUploadCallback extends ResultSubscriber<UploadImageResponse> {

        final IdAuthPresenter presenter;

        final String name;

        final String idNumber;

        final String phone;

        IdImagesUploadCallback(IdAuthPresenter presenter, String name, String idNumber, String phone) {
            this.presenter = presenter;
            this.name = name;
            this.idNumber = idNumber;
            this.phone = phone;
        }

        @Override
        public void onSuccess(final UploadImageResponse verifyResult) {
            // The task keeps the response so its URL can be read when the task runs.
            DensityUtils.getMainHandler().post(new IdSubmitTask(this, verifyResult));
        }

        @Override
        public void onApiError(int code, String msg, Object errData) {
            presenter.view.hideLoading();
            ToastUtils.showToast(msg);
        }

        @Override
        public void onNetError(String msg) {
            presenter.view.hideLoading();
            ToastUtils.showToastRes(R.string.net_error);
        }

        class IdSubmitTask implements Runnable {

            final IdImagesUploadCallback callback;

            final UploadImageResponse response;

            IdSubmitTask(IdImagesUploadCallback callback, UploadImageResponse response) {
                this.callback = callback;
                this.response = response;
            }

            @Override
            public void run() {
                // Reads imageUrls when the task runs, after both earlier uploads have filled them.
                callback.presenter.submitIdAuth(callback.name, callback.idNumber, callback.phone,
                        callback.presenter.imageUrls[0], callback.presenter.imageUrls[1], response.getImgHD());
            }
        }
    }
}
