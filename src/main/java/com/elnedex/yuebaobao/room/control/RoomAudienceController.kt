/*
 * Drives the audience side of a chat room by keeping the shared ChatRoomManager singleton,
 * AppPrefs and MemoryCache in step with the room. On resume it sends a follow cleanup, clears the
 * kicked-out flag, re-applies for a mic if the user was on stage, and resets room data. Joining a
 * mic follows a fixed chain: applyForMic checks the blacklist and isMicAllowed, fetches the
 * waiting list, and bindMicUserList attaches member and juewei records before showing
 * JoinMicListDialog. Confirming the dialog logs the action and calls requestMic, which obtains
 * RECORD_AUDIO permission before sendApplyMic posts the request.
 */
package com.elnedex.yuebaobao.room.control

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespGetApplyMicUserList
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.JoinMicListDialog
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.ToastUtils
import io.reactivex.functions.Consumer
import java.io.Serializable
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

/**
 * 观众播放连麦器
 */
class RoomAudienceController : RoomController() {

    override fun onResumeRoom() {
        // Room state is refreshed before the base class resume logic runs.
        refreshRoomState()
        super.onResumeRoom()
    }

    private fun refreshRoomState() {
        //关注
        if (MemoryCache.remove("onRoomFinish") == null) {
            // Runs only when removing the onRoomFinish entry returns null; the cached
            // enterFollowUserId, which may be null, is sent, and FollowUserSubscriber removes it
            // once a response arrives.
            ChatRoomApi.clearBeckoning(roomId, MemoryCache.get("enterFollowUserId") as String?)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(FollowUserSubscriber())
        }

        AppPrefs.clearRoomKickedOut()
        //在麦上退出重新申请
        if (ChatRoomManager.instance.isOnStage && !ChatRoomManager.instance.isVideoRoom) {
            // The on-stage flag must be read here, before the next lines reset it and clear room
            // data; video rooms are skipped, and the stored seat number is passed as the micType.
            applyForMic(ChatRoomManager.instance.mySeatNum)
        }
        ChatRoomManager.instance.isOnStage = false
        ChatRoomManager.instance.clearRoomData()
    }

    override fun onRoomModeChanged(roomMode: Int) {
        super.onRoomModeChanged(roomMode)
        //重置
        seatModule.reset()
        // After a mode change the seats are reset and left disabled.
        seatModule.setEnabled(false)
    }

    override fun onEnterSuccess(result: EnterChatRoomResultData) {
        super.onEnterSuccess(result)
        val info = result.roomInfo
        // isAlone is true when at most one user is online; for example, a count of 1 gives true
        // and a count of 2 gives false.
        updateSeatLayout(info.onlineUserCount <= 1)
    }

    override fun updateSeatLayout(isAlone: Boolean) {
        super.updateSeatLayout(isAlone)
        val roomType = ChatRoomManager.instance.roomType
        // The column count is 5 for room types 4, 13 and 6 and 2 for every other type; the other
        // layout arguments are fixed.
        val colum = if (roomType == 4
                || roomType == 13
                || roomType == 6) {
            5
        } else {
            2
        }
        seatModule.setSeatLayout(2, -1, colum, 4)
        seatModule.setSeatInfo(ChatRoomManager.instance.token, ChatRoomManager.instance.channelId, AppSettings.getUserLevel())
    }

    /**
     * 上麦
     */
    private fun sendApplyMic(micType: Int?, seatNum: Int) {
        // Blacklisted users get a toast and no request is made; a null micType is sent as 99999,
        // and ApplyMicCallback handles the reply.
        if (AppPrefs.isRoomBlack()) {
            ToastUtils.show("您已被" + AppPrefs.getRoomNickName() + "拉入黑名单,无法上麦")
            return
        }
        ChatRoomApi.applyMic(micType ?: 99999, ChatRoomManager.instance.roomId, seatNum)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(ApplyMicCallback())
    }

    fun sendMessage(msg: String) {
        // Only a null reference stops the call; the referenced activity itself is not checked.
        if (activityRef == null) {
            return
        }
        // The text is posted as a chat room report, and ReportCallback toasts the outcome.
        ChatRoomApi.reportChatRoom(roomId, msg)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(ReportCallback())
    }

