/*
 * Hosts a chat room screen: it takes the room payload left in MemoryCache, resets or keeps shared
 * room state, picks a creator or audience RoomController, and builds the ChatRoomView. It then
 * schedules timed prompts and lottery checks through a Handler. When the host ends the room it
 * swaps in a RoomEndFragment. initData has to run before applyLayoutAnnotation and the handler
 * messages, because they read ChatRoomManager.instance.inCome. The end-of-room attachment may
 * arrive before or after onDismiss; both paths call bindAttachment, so the end screen gets its
 * stats in either order.
 */
package com.elnedex.yuebaobao.room.ui

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.eventbus.EventChatRoomOpenBtn
import com.elnedex.yuebaobao.eventbus.EventShowSongListmaster
import com.elnedex.yuebaobao.friendchatroom.callback.RoomEndListener
import com.elnedex.yuebaobao.socket.message.BaseJsonMessage
import com.elnedex.yuebaobao.socket.message2.ChatRoomAttachment
import com.elnedex.yuebaobao.room.callback.ChatEventListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.RoomViewHolder
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.control.RoomController
import com.elnedex.yuebaobao.room.control.RoomCreatorController
import com.elnedex.yuebaobao.room.model.RoomCategory
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.widget.ChatRoomView
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.ChatMessageDialog
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomDialog
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.model.RoomConfig
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 聊天房主页面.
 */
class RoomActivity : BaseActivity(), ChatEventListener {
    /** 主界面管理*/
    private var widgetManager: ChatRoomView? = null

    /** 房间结束界面 */
    private var fragment: RoomEndFragment? = null

    /**
     * Latest end-of-room payload from onEventReceived. It stays null until that event arrives, and
     * bindAttachment does nothing while it is null.
     */
    private var attachment: ChatRoomAttachment? = null

