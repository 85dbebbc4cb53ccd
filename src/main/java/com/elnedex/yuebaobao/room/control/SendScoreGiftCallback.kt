/*
 * Handles the score-gift send response. Success stores the returned remaining score in
 * AccountManager and posts an empty EventVoucher.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.prefs.AccountManager
import com.elnedex.yuebaobao.eventbus.EventVoucher
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespSendScoreGift_V2
import com.elnedex.yuebaobao.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 星钻送礼的回调
 */
class SendScoreGiftCallback internal constructor() : ResultSubscriber<RespSendScoreGift_V2>() {

    override fun onSuccess(payload: RespSendScoreGift_V2) {
        //修改积分
        AccountManager.getInstance().setScore(payload.remainScore, true)
        //发抽钻消息
        EventBus.getDefault().post(EventVoucher())
    }

    /**
     * API errors show the server message through showMessage; network errors are silent.
     */
    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showMessage(message)
    }

    override fun onNetError(message: String) {

    }
}
