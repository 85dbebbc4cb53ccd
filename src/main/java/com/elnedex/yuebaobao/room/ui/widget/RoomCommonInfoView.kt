/*
 * Builds the chat-room header strip that shows the room's income count, a ranking/introduction
 * entry, a background-music button and a daily-mission gift badge, reading all room data from the
 * ChatRoomManager singleton. initView renders the initial state, wires the click handlers, then
 * registers a room-event callback and this view as a state listener with RoomDataObserver. After
 * that, the view changes only through those callbacks: coin changes rewrite the income text,
 * non-empty titles re-pick the backgrounds, gift events fill the mission badge, and music state
 * toggles the rotating icon. The loading indicator and dialogs reach the screen through the
 * activity held by the room controller.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nineoldandroids.animation.ObjectAnimator
import cn.ciciyy.cc.R
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.room.callback.NoOpRoomEventCallback
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.StateListener
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.prefs.ImageConfig
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomDailyMission
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomBGMPop
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout
import com.elnedex.yuebaobao.ui.view.ImageTextView
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomDailyMissionDialog
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPlayIntroduceDialog
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import java.util.Locale

/**
 * A custom header layout that also acts as a StateListener, so onStateChanged receives the room's
 * background-music open and playing state.
 */
class RoomCommonInfoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr), StateListener {

