/*
 * Builds and drives a chat room's bottom toolbar, inflating a host layout or an audience layout
 * depending on whether ChatRoomManager reports the current user as host. Button taps arrive at
 * onClick, which routes each view id to a helper that opens a dialog, logs a behaviour record
 * through UserApi, or hands over to the room controller. Role, room type and stage flags are read
 * from the ChatRoomManager singleton on each refresh rather than cached here. Seat, mute,
 * user-change and EventBus callbacks update icons and red dots, and every listener registered in
 * init or initView is removed in onDetachedFromWindow, which also cancels the countdown.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.ciciyy.cc.R
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.http.AgreementUrls
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.chat.listener.Holder
import com.elnedex.yuebaobao.room.callback.MuteListener
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.callback.RoomUserChangeListener
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.eventbus.EventChatRoomTaskShow
import com.elnedex.yuebaobao.eventbus.EventFirstRechargeWaste
import com.elnedex.yuebaobao.eventbus.EventMsgNum
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg
import com.elnedex.yuebaobao.eventbus.EventVoucher
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomEmojiDialog
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.model.RoomCategory
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.seat.SeatResetCallback
import com.elnedex.yuebaobao.room.ui.widget.dialog.RoomMsgInputDialog
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomMasterAdminMoreDialog
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomNormalMoreDialog
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.ui.widget.dialog.FirstRechargeManager
import com.elnedex.yuebaobao.ui.widget.dialog.LuckyDrawWebDialog
import com.elnedex.yuebaobao.ui.widget.dialog.TaskDialog
import com.elnedex.yuebaobao.ui.widget.pop.GreetingTextPop
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.prefs.PrefsUtils
import com.elnedex.yuebaobao.i.countdown.RxCountdown
import com.elnedex.yuebaobao.chatroom.callback.ChatRoomSeatListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 聊天室底部工具条
 */
class RoomActionBarView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, SeatResetCallback, RoomUserChangeListener, MuteListener, ChatRoomSeatListener {

    /**
     * View fields are bound in initView from whichever layout was inflated; ids absent from that
     * layout leave their field null, which is why most accesses go through safe calls.
     */
    private var sendTextButton: ImageView? = null
    private var interactionButton: TextView? = null
    private var redDotView: View? = null
    private var micStateIcon: ImageView? = null
    private var sendGiftButton: ImageView? = null
    /** 抽奖  */
    private var luckyDrawButton: ImageView? = null
    /** 任务  */
    private var taskButton: ImageView? = null
    /** 任务奖励领取提醒  */
    private var awardText: TextView? = null
    /** 首充  */
    private var firstPayLayout: ConstraintLayout? = null
    /** 首充倒计时  */
    private var firstPayCountText: TextView? = null
    /** 上麦按钮  */
    private var joinButton: ImageView? = null
    /** 设置按钮  */
    private var toolsButton: ImageView? = null
    /** 是否允许开麦  */
    private var micAllowed = true
    private var songButton: ImageView? = null
    private var moreButton: ImageView? = null
    /**
     * Kept so showConfirmDialog can close it before applying a stage change; replaced each time
     * showEmojiDialog creates a new one.
     */
    internal var emojiDialog: ChatRoomEmojiDialog? = null
    private var greetPopup: GreetingTextPop? = null
    /**
     * Audience-layout counterpart of micStateIcon; refreshToolIcons and onVideoEnabled touch both,
     * and only the one from the current layout is non-null.
     */
    private var micStateAudienceIcon: ImageView? = null

    /**
     * Bound in both layouts and driven only by the sticky EventMsgNum subscriber.
     */
    private var msgRedDot: View? = null

    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000. It is both the cycle length used by
     * onTick and the duration passed to the timer.
     */
    private var dayMillis = (24 * 60 * 60 * 1000).toLong()
    /**
     * Held so a new countdown can cancel the previous one and so detachment can stop it.
     */
    private var countDownTimer: RxCountdown? = null

    /**
     * Plain accessor over dayMillis; onTick reads it on every tick, so a new value changes the
     * displayed remaining time from the next tick on.
     */
    var day: Long
        get() = dayMillis
        set(day) {
            dayMillis = day
        }

