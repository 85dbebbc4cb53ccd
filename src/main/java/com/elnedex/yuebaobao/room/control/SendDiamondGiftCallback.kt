/*
 * After a diamond gift is sent, passes the returned diamond value to AppSettings.setShowGuide,
 * then posts an empty EventVoucher.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventVoucher
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift
import com.elnedex.yuebaobao.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class SendDiamondGiftCallback internal constructor() : ResultSubscriber<RespSendDiamondGift>() {

    override fun onSuccess(respSendDiamondGift: RespSendDiamondGift) {
        AppSettings.setShowGuide(respSendDiamondGift.diamond)
        EventBus.getDefault().post(EventVoucher())
    }

    /**
     * API errors show the server message; network errors are silent.
     */
    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showMessage(message)
    }

    override fun onNetError(message: String) {

    }
}
