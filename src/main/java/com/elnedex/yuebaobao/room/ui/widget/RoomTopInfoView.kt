/*
 * Renders the chat room's top bar: the host's avatar, nickname, identity ID and mic state, the
 * guard avatar, the contribution count, the daily mission, up to three VIP avatars, the queue wait
 * count and the host's PK countdown and score. initViews registers the view with RoomDataObserver
 * as both RoomViewCallback and RoomEventCallback, with EventBus and with RoomViewHolder, and
 * onDetachedFromWindow undoes each of these. After that, data arrives only through the callback
 * overrides and the EventBus subscribers. Running PKs are kept in four slots in pkIdsMap, which is
 * rebuilt from RoomDataCenter.onSeatUsers whenever the host's seat changes, and a PK's slot index
 * picks its score background. The heart tip and the PK countdown share the same space, so
 * heartVisible and heartText keep the tip and bring it back when the PK ends.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.util.AttributeSet
import android.content.Context
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import butterknife.ButterKnife
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.alibaba.fastjson.JSON
import com.elnedex.pay.tencent.ShareToTencent
import com.elnedex.pay.wechat.ShareToWechat
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.RoomEventCallback
import com.elnedex.yuebaobao.room.callback.RoomViewCallback
import com.elnedex.yuebaobao.room.callback.RoomViewHolder
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.config.ImageDefaults
import com.elnedex.yuebaobao.eventbus.EventAttentionState
import com.elnedex.yuebaobao.eventbus.EventChatRoomReportScreen
import com.elnedex.yuebaobao.eventbus.EventChatRoomReportSuccess
import com.elnedex.yuebaobao.net.HttpUrlProvider
import com.elnedex.yuebaobao.api.FileUploader
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.api.UserApi2
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity
import com.elnedex.yuebaobao.model.GuardUser
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout
import com.elnedex.yuebaobao.ui.view.FixCircleImageView
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialog
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomReportDialog
import com.elnedex.yuebaobao.ui.widget.dialog.CommonFilterDialog2
import com.elnedex.yuebaobao.ui.widget.dialog.DialogHelper
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog
import com.elnedex.yuebaobao.util.ContextUtils
import com.elnedex.yuebaobao.util.FileUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.layout_room_title_info.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 聊天室详情主播头像信息view
 */
class RoomTopInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseConstraintLayout(context, attrs, defStyleAttr), RoomViewCallback, RoomEventCallback {

    /**
     * Host user stored by onMasterInfo; updatePkInfo uses its userId to tell which PK side is the
     * host's, and onUserMicState uses its aguid.
     */
    private var currentUser: RoomUser? = null
    private var pkScoreBackgrounds: IntArray? = null
    /**
     * At most one timer runs at a time. It is created on the first PK update and cleared by its
     * own onFinish, by updatePkInfo(null) or on detach, so a later PK gets a fresh timer.
     */
    private var pkCountDownTimer: CountDownTimer? = null
    /**
     * Holds the last heart tip even while the PK countdown hides it, so updatePkInfo(null) can
     * show it again.
     */
    private var heartVisible: Boolean = false
    private var heartText: String? = null

    /**
     * Set by showReportDialog; while it is non-null, EventChatRoomReportScreen triggers the
     * screenshot upload.
     */
    var menuPopWindow: ChatRoomReportDialog? = null
    /**
     * Created by each showShareDialog call and used later inside that dialog's share listener.
     */
    private var shareToWechat: ShareToWechat? = null
    private var shareToTencent: ShareToTencent? = null
    /**
     * 获取pk列表
     */
    var pkIdsMap: LinkedHashMap<Int, String>? = null

    /**
     * Stops each loading animation only if it is running, then hides both views whatever their
     * state.
     */
    private fun stopLoadingAnimations() {
        if (leftLoading != null && leftLoading?.isAnimating == true) {
            leftLoading?.cancelAnimation()
        }

        if (rightLoading != null && rightLoading?.isAnimating == true) {
            rightLoading?.cancelAnimation()
        }

        leftLoading?.visibility = View.GONE
        rightLoading?.visibility = View.GONE
    }

    /**
     * Creates four slots keyed 0..3, where an empty string marks a free slot. findPkIndex and
     * refreshPkIdsMap depend on all four keys being present.
     */
    private fun initPkIdsMap() {
        pkIdsMap = LinkedHashMap(4)
        pkIdsMap!![0] = ""
        pkIdsMap!![1] = ""
        pkIdsMap!![2] = ""
        pkIdsMap!![3] = ""
    }

