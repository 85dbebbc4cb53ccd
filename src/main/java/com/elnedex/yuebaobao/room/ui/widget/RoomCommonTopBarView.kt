/*
 * Renders the chat room's top bar, which shows the room name, ID and heat, and turns its menu and
 * back buttons into room actions. On inflation, initView stretches the bar to screen width, wires
 * the buttons and calls bindRoomInfo. bindRoomInfo fills the texts from ChatRoomManager and
 * registers a listener with RoomDataObserver so later title and heat events update the same views.
 * onDetachedFromWindow unregisters that listener. Menu choices fan out to share, report and leave
 * dialogs, whose listeners call RoomCreatorController or RoomAudienceController depending on
 * whether ChatRoomManager reports the user as creator.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import cn.ciciyy.cc.R
import com.elnedex.pay.tencent.ShareToTencent
import com.elnedex.pay.wechat.ShareToWechat
import cn.ciciyy.cc.R as AppR
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.callback.NoOpRoomEventCallback
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.net.HttpUrlProvider
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.api.UserApi2
import com.elnedex.yuebaobao.net.bean.resp.RespShare
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.control.RoomCreatorController
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView
import com.elnedex.yuebaobao.ui.widget.dialog.CheckDialog
import com.elnedex.yuebaobao.ui.widget.dialog.CommonFilterDialog2
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Top bar for the chat room screen. Several paths cast its context to BaseActivity or Activity, so
 * it must be hosted directly by a BaseActivity.
 */
class RoomCommonTopBarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseConstraintLayout(context, attrs, defStyleAttr) {

    // data
    private var wechatShare: ShareToWechat? = null
    /**
     * This field and wechatShare stay null until showShareDialog assigns them; the share callbacks
     * reach them through safe calls.
     */
    private var tencentShare: ShareToTencent? = null

