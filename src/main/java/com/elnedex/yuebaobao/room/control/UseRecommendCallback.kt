/*
 * Handles the result of a use-recommend request. On success it shows a success toast and stores
 * the returned recommendTotal; on failure it shows the net_error string or the server's message.
 */
package com.elnedex.yuebaobao.room.control

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.db.util.DaoManager
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespUseRecommend
import com.elnedex.yuebaobao.util.ToastUtils

internal class UseRecommendCallback : ResultSubscriber<RespUseRecommend>() {
    override fun onSuccess(value: RespUseRecommend) {
        ToastUtils.showMessage("使用成功")

        // The total is set in memory and saved to the database under the current user's id only
        // when the app init data exists; otherwise the toast is all that happens.
        AppSettings.getAppInit()?.let {
            it.recommendTotal = value.recommendTotal
            DaoManager.getAppInitDao().saveTextByType(value.recommendTotal, UserAccountProvider.instance().userId)
        }
    }

    override fun onNetError(message: String) {
        ToastUtils.showMessageRes(R.string.net_error)
    }

    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showMessage(message)
    }
}
