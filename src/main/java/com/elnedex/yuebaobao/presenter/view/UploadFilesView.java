/*
 * Result view for file uploads that receives a list of upload responses, exposes its lifecycle and
 * can close.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.UploadFilesResponse;

import java.util.List;

/**
 * des:上传图片
 */
public interface UploadFilesView extends ResultView {

    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showUploadResult(List<UploadFilesResponse> results);

    void close();
}