    //排麦
    fun requestMic(micType: Int?, seatNum: Int) {
        // Returns silently when the activity is gone; the request goes out only once RECORD_AUDIO
        // is granted, either already or after the permission prompt.
        val activity = activityRef?.get() ?: return
        val baseActivity = activity as BaseActivity
        if (!baseActivity.permissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            baseActivity.permissions.request(Manifest.permission.RECORD_AUDIO).compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(Consumer { aBoolean -> if (aBoolean) sendApplyMic(micType, seatNum) else ToastUtils.show("请在设置中打开录音权限") })
        } else {
            sendApplyMic(micType, seatNum)
        }
    }

    //加入等待列表
    fun applyForMic(micType: Int?) {
        // Stops on blacklist or when isMicAllowed is false; otherwise it shows loading and fetches
        // the current waiting list.
        if (AppPrefs.isRoomBlack()) {
            ToastUtils.show("您已被" + AppPrefs.getRoomNickName() + "拉入黑名单,无法上麦")
            return
        }
        if (!isMicAllowed()) {
            return
        }
        showLoading()
        // Every outcome hides the loading indicator; on success it is hidden only after the dialog
        // has been built.
        ChatRoomApi.getApplyMicUserList(ChatRoomManager.instance.roomId)
                .subscribe(object : ResultSubscriber<RespGetApplyMicUserList>() {

                    override fun onApiError(i: Int, s: String, o: Any?) {
                        hideLoading()
                        ToastUtils.show(s)
                    }

                    override fun onNetError(msg: String) {
                        hideLoading()
                        ToastUtils.show(R.string.net_error)
                    }

                    override fun onSuccess(value: RespGetApplyMicUserList) {
                        bindMicUserList(value, micType)
                        hideLoading()
                    }

                })
    }

    //绑定上麦等待列表
    private fun bindMicUserList(response: RespGetApplyMicUserList, micType: Int?) {
        // The blacklist is checked again once the response arrives, before any dialog is shown.
        if (AppPrefs.isRoomBlack()) {
            ToastUtils.show("您已被" + AppPrefs.getRoomNickName() + "拉入黑名单,无法上麦")
            return
        }
        val dataList = response.list

        // Enrichment runs only for a non-empty list, but the dialog below is shown even when the
        // list is empty.
        if (!CollectionUtils.isNullOrEmpty(dataList)) {
            val combineRespMember = response.memberList

            //看看列表用户是否有会员
            if (!CollectionUtils.isNullOrEmpty(combineRespMember)) {
                // Each applicant gets the first member record with an equal userId; the break
                // means later duplicates in memberList are ignored.
                for (apply in dataList) {
                    for (respMember in combineRespMember) {
                        if (TextUtils.equals(apply.userId, respMember.userId)) {
                            apply.respMember = respMember
                            break
                        }
                    }
                }
            }

            //看看列表用户是否有爵位
            val combineJueweiList = response.jueweiList
            if (!CollectionUtils.isNullOrEmpty(combineJueweiList)) {
                // Nobility records are attached the same way, with the first userId match winning.
                for (apply in dataList) {
                    for (respNobility in combineJueweiList) {
                        if (TextUtils.equals(apply.userId, respNobility.userId)) {
                            apply.respNobility = respNobility
                            break
                        }
                    }
                }
            }
        }
        // Without a fragment manager no dialog is shown and the fetched list is dropped.
        val fm = fragmentManager ?: return
        val dialog = JoinMicListDialog()
        val bundle = Bundle()
        // The list, enriched in place above, is passed to the dialog under the data key.
        bundle.putSerializable("data", dataList as Serializable)
        dialog.arguments = bundle
        dialog.listener = object : JoinMicListDialog.OnConfirmListener {
            override fun onConfirm() {
                // A null micType logs the generic mic action; otherwise the micType value itself
                // is logged as the label.
                if (micType == null) {
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "连麦", "我要连麦", ChatRoomManager.instance.inCome?.chatRoomInfo?.roomId, ChatRoomManager.instance.inCome?.chatRoomInfo?.roomType.toString() + "")
                } else {
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "上麦", micType.toString() + "", ChatRoomManager.instance.inCome?.chatRoomInfo?.roomId, ChatRoomManager.instance.inCome?.chatRoomInfo?.roomType.toString() + "")
                }
                // Confirming always requests seat number 2 and passes the original micType.
                requestMic(micType, 2)
            }
        }
        dialog.show(fm, "micUserList")
    }

    companion object {

        /**
         * Renamed for Java so this getter does not clash with getInstance below; both return the
         * same lazy instance.
         */
        @get:JvmName("instanceValue")
        val instance: RoomAudienceController
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): RoomAudienceController = instanceLazy.value

        /**
         * Synchronized lazy creation yields a single controller even when several threads touch it
         * first.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomAudienceController() }
    }
}
