/*
 * Collects report evidence and submits user reports for a StringListView2. Evidence can come from
 * three places: a batch of files whose HD URLs are joined with "|" and sent as the keyword, an
 * optional screenshot at imagePath uploaded just before submission, and chat messages in
 * reportMessages that are serialized to JSON. The call chain is submitReportWithFiles, then
 * uploadImageAndReport, then submitReport; each step starts only after the previous upload
 * succeeds. Any upload failure stops the chain with a "上传失败" toast. After a successful report,
 * EventBlackSuccess is posted with "1" or "0".
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.eventbus.EventBlackSuccess;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.ReportMessageBean;
import com.elnedex.yuebaobao.net.bean.UploadFilesResponse;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespReport;
import com.elnedex.yuebaobao.net.bean.resp.RespReportConfig;
import com.elnedex.yuebaobao.presenter.view.StringListView2;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//举报
public class ReportPresenter implements AttachablePresenter<StringListView2> {
    /**
     * Public, so that the screen can fill it directly; nothing in this class reads it.
     */
    public List<IMMessage> messages = new ArrayList<>();
    /**
     * Filled by the screen; uploadMessageImages attaches URLs to these entries, and submitReport
     * sends the whole list as JSON.
     */
    public List<ReportMessageBean> reportMessages = new ArrayList<>();

    /**
     * When non-null, this image is uploaded and its HD URL is sent as the report image; when null,
     * the report goes without one.
     */
    public String imagePath;

    private StringListView2 view;

    /**
     * The file URLs become the report's keyword argument, not its image.
     */
    public void submitReportWithFiles(final String userId, final String id, final String reason, ArrayList<String> filePaths) {
        view.showLoading();
        FileUploader.uploadFiles(filePaths, new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UploadFilesResponse> list) {
                StringBuilder builder = new StringBuilder();
                for (UploadFilesResponse item : list) {
                    builder.append(item.imgHD);
                    builder.append("|");
                }
                if (!TextUtils.isEmpty(builder.toString())) {
                    // Drops the trailing separator: uploads "a" and "b" build "a|b|", which
                    // becomes "a|b"; no uploads leaves an empty string and skip this step.
                    builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                }

                uploadImageAndReport(userId, id, reason, builder.toString());
            }

            @Override
            public void onFailure(List<UploadFilesResponse> list) {
                view.hideLoading();
                ToastUtils.showToast("上传失败");
            }
        });

    }

    public void setView(StringListView2 view) {
        this.view = view;
    }

    /**
     * Matches each upload result to report messages whose path equals the result's tag; every
     * matching entry receives the URL, so duplicate paths all get it.
     */
    public void uploadMessageImages(final String userId, final String id, final String reason, ArrayList<String> filePaths) {
        view.showLoading();
        FileUploader.uploadFileBatch(filePaths, new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UploadFilesResponse> list) {
                for (UploadFilesResponse item : list) {
                    for (ReportMessageBean m : reportMessages) {
                        if (TextUtils.equals(item.tag, m.path)) {
                            m.setUrl(item);
                        }
                    }
                }

                // Only asks the view to redraw; this path neither submits anything nor hides the
                // loading indicator.
                view.refreshItems();
            }

            @Override
            public void onFailure(List<UploadFilesResponse> list) {
                view.hideLoading();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    /**
     * Returns the view's isEmpty() answer, or false when no view is attached; the result is sent
     * as the blocked flag.
     */
    boolean isBlocked() {
        if (view != null) {
            return view.isEmpty();
        }

        return false;
    }

    public void submitReport(String userId, String id, String reason, String keyword, String imgUrl) {
        // Message evidence is serialized when the report is sent, so entries added or updated
        // later are not included.
        String s = JSON.toJSONString(reportMessages);
        ApiRequests.reportUser(userId, id, reason, keyword, isBlocked(), s, imgUrl)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespReport>() {
                    @Override
                    public void onSuccess(RespReport obj) {
                        view.showData(obj);
                        // isBlocked() is read again here, so the event reflects the view's state
                        // when the reply arrives; true becomes "1" and false becomes "0".
                        EventBus.getDefault().post(new EventBlackSuccess(isBlocked() ? "1" : "0"));
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }

    public void uploadImageAndReport(final String userId, final String id, final String reason, final String keyword) {
        // Shows loading again even when called from the file-upload path, where it is already
        // shown; every end of the chain hides it.
        view.showLoading();
        if (imagePath != null) {
            FileUploader.uploadImage(imagePath).compose(RxSchedulers.applyIoMainSchedulers())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                    .subscribe(new ResultSubscriber<UploadImageResponse>() {
                @Override
                public void onSuccess(UploadImageResponse obj) {
                    // The uploaded image's HD URL becomes the report's image argument.
                    submitReport(userId, id, reason, keyword, obj.getImgHD());
                }

                @Override
                public void onApiError(int code, String msg, Object data) {
                    view.hideLoading();
                    ToastUtils.showToast("上传失败");
                }

                @Override
                public void onNetError(String msg) {
                    view.hideLoading();
                    ToastUtils.showToast("上传失败");
                }
            });
        } else {
            // No screenshot to send (the plain report screen): report without one.
            submitReport(userId, id, reason, keyword, "");
        }
    }

    public void loadReportConfig() {
        // Loads the selectable reasons with config type "1"; failures are ignored, leaving the
        // list unchanged.
        ApiRequests.getReportConfig("1").subscribe(new ResultSubscriber<RespReportConfig>() {
            @Override
            public void onSuccess(RespReportConfig obj) {
                view.showItems(obj.data);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }

}
