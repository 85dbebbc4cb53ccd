/*
 * API callback for an image upload from the room top info view: failures dismiss the loading
 * indicator and show an upload failure toast, while success submits the HD image URL as a report
 * through the view's menu popup.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context

import com.elnedex.yuebaobao.api.http.callback.ApiCallback
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.net.bean.UploadImageResponse
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity

class UploadImageCallback(private val context: Context, private val view: RoomTopInfoView) : ApiCallback<UploadImageResponse>() {

    override fun onApiError(code: Int, message: String, extra: Any?) {
        // The cast requires context to be a BaseActivity; any other Context throws
        // ClassCastException.
        ToastUtil.dismissLoading(context as BaseActivity)
        ToastUtils.showToast("上传失败")
    }

    override fun onNetError(message: String) {
        ToastUtil.dismissLoading(context as BaseActivity)
        ToastUtils.showToast("上传失败")
    }

    override fun onSuccess(uploadImageResponse: UploadImageResponse) {
        val menuPopWindow = view.menuPopWindow
        // Without a menu popup the uploaded image URL is dropped.
        if (menuPopWindow != null) {
            menuPopWindow.submitReport(uploadImageResponse.imgHD)
        }
    }
}
