/*
 * Drives a chat room screen inside a host ViewGroup. bind inflates the container layout, looks up
 * the pager, gift layer, background and two battle side images, registers for chat and game-state
 * callbacks on RoomDataObserver, builds the pages and registers on EventBus. After that, bus
 * events and observer callbacks drive the UI. Gift screenshot events reuse a cached ShareInfo to
 * start a screenshot animation, system notices become custom chat room messages queued as history,
 * and battle callbacks slide in, show or hide the side images. bind must run before anything else,
 * and release undoes its registrations.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator
import cn.ciciyy.cc.R
import com.airbnb.lottie.LottieAnimationView
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.chatroom.callback.TeamBattleListener
import com.elnedex.yuebaobao.eventbus.EventAtUser
import com.elnedex.yuebaobao.eventbus.EventAttentionState
import com.elnedex.yuebaobao.eventbus.EventChatRoomGiftScreenShot
import com.elnedex.yuebaobao.eventbus.EventDoAttention
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg
import com.elnedex.yuebaobao.friendroom.ShareInfo
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomLuckyGiftLayout
import com.elnedex.yuebaobao.room.callback.ChatEventListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.TeamBattleData
import com.elnedex.yuebaobao.room.ui.layout.RoomAnimLayout
import com.elnedex.yuebaobao.socket.message2.ChatRoomAttachment
import com.elnedex.yuebaobao.socket.message2.GiftNoticeAttachment
import com.elnedex.yuebaobao.socket.message2.RankMsg
import com.elnedex.yuebaobao.ui.adapter.ViewListPagerAdapter2
import com.elnedex.yuebaobao.ui.view.GiftScreenShotHelper
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Most listener methods are empty; only dismissal, battle end and battle state change touch the
 * views.
 */
class ChatRoomView : ChatEventListener, TeamBattleListener {
    /**
     * lateinit: calling any method that reads context or rootView before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var contentPager: ViewPager? = null
    private var leftBattleBg: ImageView? = null
    private var rightBattleBg: ImageView? = null
    /**
     * Created only when the background view exists, so release checks it for null before
     * unregistering.
     */
    private var bgPresenter: RoomBackgroundView? = null
    private var backgroundView: ImageView? = null
    private  var giftAnimLayout: RoomAnimLayout? = null
    private var actionBarContainer: RoomActionBarView? = null
    private lateinit var rootView: View
    private var actionBar: RoomActionBarView? = null
    private var contentView: RoomContentView? = null
    /**
     * Page order matters: index 0 is the message page, 1 the content page and 2 the extend page,
     * and onPageSelected switches on these indexes.
     */
    private val pageViews = ArrayList<View>()

    fun bind(context: Context, parent: ViewGroup) {
        this.context = context
        // With a non-null parent the layout is attached and the parent itself is returned, so
        // rootView is a ViewGroup, which the cast in playGiftAnimation relies on.
        rootView = View.inflate(context(), R.layout.view_chat_room_container, parent)
        actionBarContainer = rootView.findViewById(R.id.layout_room_action_bar)
        actionBar = actionBarContainer // the bar's input (an @ opens it), greeting and hiding on the extend page
        giftAnimLayout = rootView
            .findViewById(R.id.rl_content_gift)
        contentPager = rootView.findViewById(R.id.vp_content)
        backgroundView = rootView.findViewById(R.id.layout_background)
        leftBattleBg = rootView.findViewById(R.id.iv_left_battle_bg)
        rightBattleBg = rootView.findViewById(R.id.iv_right_battle_bg)

        // The true flag registers this object; release passes false to remove it again.
        RoomDataObserver.getInstance().setChatEventListener(this, true)
        RoomDataObserver.getInstance().setGameStateListener(true, this)

        // Runs after every findViewById above, because each init step returns early when its view
        // is missing.
        initViews()
        // EventBus throws if the same object is registered twice, so bind should run once per
        // release.
        EventBus.getDefault().register(this)
    }

    private fun initViews() {
        initBackground()
        initListeners()
        initViewPager()
        initTimers()
        initReceivers()
        initPlaceholders()
    }
    private fun initListeners() {

    }
    private fun initTimers() {

    }
    private fun initPlaceholders() {
    }


    private fun context(): Context {
        return context
    }

    /**
     * Only the pager, gift layer and action bar are hidden; the background and battle images keep
     * their state.
     */
    override fun onDismiss() {
        contentPager?.visibility = View.GONE
        this.giftAnimLayout?.visibility = View.GONE
        actionBarContainer?.visibility = View.GONE
    }

