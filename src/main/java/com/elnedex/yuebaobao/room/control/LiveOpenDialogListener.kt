/*
 * Reacts to the live on/off switch in LiveOpenDialog. Turning live on logs the click. It then
 * needs a live activity, Android M or newer and a light sensor before it asks for camera and audio
 * permission. CameraPermissionConsumer then makes the switch. Turning live off logs the click and
 * switches at once, with no checks.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.Manifest
import android.os.Build
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.ui.widget.dialog.LiveOpenDialog
import com.elnedex.yuebaobao.util.DeviceInfo
import com.elnedex.yuebaobao.util.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class LiveOpenDialogListener internal constructor(internal val controller: RoomController, internal val roomId: String) : LiveOpenDialog.OnLiveSwitchListener {

    override fun onLiveSwitch(enabled: Boolean) {
        if (enabled) {
            UserApi.saveBehaviorLocally("直播聊天室详情页", "", "点击", "直播邀请", "开启直播", null, ChatRoomManager.getInstance().roomId)
            // The activity is reached through the controller's reference; if the reference or its
            // activity is gone, the request stops silently.
            val ref = controller.activityRef ?: return

            val activity = ref.get() ?: return

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ToastUtils.showText("为了提升直播画质, 请使用其他设备开启直播")
                return
            }

            if (!DeviceInfo.hasLightSensor(activity)) {
                ToastUtils.showText("为了提升直播画质, 请使用其他设备开启直播")
                return
            }

            val rxPermissions = RxPermissions(activity)
            // Results arrive on the main thread through applyIoMainSchedulers, and errors from the
            // request are swallowed by ErrorIgnoringConsumer.
            rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(CameraPermissionConsumer(this, enabled), ErrorIgnoringConsumer)

            rxPermissions.ensure<Boolean>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .apply(EmptyBooleanObservable())
        } else {
            UserApi.saveBehaviorLocally("直播聊天室详情页", "", "点击", "直播邀请", "关闭", null, ChatRoomManager.getInstance().roomId)
            controller.switchLive(roomId, false)
        }


    }
}