    /**
     * Assigned only in bindRoomInfo, which initView calls. onDetachedFromWindow reads it, so it
     * must be set before the view can detach.
     */
    private lateinit var simpleRoomTopInfoListener: NoOpRoomEventCallback

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The false flag undoes the registration made with true in bindRoomInfo, so a detached bar
        // stops receiving room events.
        RoomDataObserver.getInstance().setPlayerListener(simpleRoomTopInfoListener, false)
    }

    override fun initView() {
        View.inflate(context, R.layout.layout_room_title_info_common, this)

        // 填充父容器
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after the first layout pass and forces the bar's width to the full screen
            // width, whatever the parent measured.
            override fun onGlobalLayout() {
                val layoutParams = layoutParams
                layoutParams.width = DensityUtils.getScreenRect(context).width()
                setLayoutParams(layoutParams)
                // Removing the listener makes this a one-time adjustment; left attached, each
                // setLayoutParams would trigger another layout and call it again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // 点击了更多按钮
        findViewById<TouchDownImageView>(AppR.id.menu).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                triggerMenuDialog()
            }
        })
        // 点击了关闭按钮
        findViewById<ImageView>(AppR.id.iv_back_new).setOnClickListener(BackClickListener)
        // 绑定房间数据
        bindRoomInfo()
    }

    /**
     * Stateless singleton that hands the back press to whichever room controller ChatRoomManager
     * currently holds.
     */
    private object BackClickListener : OnClickListener {
        override fun onClick(v: View) {
            ChatRoomManager.getInstance().roomController.onBackClick()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRoomInfo() {
        // Reads the room entity once; if it is null, the three texts keep whatever the inflated
        // layout holds until an event arrives.
        val listEntity = ChatRoomManager.getInstance().roomListEntity
        // room info
        if (listEntity != null) {
            findViewById<TextView>(AppR.id.tv_title)?.text = listEntity.roomName
            findViewById<TextView>(AppR.id.tv_title_desc)?.text = "ID: ${listEntity.identityId}"
            // A null heat is shown as "热度: 0".
            findViewById<TextView>(AppR.id.tv_title_heat)?.text = "热度: ${listEntity.heat ?: "0"}"
        }

        // onDismiss re-reads the name from ChatRoomManager instead of caching it, so it shows the
        // current value when it runs.
        simpleRoomTopInfoListener = object : NoOpRoomEventCallback() {
            override fun onDismiss() {
                findViewById<TextView>(AppR.id.tv_title)?.let {
                    val roomListEntity = ChatRoomManager.getInstance().roomListEntity
                    it.text = roomListEntity?.roomName
                }
            }

            override fun onTitleChanged(title: String?) {
                // A null or empty title is ignored, so the previous title stays on screen.
                if (!title.isNullOrEmpty()) findViewById<TextView>(AppR.id.tv_title)?.text = title
            }

            override fun onHeatUpdated(heat: String) {
                super.onHeatUpdated(heat)
                findViewById<TextView>(AppR.id.tv_title_heat)?.let {
                    it.text = "热度: $heat"
                }
            }
        }
        // Registration is paired with the unregister call in onDetachedFromWindow.
        RoomDataObserver.getInstance().setPlayerListener(simpleRoomTopInfoListener, true)
    }

    private fun triggerMenuDialog() {
        // Picks the menu labels by role. A creator with liveSeatCount 4 gets share, leave and
        // close; a creator with any other count gets share and close; a non-creator gets share,
        // report and exit.
        val menus = if (ChatRoomManager.getInstance().isCreator) {
            if (ChatRoomManager.getInstance().liveSeatCount == 4) {
                arrayListOf("分享房间", "离开房间", "关闭房间")
            } else {
                arrayListOf("分享房间", "关闭房间")
            }
        } else {
            arrayListOf("分享房间", "举报房间", "退出房间")

        }

        val filterDialog = DialogFactory.createFilterDialogFromList(
            object : CommonFilterDialog2.StringSelectListener {
                override fun onItemSelected(item: String?) {
                    // Dispatch matches the exact label strings built above, so a renamed label
                    // must change in both places. "Exit" and "close" both go to showLeaveDialog,
                    // which branches on the creator flag again.
                    when(item) {
                        "分享房间" -> {//分享房间
                            showShareDialog()
                        }
                        "举报房间" -> {//举报房间
                            showReportDialog()
                        }
                        "退出房间" -> {//退出房间
                            showLeaveDialog()
                        }
                        "关闭房间" -> {//关闭房间
                            showLeaveDialog()
                        }
                        "离开房间" -> {
                            showLeaveConfirmDialog()
                        }
                    }
                }
            },
            menus
        )
        // The dialog is shown on the activity's supportFragmentManager with the tag "menu".
        context?.let {
            filterDialog.show((it as BaseActivity).supportFragmentManager, "menu")
        }
    }

    private fun showLeaveConfirmDialog() {
        DialogFactory.createTwoButtonTextDialog(
            context, "确定离开聊天室吗? ", "取消", "确定", null,
            OpenRoomClickListener
        ).show()
    }

    private object OpenRoomClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * Despite its name, it is used as the confirming listener of the audience's plain leave dialog
     * and exits the room as an audience member.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            RoomAudienceController.getInstance().exitRoom()
        }
    }

    /**
     * 点击离开：显示离开提示
     */
    private fun showLeaveDialog() {
        // A creator always gets a close confirmation routed to RoomCreatorController.exitRoom. A
        // non-creator goes through RoomAudienceController.
        if (ChatRoomManager.getInstance().isCreator) {
            DialogFactory.createTwoButtonTextDialog(
                context,
                "确定关闭聊天室？",
                "确定",
                "取消",
                CloseRoomDialogListener,
                null
            ).show()
        } else {
            var dialog: CheckDialog? = null
            val isAttention = ChatRoomManager.getInstance().inCome?.chatRoomInfo?.isAttention
            // The follow-and-exit check dialog appears only when isAttention is the string "2".
            // Any other value, including null when inCome or chatRoomInfo is missing, gives the
            // plain confirmation.
            if ("2" == isAttention) {
                dialog = DialogFactory.createCheckDialog(
                    context,
                    "关注聊天室，不能错过精彩瞬间",
                    "关注并退出",
                    "仅退出", "不再提示", R.drawable.checkbox_selector,
                    FollowExitCheckListener, ExitCheckListener
                )
                dialog?.show()
            } else {
                DialogFactory.createTwoButtonTextDialog(
                    context,
                    "确定离开聊天室吗? ",
                    "取消",
                    "确定",
                    null,
                    CancelClickListener
                ).show()
            }
        }
    }

    private object CloseRoomDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            RoomCreatorController.getInstance().exitRoom()
        }
    }

    /**
     * 关注并退出房间
     */
    private object FollowExitCheckListener : CheckDialog.ConfirmListener {
        /**
         * Follows the room manager, exits as audience, logs the click locally with the room id and
         * type, and clears the room focus preference only when the box was checked.
         */
        override fun onChecked(checked: Boolean) {
            val inCome = ChatRoomManager.getInstance().inCome
            val userId = inCome?.chatRoomInfo?.managerUserId
            // Without a managerUserId the follow is skipped, but the exit and logging still
            // happen.
            if (userId != null) {
                RoomAudienceController.getInstance().attention(
                    userId,
                    ChatRoomManager.getInstance().inCome?.chatRoomInfo?.managerNickName
                )
            }
            RoomAudienceController.getInstance().exitRoom()
            // The behavior record carries "勾选不再提示" when the box was checked, otherwise an empty
            // string.
            val checkBehaviorContent = if (checked) "勾选不再提示" else ""
            val info = ChatRoomManager.getInstance().inCome?.chatRoomInfo
            val id = info?.roomId
            val roomType = info?.roomType
            UserApi.saveBehaviorLocally(
                "聊天室页面",
                "",
                "点击关闭聊天室引导关注弹窗按钮",
                "关注并退出",
                checkBehaviorContent,
                id,
                roomType
            )
            if (checked) {
                AppPrefs.clearRoomFocus()
            }
        }
    }

    /**
     * 直接退出房间
     */
    private object ExitCheckListener : CheckDialog.ConfirmListener {
        /**
         * Same as FollowExitCheckListener minus the follow: exit, record the behavior, then clear
         * the focus preference if the box was checked.
         */
        override fun onChecked(checked: Boolean) {
            RoomAudienceController.getInstance().exitRoom()
            val checkBehaviorContent = if (checked) "勾选不再提示" else ""
            val info = ChatRoomManager.getInstance().inCome?.chatRoomInfo
            val id = info?.roomId
            val roomType = info?.roomType
            UserApi.saveBehaviorLocally(
                "聊天室页面",
                "",
                "点击关闭聊天室引导关注弹窗按钮",
                "关注并退出",
                checkBehaviorContent,
                id,
                roomType
            )
            if (checked) {
                AppPrefs.clearRoomFocus()
            }
        }
    }

    /**
     * 分享dialog
     */
    private fun showShareDialog() {
        // 初始化微信
        wechatShare = ShareToWechat.getInstance()
        // The WeChat and QQ helpers are fetched and initialised again each time the share dialog
        // opens. The QQ init needs the context cast to Activity.
        wechatShare?.init(context)
        // 初始化企鹅社交
        tencentShare = ShareToTencent.getInstance()
        tencentShare?.init(context as Activity)

        val shareDialog = ShareDialog()
        val shareview = 0
        val agreementUrls = null
        shareDialog.setShareState(shareview, agreementUrls)
        shareDialog.buildItems(ArrayList())
        // The dialog is shown before its listener is attached below; taps are delivered through
        // the listener set at the end of this method.
        shareDialog.show((context as BaseActivity).supportFragmentManager, "share")

        val managerNickName =
            ChatRoomManager.getInstance().inCome?.chatRoomInfo?.managerNickName
        // managerNickName is nullable, and Kotlin's String?.plus turns a null into the text "null"
        // at the start of the title.
        val shareTitle = managerNickName + "向你发送了一个聊天室互动邀请!"
        var shareUrl = HttpUrlProvider.getChatroomShare()
        val roomId = ChatRoomManager.getInstance().roomId
        // Replaces the literal "${roomId}" placeholder (the dollar sign is escaped) in the
        // configured URL. For example, ".../share?id=${roomId}" with roomId "88" becomes
        // ".../share?id=88"; a null roomId leaves an empty value.
        shareUrl = shareUrl.replace("\${roomId}", roomId ?: "")
        val mengShareLogo = ChatRoomManager.getInstance().inCome?.chatRoomInfo?.managerHeadImg
        shareDialog.setListener(object : ShareDialog.OnShareListener {
            override fun onShare(item: String?) {
                // Only the QQ and QQ Zone branches pass an IUiListener, so only a completed share
                // to those calls recordShare. WeChat shares and link copying record nothing.
                when (item) {
                    "SHARE_WX_FIREND" -> {
                        // The thumbnail is the manager's head image resolved at SIZE_100, with the
                        // launcher icon passed alongside.
                        wechatShare?.shareToSceneSession(
                            shareTitle, "寻找你的专属女神", shareUrl,
                            ImageUrlUtils.resolveImageUrl(
                                mengShareLogo,
                                ImageStyle.SIZE_100
                            ),
                            R.mipmap.ic_launcher
                        )
                    }
                    "SHARE_WX_CIRCLE" -> {
                        wechatShare?.shareToTimeline(
                            shareTitle, "还不快去围观?", shareUrl,
                            ImageUrlUtils.resolveImageUrl(
                                mengShareLogo,
                                ImageStyle.SIZE_100
                            ),
                            R.mipmap.ic_launcher
                        )
                    }
                    "SHARE_QQ" -> {
                        tencentShare?.shareToQQ(
                            shareTitle, "还不快去围观?", shareUrl,
                            ImageUrlUtils.resolveImageUrl(
                                mengShareLogo,
                                ImageStyle.SIZE_100
                            ),
                            object : IUiListener {
                                override fun onComplete(response: Any) {
                                    recordShare()
                                }
                                override fun onError(uiError: UiError) {}
                                override fun onCancel() {}
                            }
                        )
                    }
                    "SHARE_QQ_ZONE" -> {
                        tencentShare?.shareToQzone(
                            shareTitle, "还不快去围观?", shareUrl,
                            ImageUrlUtils.resolveImageUrl(
                                mengShareLogo,
                                ImageStyle.SIZE_100
                            ),
                            object : IUiListener {
                                override fun onComplete(response: Any) {
                                    recordShare()
                                }

                                override fun onError(uiError: UiError) {}

                                override fun onCancel() {}
                            }
                        )
                    }
                    "SHARE_LINK" -> {
                        // The link option copies the resolved share URL to the clipboard through
                        // DensityUtils.
                        DensityUtils.copyToClipboard(context, shareUrl)
                    }
                }
            }
        })
    }

    /**
     * 分享
     */
    fun recordShare() {
        // Reports the share of the current roomId on an IO thread and observes on the main thread.
        // AutoDispose ties the subscription to the host BaseActivity's lifecycle so it is disposed
        // with that lifecycle.
        UserApi2.shareRoom(ChatRoomManager.getInstance().roomId)
            .compose(RxSchedulers.applyIoMainSchedulers())
            .`as`(AutoDispose.autoDisposable<RespShare>(AndroidLifecycleScopeProvider.from((context as BaseActivity).lifecycle)))
            .subscribe(ShareResultObserver())
    }

    /**
     * 分享结果Observer
     */
    private class ShareResultObserver : ResultSubscriber<RespShare>() {

        override fun onSuccess(respShare: RespShare) {

        }

        override fun onApiError(respCode: Int, respMsg: String, model: Any?) {
        }

        override fun onNetError(errorMsg: String) {
        }

    }

    /**
     * 举报
     */
    private fun showReportDialog() {
        // Offers four report reasons: ads or fraud, obscene content, harassment or abuse, and
        // political content. The chosen item is handled by FilterSelectListener, and the dialog is
        // shown with the tag "report".
        context?.let {
            val dialog = DialogFactory.createFilterDialogFromArray(
                FilterSelectListener(),
                "广告欺诈", "淫秽色情", "骚扰谩骂", "反动政治"
            )
            dialog.show((it as BaseActivity).supportFragmentManager, "report")
        }

    }
}
