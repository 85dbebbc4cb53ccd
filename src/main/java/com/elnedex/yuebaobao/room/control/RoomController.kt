package com.elnedex.yuebaobao.room.control

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.ciciyy.cc.R
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.api.ApiRequests
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.api.GiftRechargeApi
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.prefs.AgoraEngine
import com.elnedex.yuebaobao.prefs.NoopRtcEventListener
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.model.ChatListSeatEntity
import com.elnedex.yuebaobao.socket.message.SeatInfoMessage
import com.elnedex.yuebaobao.socket.message.RoomInfoMessage
import com.elnedex.yuebaobao.socket.message.SongQueueMessage
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.socket.message.PkInfoMessage
import com.elnedex.yuebaobao.socket.message.RoomMarkMessage
import com.elnedex.yuebaobao.socket.message.RoomTransferMessage
import com.elnedex.yuebaobao.model.RoomPKEntity
import com.elnedex.yuebaobao.eventbus.EventAtUser
import com.elnedex.yuebaobao.socket.message2.ColorMarkAttachment
import com.elnedex.yuebaobao.socket.message2.SeatInfoMsg
import com.elnedex.yuebaobao.socket.message2.ShowTextMsg
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.model.TeamBattleData
import com.alibaba.fastjson.TypeReference
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.elnedex.yuebaobao.util.ChatRoomMessageFilter
import com.elnedex.yuebaobao.room.ui.widget.dialog.RoomApplyMicListDialog
import com.elnedex.yuebaobao.room.ui.widget.dialog.RoomGiftDialogV2
import com.elnedex.yuebaobao.socket.message.EmojiMessage
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomLuckyBagDialog2
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomMasterAdminMoreDialog
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomNormalMoreDialog
import com.elnedex.yuebaobao.ui.widget.dialog.GuardOpenDialog
import com.elnedex.yuebaobao.ui.widget.dialog.ProfileDialog
import com.elnedex.yuebaobao.ui.widget.dialog.RecommendBaobaoDialog
import com.elnedex.yuebaobao.ui.widget.dialog.SongListUserDialog
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.eventbus.EventChatRoomThumb
import org.greenrobot.eventbus.EventBus
import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.util.Entry
import io.agora.rtc.video.VideoCanvas
import java.lang.ref.WeakReference

/**
 * Runs the room the user is in, for the role held there: enters the IM chat room and the voice
 * channel, keeps the seats, sends messages and gifts, and opens the room's dialogs on the host
 * activity. [RoomCreatorController] and [RoomAudienceController] add what each role does.
 */
abstract class RoomController : RoomControllerListener, LifecycleEventObserver {

    /** The voice channel of the room, on the app's voice engine. */
    class RoomAudioEngine {
        private val engine: AgoraEngine
            get() = AgoraEngine.getInstance()

        fun setupEngine(role: Int, roomProfile: Int, audioProfile: Int, audioScenario: Int) {
            engine.configureChannel(role, roomProfile, audioProfile, audioScenario)
        }

        fun joinChannel(token: String?, channel: String?, userId: String?) {
            engine.joinChannel(token, channel, userId?.toIntOrNull() ?: 0)
        }

        fun leaveChannel(channel: String?) {
            engine.leaveChannel(channel)
        }

        fun setAudioEnabled(enabled: Boolean) {
            engine.muteLocalAudio(!enabled)
        }

        fun startPublishStream(uid: Int, url: String?, roomType: Int) {
            engine.startLiveStream(uid, url, roomType)
        }

        /** Takes a user who left out of the pushed stream's mix. */
        fun removeUser(uid: Int) {
            engine.updateTranscodingUser(uid, true)
        }
    }

    var roomId: String? = null

    /** True when the room entered is the one already joined (the activity was opened again). */
    var roomMode: Boolean = false

    var activityRef: WeakReference<FragmentActivity>? = null
        private set

    val fragmentManager: FragmentManager?
        get() = activityRef?.get()?.supportFragmentManager

    val seatModule: RoomSeatModule = RoomSeatModule()

    val audioEngine: RoomAudioEngine = RoomAudioEngine()

    /** Time left before the lottery ticket is drawn, in ms; 0 when none is running. */
    var lotteryRemainTime: Int = 0

    private var inRoom = false
    private var micOn = true
    private var selectedGiftTarget: String? = null

