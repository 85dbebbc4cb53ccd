/*
 * Acts on the combined camera and audio grant result of the permission request made in
 * LiveOpenDialogListener.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.util.ToastUtils
import io.reactivex.functions.Consumer

internal class CameraPermissionConsumer
(private val listener: LiveOpenDialogListener, private val enabled: Boolean) : Consumer<Boolean> {

    // RxPermissions emits true only when every requested permission is granted; then the owner's
    // controller switches live for its room id.
    override fun accept(b: Boolean) {
        if (b) {
            listener.controller.switchLive(listener.roomId, enabled)
        } else {
            ToastUtils.showText("请在设置中同意相机和录音权限")
        }
    }
}