    /**
     * Finds the IDs of PKs in which a seated user is the from or to side, then reconciles the
     * slots with them. It first frees slots whose ID is gone, then puts each new ID into the
     * lowest free slot, so a PK that is still running keeps its index and its score background.
     * Example: slots [a, b, "", ""] and active {b, c} become ["", b, "", ""] and then [c, b, "",
     * ""]. An ID that finds no free slot is not stored.
     */
    private fun refreshPkIdsMap() {
        // A set, so both sides of one PK sitting on seats add its ID only once.
        val ids = HashSet<String>()
        for (uid in RoomDataCenter.instance.onSeatUsers.keys) {
            val user = RoomDataCenter.instance.onSeatUsers[uid] ?: break
            if (user.pkQueueEntity != null) {
                if (TextUtils.equals(user.userId, user.pkQueueEntity?.fromUserId) || TextUtils.equals(user.userId, user.pkQueueEntity?.toUserId)) {
                    ids.add(user.pkQueueEntity!!.id)
                }
            }
        }

        if (pkIdsMap == null) {
            initPkIdsMap()
        }

        // With no active PK, all four slots are reset to empty.
        if (ids.size == 0) {
            initPkIdsMap()
            return
        } else {
            //删除状态改变otherPk
            for (i in 0..3) {
                val otherPk = pkIdsMap!![i]
                if (!TextUtils.isEmpty(otherPk)) {
                    var hasPkId = false
                    for (id in ids) {
                        if (TextUtils.equals(otherPk, id)) {
                            hasPkId = true
                            break
                        }
                    }

                    if (!hasPkId) {
                        pkIdsMap!![i] = ""
                    }
                }

            }
            //添加otherPk
            for (otherPk in ids) {
                var hasId = false
                for (i in 0..3) {
                    val id = pkIdsMap!![i]
                    if (!TextUtils.isEmpty(id) && TextUtils.equals(id, otherPk)) {
                        hasId = true
                        break
                    }
                }
                if (!hasId) {
                    for (j in 0..3) {
                        val id = pkIdsMap!![j]
                        if (TextUtils.isEmpty(id)) {
                            pkIdsMap!![j] = otherPk
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * The creator is asked to close the room. An audience member whose isAttention is "2" gets a
     * check dialog offering to follow and exit. Everyone else gets a plain leave confirmation.
     */
    private fun showExitDialog() {
        if (RoomDataCenter.instance.isCreator) {
            //显示关闭聊天室？对话框
            DialogHelper.createConfirmDialog(context, "确定关闭聊天室？"
                    , "确定"
                    , "取消"
                    , CreatorExitClickListener
                    , null).show()
        } else {
            if ("2" == RoomDataCenter.instance.inCome?.chatRoomInfo?.isAttention) {
                //显示关注离开对话框
                DialogHelper.createCheckConfirmDialog(context, "关注聊天室，不能错过精彩瞬间",
                        "关注并退出",
                        "仅退出",
                        "不再提示",
                        R.drawable.checkbox_selector,
                        FollowExitCheckListener,
                        ExitCheckListener).show()

            } else {
                // Here "取消" is the first button and "确定" the second, so the exit listener goes in
                // the second listener position.
                DialogHelper.createConfirmDialog(context, "确定离开聊天室吗? "
                        , "取消"
                        , "确定"
                        , null
                        , AudienceExitClickListener).show()
            }
        }
    }

    /**
     * Uses the same prompt as the audience leave dialog but a different listener. It is reached
     * only from the creator's "离开房间" menu item.
     */
    private fun showLeaveDialog() {
        //退出房间
        DialogHelper.createConfirmDialog(context, "确定离开聊天室吗? "
                , "取消"
                , "确定"
                , null
                , OpenRoomClickListener).show()
    }

    /**
     * Mirrors stopLoadingAnimations: starts each animation only if it is idle, then shows both
     * views.
     */
    private fun startLoadingAnimations() {
        if (leftLoading != null && leftLoading?.isAnimating == false) {
            leftLoading?.playAnimation()
        }
        if (rightLoading != null && rightLoading?.isAnimating == false) {
            rightLoading?.playAnimation()
        }
        leftLoading?.visibility = View.VISIBLE
        rightLoading?.visibility = View.VISIBLE
    }

    override fun initViews() {
        // Inflation must come before ButterKnife.bind and before any access to the synthetic view
        // properties below.
        inflate(context, R.layout.layout_room_title_info, this)
        //修正宽度
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = layoutParams
                params.width = DensityUtils.getScreenRect(context).width()
                layoutParams = params
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        ButterKnife.bind(this)
        EventBus.getDefault().register(this)

        guardAvatarView.avatar.setImageResource(R.mipmap.ic_guard_default)

        // The guard open button is only for the audience; the creator never sees it.
        if (!RoomDataCenter.instance.isCreator) {
            guardOpenBtn.visibility = View.VISIBLE
        }

        // The follow button is shown only when the viewer is not the room manager and isAttention
        // is not "1". onEvent(EventAttentionState) hides it later.
        if (RoomDataCenter.instance.inCome?.chatRoomInfo?.managerUserId != UserSession.getInstance().userId
                && "1" != RoomDataCenter.instance.inCome?.chatRoomInfo?.isAttention) {
            attentionIv.visibility = View.VISIBLE
        }

        // The true flag registers the listener; onDetachedFromWindow passes false with the same
        // listener to remove it.
        RoomDataObserver.getInstance().setSessionListener(this as RoomViewCallback, true)
        RoomDataObserver.getInstance().setPlayerListener(this as RoomEventCallback, true)
        // Lets other code reach this view through RoomViewHolder; cleared on detach.
        RoomViewHolder.getInstance().topInfoView = this

        if (RoomDataCenter.instance.serverTime > 0) {
            this.onContributionChanged(RoomDataCenter.instance.serverTime)
        }
    }

    /**
     * Tells the server that the room was shared. The request runs on the IO scheduler, the result
     * is delivered on the main thread, and the subscription is disposed with the activity
     * lifecycle. The context must be a BaseActivity for this cast to work. In this class it is
     * called only from the QQ and Qzone completion callbacks.
     */
    fun reportShare() {
        //分享回调通知服务器
        UserApi2.shareRoom(RoomDataCenter.instance.roomId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((context as BaseActivity).lifecycle)))
                .subscribe(ShareCallback())
    }

    /**
     * Menu items depend on role. The creator also gets "离开房间" when songType is "4". The labels are
     * matched by exact text in the listener below, so a label change must be made in both places.
     */
    fun showMenuDialog() {
        var list: ArrayList<String>? = null
        if (RoomDataCenter.instance.isCreator) {
            if (RoomDataCenter.instance.songType == "4") {
                list = arrayListOf("分享房间", "离开房间", "关闭房间")
            } else {
                list = arrayListOf("分享房间", "关闭房间")
            }
        } else {
            // "退出房间" and "关闭房间" both lead to showExitDialog, which picks its dialog by role.
            list = arrayListOf("分享房间", "举报房间", "退出房间")
        }

        val filterDialog: BaseDialog = DialogHelper.createFilterDialog(object : CommonFilterDialog2.StringSelectListener {
            override fun onItemSelected(content: String?) {
                when (content) {
                    "举报房间" -> showReportDialog()
                    "分享房间" -> showShareDialog()
                    "关闭房间" -> showExitDialog()
                    "离开房间" -> showLeaveDialog()
                    "退出房间" -> showExitDialog()
                }
            }

        }, list)
        // The context must be a BaseActivity to reach its fragment manager.
        context?.let {
            filterDialog.show((it as BaseActivity).supportFragmentManager, "menu")
        }
    }

    /**
     * Stores the four report reasons and the room ID under "REPORT_LIST" and "ROOM_ID" before
     * creating the dialog. The room ID comes from RoomAudienceController, not from RoomDataCenter.
     */
    fun showReportDialog() {
        context?.let {
            val report_list = ArrayList<String>()
            report_list.add("广告欺诈")
            report_list.add("淫秽色情")
            report_list.add("骚扰谩骂")
            report_list.add("反动政治")
            // Written on every call, so the cache always holds this list when the dialog is shown.
            MemoryCache.put("REPORT_LIST", report_list)
            MemoryCache.put("ROOM_ID", RoomAudienceController.getInstance().roomId)
            menuPopWindow = ChatRoomReportDialog()
            menuPopWindow?.show((it as BaseActivity).supportFragmentManager, "ChatRoomReportDialog")
        }
    }

    /**
     * Initialises both share SDK helpers on each call. It then shows the dialog and attaches the
     * listener afterwards; the values the listener captures are computed in between.
     */
    fun showShareDialog() {
        //微信分享
        shareToWechat = ShareToWechat.getInstance()
        shareToWechat?.init(context)
        //qq分享
        shareToTencent = ShareToTencent.getInstance()
        shareToTencent?.init(context as Activity)

        // Shares use state 0, no extra data and an empty item list.
        val shareDialog = ShareDialog()
        shareDialog.setShareState(0, null)
        shareDialog.buildItems(ArrayList())
        shareDialog.show((context as BaseActivity).supportFragmentManager, "share")

        // The title is built by string concatenation, so the manager nickname is inserted as it
        // is.
        val shareTitle: String = RoomDataCenter.instance.inCome?.chatRoomInfo?.managerNickName + "向你发送了一个聊天室互动邀请!"

        val shareContent = "还不快去围观?"

        var shareUrl = HttpUrlProvider.getChatroomShare()
        // The escaped "\${roomId}" is the literal text ${roomId} in the URL template, not Kotlin
        // interpolation. A null room ID puts an empty string in its place.
        shareUrl = shareUrl.replace("\${roomId}", RoomDataCenter.instance.roomId ?: "", false)
        val shareIconUrl: String? = RoomDataCenter.instance.inCome?.chatRoomInfo?.managerHeadImg

        // Only the QQ and Qzone branches call reportShare on completion. The WeChat branches and
        // the link copy send no report to the server.
        shareDialog.setListener(object : ShareDialog.OnShareListener {
            override fun onShare(type: String?) {
                when (type) {
                    "SHARE_WX_FIREND" -> shareToWechat?.shareToSceneSession(shareTitle, "寻找你的专属女神", shareUrl, ImageUrlUtils.resolveImageUrl(shareIconUrl, ImageStyle.SIZE_100), R.mipmap.ic_launcher)
                    "SHARE_WX_CIRCLE" -> shareToWechat?.shareToTimeline(shareTitle, shareContent, shareUrl, ImageUrlUtils.resolveImageUrl(shareIconUrl, ImageStyle.SIZE_100), R.mipmap.ic_launcher)
                    "SHARE_QQ" -> shareToTencent?.shareToQQ(shareTitle, shareContent, shareUrl, ImageUrlUtils.resolveImageUrl(shareIconUrl, ImageStyle.SIZE_100), object : IUiListener {
                        override fun onComplete(response: Any) {
                            //分享回调通知服务器
                            reportShare()
                        }

                        override fun onCancel() {
                        }

                        override fun onError(uiError: UiError) {
                        }
                    })
                    "SHARE_QQ_ZONE" -> shareToTencent?.shareToQzone(shareTitle, shareContent, shareUrl, ImageUrlUtils.resolveImageUrl(shareIconUrl, ImageStyle.SIZE_100), object : IUiListener {
                        override fun onComplete(response: Any) {
                            //分享回调通知服务器
                            reportShare()
                        }

                        override fun onCancel() {
                        }

                        override fun onError(uiError: UiError) {
                        }
                    })
                    "SHARE_LINK" -> DensityUtils.copyToClipboard(context, shareUrl)
                }
            }
        })
    }

    /**
     * ButterKnife routes clicks on these seven views here; each ID must have a matching branch
     * below.
     */
    @OnClick(R.id.masterAvatarView, R.id.guardAvatarView, R.id.contributionTv, R.id.dailyMissionLayout, R.id.menu, R.id.attentionIv, R.id.guardOpenBtn)
    fun onClick(view: View) {
        when (view.id) {
            // The follow request is sent only when the manager ID is known.
            R.id.attentionIv -> {
                //关注
                val attentionId = RoomDataCenter.instance.inCome?.chatRoomInfo?.managerUserId
                if (attentionId != null) {
                    RoomAudienceController.getInstance().attention(attentionId, RoomDataCenter.instance.inCome?.chatRoomInfo?.managerNickName)
                }
            }
            // A creator tapping their own avatar gets no user card; audience taps are also logged
            // locally.
            R.id.masterAvatarView -> {
                //主播信息
                val roomInfo = RoomDataCenter.instance.inCome?.chatRoomInfo
                if (roomInfo != null) {
                    if (!RoomDataCenter.instance.isCreator) {
                        UserApi.saveBehaviorLocally("直播聊天室详情页", "", "点击", "房主头像", null, roomInfo.managerUserId, RoomDataCenter.instance.roomId)

                        RoomDataCenter.instance.roomController.showUserCard(roomInfo.managerUserId, roomInfo.managerNickName, 0)
                    }
                }
            }
            // Opens the same full page as the contribution button, but with 3 instead of 0 and
            // with the background image and rank taken from chatRoomInfo.
            R.id.guardAvatarView -> {
                //守护
                val roomInfo = RoomDataCenter.instance.inCome?.chatRoomInfo
                if (roomInfo != null) {
                    UserApi.saveBehaviorLocally("直播聊天室详情页", "", "点击", "守护", null, null, roomInfo.roomId)

                    ActivityNavigator.openChatRoomInComeFull(context,
                            RoomDataCenter.instance.roomId,
                            RoomDataCenter.instance.roomType,
                            roomInfo.managerUserId,
                            roomInfo.chatRoomBgImg,
                            roomInfo.roomRank,
                            3,
                            false);
                }
            }
            R.id.guardOpenBtn -> {
                RoomAudienceController.getInstance().open()
            }
            // The background image and rank here come from RoomDataCenter itself, not from
            // chatRoomInfo.
            R.id.contributionTv -> {
                //排行
                UserApi.saveBehaviorLocally("聊天室页面", "", "浏览", "贡献榜", RoomDataCenter.instance.roomId, RoomDataCenter.instance.roomType.toString())

                val roomIManager = RoomDataCenter.instance
                ActivityNavigator.openChatRoomInComeFull(context, roomIManager.roomId, roomIManager.roomType,
                        roomIManager.inCome?.chatRoomInfo?.managerUserId,
                        roomIManager.backgroundImg,
                        roomIManager.roomRank,
                        0,
                        false);
            }
            R.id.dailyMissionLayout -> {
                //每日任务
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "主播心愿", RoomDataCenter.instance.roomId, RoomDataCenter.instance.roomType.toString())

                RoomDataCenter.instance.roomController.showDailyMission()
            }
            R.id.menu -> {
                //更多
                showMenuDialog()
            }
        }
    }

    /**
     * Undoes every registration made in initViews and cancels the PK timer, so the singletons and
     * EventBus keep no reference to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomDataObserver.getInstance().setSessionListener(this as RoomViewCallback, false)
        RoomDataObserver.getInstance().setPlayerListener(this as RoomEventCallback, false)

        ButterKnife.unbind(this)
        EventBus.getDefault().unregister(this)
        pkCountDownTimer?.cancel()
        pkCountDownTimer = null
        RoomViewHolder.getInstance().topInfoView = null
    }

    /**
     * Hides the follow button only when the event is for this room's manager and the state is "1".
     * No handler here shows it again.
     */
    @Subscribe
    fun onEvent(event: EventAttentionState) {
        if (RoomDataCenter.instance.inCome?.chatRoomInfo?.managerUserId == event.userId && "1" == event.isAttention) {
            attentionIv.visibility = View.GONE
        }
    }

    /**
     * Runs only after the report dialog has been shown. It turns on the decor view's drawing
     * cache, saves that bitmap as a JPEG at a fixed path and uploads the file. The loading toast
     * started here is hidden when EventChatRoomReportSuccess arrives.
     */
    @Subscribe
    fun onEventMainThread(event: EventChatRoomReportScreen) {
        if (menuPopWindow != null) {
            context?.let {

                ToastUtil.showLoading(it)

                //截屏使用View.getDrawingCache()
                (it as BaseActivity).window.decorView.isDrawingCacheEnabled = true
                FileUtils.saveBitmapAsJpeg(it.window.decorView.drawingCache, FileUtils.getImageDir() + "/reportScreen.jpg")

                FileUploader.uploadImage(FileUtils.getImageDir() + "/reportScreen.jpg")
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((context as BaseActivity).lifecycle)))
                        .subscribe(UploadImageCallback(it, this))
            }

        }
    }

    @Subscribe
    fun onEventMainThread(event: EventChatRoomReportSuccess) {
        ToastUtil.hideLoading(context)
    }

    override fun onRelease() {

    }

    /**
     * A guard with isBlack "1" gets the mysterious avatar instead of their own image. The border
     * drawable is chosen from guardId.
     */
    override fun onGuardUser(guardUser: GuardUser) {
        guardAvatarView?.let {
            GlideApp.with(context)
                    .load(if (TextUtils.equals("1", guardUser.isBlack)) R.mipmap.ic_avatar_mysterious else ImageUrlUtils.resolveImageUrl(guardUser.headImg, ImageStyle.SIZE_100))
                    .placeholder(R.mipmap.ic_guard_default)
                    .into(it.avatar)

            it.setBorderDrawable(DensityUtils.getGuardBorderDrawable(context, guardUser.guardId))
        }
    }

    /**
     * Stores the host for the PK and mic checks, then fills in the avatar, nickname and identity
     * ID. It does nothing else if there is no context.
     */
    override fun onMasterInfo(user: RoomUser) {
        //主播用户信息
        currentUser = user

        context?.let {
            GlideApp.with(it)
                    .load(ImageUrlUtils.resolveImageUrl(user.headImg, ImageStyle.SIZE_200_CIRCLE))
                    .placeholder(ImageDefaults.getAvatarPlaceholder())
                    .into(masterAvatarView)
            masterNickTv.text = user.nickName
            roomIdTv.text = "ID:" + RoomDataCenter.instance.inCome?.chatRoomInfo?.identityId
            // Passing false makes the mic icon visible and selected, because setMasterMicState
            // selects it when its argument is false.
            setMasterMicState(false)
        }
    }

    /**
     * Synchronized together with updatePkInfo, because both change the same views and the heart
     * state. When the PK countdown is visible, the text is stored but the tip stays hidden. A null
     * message hides the tip and clears heartVisible.
     */
    @Synchronized
    fun showHeartTips(msg: String?) {
        if (msg != null) {
            heartVisible = true
            heartText = msg
            heartTv?.text = heartText
            if (pkCountDownTv == null || pkCountDownTv.visibility != View.VISIBLE) {
                heartTv?.visibility = View.VISIBLE
            }
        } else {
            heartVisible = false
            heartTv?.visibility = View.GONE
        }
    }

    /**
     * Starts the host's ripple when the entry keyed by the room's identityId has a volume above
     * zero. It stops after the first match, so the ripple starts at most once per callback.
     */
    override fun onSpeakersVolume(speakers: Map<String, Int>) {
        for (p/*<String(业务声网Id), Integer(音量大小)>*/ in speakers.entries) {
            if (p.key == RoomDataCenter.instance.inCome?.chatRoomInfo?.identityId && p.value > 0) {
                masterRippleView.startRipple()
                break
            }
        }
    }

    override fun onContributionChanged(contribution: Long) {
        contributionTv.text = "贡献榜:$contribution"
    }

    /**
     * The mission is shown only when there is a gift URL and a positive amount; otherwise it is
     * hidden. If the context is already destroyed, nothing changes, not even visibility, and no
     * Glide load is started on it.
     */
    override fun onDailyMissionChanged(giftUrl: String, number: Int, amount: Int) {
        if (!TextUtils.isEmpty(giftUrl) && amount > 0) {
            if (ContextUtils.isContextDestroyed(context)) {
                return
            }
            dailyMissionLayout.visibility = View.VISIBLE
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveImageUrl(giftUrl, ImageStyle.SIZE_ORIGINAL))
                    .into(dailyMissionGiftIv)
            dailyNumberTv.text = number.toString()
            dailyAmountTv.text = amount.toString()
        } else {
            dailyMissionLayout.visibility = View.GONE
        }
    }

    override fun onHeatChanged(heat: String) {

    }

    /**
     * Returns the slot 0..3 that holds otherPk, or -1 if none does. Free slots hold "", so a null
     * ID matches nothing.
     */
    private fun findPkIndex(otherPk: String?): Int {
        var index = -1
        if (pkIdsMap != null) {
            for (i in 0..3) {
                if (TextUtils.equals(otherPk, pkIdsMap!!.get(i))) {
                    index = i
                    break
                }
            }
        }
        return index
    }

    /**
     * A non-null entity shows the countdown and score. The timer runs for pkTime + time − now
     * milliseconds: for example pkTime 1,000,000, time 300,000 and now 1,100,000 give 200,000 ms,
     * shown as 03:20 and updated every second. A null entity stops the timer, hides the PK views
     * and brings back a stored heart tip.
     */
    @Synchronized
    fun updatePkInfo(pkQueueEntity: ChatRoomPKQueueEntity?, i: Int) {
        if (pkQueueEntity != null) {
            pkCountDownTv.visibility = View.VISIBLE
            pkScoreTv.visibility = View.VISIBLE
            // A timer that is already running is kept, so later score updates for the same PK do
            // not restart the countdown.
            if (pkCountDownTimer == null) {
                pkCountDownTimer = object : CountDownTimer(
                        pkQueueEntity!!.pkTime + pkQueueEntity.time - System.currentTimeMillis()
                        , 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        super.onTick(millisUntilFinished)
                        //mm:ss格式
                        pkCountDownTv.text = TimeUtils.formatMillisString(millisUntilFinished)
                        // The last tick is always 0.
                        if (millisUntilFinished <= 0L) {
                            onFinish()
                        }
                    }

                    // A plain function called from onTick, not an override. It clears the field,
                    // so the next PK update creates a new timer.
                    fun onFinish() {
                        pkCountDownTv.text = "00:00"
                        pkCountDownTimer = null
                    }
                }

                pkCountDownTimer?.start()
            }

            // The host is "mine" when it is the from side. The leading icon is shown only when the
            // host's side has the strictly higher price. Example: host is from, fromPrice 500 and
            // toPrice 300 gives VISIBLE; equal prices give GONE on either side.
            val isMine = TextUtils.equals(currentUser?.userId, pkQueueEntity!!.fromUserId)

            pkLeadingIv.visibility = if (isMine && pkQueueEntity.fromPrice <= pkQueueEntity.toPrice
                    || (!isMine && pkQueueEntity.fromPrice >= pkQueueEntity.toPrice)
            ) View.GONE else View.VISIBLE
            // Shows the host's side of the score, formatted by formatCountWan.
            pkScoreTv.text = if (isMine) ImageUrlUtils.formatCountWan(pkQueueEntity.fromPrice)
                else ImageUrlUtils.formatCountWan(pkQueueEntity.toPrice)
            // The index comes from findPkIndex, so it must be in 0..3; -1 throws here.
            pkScoreTv.setBackgroundResource(RoomDataCenter.pkScoreBackgrounds[i])
            // Only the view is hidden; heartVisible stays as it was, so the tip can return when
            // the PK ends.
            heartTv.visibility = View.GONE
        } else {
            pkCountDownTimer?.cancel()
            pkCountDownTimer = null
            pkCountDownTv?.visibility = View.GONE
            pkScoreTv?.visibility = View.GONE
            pkLeadingIv?.visibility = View.GONE
            if (heartVisible) {
                showHeartTips(heartText)
            }
        }
    }