    private val messageObserver = Observer<List<ChatRoomMessage>> { messages ->
        val list = ArrayList<RoomMsg>()
        for (message in messages) {
            // of the IM's own notifications, only those the public screen words (admin added, kicked) show there
            if (TextUtils.equals(message.sessionId, roomId) && !onSeatMessage(message.attachment) && !onSongQueueMessage(message.attachment)
                && (message.msgType != MsgTypeEnum.notification || ChatRoomMessageFilter.isDisplayable(message))) {
                onRoomStateMessage(message)
                // the PK's own messages go to its panel and start dialog, they have no line on the public screen
                if (message.attachment !is RoomTransferMessage && message.attachment !is PkInfoMessage && message.attachment !is RoomMarkMessage) {
                    list.add(RoomMsg(message))
                }
            }
        }
        if (list.isNotEmpty()) {
            RoomDataQueueCenter.instance.enqueueMessages(list)
        }
    }

    /**
     * A message that changes the room as well as showing on its public screen: the room's new name,
     * introduction and welcome (type 89) go to the room's data and title; the team battle's start
     * (113), scores (114, each with the battle's data in its content) and end (115) go to the
     * battle's panels; a PK's start (87, the two sides), its scores (75) and its result (88) go to
     * the room's PK view, the start and scores each with the PK's data (RoomPKEntity) in its
     * content; a gift (10) adds its worth to the room's 贡献榜 number.
     */
    private fun onRoomStateMessage(message: ChatRoomMessage) {
        val attachment = message.attachment
        val battle = ArrayList(RoomDataObserver.instance.gameStateListeners)
        if (attachment is RoomInfoMessage) {
            RoomDataCenter.instance.updateRoomInfo(attachment.announcement ?: "", attachment.introduce ?: "", attachment.roomName ?: "")
            for (listener in RoomDataObserver.instance.playerListeners) listener.onTitleChanged(attachment.roomName)
        } else if (attachment is ColorMarkAttachment) {
            battle.forEach { it.onBattleEnded() }
        } else if (attachment is ShowTextMsg || attachment is SeatInfoMsg) {
            val data = try { JSON.parseObject(message.content, TeamBattleData::class.java) } catch (e: Exception) { null } ?: return
            if (attachment is ShowTextMsg) battle.forEach { it.onBattleStateChanged(true) }
            battle.forEach { it.onBattleDataUpdated(data) }
        } else if (attachment is RoomTransferMessage || attachment is PkInfoMessage) {
            val pk = try { JSON.parseObject(message.content, RoomPKEntity::class.java) } catch (e: Exception) { null } ?: return
            if (attachment is RoomTransferMessage) RoomDataCenter.instance.notifyPkResult(attachment)
            RoomDataCenter.instance.notifyPkInfo(pk)
        } else if (attachment is RoomMarkMessage) {
            RoomDataCenter.instance.notifyPkScore(attachment)
        } else if (attachment is GiftAttachment) {
            RoomDataCenter.instance.setServerTime(RoomDataCenter.instance.serverTime + attachment.sendMoney)
            for (listener in RoomDataObserver.instance.playerListeners) listener.onCoinsChanged(RoomDataCenter.instance.serverTime)
        }
    }

    /**
     * A seat message of the room goes to the room's seats, not to its public screen: type 1 is a
     * user asking for the seat, any other type tells who sits on the seat now (nobody when the user
     * id is empty) and its state. False for any other message.
     */
    private fun onSeatMessage(attachment: MsgAttachment?): Boolean {
        if (attachment !is SeatInfoMessage) {
            return false
        }
        val user = RoomUser()
        user.setUserId(attachment.userId ?: "")
        user.setNickName(attachment.nickName)
        user.setHeadImg(attachment.headImg)
        user.setSeatState(attachment.seatState)
        if (attachment.type == 1) {
            user.setApplySeatNum(attachment.seat)
            RoomDataCenter.instance.addApplySeatUser(user)
        } else {
            user.setSeat(attachment.seat.toString())
            RoomDataCenter.instance.removeApplySeatUser(user.userId)
            RoomDataCenter.instance.updateSeatUser(user)
        }
        return true
    }

    /** The room's song queue (type 51) goes to its song strip, not to its public screen. */
    private fun onSongQueueMessage(attachment: MsgAttachment?): Boolean {
        if (attachment !is SongQueueMessage) {
            return false
        }
        RoomDataCenter.instance.updateSongListState(attachment)
        return true
    }