    @Subscribe
    fun onEventMainThread(event: EventChatRoomGiftScreenShot) {
        val manager = ChatRoomManager.getInstance()
        // The cache lives on ChatRoomManager, so entries outlive this view and are shared with
        // anything else reading micUserMap.
        var shareInfos =manager.micUserMap
        if (shareInfos == null) {
            shareInfos = HashMap<String, ShareInfo>()
            // Stores the new map back so later events find the same cache.
            manager.micUserMap=(shareInfos)
        }
        val attachment = event.attachment
        // Keys are plain string concatenation, e.g. scoreId "12" and fromUserId "34" give "1234"
        // and a desc of "1234.jpg"; a null attachment throws here.
        val key = attachment!!.scoreId + attachment.fromUserId
        var shareInfo: ShareInfo? = shareInfos[key]
        // On a cache miss the attachment's sender, count, gift name, icon and amount are copied
        // into a new ShareInfo, which is then cached.
        if (shareInfo == null) {
            shareInfo = ShareInfo()
            shareInfo.setTitle(attachment.fromNickName)
            shareInfo.subtitle = attachment.fromIdentityId
            shareInfo.width = attachment.count
            shareInfo.path = UserSession.getInstance().region
            shareInfo.url = attachment.giftName
            shareInfo.setTag(attachment.screenshotIcon)
            shareInfo.quality = attachment.sendMoney
            shareInfo.desc = key + ".jpg"
            shareInfos[key] = shareInfo
        } else {
            shareInfo.width = shareInfo.width
        }
        playGiftAnimation(
            shareInfo,
            event.lottieAnimView,
            event.luckyGiftAnimView
        )
    }

    override fun onEventReceived(attachment: ChatRoomAttachment) {
        //空实现
    }

    override fun onBattleDataUpdated(data: TeamBattleData?) {
        //空实现
    }

    override fun onBattleMessage(msg: String?) {
        //空实现
    }

    override fun onBattleTimeChanged(time: Int) {
        //空实现
    }

    override fun onBattleEnded() {
        leftBattleBg?.visibility = View.INVISIBLE
        rightBattleBg?.visibility = View.INVISIBLE
    }

    override fun onBattleStateChanged(state: Boolean) {
        // Any other room type ignores the state change entirely.
        if (ChatRoomManager.getInstance().roomType != 3) {
            return
        }
        // true slides both images in and then shows them; false just shows them in place.
        if (state) {
            playBattleEntrance()
        } else {
            showBattleBgs()
        }
    }