    override fun onUserUpdated(user: RoomUser, needAuth: Boolean) {

    }

    override fun onSeatUsersChanged(onSeatUsers: ArrayList<RoomUser>) {

    }

    /**
     * If pkStatus is "1", the wait count and animations are hidden. Otherwise the wait is total
     * minus number: total 5 and number 2 shows 3, with that value replacing "${d}" in
     * room_wait_number. A result of zero or less hides the count. If either value is empty,
     * nothing changes.
     */
    override fun onQueueChanged(queueNum: String?, queueTotal: String?, pkStatus: String?) {
        if (!TextUtils.equals(pkStatus, "1")){
            if (!TextUtils.isEmpty(queueNum) && !TextUtils.isEmpty(queueTotal) && tv_queue_num != null) {
                val _queueTotal = queueTotal!!.toInt()
                val _queueNum = queueNum!!.toInt()
                val waitNum = _queueTotal - _queueNum
                if (waitNum > 0) {
                    tv_queue_num.visibility = View.VISIBLE
                    tv_queue_num.text = resources.getString(R.string.room_wait_number).replace("\${d}", waitNum.toString())
                    startLoadingAnimations()//开始等待动画
                } else {
                    tv_queue_num.visibility = View.GONE
                    stopLoadingAnimations()//关闭等待动画
                }
            }
        } else {
            tv_queue_num.visibility = View.GONE
            stopLoadingAnimations()//关闭等待动画
        }
    }