    // 处理各类延时事件
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // Each branch reads ChatRoomManager.instance.inCome when the message fires, not when
            // it was queued, so it sees whatever room data is current at that moment.
            MSG_WELCOME -> {
                //欢迎语
                ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean?.welcomeTxt?.let { welcome ->
                    if (!AppUtils.isActivityAlive(this)) {
                        widgetManager?.showMessageWhenLaidOut(welcome)
                    }
                }
            }
            MSG_SHOW_ACTION -> {
                if (!AppUtils.isActivityAlive(this)) {
                    widgetManager?.resetActionBar()
                }
            }
            // Builds a prompt message for history with an action-mic attachment and the configured
            // applyMicTxt. txt may be null if the config bean is missing.
            MSG_APPLY_MIC -> {
                //申请连麦
                val promptAttachment = BaseJsonMessage(RoomMsg.MSG_TYPE_IMAGE_ACTION_MIC)
                val txt = ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean?.applyMicTxt
                val roomMsg = RoomMsg()
                roomMsg.attachment = promptAttachment
                roomMsg.content = txt
                RoomDataQueueCenter.instance.addHistoryMessage(roomMsg)
            }
            // Only adds the follow prompt when isAttention is not exactly "1". A null or any other
            // value still counts as not following.
            MSG_FOLLOW -> {
                //关注
                val attention = ChatRoomManager.instance.inCome?.chatRoomInfo?.isAttention
                if ("1" != attention) {
                    val promptAttachment = BaseJsonMessage(RoomMsg.MSG_TYPE_IMAGE_ACTION_ATTENTION)
                    val txt = ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean?.followTxt
                    val roomMsg = RoomMsg()
                    roomMsg.attachment = promptAttachment
                    roomMsg.content = txt
                    RoomDataQueueCenter.instance.addHistoryMessage(roomMsg)
                }
            }
            // The prompt is added only when the lottery ticket bean exists and its welcomeTxt is
            // non-empty. Otherwise this message has no effect.
            MSG_REWARD_CUSTOM_TICKET -> {
                //打赏优惠券
                val inComeData = ChatRoomManager.instance.inCome
                inComeData?.chatRoomSendLotteryTicketBean?.let {
                    if (!TextUtils.isEmpty(it.welcomeTxt)) {
                        val roomMsg = RoomMsg()
                        roomMsg.attachment = BaseJsonMessage(RoomMsg.MSG_TYPE_IMAGE_ACTION_WATCH)
                        roomMsg.content = it.welcomeTxt
                        RoomDataQueueCenter.instance.addHistoryMessage(roomMsg)
                    }
                }
            }
            // Fires once lotteryRemainTime has passed, so the controller can fetch the current PK
            // status.
            MSG_GOLD_DRAW -> {
                ChatRoomManager.instance.roomController.fetchPkStatus()
            }
            else -> {
            }
        }
        // Returning false tells Android this callback did not consume the message, so
        // Handler.handleMessage also runs; its default does nothing.
        false
    })

    /**
     * Queues delayed handler messages from the room config. All delays are passed to
     * sendEmptyMessageDelayed as milliseconds, and a value of 0 or less skips that prompt.
     */
    private fun applyLayoutAnnotation() {
        val token = AppSettings.getToken()
        val creatorId = ChatRoomManager.instance.inCome?.chatRoomInfo?.managerUserId

        //观众端：欢迎语
        if (token != creatorId) {
            // 欢迎语显示时间
            if ((ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean?.welcomeTime
                    ?: 0) > 0) {
                // Example with welcomeTime 5000: the welcome text is queued at 1000 ms, and
                // MSG_SHOW_ACTION at 5000 ms resets the action bar afterwards.
                handler.sendEmptyMessageDelayed(
                    MSG_WELCOME,
                    TimeUnit.SECONDS.toMillis(1)
                )
                // The !! is reached only after the welcomeTime check above returned a value above
                // 0, which needs a non-null bean.
                handler.sendEmptyMessageDelayed(
                    MSG_SHOW_ACTION,
                    ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean!!.welcomeTime.toLong()
                )
            }
            //申请连麦显示时间
            if ((ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean?.applyMicTime
                    ?: 0) > 0) {
                // Example: applyMicTime 8000 posts the apply-mic prompt 8000 ms after room setup.
                handler.sendEmptyMessageDelayed(
                    MSG_APPLY_MIC,
                    ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean!!.applyMicTime.toLong()
                )
            }
            //关注显示时间
            if ((ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean?.followTime
                    ?: 0) > 0) {
                handler.sendEmptyMessageDelayed(
                    MSG_FOLLOW,
                    ChatRoomManager.instance.inCome?.chatRoomInvitationFriendConfigBean!!.followTime.toLong()
                )
            }
        }

        // 有打赏盈利活动在倒计时
        if (ChatRoomManager.instance.roomCategory == RoomCategory.Audio
            && ChatRoomManager.instance.roomController.shouldShowGoldDrawGuide()) {

            // 倒计时剩余时间
            val 倒计时剩余时间 = ChatRoomManager.instance.roomController.lotteryRemainTime

            // Both the lottery guide check and this bean must be present before the reward-ticket
            // welcome is considered.
            ChatRoomManager.instance.inCome?.chatRoomSendLotteryTicketBean?.let {
                // 刚好第一次要显示，显示欢迎语
                if (倒计时剩余时间 == it.rewardTime) {
                    // Example: if rewardTime is 60 and the remaining time is also 60, the
                    // countdown is at its start, so the welcome is shown 1000 ms later. Any
                    // smaller remaining time skips it.
                    handler.sendEmptyMessageDelayed(
                        MSG_REWARD_CUSTOM_TICKET,
                        TimeUnit.SECONDS.toMillis(1)
                    )
                }
            }

            if (ChatRoomManager.instance.roomController.lotteryRemainTime > 0) {
                // The remaining lottery time is used directly as the delay, so with 30000 the PK
                // status is fetched after 30 seconds.
                handler.sendEmptyMessageDelayed(
                    MSG_GOLD_DRAW,
                    ChatRoomManager.instance.roomController.lotteryRemainTime.toLong()
                )
            }
        }
    }

    /**
     * Called when the host ends the room. It marks the finish in MemoryCache, replaces the layout
     * container with a new end fragment, and binds any attachment that has already arrived.
     */
    override fun onDismiss() { // 房主结束，房间结束界面
        if (!AppUtils.isActivityAlive(this)) {
            widgetManager?.resetActionBar()
        }
        MemoryCache.put("onRoomFinish", "onRoomFinish")
        val fragment = RoomEndFragment()
        this.fragment = fragment
        fragment.setListener(EndTickListener)
        bindAttachment(fragment, attachment)
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.layout_container, fragment).commitAllowingStateLoss()

        ChatRoomManager.instance.stopAudienceController()
    }

    override fun initData() {
        // remove both reads and clears the cached payload, so it is used only once.
        val inComeData: RespChatRoomInCome? =
            MemoryCache.remove("ROOM_INFO") as RespChatRoomInCome?

        if (inComeData == null || inComeData.chatRoomInfo == null) {
            // With no payload or no chatRoomInfo, setup stops here: no controller, view or
            // listener is bound.
            return
        }
        // True when re-entering the room that is already active. In that case the old room data is
        // kept instead of cleared, and the flag is later passed to the controller as roomMode.
        var isSameId = false
        //加入的是不是同一个房间
        if (ChatRoomManager.instance.isInRoom && TextUtils.equals(
                inComeData.chatRoomInfo.roomId,
                ChatRoomManager.instance.roomId
            )
        ) {
            isSameId = true
        } else {
            /** 清理老数据 **/
            ChatRoomManager.instance.clearRoomData()
            RoomDataObserver.instance.clearAll()
            RoomDataQueueCenter.instance.reset(false)
        }

        // Optional open-room response. When present, its token, display flags, channel, push URL,
        // name and open time overwrite the matching fields of the payload.
        val resp = MemoryCache.remove("CHATROOM_CHATROOMSTATE") as RespChatRoomOpen?

        if (resp != null) {
            inComeData.token = resp.token
            inComeData.chatRoomInfo.allRewardShow = resp.allRewardShow
            inComeData.chatRoomInfo.redBagBtnShow = resp.redBagBtnShow
            inComeData.chatRoomInfo.channelId = resp.channelId
            inComeData.chatRoomInfo.pushUrl = resp.roomUrl
            inComeData.chatRoomInfo.roomName = resp.roomName
            inComeData.chatRoomOpenTime = resp.chatRoomOpenTime
        }

        // The payload must be stored in the manager before the settings below, since later code
        // reads it back through ChatRoomManager.instance.inCome.
        ChatRoomManager.instance.setInCome(inComeData)
        ChatRoomManager.instance.onServerTimeUpdate(inComeData.chatRoomOpenTime)

        ChatRoomManager.instance.setLiveSeatCount(inComeData.chatRoomInfo.videoLiveNum)
        ChatRoomManager.instance.roomConfig = JSON.parseObject(inComeData.config, RoomConfig::class.java)

        /** 各种房间设置 **/
        // 是否被房主拉黑
        AppPrefs.setRoomIsBlack(inComeData.isBlack)
        // 房主昵称
        AppPrefs.setRoomNickName(inComeData.chatRoomInfo.managerNickName)
        AppPrefs.setRoomId(inComeData.chatRoomInfo.roomId)

        // Role, SDK type and enter type come from intent extras. They default to 0, 1 and 0 when
        // the extras are missing.
        val role = intent.getIntExtra("chatroom_role_type", 0)
        val sdkType =
            intent.getIntExtra("CHATROOM_SDK_TYPE", 1)
        val networkType = intent.getIntExtra("CHATROOM_ENTER_TYPE", 0)
        ChatRoomManager.instance.role = role
        ChatRoomManager.instance.onRoleChanged(sdkType)
        ChatRoomManager.instance.onNetworkChanged(networkType)
        // pkOpen is true only when redbagReceiveBtnShow equals "1".
        ChatRoomManager.instance.pkOpen = "1" == inComeData.chatRoomInfo.redbagReceiveBtnShow

        /** Controller **/
        val controller: RoomController
        //房主角色
        if (role == RoomUser.RoleType.CREATOR.value.toInt()) {
            // A creator starts with watchLiveStatus "1" and queueNumber "0". Any other role value
            // gets the audience controller.
            controller = RoomCreatorController.getInstance()
            ChatRoomManager.instance.watchLiveStatus = "1"
            ChatRoomManager.instance.queueNumber = "0"
        } else {
            controller = RoomAudienceController.instance
        }
        val propList = inComeData.propList
        // Keeps only props whose propType is "401" and stores them in AppSettings. It then clears
        // propList on the payload, so this filtering runs once per payload.
        if (propList != null && !CollectionUtils.isNullOrEmpty(propList)) {
            // 礼物列表都塞到AppSettings里面
            AppSettings.propList = ArrayList()
            for (info in propList) {
                if (TextUtils.equals(info.propType, "401")) {
                    AppSettings.propList!!.add(info)
                }
            }
            inComeData.propList = null
        }

        controller.roomId = ChatRoomManager.instance.roomId
        // Controller生命周期同步
        lifecycle.addObserver(controller)
        controller.bindHost(WeakReference<FragmentActivity>(fragmentHost))

        // The view manager is also shared through ChatRoomManager.instance.roomWidget, so other
        // code can reach the same instance.
        val manager = ChatRoomView()
        manager.bind(fragmentHost, contentView as ViewGroup)
        widgetManager = manager
        ChatRoomManager.instance.roomWidget = manager

        // roomType 25 turns on anonymous mode and copies the payload's anonymous fields into the
        // manager; every other type turns it off.
        if (inComeData.roomType == 25) {
            AppPrefs.setIsAnonymous(true)
            ChatRoomManager.instance.chatRoomBg = inComeData.anonymousHeadImg
            ChatRoomManager.instance.videoUrl = inComeData.anonymousId
            ChatRoomManager.instance.localUserId = inComeData.anonymousNickName
        } else {
            AppPrefs.setIsAnonymous(false)
        }

        controller.roomMode = isSameId
        // Registers this activity for chat events such as onEventReceived. onDestroy unregisters
        // it with false.
        RoomDataObserver.instance.setChatEventListener(this, true)

        // When this is the room recorded in the user session, the app-init roomOpen entry is
        // cleared and listeners are told through EventChatRoomOpenBtn.
        if (AppSettings.getAppInit() != null && TextUtils.equals(
                ChatRoomManager.instance.roomId,
                UserSession.instance().roomId
            )
        ) {
            AppSettings.getAppInit()!!.roomOpen = null
            EventBus.getDefault().post(EventChatRoomOpenBtn())
        }

        // Runs after the payload and controller are set up, since the scheduled prompts read that
        // state.
        applyLayoutAnnotation()

        AppPrefs.putString("GAME_BEN_SHOW", inComeData.chatRoomInfo.gameBtnShow)
        AppPrefs.putString(
            "GAME_YYL_BTN_SHOW",
            inComeData.chatRoomInfo.yylGameBtnShow
        )

        // The creator's send-red-bag flag is stored as an empty string; other users get the room's
        // redBagBtnShow value.
        if (ChatRoomManager.instance.isCreator) {
            AppPrefs.putString("SEND_RED_BAG_BTN_SHOW", "")
        } else {
            AppPrefs.putString(
                "SEND_RED_BAG_BTN_SHOW",
                inComeData.chatRoomInfo.redBagBtnShow
            )
        }

        for (listener in RoomDataObserver.instance.newcomerListeners) {
            // The newcomer red pack is visible only when both redBagTimeInfoMap and its
            // redBagTimeInfo are non-null.
            listener.setNewcomerRedPackVisible(inComeData.redBagTimeInfoMap != null && inComeData.redBagTimeInfoMap!!.redBagTimeInfo != null)
        }
    }

    override fun initView() {
        // Registration here is matched by unregister in onDestroy. It is needed for the @Subscribe
        // handler below to receive events.
        EventBus.getDefault().register(this)
        // 禁止息屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped and never forwarded.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        //回调到选择的fragment中的实现
        val dialog =
            supportFragmentManager.fragments.firstOrNull { it is ChatMessageDialog } as ChatMessageDialog?
        if (dialog != null && dialog.isVisible) {
            dialog.onActivityResult(requestCode, resultCode, data)
        } else {
            val roomDialog =
                supportFragmentManager.fragments.firstOrNull { it is ChatRoomDialog } as ChatRoomDialog?
            if (roomDialog != null) {
                roomDialog.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressedSupport() {
        // In video rooms, back opens the top-info menu; in other categories it goes straight to
        // the controller's leave-or-finish flow.
        if (ChatRoomManager.instance.roomCategory == RoomCategory.Video) {
            RoomViewHolder.getInstance().topInfoView?.showMenuDialog()
        } else {
            ChatRoomManager.instance.roomController.leaveOrFinishRoom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(R.color.transparent)
        setContentView(R.layout.activity_room)
    }

    /**
     * Undoes the setup: clears the keep-screen-on flag, removes the chat event listener,
     * unregisters from EventBus and releases the view manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        setNullRootLayout()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        RoomDataObserver.instance.setChatEventListener(this, false)
        EventBus.getDefault().unregister(this)
        widgetManager?.release()
    }

    /**
     * Received through EventBus, which needs the register call in initView. It opens the song-list
     * dialog with argument 0.
     */
    @Subscribe
    fun onEventMainThread(event: EventShowSongListmaster) {
        ChatRoomManager.instance.roomController.showSongListUserDialog(0)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
        // Pending messages are cleared only when the activity is finishing, so none of the delayed
        // prompts fire into a closed room. A plain stop keeps them queued.
        if (isFinishing) {
            widgetManager?.resetActionBar()
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onEventReceived(attachment: ChatRoomAttachment) {
        // The attachment is always stored so onDismiss can use it later. If the end fragment
        // already exists, it is bound right away.
        this.attachment = attachment
        if (fragment != null) {
            bindAttachment(fragment!!, this.attachment)
        }
    }

    /**
     * 绑定
     */
    private fun bindAttachment(fragment: RoomEndFragment, attachment: ChatRoomAttachment?) {
        // A null attachment leaves the fragment unchanged. Missing manager fields fall back to
        // empty strings.
        if (attachment != null) {
            val manager = ChatRoomManager.instance
            val nickName: String =
                manager.inCome?.chatRoomInfo?.managerNickName ?: ""
            val headImg: String =
                manager.inCome?.chatRoomInfo?.managerHeadImg ?: ""
            val typeImage: String =
                manager.inCome?.chatRoomInfo?.typeImage ?: ""

            // Duration and counts come as attachment fields and are converted with
            // ImageUrlUtils.toLong and toInt before display.
            fragment.showRoomEnd(
                nickName,
                headImg,
                typeImage,
                ImageUrlUtils.toLong(attachment.chatDuration),
                ImageUrlUtils.toInt(attachment.chatRedEnvelopeCount),
                ImageUrlUtils.toInt(attachment.chatJoinPeopleCount)
            )
            fragment.showRecommendRooms(attachment)
        }
    }

    /**
     * The what codes for handler messages; each must match a branch in the handler callback.
     */
    companion object {
        // 欢迎语
        private const val MSG_WELCOME = 0

        // 取消隐藏
        private const val MSG_SHOW_ACTION = 1

        // 申请连麦
        private const val MSG_APPLY_MIC = 2

        // 关注
        private const val MSG_FOLLOW = 3

        // 打赏优惠券欢迎语
        private const val MSG_REWARD_CUSTOM_TICKET = 10

        /**
         * Triggers the PK status fetch once the lottery countdown ends.
         */
        private const val MSG_GOLD_DRAW = 11
    }

    /**
     * A stateless end-screen listener: on each tick it asks the current room controller to resume
     * the room.
     */
    private object EndTickListener : RoomEndListener {
        override fun onTick() {
            ChatRoomManager.instance.roomController.resumeRoom()
        }
    }
}