    /**
     * Plain accessor over greetPopup, the popup created by showGreetPopup and closed by
     * dismissPopup.
     */
    internal var greetsbPop: GreetingTextPop?
        get() = greetPopup
        set(mlcPop) {
            greetPopup = mlcPop
        }

    /**
     * Runs once per instance: the layout is built before EventBus registration, so views are bound
     * when sticky events arrive. onReset does not repeat these registrations, so re-inflating
     * never subscribes twice.
     */
    init {
        initView()
        EventBus.getDefault().register(this)
        Holder.instance().setListener(this)
    }

    /**
     * Routes all bound buttons to onClick; null fields belonging to the other layout are skipped.
     */
    private fun setClickListeners() {
        sendTextButton?.setOnClickListener(this)
        interactionButton?.setOnClickListener(this)
        micStateIcon?.setOnClickListener(this)
        sendGiftButton?.setOnClickListener(this)
        luckyDrawButton?.setOnClickListener(this)
        taskButton?.setOnClickListener(this)
        firstPayLayout?.setOnClickListener(this)
        joinButton?.setOnClickListener(this)
        toolsButton?.setOnClickListener(this)
        songButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        micStateAudienceIcon?.setOnClickListener(this)
    }

    /**
     * Returns the manager's isSilenced() value; refreshToolIcons shows the closed-mic image when
     * it is true, and the mic click passes its negation to setMicState, so each tap asks for the
     * opposite state.
     */
    private val isMicOn: Boolean
        /**
         * 麦克风开关
         */
        get() = ChatRoomManager.instance().isSilenced()

    /**
     * Styles the song button from the chat-room config for the current room type. It only ever
     * makes the button visible; with no config, no song options, or songBtnShow other than "1",
     * visibility stays as the layout set it.
     */
    private fun loadSongButton() {
        val roomId = ChatRoomManager.instance().roomType.toString()
        var songIconId = R.mipmap.ic_chatroom_song
        var songBtnUrl: String
        val chatRoomConfig = AppSettings.findChatRoomConfig(roomId)
        chatRoomConfig?.let{
            // parse() runs before songOptionsValue and songBtnShow are read.
            it.parse()
            if (it.songOptionsValue != null && TextUtils.equals(it.songBtnShow, "1")) {
                songButton?.visibility = View.VISIBLE
                songBtnUrl = it.songOptionsValue.page_btn_img_user
                // The creator gets the setup image and setup placeholder; everyone else gets the
                // user image and the default placeholder.
                if (ChatRoomManager.instance().isCreator) {
                    songBtnUrl = it.songOptionsValue.page_btn_img
                    songIconId = R.mipmap.ic_chatroom_song_setup
                }
                // Load errors are swallowed so a bad URL cannot interrupt initView; the
                // placeholder remains.
                try {
                    GlideApp.with(this).load(ImageUrlUtils.resolveImageUrl(songBtnUrl, ImageStyle.SIZE_100)).placeholder(songIconId).into(songButton!!)
                } catch (e: Exception) {

                }

            }
        }
    }

    /**
     * 无法切换阶段的提示弹窗
     */
    internal fun showSwitchStageToast() {
        // Uses the tools button's context, so nothing is shown when that button is not bound, as
        // in the audience layout.
        toolsButton?.context?.let{
            DialogFactory.createTextDialog(it, "无法从【准备阶段】切换到【公布心动】哦~", "知道了", DialogInterface.OnClickListener { _, _ -> }).show()
        }
    }

