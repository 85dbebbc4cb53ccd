/*
 * Deletes and replaces photos on the user's photo wall and refreshes a PhotoView2 with the wall
 * the server returns. deletePhoto sends one request, while updatePhoto chains an image upload into
 * an update request, so the update runs only after the upload yields an HD path. Both hand the
 * caller's position back to the view unchanged, along with the parsed photo list. Both hide
 * loading whenever onSuccess, onApiError or onNetError runs, and neither subscription is tied to a
 * lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespPhotoUpload;
import com.elnedex.yuebaobao.presenter.view.PhotoView2;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;

public class PhotoPresenter implements AttachablePresenter<PhotoView2> {
    private PhotoView2 view;

    public void setView(PhotoView2 view) {
        this.view = view;
    }

    public void deletePhoto(String photoId, int position) {
        view.showLoading();
        ApiRequests.deletePhoto(photoId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespPhotoUpload>() {
                    @Override
                    public void onSuccess(RespPhotoUpload data) {
                        view.hideLoading();
                        // mPhotoItems is read only after parse has run on this reply's photoWalls.
                        data.parse(data.photoWalls);
                        ToastUtils.showMessage("删除成功");
                        view.showPhotos(position, data.mPhotoItems);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });

    }

    public void updatePhoto(String path, String photoId, int position) {
        view.showLoading();
        // The filter drops an upload result whose HD path is empty, so no update request is sent
        // for it; otherwise flatMap passes that HD path and photoId to updatePhoto.
        FileUploader.uploadImage(path)
                .filter(new Predicate<UploadImageResponse>() {
                    @Override
                    public boolean test(UploadImageResponse resp) throws Exception {
                        return !TextUtils.isEmpty(resp.getImgHD());
                    }
                }).flatMap(new Function<UploadImageResponse, ObservableSource<RespPhotoUpload>>() {
            @Override
            public ObservableSource<RespPhotoUpload> apply(UploadImageResponse resp) throws Exception {
                return ApiRequests.updatePhoto(resp.getImgHD(), photoId);
            }
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespPhotoUpload>() {
                    @Override
                    public void onSuccess(RespPhotoUpload data) {
                        view.hideLoading();
                        ToastUtils.showMessage("更新成功");
                        data.parse(data.photoWalls);
                        // The replaced photo comes back apart from the wall: newImgState, newImgId
                        // and newImgPath are copied into a fresh PhotoItem for showPhotoWithItem.
                        RespAppInit.PhotoItem photoItem = new RespAppInit.PhotoItem();
                        photoItem.imgState = data.newImgState;
                        photoItem.imgId = data.newImgId;
                        photoItem.imgPath = data.newImgPath;
                        view.showPhotoWithItem(position, data.mPhotoItems, photoItem);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage("删除失败");
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showMessageRes(R.string.net_error);
                        view.hideLoading();
                    }
                });

    }
}
