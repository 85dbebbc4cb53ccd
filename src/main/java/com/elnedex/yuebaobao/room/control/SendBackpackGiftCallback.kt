/*
 * After a backpack gift is sent, posts EventSendPropFlush with the sent gift's amId and the
 * propNum returned by the server.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.eventbus.EventSendPropFlush
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList
import com.elnedex.yuebaobao.net.bean.resp.RespSendBackpackGift
import com.elnedex.yuebaobao.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class SendBackpackGiftCallback internal constructor(private val gift: RespGiftList.GiftInfoEntity) : ResultSubscriber<RespSendBackpackGift>() {

    override fun onSuccess(payload: RespSendBackpackGift) {
        EventBus.getDefault().post(EventSendPropFlush(gift.amId, payload.propNum))
    }

    /**
     * API errors use showMessage; network errors are silent.
     */
    override fun onApiError(code: Int, message: String, data: Any?) {
        ToastUtils.showMessage(message)
    }

    override fun onNetError(message: String) {

    }
}