    private val kickOutObserver = Observer<ChatRoomKickOutEvent> { event ->
        if (TextUtils.equals(event.roomId, roomId)) {
            AppPrefs.setRoomKickedOut()
            RoomDataCenter.instance.setKicked(true)
            onRoomError(0, "您已被移出房间")
            exitRoom()
        }
    }

    private val rtcListener = object : NoopRtcEventListener() {
        override fun onJoinChannelSuccess(channel: String, uid: Int) {
            this@RoomController.onJoinChannelSuccess(uid)
        }

        override fun onUserOffline(uid: Int) {
            this@RoomController.onUserOffline(uid)
        }
    }

    fun isInRoom(): Boolean = inRoom

    fun setInRoom(inRoom: Boolean) {
        this.inRoom = inRoom
    }

    fun bindHost(activityRef: WeakReference<FragmentActivity>) {
        this.activityRef = activityRef
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> if (roomMode && inRoom) onResumeRoom() else enterRoom()
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                activityRef = null
            }
            else -> {
            }
        }
    }

    // ---- entering and leaving ----

    /** Enters the IM chat room of [roomId]; the room answers through onEnterSuccess or onRoomError. */
    fun enterRoom() {
        val id = roomId ?: RoomDataCenter.instance.getRoomId() ?: return
        roomId = id
        val service = NIMClient.getService(ChatRoomServiceObserver::class.java)
        service.observeReceiveMessage(messageObserver, true)
        service.observeKickOutEvent(kickOutObserver, true)
        val data = EnterChatRoomData(id)
        data.nick = UserSession.getInstance().nickName
        data.avatar = UserSession.getInstance().headImg
        // the member's own fields, which the room's member list reads from the member (RoomUserParser)
        data.extension = hashMapOf<String, Any>("nickName" to (data.nick ?: ""), "headImg" to (data.avatar ?: ""),
            "gender" to (UserSession.getInstance().sex ?: ""), "vip" to (UserSession.getInstance().vip ?: ""))
        NIMClient.getService(ChatRoomService::class.java).enterChatRoom(data)
            .setCallback(object : RequestCallback<EnterChatRoomResultData> {
                override fun onSuccess(result: EnterChatRoomResultData) {
                    onEnterSuccess(result)
                }

                override fun onFailed(code: Int) {
                    onRoomError(code, "进入房间失败")
                }

                override fun onException(exception: Throwable?) {
                    onRoomError(-1, "进入房间失败")
                }
            })
    }

    override fun onRoomOpened() {
        inRoom = true
    }

    override fun onRoomError(code: Int, errorMessage: String) {
        ToastUtils.showText(errorMessage)
    }

    override fun onEnterSuccess(result: EnterChatRoomResultData) {
        inRoom = true
        RoomDataCenter.instance.setInRoom(true)
        // who sits where as the room's answer tells (seat number -> the user on it)
        val seats = HashMap<String, RoomUser>()
        val seatsInfo = RoomDataCenter.instance.getRoomListEntity()?.seatsInfo
        if (!TextUtils.isEmpty(seatsInfo)) {
            for (seat in JSON.parseObject(seatsInfo, object : TypeReference<HashMap<String, ChatListSeatEntity>>() {}).values) {
                val user = RoomUser()
                user.setUserId(seat.userId ?: "")
                user.setNickName(seat.nickName)
                user.setHeadImg(seat.headImg)
                user.setSeat(seat.seatNum.toString())
                seats[user.userId] = user
            }
        }
        seatModule.updateSeats(seats)
        AgoraEngine.getInstance().registerCallback(javaClass.name, rtcListener)
        NIMClient.getService(ChatRoomService::class.java).fetchRoomInfo(result.roomId)
            .setCallback(ChatRoomInfoCallback())
        val lottery = RoomDataCenter.instance.getInCome()?.chatRoomSendLotteryTicketBean
        if (lottery != null && lotteryRemainTime <= 0) {
            lotteryRemainTime = lottery.rewardTime
        }
    }

    override fun onRoomMessage(type: String, content: String?) {
        val msg = RoomMsg()
        msg.content = content
        RoomDataQueueCenter.instance.addHistoryMessage(msg)
    }

    override fun onRoomNotified(entries: ArrayList<Entry<String, String>>?) {
        if (entries == null) {
            return
        }
        for (entry in entries) {
            onRoomMessage(entry.key, entry.value)
        }
    }

    /** Leaves the IM room and the voice channel; the room's data stays until the next room. */
    override fun onRoomDestroyed() {
        val id = roomId
        val service = NIMClient.getService(ChatRoomServiceObserver::class.java)
        service.observeReceiveMessage(messageObserver, false)
        service.observeKickOutEvent(kickOutObserver, false)
        if (id != null) {
            NIMClient.getService(ChatRoomService::class.java).exitChatRoom(id)
        }
        audioEngine.leaveChannel(RoomDataCenter.instance.getChannelId())
        AgoraEngine.getInstance().getEventHandler().removeListener(javaClass.name)
        seatModule.reset()
        inRoom = false
        lotteryRemainTime = 0
    }

    open fun onResumeRoom() {
        if (!inRoom) {
            enterRoom()
        } else {
            seatModule.refresh() // the room kept running: the new screen's seats show the seats it holds
        }
    }

    fun resumeRoom() {
        onResumeRoom()
    }

    open fun onRoomModeChanged(roomMode: Int) {
        this.roomMode = roomMode != 0
    }

    /** Joins the voice channel once the IM room is entered; an alone user sets up the seats too. */
    open fun updateSeatLayout(isAlone: Boolean) {
        enterAgoraAudioRoom(isAlone)
    }

    open fun enterAgoraAudioRoom(isEmptyRoom: Boolean) {
        RoomDataCenter.instance.setInRoomStarted()
    }

    open fun onJoinChannelSuccess(uid: Int) {
        audioEngine.setAudioEnabled(micOn && RoomDataCenter.instance.isOnStage())
    }

    open fun onUserOffline(uid: Int) {
        RoomDataCenter.instance.getSpeakingUserIds().remove(uid.toString())
    }

    fun onOwnerDestroy() {
        RoomDataCenter.instance.reset()
        activityRef?.get()?.finish()
    }

    /** Leaves the room and closes its screen. */
    fun exitRoom() {
        ChatRoomApi.outChatRoom(roomId, null).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(QuietRequestCallback())
        onRoomDestroyed()
        RoomDataCenter.instance.setOnStage(false)
        RoomDataCenter.instance.reset()
        RoomDataQueueCenter.instance.reset(true)
        activityRef?.get()?.finish()
    }

    fun leaveRoom() {
        exitRoom()
    }

    /** Back from the room: the room keeps running, minimised to the floating window that leads back to it. */
    fun leaveOrFinishRoom() {
        val activity = activityRef?.get()
        if (activity != null) {
            val thumb = EventChatRoomThumb() // the main screen shows it (ChatRoomThumbViewNew)
            thumb.show = true
            thumb.roomId = roomId
            thumb.name = RoomDataCenter.instance.getRoomListEntity()?.roomName
            thumb.coverImage = RoomDataCenter.instance.getInCome()?.roomUrl
            EventBus.getDefault().post(thumb)
            activity.finish()
        } else {
            exitRoom()
        }
    }

    fun onBackClick() {
        leaveOrFinishRoom()
    }

    /** The room's screen went away; the room itself keeps running. */
    fun clear() {
        activityRef = null
    }

    fun release() {
        onRoomDestroyed()
        roomId = null
        roomMode = false
        selectedGiftTarget = null
    }

    // ---- voice and video ----

    fun setClientRole(role: Int) {
        AgoraEngine.getInstance().setClientRole(role)
        audioEngine.setAudioEnabled(role == 1 && micOn)
    }

    fun isMicAllowed(): Boolean = seatModule.enabled && !RoomDataCenter.instance.isSilenced()

    /** Silences (mutes) the local mic or lets it speak again; the action bar toggles it from isSilenced. */
    fun setMicState(silenced: Boolean) {
        micOn = !silenced
        RoomDataCenter.instance.setSilenced(silenced)
        audioEngine.setAudioEnabled(micOn)
        RoomDataCenter.instance.notifyMicStateChanged()
    }

    fun setMicEnabled(enabled: Boolean) {
        setMicState(!enabled)
    }

    fun startPush(url: String?, isCreator: Boolean) {
        val uid = AppSettings.getUserId()?.toIntOrNull() ?: 0
        if (!TextUtils.isEmpty(url)) {
            AgoraEngine.getInstance().startPublish(url, uid)
        } else if (isCreator) {
            audioEngine.setAudioEnabled(micOn)
        }
    }

    fun stopPush(url: String?, stopAudio: Boolean) {
        AgoraEngine.getInstance().removePushUrl(url)
        if (stopAudio) {
            audioEngine.setAudioEnabled(false)
        }
    }

    fun stopRemoteVideo(uid: Int) {
        AgoraEngine.getInstance().getEngine()?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun stopLocalVideo() {
        AgoraEngine.getInstance().enableLocalVideo(false)
        seatModule.stopPreview()
    }

    /** Back to watching the room's live stream after leaving a video seat. */
    fun startWatchLive(status: String, queueNumber: String?) {
        RoomDataCenter.instance.setWatchLiveStatus(status)
        RoomDataCenter.instance.setQueueNumber(queueNumber)
        AgoraEngine.getInstance().muteAllRemoteVideo(false)
    }

    /** Shows the remote user's video in the container; false when there is nothing to show. */
    fun renderRemoteVideo(aguid: String?, container: ViewGroup?, width: Int, height: Int, x: Int, y: Int): Boolean {
        val uid = aguid?.toIntOrNull() ?: return false
        if (container == null) {
            return false
        }
        val view = AgoraEngine.getInstance().createRemoteView(uid)
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.tag = aguid
        return true
    }

    fun playVideo(guid: String?, container: ViewGroup?, width: Int, height: Int, bitrate: Int, type: Int) {
        renderRemoteVideo(guid, container, width, height, bitrate, type)
    }

    fun enableCamera(enabled: Boolean) {
        if (enabled) {
            AgoraEngine.getInstance().resumeVideoCapture()
        } else {
            AgoraEngine.getInstance().pauseVideoCapture()
        }
        AgoraEngine.getInstance().muteLocalVideo(!enabled)
    }

    fun setBeautyEnabled(enabled: Boolean) {
        AgoraEngine.getInstance().enableLocalVideo(enabled)
    }

    fun switchLive(roomId: String, enabled: Boolean) {
        ChatRoomApi.operateLive(AppSettings.getUserId(), enabled).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(QuietRequestCallback())
    }

    fun setLiveSeatCount(count: Int) {
        RoomDataCenter.instance.setLiveSeatCount(count)
    }

    // ---- seats ----

    fun kickSeat(seatNum: Int) {
        ChatRoomApi.offSeat(seatNum, roomId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(ApplyMicErrorCallback())
    }

    fun leaveMic(seatNum: Int) {
        kickSeat(seatNum)
    }

    /** Puts an applicant on the given seat. */
    fun agreeApplyMic(seatNum: Int, userId: String?) {
        ChatRoomApi.applyMicOnSeat(seatNum, roomId, userId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(ApplyMicErrorCallback())
        RoomDataCenter.instance.removeApplySeatUser(userId ?: return)
    }

    fun toggleSeatLock(seatNum: Int) {
        ChatRoomApi.toggleSeat(seatNum, roomId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(ApplyMicErrorCallback())
    }

    /** Opens the list of users asking for a seat, where the manager invites or accepts them. */
    fun inviteUserToMic() {
        val fm = fragmentManager ?: return
        RoomApplyMicListDialog().show(fm, "apply_mic")
    }

    fun openInteraction() {
        inviteUserToMic()
    }

    fun show() {
        inviteUserToMic()
    }

    // ---- messages, emoji and gifts ----

    fun sendMessage(message: ChatRoomMessage) {
        NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false)
            .setCallback(SendMessageCallback(message))
    }

    fun sendTextMessage(text: String) {
        val id = roomId ?: return
        if (TextUtils.isEmpty(text)) {
            return
        }
        sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(id, text))
    }

    /** A text, or with isDanmu a paid barrage (the server takes the price) shown over the room. */
    fun sendMessage(msg: String, isDanmu: Boolean, price: Int) {
        if (!isDanmu) {
            sendTextMessage(msg)
            return
        }
        ChatRoomApi.sendDanmaku(price).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(object : ResultSubscriber<Any>() {
                override fun onSuccess(value: Any) {
                    sendTextMessage(msg)
                }

                override fun onApiError(code: Int, message: String, data: Any?) {
                    ToastUtils.showText(message)
                }

                override fun onNetError(message: String) {
                    ToastUtils.showText(R.string.net_error)
                }
            })
    }

    /** Sends an emoji (its JSON) with the results of a game emoji such as dice. */
    fun sendEmoji(emoji: String?, results: IntArray) {
        val id = roomId ?: return
        val data = (if (emoji.isNullOrEmpty()) null else JSON.parseObject(emoji)) ?: JSONObject()
        if (results.isNotEmpty()) {
            data["emojiResults"] = results.joinToString(",")
        }
        val attachment = EmojiMessage()
        attachment.load(data)
        sendMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(id, attachment))
    }

    fun selectGiftTarget(userId: String?) {
        selectedGiftTarget = userId
    }

    /** Opens the gift panel aimed at one user. */
    fun sendGift(userId: String?, nickName: String?, onSeat: Int) {
        val fm = fragmentManager ?: return
        val dialog = RoomGiftDialogV2()
        val bundle = Bundle()
        bundle.putString("userId", userId ?: selectedGiftTarget)
        bundle.putString("userNickName", nickName)
        bundle.putString("roomId", roomId)
        bundle.putInt("CHAT_ROOM_TYPE", RoomDataCenter.instance.getRoomType())
        bundle.putInt("chatroom_role_type", RoomDataCenter.instance.getRole())
        bundle.putInt("chatroom_on_seat", onSeat)
        dialog.arguments = bundle
        dialog.show(fm, "gift")
    }

    fun sendGiftWithType(userIds: List<String>?, sendNum: Int, chatRoomType: Int, gift: RespGiftList.GiftInfoEntity, seatNums: List<Int>?) {
        sendGift(userIds, sendNum, chatRoomType, gift, seatNums, 1)
    }

    /** A gift from the store: paid in diamonds when isMoney is "1", otherwise in coins. */
    fun sendGift(userIds: List<String>?, sendNum: Int, chatRoomType: Int, gift: RespGiftList.GiftInfoEntity, seatNums: List<Int>?, count: Int) {
        val ids = userIds?.joinToString(",") ?: return
        val seats = seatNums?.joinToString(",")
        if (TextUtils.equals(gift.isMoney, "1")) {
            GiftRechargeApi.sendRedPackageGift(ids, gift.id, sendNum, roomId, "2", chatRoomType.toString(), null, seats, count)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(SendDiamondGiftCallback())
        } else {
            GiftRechargeApi.sendScoreGift(ids, gift.id, sendNum, "2", chatRoomType.toString(), null, seats, count)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(SendScoreGiftCallback())
        }
    }

    fun sendGift(userIds: List<String>?, sendNum: Int, gift: RespGiftList.GiftInfoEntity, seatNums: List<Int>?, count: Int) {
        sendGift(userIds, sendNum, RoomDataCenter.instance.getRoomType(), gift, seatNums, count)
    }

    /** A gift from the user's backpack. */
    fun sendGift(userIds: List<String>?, sendNum: Int, gift: RespGiftList.GiftInfoEntity, seatNums: List<Int>?) {
        sendPropGift(userIds, sendNum, gift, seatNums, 1)
    }

    /** A backpack gift sent count times in a row. */
    fun sendPropGift(userIds: List<String>?, sendNum: Int, gift: RespGiftList.GiftInfoEntity, seatNums: List<Int>?, count: Int) {
        val ids = userIds?.joinToString(",") ?: return
        GiftRechargeApi.sendPropGift(ids, gift.amId, sendNum, roomId, "2", RoomDataCenter.instance.getRoomType().toString(), seatNums?.joinToString(","), count)
            .compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(SendBackpackGiftCallback(gift))
    }

    fun onDiamondNotEnough() {
        val activity = activityRef?.get() ?: return
        ToastUtils.showText("钻石余额不足")
        ActivityNavigator.openRecharge(activity)
    }

    // ---- users ----

    /** Opens the profile card of a user in the room. */
    fun showUserCard(userId: String?, nickName: String?, type: Int = 0) {
        val fm = fragmentManager ?: return
        if (userId.isNullOrEmpty()) {
            return
        }
        val dialog = ProfileDialog()
        val bundle = Bundle()
        bundle.putString("userId", userId)
        bundle.putString("userNickName", nickName)
        bundle.putString("Reward_control", "1") // every card offers 送礼; a seat's (type 1) opens the panel with the seat's actions
        dialog.arguments = bundle
        // the card's 关注 (onChat), @TA and 送礼, done as the room's seats and gift panel do them
        dialog.setActionListener(object : ProfileDialog.ProfileActionListener {
            override fun onMention(userId: String?, nickName: String?) {
                val event = EventAtUser()
                event.member = nickName
                EventBus.getDefault().post(event)
            }

            override fun onChat(userId: String?, nickName: String?) {
                attention(userId, nickName)
            }

            override fun onGift(userId: String?, nickName: String?) {
                sendGift(userId, nickName, type)
            }
        })
        dialog.show(fm, "profile")
    }

    fun openUrl(url: String) {
        val activity = activityRef?.get() ?: return
        ActivityNavigator.openHtmlWebView(activity, url, "")
    }

    /** Follows a user; the new state goes out as an EventAttentionState. */
    fun attention(userId: String?, nickName: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        ApiRequests.attentionUserDirect(userId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(object : ResultSubscriber<Any>() {
                override fun onSuccess(value: Any) {
                    ToastUtils.showText("已关注" + (nickName ?: ""))
                    ApiRequests.getAttentionState(userId).compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(AttentionStateCallback(userId))
                }

                override fun onApiError(code: Int, message: String, data: Any?) {
                    ToastUtils.showText(message)
                }

                override fun onNetError(message: String) {
                    ToastUtils.showText(R.string.net_error)
                }
            })
    }

    /** Stops following a user; the new state goes out as an EventAttentionState. */
    fun cancelAttention(userId: String?, nickName: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        ApiRequests.attentionUser(userId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(object : ResultSubscriber<Any>() {
                override fun onSuccess(value: Any) {
                    ApiRequests.getAttentionState(userId).compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(AttentionStateCallback(userId))
                }

                override fun onApiError(code: Int, message: String, data: Any?) {
                    ToastUtils.showText(message)
                }

                override fun onNetError(message: String) {
                    ToastUtils.showText(R.string.net_error)
                }
            })
    }

    /** A user's notice about this room: shown on the public screen. */
    fun onRoomUserNotice(userId: String?, nickName: String?) {
        onRoomMessage("user", (nickName ?: "") + " 进入了房间")
    }

    fun onRoomStatusNotice(status: String?, nickName: String?) {
        if (TextUtils.equals(status, "0")) {
            ToastUtils.showText("房间已关闭")
            exitRoom()
        }
    }

    /** Moves to another audio room after leaving this one. */
    fun enterAudioRoom(roomId: String, ownerId: String?) {
        val activity = activityRef?.get() ?: return
        ChatRoomApi.getChatRoomInCome(roomId, "room").compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(object : ResultSubscriber<RespChatRoomInCome>() {
                override fun onSuccess(value: RespChatRoomInCome) {
                    exitRoom()
                    RoomEntranceController.getInstance().enterChatRoom(activity, value)
                }

                override fun onApiError(code: Int, message: String, data: Any?) {
                    ToastUtils.showText(message)
                }

                override fun onNetError(message: String) {
                    ToastUtils.showText(R.string.net_error)
                }
            })
    }

    // ---- the room's panels ----

    fun showLoading() {
        activityRef?.get()?.let { ToastUtil.showLoading(it) }
    }

    fun hideLoading() {
        activityRef?.get()?.let { ToastUtil.hideLoading(it) }
    }

    /** The more-panel: managers get the admin tools, everyone else the common one. */
    fun openRoomPanel() {
        val fm = fragmentManager ?: return
        val data = RoomDataCenter.instance
        val bundle = Bundle()
        bundle.putInt("chatRoomType", data.getRoomType())
        bundle.putInt("role", data.getRole())
        bundle.putString("roomId", roomId)
        bundle.putString("roomBgImg", data.getBackgroundImg())
        bundle.putString("roomRank", data.getRoomRank())
        val entity = data.getRoomListEntity()
        bundle.putString("roomName", entity?.roomName)
        bundle.putString("roomAnnouncement", entity?.roomAnnouncement)
        bundle.putString("roomIntroduce", entity?.roomIntroduce)
        if (data.isManager()) {
            val dialog = ChatRoomMasterAdminMoreDialog()
            dialog.arguments = bundle
            dialog.show(fm, "more")
        } else {
            val dialog = ChatRoomNormalMoreDialog()
            dialog.arguments = bundle
            dialog.show(fm, "more")
        }
    }

    fun openLuckyBag() {
        val fm = fragmentManager ?: return
        val dialog = ChatRoomLuckyBagDialog2()
        val bundle = Bundle()
        bundle.putString("roomId", roomId)
        bundle.putString("roomType", RoomDataCenter.instance.getRoomType().toString())
        dialog.arguments = bundle
        dialog.show(fm, "lucky_bag")
    }

    /** Opens the guard panel for the room's owner. */
    fun open() {
        val fm = fragmentManager ?: return
        val dialog = GuardOpenDialog()
        val bundle = Bundle()
        bundle.putString("userId", RoomDataCenter.instance.getManagerUserId())
        bundle.putString("from", "room")
        dialog.arguments = bundle
        dialog.setOpenListener(GuardOpenListener)
        dialog.show(fm, "guard")
    }

    fun openRecommend() {
        ChatRoomApi.useRecommend(roomId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(UseRecommendCallback())
        val fm = fragmentManager ?: return
        RecommendBaobaoDialog().show(fm, "recommend")
    }

    fun openMicPk() {
        val activity = activityRef?.get() ?: return
        // the PK screen picks from the users on the seats (account -> member, mode = seat) it reads under these names
        val members = HashMap<String, InteractionMember>()
        for (user in RoomDataCenter.instance.getOnSeatUsers().values) {
            members[user.userId] = Gson().fromJson(Gson().toJson(mapOf("account" to user.userId, "name" to user.nickName,
                "avatar" to user.headImg, "mode" to user.seatNum, "index" to 1)), InteractionMember::class.java)
        }
        MemoryCache.put("ANONYMOUS_DATA", members)
        MemoryCache.put("PK_ROOM_ID", roomId)
        ActivityNavigator.openRoomMasterCreatePK(activity, roomId)
    }

    fun startRoomPk() {
        ChatRoomApi.startRoomPk(roomId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(QuietRequestCallback())
    }

    fun startMicOrderPk() {
        openMicPk()
    }

    fun showSongListUserDialog(type: Int) {
        val fm = fragmentManager ?: return
        val dialog = SongListUserDialog()
        val bundle = Bundle()
        bundle.putInt("chatroom_role_type", RoomDataCenter.instance.getRole())
        bundle.putString("roomId", roomId)
        bundle.putInt("CHAT_ROOM_TYPE", RoomDataCenter.instance.getRoomType())
        bundle.putString("userId", RoomDataCenter.instance.getManagerUserId())
        bundle.putInt("type", type)
        dialog.arguments = bundle
        dialog.show(fm, "song_list")
    }

    fun requestSong(type: Int) {
        showSongListUserDialog(type)
    }

    /** The daily mission panel lives on the room's info view; the host asks it to open. */
    fun showDailyMission() {
        ChatRoomApi.getDailyMission(roomId).compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(object : ResultSubscriber<com.elnedex.yuebaobao.net.bean.resp.RespChatRoomDailyMission>() {
                override fun onSuccess(value: com.elnedex.yuebaobao.net.bean.resp.RespChatRoomDailyMission) {
                    val fm = fragmentManager ?: return
                    val dialog = com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomDailyMissionDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("data", value)
                    dialog.arguments = bundle
                    dialog.show(fm, "mission")
                }

                override fun onApiError(code: Int, message: String, data: Any?) {
                    ToastUtils.showText(message)
                }

                override fun onNetError(message: String) {
                    ToastUtils.showText(R.string.net_error)
                }
            })
    }

    /** The lottery guide shows once per user, while a reward countdown runs in the room. */
    fun shouldShowGoldDrawGuide(): Boolean {
        val lottery = RoomDataCenter.instance.getInCome()?.chatRoomSendLotteryTicketBean ?: return false
        return lottery.rewardTime > 0 && !AppPrefs.getBoolean(RoomDataCenter.instance.getGoldDrawGuideKey(), false)
    }

    /** The lottery countdown ended: draws the ticket, whose reward goes to the public screen. */
    fun fetchPkStatus() {
        lotteryRemainTime = 0
        AppPrefs.putBoolean(RoomDataCenter.instance.getGoldDrawGuideKey(), true)
        ChatRoomApi.sendLotteryTicket().compose(RxSchedulers.applyIoMainSchedulers())
            .subscribe(LotteryTicketCallback())
    }
}