    fun playBattleEntrance() {
        // Widths are read when this is called, so an image not yet laid out has width 0 and does
        // not move. With width 200 the left image runs from -200 to 0, and the right one from 200
        // to 0.
        val animatorLeft = ObjectAnimator.ofFloat(leftBattleBg!!, "translationX", -leftBattleBg!!.width.toFloat(), 0f)
        val animatorRight = ObjectAnimator.ofFloat(rightBattleBg!!, "translationX", rightBattleBg!!.width.toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorLeft, animatorRight)
        animatorSet.setDuration(300L)
        animatorSet.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The images may still be INVISIBLE while they slide, so they only appear once the
                // set has finished.
                showBattleBgs()
            }
        })
        animatorSet.setInterpolator(AccelerateInterpolator())
        animatorSet.start()
    }

    private fun showBattleBgs() {
        // Only INVISIBLE becomes VISIBLE, matching onBattleEnded; an image set to GONE elsewhere
        // stays hidden.
        if (leftBattleBg != null && leftBattleBg!!.visibility == View.INVISIBLE) {
            leftBattleBg?.visibility = View.VISIBLE
        }
        if (rightBattleBg != null && rightBattleBg!!.visibility == View.INVISIBLE) {
            rightBattleBg?.visibility = View.VISIBLE
        }
    }

    /**
     * Also clears the shared room controller and unregisters the background presenter, so the
     * room's state is reset too, not just this view.
     */
    fun release() {
        EventBus.getDefault().unregister(this)
        RoomDataObserver.getInstance().setChatEventListener(this, false)
        RoomDataObserver.getInstance().setGameStateListener(false, this)
        ChatRoomManager.getInstance().roomController.clear()
        if (bgPresenter != null) {
            bgPresenter!!.unregister()
        }
    }
    /**
     * Opens the action bar input dialog prefilled with the given text; EventAtUser passes the
     * member through here.
     */
    fun setRoomName(roomName:String?){
        actionBar?.showInputDialog(roomName)
    }

    private fun initBackground() {
        // Without the background view no presenter is created, and release then skips it.
        if (backgroundView == null) return

        bgPresenter = RoomBackgroundView()
        val manager = ChatRoomManager.getInstance()
        var showRank = false
        var rank: String? = null
        var backgroundImg: String?
        if (!TextUtils.isEmpty(manager.bgImgUrl)) {
            showRank = false
            backgroundImg = manager.bgImgUrl
        } else {
            showRank = true
            rank = manager.roomRank
            backgroundImg = manager.backgroundImg
        }
        bgPresenter?.setBackground(backgroundView, backgroundImg, rank, showRank)
    }

    private fun playGiftAnimation(
        shareInfo: ShareInfo?,
        lottieAnimView: LottieAnimationView?,
        luckyGiftAnimView: ChatRoomLuckyGiftLayout?
    ) {
        // A null ShareInfo returns before the helper is built, so no screenshot animation starts.
        GiftScreenShotHelper(rootView as ViewGroup, lottieAnimView, luckyGiftAnimView, shareInfo ?: return).bindScreenShot()
    }

    private fun initViewPager() {
        if (contentPager == null) {
            return
        }
        val chatRoomMessageModule: RoomMessageView?
        chatRoomMessageModule = RoomMessageView(context())
        contentView = RoomContentView(context())
        val myExpandModule = RoomExtendView(context())
        pageViews.add(chatRoomMessageModule)
        pageViews.add(contentView!!)
        pageViews.add(myExpandModule)
        val adapter = ViewListPagerAdapter2(pageViews)
        // A limit of 2 keeps all three pages alive whichever one is selected.
        contentPager!!.setOffscreenPageLimit(2)
        contentPager!!.setAdapter(adapter)
        // The listener is added after this call, so onPageSelected does not fire for the starting
        // content page and the bar keeps its layout visibility.
        contentPager!!.setCurrentItem(1)
        contentPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Each page learns whether it is now the selected one; e.g. position 2 passes
                // false to the message page and true to the extend page.
                chatRoomMessageModule.refreshMessages(position == 0)
                myExpandModule.refresh(position == 2)
                when (position) {
                    2 -> {
                        // On the extend page the bar's popup is dismissed before the bar is
                        // hidden; every other page shows it again.
                        resetActionBar()
                        actionBar?.visibility = View.GONE
                    }
                    else -> {
                        actionBar?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    @Subscribe
    fun onEventMainThread(event: EventSystemNoticeMsg) {
        // Type "107" becomes a RankMsg history message; a null content drops the event.
        if (TextUtils.equals(event.msgType, "107")) {
            val item = RankMsg.RankItem()
            item.value = event.msgEntity.replayContent
            item.items = event.msgEntity.replyList
            item.label = event.msgEntity.content
            if (item.label == null) {
                return
            }
            // With no reply items the reply content is cleared, so only the label remains.
            if (item.items == null || item.items!!.size < 1) {
                item.value = null
            }
            val entity = RankMsg()
            entity.firstText = event.msgEntity.nickName
            val uintId = event.msgEntity.toNickName
            entity.secondText = event.msgEntity.userId
            entity.item = item
            entity.fourthText = event.msgEntity.roomId
            entity.fifthText = event.msgEntity.roomType
            // The third field always carries the room manager's user id, not anything from the
            // event.
            entity.thirdText = ChatRoomManager.getInstance().managerUserId
            val message: ChatRoomMessage =
                ChatRoomMessageBuilder.createChatRoomCustomMessage(event.msgEntity.roomId, entity)
            // Queued as history for the roomId in the event, not necessarily the current room.
            RoomDataQueueCenter.instance.addHistoryMessage(RoomMsg(message))
        } else if (TextUtils.equals(
                event.msgType,
                "108"
            )
        ) {
            // Type "108" copies the sender and receiver names, ids and anonymous ids into a gift
            // notice; any other type is ignored.
            val entity = GiftNoticeAttachment()
            entity.toNickName = event.msgEntity.toNickName
            entity.toAnonymousNickName = event.msgEntity.toAnonymousNickName
            entity.toAnonymousId = event.msgEntity.toAnonymousId
            entity.toUserId = event.msgEntity.toUserId
            entity.fromNickName = event.msgEntity.fromNickName
            entity.fromUserId = event.msgEntity.fromUserId
            entity.fromAnonymousNickName = event.msgEntity.fromAnonymousNickName
            entity.fromAnonymousId = event.msgEntity.fromAnonymousId
            entity.description = event.msgEntity.description
            val message: ChatRoomMessage =
                ChatRoomMessageBuilder.createChatRoomCustomMessage(event.msgEntity.roomId, entity)
            RoomDataQueueCenter.instance.addHistoryMessage(RoomMsg(message))
        }
    }

    /**
     * 需要在布局加载完毕后执行
     * @param content
     */
    fun showMessageWhenLaidOut(content: String) {
        // Waits for the next layout pass so the popup can anchor to a measured action bar.
        val vto = rootView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                actionBar?.showGreetPopup(content)
                // Removing itself keeps the popup to one showing even though global layout fires
                // repeatedly.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 还原Action bar
     */
    fun resetActionBar() {
        actionBar?.dismissPopup()
    }

    @Subscribe
    fun onEventMainThread(event: EventAttentionState) {
        // Any attention-state event clears the content page's messages, whatever the event
        // carries.
        contentView?.clearMessages()
    }

    @Subscribe
    fun onEventMainThread(event: EventDoAttention) {
        val roomController = ChatRoomManager.getInstance().roomController
        // Follows the target user through the shared room controller, passing null as the second
        // argument.
        roomController.attention(event.toUserid, null)
    }

    /** A user @ from the seats, the public screen or a user card: the input opens with @name. */
    @Subscribe
    fun onEventMainThread(event: EventAtUser) {
        setRoomName(event.member)
    }

    private fun initReceivers() {}

}