    /**
     * 任务dialog
     */
    private fun showTaskDialog() {
        // Hides the reward reminder and deletes the token-keyed "_TASK_TIME" preference; initView
        // shows awardText only while that key exists, so the reminder stays hidden after later
        // re-inflations.
        if (awardText != null) {
            awardText!!.visibility = View.GONE
        }
        PrefsUtils.remove(AppSettings.getToken() + "_TASK_TIME")
        // Returns when AppUtils.isContextAlive reports true for this view's context; the reminder
        // has already been cleared by then.
        if (AppUtils.isContextAlive(context)) return

        // The dialog receives the room id and the room type as a string; the host context is cast
        // to BaseActivity for its fragment manager.
        val fragment = TaskDialog()
        val bundle = Bundle()
        bundle.putString("roomId", ChatRoomManager.instance().roomId)
        bundle.putString("roomType", ChatRoomManager.instance().roomType.toString())
        fragment.arguments = bundle
        fragment.show((context as BaseActivity).supportFragmentManager, "task")
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "任务", ChatRoomManager.instance().roomId, ChatRoomManager.instance().roomType.toString())
    }

    /**
     * Clears the interaction red dot that onUserEntered sets, then hands over to the room
     * controller.
     */
    private fun showInteraction() {
        // 隐藏小红点
        redDotView?.visibility = View.GONE
        // 跳转到互动页面
        ChatRoomManager.instance().roomController.openInteraction()
    }

    /**
     * 显示抽奖
     */
    private fun showLuckyDraw() {
        // The dialog is shown only when the room controller has a fragment manager; the behaviour
        // record below is logged either way.
        val fragmentManager = ChatRoomManager.instance().roomController.fragmentManager
        if (fragmentManager != null) {
            val luckyDrawWebDialog = LuckyDrawWebDialog()
            val argu = Bundle()
            // Fills the literal ${userId} and ${roomId} placeholders of the lucky-draw URL, with a
            // null room id becoming an empty string; the backslash keeps Kotlin from treating them
            // as string templates.
            argu.putString("HTML_URL", AgreementUrls.luckyDrawUrl().replace("\${userId}", UserSession.getInstance().getUserId()).replace("\${roomId}", ChatRoomManager.instance().roomId ?: ""))
            luckyDrawWebDialog.arguments = argu
            luckyDrawWebDialog.show(fragmentManager, "luckyDraw")
        }
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "大抽奖", ChatRoomManager.instance().roomId, ChatRoomManager.instance().roomType.toString())
    }


    /**
     * 更新上麦与麦克风按钮
     */
    private fun refreshToolIcons() {
        // Two mirrored branches: ordinary members use the audience mic icon, creators and hosts
        // the master mic icon. Example: a host who is not creator, off stage, in room type 5 sees
        // the join button and no mic icon.
        if (!ChatRoomManager.instance().isCreator && !ChatRoomManager.instance().isHost) {
            if (isMicOn) {
                micStateAudienceIcon?.setImageResource(R.mipmap.ic_mic_aud_close)
            } else {
                micStateAudienceIcon?.setImageResource(R.mipmap.ic_mic_aud_open)
            }
            // Room type 13 never shows the join button: on stage only the mic toggle appears, off
            // stage neither does.
            if (ChatRoomManager.instance().roomType == 13) {
                if (ChatRoomManager.instance().isOnStage) {
                    joinButton?.visibility = View.GONE
                    micStateAudienceIcon?.visibility = View.VISIBLE
                } else {
                    joinButton?.visibility = View.GONE
                    micStateAudienceIcon?.visibility = View.GONE
                }
            } else {
                if (ChatRoomManager.instance().isOnStage) {
                    joinButton?.visibility = View.GONE
                    micStateAudienceIcon?.visibility = View.VISIBLE
                } else {
                    joinButton?.visibility = View.VISIBLE
                    micStateAudienceIcon?.visibility = View.GONE
                }
            }

        } else {
            if (isMicOn) {
                micStateIcon?.setImageResource(R.mipmap.ic_mic_aud_close)
            } else {
                micStateIcon?.setImageResource(R.mipmap.ic_mic_aud_open)
            }
            if (ChatRoomManager.instance().roomType == 13) {
                if (ChatRoomManager.instance().isOnStage) {
                    joinButton?.visibility = View.GONE
                    micStateIcon?.visibility = View.VISIBLE
                } else {
                    joinButton?.visibility = View.GONE
                    micStateIcon?.visibility = View.GONE
                }
            } else {
                // A creator counts as on stage here, so outside room type 13 the creator always
                // gets the mic icon instead of the join button.
                if (ChatRoomManager.instance().isOnStage || ChatRoomManager.instance().isCreator) {
                    joinButton?.visibility = View.GONE
                    micStateIcon?.visibility = View.VISIBLE
                } else {
                    joinButton?.visibility = View.VISIBLE
                    micStateIcon?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Logs the tap first, then opens the host dialog or the member dialog; nothing is shown
     * without a fragment manager.
     */
    private fun showMoreDialog() {
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "底部更多", ChatRoomManager.instance().roomId, ChatRoomManager.instance().roomType.toString())

        val fragmentManager = ChatRoomManager.instance().roomController.fragmentManager
        fragmentManager?.let {
            if (ChatRoomManager.instance().isHost) {
                val chatRoomType = ChatRoomManager.instance().roomType
                // For hosts the background-music option depends on the room being in the audio
                // category.
                val isAudioRoom = ChatRoomManager.instance().roomCategory == RoomCategory.Audio
                val fragment = ChatRoomMasterAdminMoreDialog()
                val args = Bundle()
                args.putInt("chatRoomType", chatRoomType)
                args.putInt("role", ChatRoomManager.instance().role)
                args.putString("roomId", ChatRoomManager.instance().roomId)
                args.putString("roomBgImg", ChatRoomManager.instance().bgImgUrl)
                args.putString("roomRank", ChatRoomManager.instance().roomRank)
                args.putBoolean("bgmShow", isAudioRoom)
                args.putBoolean("bgShow", false)
                args.putBoolean("showRedBagBtn", false)
                args.putString("roomName", ChatRoomManager.instance().roomListEntity?.roomName)
                args.putString("roomAnnouncement", ChatRoomManager.instance().roomListEntity?.roomAnnouncement)
                args.putString("roomIntroduce", ChatRoomManager.instance().roomListEntity?.roomIntroduce)
                fragment.arguments = args
                fragment.show(it, "masterAdminMore")
            } else {
                val roomType = ChatRoomManager.instance().roomType
                val fragment = ChatRoomNormalMoreDialog()
                val args = Bundle()
                args.putInt("chatRoomType", roomType)
                args.putString("roomId", ChatRoomManager.instance().roomId)
                args.putString("roomBgImg", ChatRoomManager.instance().bgImgUrl)
                args.putString("roomRank", ChatRoomManager.instance().roomRank)
                args.putBoolean("showRedBagBtn", false)
                // For other members the background-music option is offered in any room that is not
                // a video room.
                args.putBoolean("bgmShow", !ChatRoomManager.instance().isVideoRoom())
                fragment.arguments = args
                fragment.show(it, "normalMore")
            }
        }
    }

    /**
     * The creator opens the song-list setup screen; others request a song through the controller
     * and the request is logged. Like the other dialogs, it returns early when isContextAlive
     * reports true.
     */
    private fun onSongClick() {
        if (AppUtils.isContextAlive(context)) return
        val manager = ChatRoomManager.instance()
        if (manager.isCreator) {
            ActivityNavigator.openSongListSetup(context, manager.roomId, manager.roomType)
        } else {
            manager.roomController.requestSong(0)
            UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "点歌", manager.roomId, manager.roomType.toString())
        }
    }

    /**
     * 打开表情
     */
    fun showEmojiDialog() {
        // Both guards run before the non-null assertion below. The dialog is created only while
        // the seat module has a seat manager, whose state is passed in as a parameter.
        if (AppUtils.isContextAlive(toolsButton?.context)) return
        if( toolsButton?.context == null ) return
        val context = toolsButton!!.context

        val controller = ChatRoomManager.instance().roomController
        val instance = controller.seatModule.seatManager
        if (instance != null) {
            emojiDialog = ChatRoomEmojiDialog()
            emojiDialog?.setParams(
                ChatRoomManager.instance().roomType,
                ChatRoomManager.instance().role,
                instance.state,
                ChatRoomManager.instance().roomId)
            emojiDialog?.setEmojiListener(ActionBarCallback(instance, context, this))
            emojiDialog?.show((context as BaseActivity).supportFragmentManager, "emoji")
        }
    }


    /**
     * 展示首充倒计时文字
     */
    private fun setFirstPayCountDown(countText: TextView) {

        // Cancelling first keeps a single timer when initView runs again through onReset.
        countDownTimer?.cancel()
        countDownTimer = object : RxCountdown() {
            override fun onTick(millisUntilFinished: Long) {
                if (AppSettings.getAppInit() != null) {
                    // Remaining time in the current day-long cycle since registration. With day =
                    // 86,400,000 ms and registration 90,000,000 ms ago: 90,000,000 % 86,400,000 =
                    // 3,600,000, so 82,800,000 ms (23:00:00) is shown. Skipped while app-init data
                    // is null.
                    val lastTime = day - (System.currentTimeMillis() - AppSettings.getAppInit().registerTime) % day
                    countText.text = TimeUtils.formatElapsedHms(lastTime)
                }

            }

            override fun onFinish() {

            }
        }
        // The displayed value is recomputed from the clock on each tick and ignores
        // millisUntilFinished, so it stays tied to the registration time rather than to when the
        // timer started.
        countDownTimer?.start(0L, dayMillis, 0L, 1L, TimeUnit.SECONDS)
    }

    /**
     * Inflates into this view, so onReset must call removeAllViews first. Both role branches then
     * share the same tail: icon refresh, click wiring, game-listener registration, first-pay setup
     * and song-button setup.
     */
    fun initView()  {
        val roomType = ChatRoomManager.instance().roomType
        if(ChatRoomManager.instance().isHost){
                val view = View.inflate(context, R.layout.layout_chat_room_actionbar_master, this)

                sendTextButton = view.findViewById(R.id.iv_send_text)
                interactionButton = view.findViewById(R.id.interaction_btn)
                redDotView = view.findViewById(R.id.v_red_dot)
                micStateIcon = view.findViewById(R.id.iv_mic_state)
                toolsButton = view.findViewById(R.id.iv_tools)
                moreButton = view.findViewById(R.id.iv_more)
                songButton = view.findViewById(R.id.iv_song)
                luckyDrawButton = view.findViewById(R.id.luckyDraw)
                sendGiftButton = view.findViewById(R.id.iv_send_gift)
                joinButton = view.findViewById(R.id.iv_join)
                msgRedDot = view.findViewById(R.id.v_msg_red_dot)

                val interactionLay: RelativeLayout? = view.findViewById(R.id.interaction_lay)
                // Room type 13 hides the interaction entry; the tools button, which opens the
                // emoji dialog, appears only in room type 3.
                interactionLay?.visibility = if (roomType == 13) View.GONE else View.VISIBLE
                toolsButton?.visibility = if (roomType == 3) View.VISIBLE else View.GONE
                val sendOrdersButton = findViewById<ImageView>(R.id.iv_send_orders)
                sendOrdersButton?.setOnClickListener { }

                // Host-only registration; onUserEntered and onUserLeft then drive the interaction
                // red dot.
                RoomDataObserver.instance.setRoomUserChangeListener(this, true)
            }else{
                val view = View.inflate(context, R.layout.layout_chat_room_actionbar_audience, this)
                joinButton = view.findViewById(R.id.iv_join)
                sendTextButton = view.findViewById(R.id.iv_send_text)
                sendGiftButton = view.findViewById(R.id.iv_send_gift)
                songButton = view.findViewById(R.id.iv_song)
                moreButton = view.findViewById(R.id.iv_more)
                taskButton = view.findViewById(R.id.iv_task)
                awardText = view.findViewById(R.id.tv_award)
                luckyDrawButton = view.findViewById(R.id.luckyDraw)
                val firstPayButton = view.findViewById<ImageView>(R.id.iv_first_pay)
                firstPayLayout = view.findViewById(R.id.iv_first_pay_layout)
                firstPayCountText = view.findViewById(R.id.tv_fitst_time)
                micStateAudienceIcon = view.findViewById(R.id.iv_mic_state_audience)
                msgRedDot = view.findViewById(R.id.v_msg_red_dot)

                firstPayLayout?.visibility = if (AppSettings.getAppInit()?.firstRecharge == "1") View.VISIBLE else View.GONE
                micStateAudienceIcon?.visibility = View.GONE
                // The reward reminder shows while the token-keyed "_TASK_TIME" preference exists;
                // showTaskDialog removes it.
                awardText?.visibility = if (PrefsUtils.contains(AppSettings.getToken() + "_TASK_TIME"))  View.VISIBLE else View.GONE

            }

            refreshToolIcons()
            setClickListeners()
            // Registered on every initView, including after onReset; onDetachedFromWindow removes
            // it.
            RoomDataObserver.instance.setGameListener(this, true)


            // Both flags compare to the string "1". In the host layout firstPayLayout and
            // firstPayCountText are null, so these lines change nothing there and no countdown
            // starts.
            val showFirstPayButton = (AppSettings.getAppInit()?.firstRecharge == "1")
            firstPayLayout?.visibility = if (showFirstPayButton) View.VISIBLE else View.GONE
            if (showFirstPayButton && AppSettings.getAppInit()?.fristRechargeShowCountDown =="1") {
                firstPayCountText?.visibility = View.VISIBLE
                firstPayCountText
                        ?.let { setFirstPayCountDown(it) }
            } else {
                firstPayCountText?.visibility = View.GONE
            }
            loadSongButton()

    }

    /**
     * Each id maps to one action; ids not listed do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.interaction_btn -> showInteraction()

            // Opens an empty input dialog and closes any greeting popup anchored to the send
            // button.
            R.id.iv_send_text -> {showInputDialog(""); dismissPopup()}

            R.id.iv_send_gift -> {
                // The gift target is the room manager from the room list entity; both values may
                // be null and are passed on unchanged.
                sendGiftToManager(ChatRoomManager.instance().roomListEntity?.managerUserId, ChatRoomManager.instance().roomListEntity?.managerNickName)
            }

            R.id.luckyDraw -> showLuckyDraw()

            R.id.iv_task -> showTaskDialog()

            R.id.iv_first_pay_layout -> FirstRechargeManager.instance.withContext(context, "点击聊天室首充按钮").loadFirstRecharge()

            R.id.iv_join -> RoomAudienceController.instance.applyForMic(null)

            // micAllowed comes from onAudioEnabled; when false a toast is shown instead of
            // toggling. Otherwise the controller is asked for the inverse of the current
            // isSilenced value.
            R.id.iv_mic_state, R.id.iv_mic_state_audience -> if (!micAllowed) {
                ToastUtils.show("您已被管理员禁麦")
            } else {
                ChatRoomManager.instance().roomController.setMicState(!isMicOn)
            }

            R.id.iv_tools -> showEmojiDialog()

            R.id.iv_song -> onSongClick()

            R.id.iv_more -> showMoreDialog()
        }
    }

    /**
     * Undoes the registrations from init and initView and stops the countdown; without this
     * EventBus would keep delivering events to the detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        Holder.instance().setListener(null)
        RoomDataObserver.instance.setRoomUserChangeListener(this, false)
        RoomDataObserver.instance.setGameListener(this, false)
        countDownTimer?.cancel()
    }

    /**
     * 隐藏首充按钮
     */
    @Subscribe
    fun onEventMainThread(wasteMsg: EventFirstRechargeWaste) {
        // Hides only the inner first-pay image; the surrounding layout and countdown text keep
        // their visibility. In the host layout the lookup finds nothing.
        val vButton = findViewById<ImageView>(R.id.iv_first_pay)
        vButton?.visibility = View.GONE
    }

    /**
     * Sticky, so the last posted EventMsgNum is delivered at registration and the dot is correct
     * from the start; a count of zero or less hides it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMsgNum(eventMsgNum: EventMsgNum) {

        msgRedDot?.visibility = if (eventMsgNum.num > 0) View.VISIBLE else View.GONE

    }

    /**
     * Shared by the user-change callbacks and by showInteraction's reset.
     */
    fun setInteractionRedVisibility(isVisible: Boolean) {
        redDotView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * false sets the open-mic image and true the closed one on whichever mic icon is bound;
     * visibility chosen by refreshToolIcons is left alone.
     */
    override fun onVideoEnabled(enabled: Boolean) {
        if (!enabled) {
            if (micStateIcon != null) {
                micStateIcon!!.setImageResource(R.mipmap.ic_mic_aud_open)
            }
            if (micStateAudienceIcon != null) {
                micStateAudienceIcon!!.setImageResource(R.mipmap.ic_mic_aud_open)
            }
        } else {
            if (micStateIcon != null) {
                micStateIcon!!.setImageResource(R.mipmap.ic_mic_aud_close)
            }
            if (micStateAudienceIcon != null) {
                micStateAudienceIcon!!.setImageResource(R.mipmap.ic_mic_aud_close)
            }
        }

    }

    /**
     * 展现任务列表
     */
    @Subscribe
    fun onEventMainThread(eventRoomTaskShow: EventChatRoomTaskShow) {
        // Same path as tapping the task button, including clearing the reward reminder.
        showTaskDialog()
    }

    /**
     * Re-inflates for the current role; EventBus and Holder registrations from init stay as they
     * were.
     */
    override fun onReset() {
        removeAllViews()
        initView()
    }

    @Subscribe
    fun onEventMainThread(eventSystemNoticeMsg: EventSystemNoticeMsg) {

        // Only message type "23" is handled: the first-pay entry is hidden, the message's
        // totalDiamond is stored through setShowGuide, and EventVoucher is posted for other
        // subscribers.
        if (TextUtils.equals(eventSystemNoticeMsg.msgType, "23")) {
            firstPayLayout?.visibility = View.GONE
            //设置服务号返回的首冲数
            AppSettings.setShowGuide(eventSystemNoticeMsg.msgEntity.totalDiamond)
            EventBus.getDefault().post(EventVoucher())
        }


    }

    override fun onAudioEnabled(enabled: Boolean) {
        // Stores the permission read by the mic click; it starts true, so toggling works until a
        // callback says otherwise.
        micAllowed = enabled
    }

    override fun onUserEntered(seatUser: RoomUser) {
        // Any entering user turns the interaction dot on.
        setInteractionRedVisibility(true)
    }

    /**
     * The dot stays on while ChatRoomManager still lists seat applicants.
     */
    override fun onUserLeft(seatUser: RoomUser) {
        if (ChatRoomManager.instance().applySeatUsers.isEmpty()) {
            setInteractionRedVisibility(false)
        }
    }

    private fun sendGiftToManager(username: String?, nickName: String?) {
        ChatRoomManager.instance().roomController.sendGift(username, nickName, 0)
    }

    fun showGreetPopup(mContent: String) {
        // Replaces greetPopup with a new popup; outside taps do not close it, while touches on it
        // are accepted. dismissPopup closes it.
        greetPopup = GreetingTextPop(context as BaseActivity, mContent)
        greetPopup?.isOutsideTouchable = false
        greetPopup?.isTouchable = true
        greetPopup?.showAbove(sendTextButton, 0)
    }

    /**
     * Returns early when isContextAlive reports true; danmakuLevel is fixed at 0 and content is
     * passed as given, possibly null.
     */
    fun showInputDialog(mContent: String?) {
        if (AppUtils.isContextAlive(context)) return
        val fragment = RoomMsgInputDialog()
        val argu = Bundle()
        argu.putInt("danmakuLevel", 0)
        argu.putString("content", mContent)
        fragment.arguments = argu
        fragment.show((context as BaseActivity).supportFragmentManager, "input")
    }

    fun dismissPopup() {
        // Does nothing when no popup exists or it is not showing.
        greetPopup?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Asks to confirm a stage change. Types 1 to 3 put the stage name into the template, while
     * type 4 uses its own end-of-round message. Nothing is shown without the tools-button context.
     */
    internal fun showConfirmDialog(type: Int) {
        val context = toolsButton?.context ?: return
        var message = "确定开启\"%s\"？"
        if (type == 1) {
            message = String.format(Locale.CHINA, message, "准备阶段")
        } else if (type == 2) {
            message = String.format(Locale.CHINA, message, "心动选择")
        } else if (type == 3) {
            message = String.format(Locale.CHINA, message, "公布心动")
        } else if (type == 4) {
            message = "确定要结束本轮？"
        }

        // On confirm, any visible emoji dialog is closed, then: type 3 sends the choice result and
        // moves to state 3; type 4 moves to state 1, clears seat money and returns; type 1 moves
        // to state 1 and clears seat indexes; type 2 only moves to state 2. Nothing happens
        // without a seat manager.
        DialogFactory.createTwoButtonTextDialog(context, message, "确定" , "取消", DialogInterface.OnClickListener { dialog, which ->
            val instance = ChatRoomManager.instance().roomController.seatModule.seatManager
            if (instance != null) {
                if (emojiDialog != null && emojiDialog!!.isVisible) {
                    emojiDialog!!.dismiss()
                }
                if (type == 3) {
                    instance.sendChoiceResult()
                } else if (type == 4) {
                    instance.updateState(1)
                    instance.clearSeatMoney()
                    return@OnClickListener
                }
                //更新状态
                instance.updateState(type)
                if (type == 1) {
                    instance.clearSeatIndexes()
                }
            }
        }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
    }

}
