/*
 * Manages a chat room's background images: listing them for the room set by setRoomId, uploading a
 * new one and deleting one. Each request is stored under a fixed tag through the base class, so it
 * is disposed on ON_DESTROY. An upload runs in two steps, a file upload and then a request that
 * registers the returned HD URL with the room, and a successful upload triggers a fresh list load.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomBackgroundList;
import com.elnedex.yuebaobao.presenter.view.ChatRoomBackgroundView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class PresenterChatRoomBackgroundSetting extends BaseLifecyclePresenter<ChatRoomBackgroundView> {
    private String roomId;
    /**
     * Kept in a field as well as in the tag table so that a new delete can cancel the previous one
     * while it is still in flight.
     */
    private ResultSubscriber deleteDisposable;

    @Inject
    public PresenterChatRoomBackgroundSetting(ChatRoomBackgroundView view) {
        // Attaching in the constructor registers the presenter with the view's lifecycle when the
        // view is a LifecycleOwner.
        attachView(view);
    }

    public void loadBackgrounds() {
        view.showLoading();
        ResultSubscriber<RespChatRoomBackgroundList> disposable = new ResultSubscriber<RespChatRoomBackgroundList>() {
            @Override
            public void onSuccess(RespChatRoomBackgroundList data) {
                view.hideLoading();
                view.showData(data);
            }

            @Override
            public void onApiError(int code, String tip, Object data) {
                view.hideLoading();
                ToastUtils.showToast(tip);
            }

            @Override
            public void onNetError(String errMsg) {
                view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        };
        // Stored before subscribing, so destruction during the request still reaches it; a repeat
        // call replaces the "load" entry.
        addDisposable("load", disposable);
        // roomId is whatever setRoomId last stored, or null if it was never called. No scheduler
        // transform is applied here, so the callbacks run on the thread the API observable
        // delivers on.
        ChatRoomApi.getChatRoomBackgrounds(roomId)
                .subscribe(disposable);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void uploadBackground(String filePath) {
        view.showLoading();
        ResultSubscriber<Object> disposable = new ResultSubscriber<Object>() {
            @Override
            public void onApiError(int code, String tip, Object data) {
                view.hideLoading();
                ToastUtils.showToast(tip);
            }

            @Override
            public void onNetError(String errMsg) {
                view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(Object data) {
                view.hideLoading();
                ToastUtils.showToast("上传成功");
                // The reload shows its own loading indicator and replaces the "load" entry, so the
                // list then includes the new image.
                loadBackgrounds();
            }
        };
        addDisposable("upload", disposable);
        FileUploader.uploadImage(filePath)
                .filter(new Predicate<UploadImageResponse>() {
                    @Override
                    public boolean test(UploadImageResponse uploadImageResponse) throws Exception {
                        return !TextUtils.isEmpty(uploadImageResponse.getImgHD());
                    }
                })
                .flatMap(new Function<UploadImageResponse, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(UploadImageResponse uploadImageResponse) throws Exception {
                        return ChatRoomApi.uploadBackgroundImage(uploadImageResponse.getImgHD());
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(disposable);
    }

    public void deleteBackground(String backgroundId) {
        view.showLoading();
        // Disposing the earlier subscriber means only the latest delete reports back; for example,
        // deleting A and then B quickly shows only B's result.
        if (deleteDisposable != null && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
        deleteDisposable = new ResultSubscriber() {
            @Override
            public void onApiError(int code, String tip, Object data) {
                view.hideLoading();
                ToastUtils.showToast(tip);
            }

            @Override
            public void onNetError(String errMsg) {
                view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(Object data) {
                view.hideLoading();
                // The id passed in, not anything in the response, tells the view which background
                // was removed.
                view.showBackgroundResult(backgroundId);
            }
        };
        addDisposable("delete", deleteDisposable);
        ChatRoomApi.deleteBackground(backgroundId)
                .subscribe(deleteDisposable);
    }
}
