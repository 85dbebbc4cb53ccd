/*
 * Saves a user's profile after login: it resolves a local avatar file, uploads it, sends the
 * profile with the uploaded HD image URL, and then updates the stored account. The steps form one
 * RxJava chain that does file and network work off the main thread and delivers the results on it.
 * The chain is auto-disposed when the view's lifecycle reaches ON_DESTROY. A view must be attached
 * before saveUserInfo, because it supplies the context and the lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.RequestOptions;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginSetUserInfo;
import com.elnedex.yuebaobao.presenter.view.SetUserInfoView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Future;

public class PresenterLoginSetInfo extends BaseLifecyclePresenter<SetUserInfoView> {
    /**
     * Takes no view, so attachView has to be called separately.
     */
    public PresenterLoginSetInfo() {

    }

    public void clear() {
    }

    /**
     * 保存用户信息
     *
     * @param nickName       用户昵称
     * @param headerPath     头像uri地址
     */
    public void saveUserInfo(String nickName, String sex, String birthdayStr, String cityCodeStr, String headerPath
            , int viewFrom) {
        // One-element arrays let the anonymous callbacks share values: the URL is written in the
        // second flatMap and read in onSuccess, and the path is written and read inside the create
        // block.
        final String[] imgHDUrl = new String[1];
        view.showLoading();
        final String[] finalHeaderPath = {""};
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //viewFrom不为1时,先通过Glide取得原图文件并复制一份
                if (viewFrom != 1) {
                    // Integer.MIN_VALUE is Glide's original-size marker, so the download keeps the
                    // source dimensions.
                    RequestOptions options = new RequestOptions().override(Integer.MIN_VALUE);
                    // get() on the returned future blocks until Glide finishes, so this block has
                    // to run on the io thread.
                    Future<File> future = GlideApp.with(view.getContext3()).downloadOnly().load(headerPath).apply(options).submit();
                    if (future != null) {
                        File originFile = future.get();
                        if (originFile != null) {
                            finalHeaderPath[0] = originFile.getPath();
                            // The copy's name joins the cache file's parent path directly with the
                            // current millis and ".jpg"; for example, parent "/c/g" and millis 123
                            // give "/c/g123.jpg".
                            String originPath = originFile.getParent() + System.currentTimeMillis() + ".jpg";
                            FileUtils.copyFile(finalHeaderPath[0], originPath);
                            finalHeaderPath[0] = originPath;
                        }
                    }
                } else {
                    // When viewFrom is 1, headerPath is used as the local file as it is, without a
                    // copy.
                    finalHeaderPath[0] = headerPath;
                }
                // An empty path, such as when Glide returned no file, ends the chain with an error
                // before any upload.
                if (TextUtils.isEmpty(finalHeaderPath[0])) {
                    emitter.onError(null);
                } else {
                    emitter.onNext(finalHeaderPath[0]);
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<UploadImageResponse>>() {
                    @Override
                    public ObservableSource<UploadImageResponse> apply(String s) throws Exception {
                        return FileUploader.uploadImage(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<UploadImageResponse, ObservableSource<RespLoginSetUserInfo>>() {
                    @Override
                    public ObservableSource<RespLoginSetUserInfo> apply(UploadImageResponse response) throws Exception {
                        // Without an HD URL the profile is not saved; the chain ends with an
                        // error so onSuccess does not run.
                        if (response != null && !TextUtils.isEmpty(response.getImgHD())) {
                            imgHDUrl[0] = response.getImgHD();
                            return ApiRequests.setLoginUserInfo(nickName, sex, birthdayStr, cityCodeStr, imgHDUrl[0]);
                        } else {
                            return Observable.error(new IllegalStateException("Upload response has no HD image URL"));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespLoginSetUserInfo>() {
                    @Override
                    public void onSuccess(RespLoginSetUserInfo data) {
                        view.hideLoading();
                        view.showUserInfo(data);

                        // The account is reloaded from the database and updated only if one
                        // exists. Phone and bind flag change only when the response has non-empty
                        // values, while avatar, sex and nickname always take the submitted values.
                        UserAccountEntity account = UserSession.getInstance().loadFromDb();
                        if (account != null) {
                            if (!TextUtils.isEmpty(data.phone))
                                account.setAuthPhone(data.phone);
                            if (!TextUtils.isEmpty(data.isBandPhone)) {
                                account.setIsBandPhone(data.isBandPhone);
                            }
                            account.setHeadImg(imgHDUrl[0]);
                            account.setSex(sex);
                            account.setNickName(nickName);
                            UserSession.getInstance().loadFromEntity(account);
                        }
                        try {
                            // This deletes headerPath, the path that was passed in, and not the
                            // copy made when viewFrom is not 1. Any failure is ignored because the
                            // profile has already been saved.
                            File file = new File(headerPath);
                            file.delete();
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onApiError(int code, String tip, Object data) {
                        view.hideLoading();
                        ToastUtils.showToast(tip);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.hideLoading();
                        // A fixed message is shown in place of errMsg.
                        ToastUtils.showToast("上传资料失败，请稍后再试");
                    }
                });
    }
}