    override fun onRoomMessage(msg: RoomMsg) {

    }

    /**
     * null hides the icon. true shows it unselected and false shows it selected.
     */
    private fun setMasterMicState(b: Boolean?) {
        if (b == null) {
            masterMicIv.visibility = View.GONE
        } else {
            masterMicIv.visibility = View.VISIBLE
            masterMicIv.isSelected = !b
        }
    }

    override fun onRoomInfoUpdated() {

    }

    override fun onRoomStateChanged(state: Int) {

    }

    override fun onRoomSwitchChanged(enabled: Boolean) {

    }

    override fun onRoomClosed() {

    }

    override fun onRoomModeChanged(mode: Int) {

    }

    override fun onRoomNoticeChanged(notice: String?) {

    }

    /**
     * Expects a JSON array of strings and shows only its first element. A parse failure, a null
     * result or an empty array all hide the tip.
     */
    override fun onHeartTips(chatRoominUrl: String?) {
        var strings: List<String>? = null
        try {
            strings = JSON.parseArray(chatRoominUrl, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (strings != null && strings.isNotEmpty()) {
            showHeartTips(strings[0])
        } else {
            showHeartTips(null)
        }
    }

    /**
     * Reacts only to seat 0. With a PK entity, it refreshes the slots and updates the PK views
     * only when the host is one of the two sides and status is 3, so other statuses leave the
     * current display as it is. Without an entity, the PK views are cleared.
     */
    override fun onSeatUserChanged(user: RoomUser?) {
        if (user != null && user.seatNum == 0) {//房主
            if (user.pkQueueEntity != null) {
                val pkQueueEntity = user.pkQueueEntity
                if (pkQueueEntity != null) {
                    refreshPkIdsMap()
                    //房主有PK状态在进行
                    if ((user.userId == pkQueueEntity.fromUserId ||
                                    user.userId == pkQueueEntity.toUserId) &&
                            pkQueueEntity.status == 3) {
                        this.updatePkInfo(pkQueueEntity, findPkIndex(pkQueueEntity.id))
                    }
                }
            } else {
                this.updatePkInfo(null, -1)
            }
        }
    }

    /**
     * Shows at most three VIP avatars, each 27dp, right-aligned and stepped 20dp apart, so
     * neighbours overlap by 7dp. Example with three users: i=2 gets margin 0, i=1 gets 20dp and
     * i=0 gets 40dp. They are added in the order 2, 1, 0, so the first user sits furthest left and
     * is drawn on top.
     */
    override fun onVipUsers(list: ArrayList<RoomUser>) {
        if (context == null) return
        var size = if (list.size > 3) 3 else list.size
        var avatarSize = DensityUtils.dpToPx(context, 27)
        var marginEnd = DensityUtils.dpToPx(context, 20)

        // Clears the previous avatars so that repeated calls do not stack them.
        vipLay?.removeAllViews()
        for (i in size - 1 downTo 0) {
            var headImg = FixCircleImageView(context)
            headImg.setBorderColor(Color.WHITE)
            headImg.setBorderWidth(DensityUtils.dpToPx(context, 1))
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveImageUrl(list[i].headImg, ImageStyle.SIZE_100_CIRCLE))
                    .placeholder(ImageDefaults.getAvatarPlaceholder())
                    .into(headImg)
            var layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
            layoutParams.marginEnd = Math.abs(i - size + 1) * marginEnd
            layoutParams.gravity = Gravity.RIGHT
            headImg.layoutParams = layoutParams
            // Each avatar gets its own listener with the full list and its index.
            headImg.setOnClickListener(UserItemClickListener(list, i))
            vipLay?.addView(headImg)
        }
    }

    /**
     * 某用户静音状态
     *
     * @param aguid 业务声网Id
     * @param b     是否有麦
     */
    override fun onUserMicState(aguid: Int, b: Boolean) {
        // Compares the host's aguid as a string with the callback's integer ID. Mic changes for
        // any other user are ignored.
        if (currentUser != null) {
            if (TextUtils.equals(currentUser!!.aguid, aguid.toString())) {
                this.setMasterMicState(b)
            }
        }
    }

    // Both callback interfaces declare these; the top bar shows neither count nor panel state.
    override fun onOnlineCountChanged(count: Int) {
        super<RoomViewCallback>.onOnlineCountChanged(count)
    }

    override fun onSeatCountChanged(count: Int) {
        super<RoomViewCallback>.onSeatCountChanged(count)
    }

    override fun onPanelVisibilityChanged(visible: Boolean) {
        super<RoomViewCallback>.onPanelVisibilityChanged(visible)
    }
}
