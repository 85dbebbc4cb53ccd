/*
 * Shows a toast asking for the record-audio permission only when the grant result is false; a
 * grant does nothing.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.util.ToastUtils
import io.reactivex.functions.Consumer

internal object RecordAudioPermissionConsumer : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        if (!b) {
            ToastUtils.showText("请在设置中打开录制语音的权限")
        }
    }
}