    // Rotates the BGM icon while music is playing
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Draws everything once from the current room data before any listener is registered, so the
     * view is complete even if no event ever arrives.
     */
    override fun initView() {
        inflate(context, R.layout.layout_room_common_info, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // A positive serverTime is shown as the first income value; zero or negative shows 0, so
        // -5 displays "0".
        val roomDataCenter = ChatRoomManager.getInstance()
        if (roomDataCenter.serverTime > 0L) {
            updateIncome(roomDataCenter.serverTime)
        } else {
            updateIncome(0L)
        }
        updateBackground()
        initClickListeners()
        updateSendOrdersRate()

        // Forwards only three room events and leaves the others as the no-op defaults. It is
        // stored in a field so the same instance stays referenced after registration.
        simpleRoomTopInfoListener = object : NoOpRoomEventCallback() {
            override fun onCoinsChanged(CoinBase: Long) {
                updateIncome(CoinBase)
            }

            // A null or empty title is ignored, and the backgrounds are re-picked only when a real
            // title arrives.
            override fun onTitleChanged(title: String?) {
                super.onTitleChanged(title)
                if (!TextUtils.isEmpty(title)) {
                    updateBackground()
                }
            }

            // The callback's second argument, giftName, is passed on as giftId and later shown in
            // dailyNumberTv.
            override fun playGiftAnimation(giftUrl: String, giftName: Int, giftSum: Int) {
                showDailyMission(giftUrl, giftName, giftSum)
            }
        }
        // Registration comes last, so the callbacks act on a view that is already inflated and
        // filled in.
        RoomDataObserver.getInstance().setPlayerListener(simpleRoomTopInfoListener, true)
        RoomDataObserver.getInstance().setStateListener(this, true)
    }

    private lateinit var simpleRoomTopInfoListener: NoOpRoomEventCallback

    /**
     * Each handler below reads ChatRoomManager at click time rather than at setup, so it always
     * uses the room data current when the user taps.
     */
    private fun initClickListeners() {
        val rankLayout = findViewById<RelativeLayout>(R.id.layout_chat_room_income)
        rankLayout.setOnClickListener {
            val roomDataCenter = ChatRoomManager.getInstance()
            // The income page opens only once both roomId and managerUserId are known. A tap
            // before the room data loads logs nothing and does nothing.
            if (!TextUtils.isEmpty(roomDataCenter.roomId) && !TextUtils.isEmpty(roomDataCenter.managerUserId)) {
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览", "贡献榜", roomDataCenter.roomId, roomDataCenter.roomType.toString())
                val entity = roomDataCenter.roomListEntity
                ActivityNavigator.openChatRoomInCome(
                    context,
                    roomDataCenter.roomId,
                    roomDataCenter.roomType,
                    roomDataCenter.managerUserId,
                    entity?.chatRoomBgImg,
                    roomDataCenter.roomRank,
                    0
                )
            }
        }
        // The introduction has two paths. When introduceShowType is "2" and roomExt is non-empty,
        // roomExt opens as a web page and the handler returns early. Otherwise, when isIntroduce
        // is "1", a dialog opens. If neither matches, the tap is only logged.
        findViewById<TextView>(R.id.tv_introduce)?.setOnClickListener {
            val roomDataCenter = ChatRoomManager.getInstance()
            if (!TextUtils.isEmpty(roomDataCenter.roomId) && !TextUtils.isEmpty(roomDataCenter.managerUserId)) {
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击玩法介绍", "", "", roomDataCenter.roomId, roomDataCenter.roomType.toString())
                val entity = roomDataCenter.roomListEntity
                if (TextUtils.equals(entity?.introduceShowType, "2") && !TextUtils.isEmpty(roomDataCenter.roomListEntity?.roomExt)) {
                    val roomInfoEntity = roomDataCenter.roomListEntity
                    ActivityNavigator.openHtmlWebViewNoFullscreen(context, roomInfoEntity?.roomExt, "玩法介绍")
                    return@setOnClickListener
                }
                if (TextUtils.equals(roomDataCenter.roomListEntity?.isIntroduce, "1")) {
                    // The dialog needs a FragmentManager, so it opens only when this view's own
                    // context is a BaseActivity.
                    if (context is BaseActivity) {
                        val dialog = ChatRoomPlayIntroduceDialog()
                        val bundle = Bundle()
                        val entityHome = roomDataCenter.roomListEntity
                        bundle.putString("data", entityHome?.roomIntroduce)
                        bundle.putInt("role", roomDataCenter.role)
                        bundle.putString("roomId", roomDataCenter.roomId)
                        dialog.arguments = bundle
                        dialog.show((context as BaseActivity).supportFragmentManager, "introduce")
                    }
                }
            }
        }
        // The music pop-up is anchored to bgmLay and moved up by 127 dp, converted to pixels for
        // the device density.
        findViewById<RelativeLayout>(R.id.bgmLay)?.setOnClickListener {
            val roomDataCenter = ChatRoomManager.getInstance()
            if (!TextUtils.isEmpty(roomDataCenter.roomId) && !TextUtils.isEmpty(roomDataCenter.managerUserId)) {
                ChatRoomBGMPop(context, roomDataCenter.roomType, roomDataCenter.roomId)
                    .showAsDropDown(findViewById<RelativeLayout>(R.id.bgmLay), 0, -DensityUtils.dpToPx(context, 127))
            }
        }
        // Tapping the mission badge re-fetches the mission from the server instead of reusing the
        // gift data shown in the badge.
        findViewById<ConstraintLayout>(R.id.dailyMissionLayout).setOnClickListener { getRoomDailyMission() }
    }

    /**
     * Sets a matching pair of backgrounds for the income block and the introduction button. A
     * ranked room overrides the room-type look.
     */
    private fun updateBackground() {
        val roomDataCenter = ChatRoomManager.getInstance()
        // An empty roomRank means the room is unranked, so the roomType code chooses the pair.
        // Types 15 and 25 share the make_up pair.
        if (TextUtils.isEmpty(roomDataCenter.roomRank)) {
            when (roomDataCenter.roomType) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_send_orders)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_send_orders)
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_enjoy)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_enjoy)
                }
                3 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_friends)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_friends)
                }
                4 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_music)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_music)
                }
                5 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_mic_queue)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_mic_queue)
                }
                6 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_emotion)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_emotion)
                }
                7 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_date)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_date)
                }
                8 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_apply)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_apply)
                }
                10 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_constellation)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_constellation)
                }
                11 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_game)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_game)
                }
                12 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_divination)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_divination)
                }
                13 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_radio)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_radio)
                }
                15 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_make_up)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_make_up)
                }
                16 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_travle)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_travle)
                }
                18 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_teaching)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_teaching)
                }
                20 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_show)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_show)
                }
                21 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_activity)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_activity)
                }
                25 -> {
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_make_up)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_make_up)
                }
                else -> {
                    // Any type code not listed, such as 9 or 14, falls back to the normal pair.
                    findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_normal)
                    findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_normal)
                }
            }
        } else {
            // Only rank "1" gets the champion pair; any other non-empty rank, for example "3",
            // gets the top pair.
            if (TextUtils.equals(roomDataCenter.roomRank, "1")) {
                findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_champion)
                findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_champion)
            } else {
                findViewById<RelativeLayout>(R.id.layout_chat_room_income)?.setBackgroundResource(R.mipmap.bg_chatroom_contribute_top)
                findViewById<TextView>(R.id.tv_introduce)?.setBackgroundResource(R.mipmap.bg_chatroom_introduce_top)
            }
        }
    }

    /**
     * Shows an order success-rate line only in type 1 rooms that have a roomShowMsg2; every other
     * room hides the line.
     */
    private fun updateSendOrdersRate() {
        val roomDataCenter = ChatRoomManager.getInstance()
        if (roomDataCenter.roomType == 1 && !TextUtils.isEmpty(roomDataCenter.inCome?.roomShowMsg2)) {
            val textView = findViewById<TextView>(R.id.tv_send_orders_rate)
            textView?.visibility = View.VISIBLE
            // roomShowMsg1 is a template. For example, "rate {succRate}" with roomShowMsg2 "95%"
            // becomes "rate 95%".
            val str = roomDataCenter.inCome?.roomShowMsg1?.replace(
                "{succRate}",
                roomDataCenter.inCome?.roomShowMsg2!!
            )
            // Highlight the success rate inside the message
            val start = if (str != null) {
                // The span starts at the first place the rate value appears in the built text. In
                // the example that is index 5, since "rate " is five characters.
                str.indexOf(roomDataCenter.inCome?.roomShowMsg2!!)
            } else {
                0
            }
            // The end is start plus the rate's length, 5 + 3 = 8, so exactly "95%" is colored.
            val end = start + roomDataCenter.inCome?.roomShowMsg2!!.length
            val spannableString = SpannableString(str)
            // An eight-digit hex color is read by Color.parseColor as alpha first, so this red is
            // partly transparent.
            val colorSpan = ForegroundColorSpan(Color.parseColor("#BCFF0030"))
            spannableString.setSpan(
                colorSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.tv_send_orders_rate)?.text = spannableString
        } else {
            findViewById<TextView>(R.id.tv_send_orders_rate)?.visibility = View.GONE
        }
    }


    /**
     * Prints the value as a plain decimal with no grouping. For example, 12345 becomes "12345".
     */
    private fun updateIncome(value: Long) {
        val view = findViewById<ImageTextView>(R.id.iv_chat_room_income)
        // A fixed locale keeps ASCII digits whatever the device language is.
        val formattedText = String.format(Locale.CHINA, "%d", value)
        view?.text = formattedText
    }

    /**
     * Does nothing when the controller's activity reference is missing or yields no activity.
     */
    fun hideLoadingDialog() {
        val controller = ChatRoomManager.getInstance().roomController
        val activity = controller.activityRef?.get()
        if (activity != null) {
            ToastUtil.hideLoading(activity)
        }
    }

    /**
     * Uses the same activity lookup as hideLoadingDialog, so the two calls affect the same
     * activity.
     */
    fun showLoadingDialog() {
        val controller = ChatRoomManager.getInstance().roomController
        val activity = controller.activityRef?.get()
        if (activity != null) {
            ToastUtil.showLoading(activity)
        }
    }

    /**
     * Shows the loading indicator, then requests the current room's daily mission. Each result
     * branch hides the indicator first, so it never stays on screen after a reply.
     */
    fun getRoomDailyMission() {
        showLoadingDialog()
        ChatRoomApi.getDailyMission(ChatRoomManager.getInstance().roomId)
            .subscribe(object : ResultSubscriber<RespChatRoomDailyMission>() {
                override fun onSuccess(data: RespChatRoomDailyMission) {
                    hideLoadingDialog()
                    showDailyMissionDialog(data)
                }

                // A server-side error shows the server's own message.
                override fun onApiError(code: Int, msg: String, data: Any?) {
                    hideLoadingDialog()
                    ToastUtils.showToast(msg)
                }

                // A network failure shows a generic network-error string instead.
                override fun onNetError(error: String) {
                    hideLoadingDialog()
                    ToastUtils.showToastRes(R.string.net_error)
                }
            })
    }

    /**
     * The dialog is opened through the controller's activity, not this view's context. If that
     * activity is gone, the fetched mission is dropped silently.
     */
    private fun showDailyMissionDialog(mission: RespChatRoomDailyMission) {
        val activity = ChatRoomManager.getInstance().roomController.activityRef?.get()
        if (activity != null) {
            val dialog = ChatRoomDailyMissionDialog()
            val bundle = Bundle()
            // The whole response is handed to the dialog as a Serializable under the "data" key.
            bundle.putSerializable("data", mission)
            dialog.arguments = bundle
            dialog.show((activity as BaseActivity).supportFragmentManager, "daily_mission")
        }
    }



    /**
     * The music button is visible only while music is open. The icon spins only when it is both
     * open and playing, and closing hides the button and stops the spin.
     */
    override fun onStateChanged(isOpen: Boolean, isPlaying: Boolean) {
        if (isOpen) {
            findViewById<RelativeLayout>(R.id.bgmLay)?.visibility = View.VISIBLE
            if (isPlaying) {
                // The animator is created lazily on the first play and reused after that. It turns
                // the icon one full circle every 6 seconds at constant speed.
                if (rotationAnimator == null) {
                    val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.bgmIv), "rotation", 0f, 360f)
                    animator.setDuration(6000L)
                    rotationAnimator = animator
                    rotationAnimator?.setInterpolator(LinearInterpolator())
                    // A repeat count of -1 makes the spin repeat until it is cancelled.
                    rotationAnimator?.setRepeatCount(-1)
                    rotationAnimator?.start()
                } else {
                    // Calling start on the reused animator plays it again from 0 degrees, so a
                    // resumed track restarts the spin from the top.
                    rotationAnimator?.start()
                }
            } else {
                // Pausing cancels the spin and leaves the button visible.
                rotationAnimator?.cancel()
            }
        } else {
            findViewById<RelativeLayout>(R.id.bgmLay)?.visibility = View.GONE
            rotationAnimator?.cancel()
        }
    }

    /**
     * The badge appears only for a non-empty image URL and a positive count. An empty URL or a
     * count of 0 hides it.
     */
    private fun showDailyMission(giftUrl: String, giftId: Int, giftSum: Int) {
        if (!TextUtils.isEmpty(giftUrl) && giftSum > 0) {
            // Glide refuses to load into a destroyed activity, so the update is skipped then. In
            // that case the badge keeps whatever state it had.
            if (!AppUtils.isContextDestroyed(context)) {
                findViewById<ConstraintLayout>(R.id.dailyMissionLayout)?.visibility = View.VISIBLE
                GlideApp.with(context)
                    .load(ImageUrlUtils.resolveImageUrl(giftUrl, ImageConfig.ImageStyle.SIZE_ORIGINAL))
                    .into(findViewById<ImageView>(R.id.dailyMissionGiftIv))
                // The two numbers are written as plain decimal text. For example, giftId 7 and
                // giftSum 3 show "7" and "3".
                findViewById<TextView>(R.id.dailyNumberTv)?.text = giftId.toString()
                findViewById<TextView>(R.id.dailyAmountTv)?.text = giftSum.toString()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.dailyMissionLayout)?.visibility = View.GONE
        }
    }
}
