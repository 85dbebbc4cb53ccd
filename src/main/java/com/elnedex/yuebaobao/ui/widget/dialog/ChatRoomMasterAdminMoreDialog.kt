/*
 * Builds the bottom "more" sheet of tiles for a chat room. initViews reads the room details from
 * the arguments and shows or hides each tile based on the role, the room type, stored preference
 * flags and the room category. It also sizes every tile to a sixth of the row's width once layout
 * is known. A click on a tile opens a screen or dialog, starts an action on the room controller,
 * or posts an EventBus event, and the sheet then dismisses itself. A sticky EventMsgNum
 * subscription shows or hides the unread-message badge.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.eventbus.EventChatRoomTaskShow
import com.elnedex.yuebaobao.eventbus.EventMsgNum
import com.elnedex.yuebaobao.eventbus.EventQueryCustomBackgrounds
import com.elnedex.yuebaobao.eventbus.EventShowFoolPop
import com.elnedex.yuebaobao.http.AgreementUrls
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.room.model.RoomCategory
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_chat_room_more_master.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomMasterAdminMoreDialog : BaseBottomAnimDialog() {
    override fun getLayout(): Int {
        return R.layout.dialog_chat_room_more_master
    }

    /**
     * The room type is compared against 2, 3, 11 and 24 to choose tiles and the tools dialog; it
     * stays 0 when the argument is missing.
     */
    private var chatRoomType: Int = 0
    private var roomId: String = ""
    private var roomBgImg: String = ""
    private var roomRank: String = ""

    /**
     * These three values are only passed on to the tools dialog.
     */
    private var roomName: String = ""
    private var roomAnnouncement: String = ""
    private var roomIntroduce: String = ""
    /**
     * Only the value 1 unlocks the master-only tiles. initViews overwrites this starting 2 and
     * uses 0 when the argument is absent, so a missing role hides those tiles.
     */
    private var role = 2

    override fun initViews() {
        // Registering here lets a sticky EventMsgNum that was posted earlier reach onMsgEvent
        // right away, so the badge is correct when the sheet opens.
        EventBus.getDefault().register(this)
        lineLay.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = lineLay.width / 6
                // All tiles share this one LayoutParams object, so setting its width once sizes
                // every tile; a row of 720 px gives six tiles of 120 px each. The listener stays
                // attached and reapplies this when the row's width changes.
                var params = redPackLay.layoutParams
                // Returning when the width already matches stops the listener from assigning the
                // params again on every later layout pass. Each assignment would request another
                // layout and call this listener once more.
                if (params.width == width) return
                params.width = width
                redPackLay.layoutParams = params

                roomPkLay.layoutParams = params
                pkLay.layoutParams = params
                gameLay.layoutParams = params
                recommendLay.layoutParams = params
                bgmLay.layoutParams = params
                bgLay.layoutParams = params

                taskLay.layoutParams = params
                heartLay.layoutParams = params
                toolsLay.layoutParams = params
                msgLay.layoutParams = params
                invitefriends.layoutParams = params
                flowStatistics.layoutParams = params
            }
        })

        // When arguments is null, every field keeps its default: 0 for the type and role, and an
        // empty string for the text values.
        chatRoomType = arguments?.getInt("chatRoomType", 0) ?: 0
        role = arguments?.getInt("role", 0) ?: 0
        roomId = arguments?.getString("roomId") ?: ""
        roomBgImg = arguments?.getString("roomBgImg") ?: ""
        roomRank = arguments?.getString("roomRank", "") ?: ""

        roomName = arguments?.getString("roomName", "") ?: ""
        roomAnnouncement = arguments?.getString("roomAnnouncement", "") ?: ""
        roomIntroduce = arguments?.getString("roomIntroduce", "") ?: ""

        // The game tile is shown only when the preference equals "1"; otherwise it keeps the
        // visibility set in the layout. TextUtils.equals accepts a null preference.
        val gameBensShow = AppPrefs.readString("GAME_BEN_SHOW")
        if (TextUtils.equals(gameBensShow, "1")) {
            gameLay.visibility = View.VISIBLE
        }

        // The red-packet tile needs both the "1" flag and an Audio room category. If either fails,
        // it is hidden.
        val showRedPack = AppPrefs.readString("SEND_RED_BAG_BTN_SHOW")
        if (TextUtils.equals(showRedPack, "1")
            && RoomDataCenter.instance.getRoomCategory() == RoomCategory.Audio
        ) {
            redPackLay.visibility = View.VISIBLE
        } else {
            redPackLay.visibility = View.GONE
        }


        // With role 0, for example, the recommend, tools, background, flow-statistics and
        // team-battle tiles are all hidden.
        val visible = role == 1
        recommendLay.visibility =
            if (visible) View.VISIBLE else View.GONE
        // The invite tile depends only on whether the account is anonymous, not on the role.
        invitefriends.visibility =
            if (!AppPrefs.isAnonymous()) View.VISIBLE else View.GONE
        toolsLay.visibility =
            if (visible) View.VISIBLE else View.GONE

        // The caller can suppress the music tile. When the flag is absent it defaults to true, so
        // the tile is shown.
        val bgmShow = arguments?.getBoolean("bgmShow", true) ?: true
        if (!bgmShow) {
            bgmLay.visibility = View.GONE
        } else {
            bgmLay.visibility = View.VISIBLE
        }

        // The background tile needs both the bgShow flag and role 1.
        val bgShow = arguments?.getBoolean("bgShow", true) ?: true
        if (!bgShow) {
            bgLay.visibility = View.GONE
        } else {
            bgLay.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        if (visible) {
            // The room-PK tile becomes visible only for role 1, a room type other than 2 or 11,
            // and a non-anonymous account. In every other case it keeps the layout's default.
            if (chatRoomType != 2
                && chatRoomType != 11
                && !AppPrefs.isAnonymous()
            ) {
                roomPkLay.visibility = View.VISIBLE
            }

            val appInit = AppSettings.getAppInit()
            if (appInit != null) {
                // The count badge appears only for a positive total. A null app-init or a zero
                // total leaves the badge as the layout set it.
                if (appInit.recommendTotal > 0) {
                    recommendNumTv.text =
                        appInit.recommendTotal.toString()
                    recommendNumTv.visibility = View.VISIBLE
                }
            }

            flowStatistics.visibility = View.VISIBLE
        } else {
            flowStatistics.visibility = View.GONE
        }


        // Type 11 hides both the heart and PK tiles, while type 3 hides only the PK tile.
        if (chatRoomType == 11) {
            heartLay.visibility = View.GONE
        }

        if (chatRoomType == 11 || chatRoomType == 3) {
            pkLay.visibility = View.GONE
        }


        // The team-battle tile needs both type 3 and role 1. For example, type 3 with role 0 hides
        // it.
        team_battle_Lay.visibility =
            if (chatRoomType == 3 && visible)
                View.VISIBLE
            else
                View.GONE
    }


    @SuppressLint("AutoDispose")
    @OnClick(
        R.id.pkLay,
        R.id.recommendLay,
        R.id.heartLay,
        R.id.gameLay,
        R.id.taskLay,
        R.id.toolsLay,
        R.id.redPackLay,
        R.id.roomPkLay,
        R.id.bgmLay,
        R.id.bgLay,
        R.id.msgLay,
        R.id.invitefriends,
        R.id.flowStatistics,
        R.id.team_battle_Lay
    )
    /**
     * Each branch falls through to the dismiss below. The dialogs opened here use the host's
     * fragment manager, which requires the context to be a BaseActivity, so they outlive this
     * sheet.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.redPackLay -> {
                ActivityNavigator.openDiamondRedpacket(
                    context,
                    chatRoomType,
                    roomId,
                    roomBgImg,
                    roomRank
                )
                // This records the click for analytics with the room id and the type as text.
                UserApi.reportBehavior(
                    "聊天室页面",
                    "",
                    "点击",
                    "底部更多",
                    "红包",
                    roomId,
                    chatRoomType.toString()
                )
            }
            R.id.recommendLay -> {
                RoomDataCenter.instance.getRoomController().openRecommend()
            }
            R.id.pkLay -> {
                RoomDataCenter.instance.getRoomController().openMicPk()
                UserApi.reportBehavior("聊天室页面", "", "点击", "底部更多", "PK", roomId, chatRoomType.toString())
                // A PK click sends two behavior reports with different argument lists.
                UserApi.reportBehavior("聊天室页面", "", "点击PK-麦序PK", roomId, chatRoomType.toString())
            }
            // The game, task and background tiles only post an event and leave the work to whoever
            // subscribes to it.
            R.id.gameLay -> {
                EventBus.getDefault().post(EventShowFoolPop())
            }
            R.id.heartLay -> {
                val dialog = ChatRoomHeartManagerDialog()
                val bundle = Bundle()
                bundle.putString("roomId", roomId)
                dialog.arguments = bundle
                dialog.show(
                    (context as BaseActivity).supportFragmentManager,
                    "heart"
                )
            }
            R.id.taskLay -> {
                EventBus.getDefault().post(EventChatRoomTaskShow())
            }
            R.id.toolsLay -> {
                // Type 24 gets the live-room tools dialog, and every other type gets the chat-room
                // one. Both receive the same bundle.
                val dialog =
                    if (chatRoomType == 24) {
                        LiveRoomMasterToolsDialog()
                    } else {
                        ChatRoomMasterToolsDialog()
                    }
                val bundle = Bundle()
                bundle.putString("roomId", roomId)
                bundle.putInt("roomType", chatRoomType)
                bundle.putString("roomName", roomName)
                bundle.putString("roomAnnouncement", roomAnnouncement)
                bundle.putString("roomIntroduce", roomIntroduce)
                dialog.arguments = bundle
                dialog.show((context as BaseActivity).supportFragmentManager, "tools")
            }
            R.id.msgLay -> {
                val dialog = ChatRoomDialog()
                dialog.show(
                    (context as BaseActivity).supportFragmentManager,
                    "P2PMessageListFragment"
                )
            }
            R.id.invitefriends -> {
                val dialog = InviteFriendDialog()
                val bundle = Bundle()
                // mMaxInvite is copied from this sheet's own arguments, and Bundle.getInt yields 0
                // when it is absent. The room type is passed as a string here, unlike the int used
                // for the tools dialog.
                this.arguments?.let { bundle.putInt("mMaxInvite", it.getInt("mMaxInvite")) }
                bundle.putString("roomId", roomId)
                bundle.putString("chatRoomType", chatRoomType.toString())
                dialog.arguments = bundle
                dialog.show(
                    (context as BaseActivity).supportFragmentManager,
                    "InviteFriendDialog"
                )
            }
            R.id.flowStatistics -> {
                ActivityNavigator.openHtmlWebView(
                    context,
                    AgreementUrls.chatRoomDetailUrl(),
                    ""
                )
            }
            R.id.roomPkLay -> {
                UserApi.reportBehavior("聊天室页面", "", "点击PK-房间PK", roomId, chatRoomType.toString())
                // The room PK starts only from the positive button of the confirmation. The
                // negative button has no listener, so cancelling just closes the confirmation.
                DialogFactory.createTwoButtonTextDialog(
                    context,
                    "确定要开启聊天室PK吗？", "确定", "取消",
                    { _, _ -> RoomDataCenter.instance.getRoomController().startRoomPk() },
                    null
                ).show()
            }
            R.id.team_battle_Lay -> {

                // This report takes its room id and type from RoomDataCenter, not from the fields
                // read out of the arguments.
                UserApi.reportBehavior(
                    "聊天室页面",
                    null,
                    "点击团战按钮", "", "", "",
                    RoomDataCenter.instance.getRoomId(),
                    RoomDataCenter.instance.getRoomType().toString()
                )

                // An ongoing PK opens the in-progress battle dialog; otherwise the start dialog
                // opens. Both receive only the room id.
                if (RoomDataCenter.instance.isInPk()) {
                    val dialog = TeamBattleDialog()
                    val bundle = Bundle()
                    bundle.putString("roomId", roomId)
                    dialog.arguments = bundle
                    dialog.show(
                        (context as BaseActivity).supportFragmentManager,
                        "RoomBattleInProgressDialog"
                    )
                } else {
                    val dialog = TeamBattleStartDialog()
                    val bundle = Bundle()
                    bundle.putString("roomId", roomId)
                    dialog.arguments = bundle
                    dialog.show(
                        (context as BaseActivity).supportFragmentManager,
                        "RoomTeamBattleStartDialog"
                    )
                }

            }
            R.id.bgmLay -> {
                // The room creator goes straight to music selection. Any other user must first
                // pass the on-stage, permission and isMicEnabled checks below, and each failed
                // check shows a toast instead.
                if (!RoomDataCenter.instance.isCreator()) {
                    val map = RoomDataCenter.instance.getOnSeatUsers()
                    // This local value shadows the role field. It is null when the current user
                    // has no entry in the seat map, and because only an explicit false blocks, a
                    // null permission lets the user continue to the next check.
                    val role = map[UserAccountProvider.instance().userId]?.isHavePlayMusicPermissions()
                    if (!RoomDataCenter.instance.isOnStage()) {
                        ToastUtils.show("仅麦上用户可播放背景音乐")
                    } else {
                        if (role == false) {
                            ToastUtils.show("暂无播放权限，请联系厅主或管理员获取权限")
                        } else if (RoomDataCenter.instance
                                .isMicEnabled
                        ) {
                            ToastUtils.show("您当前被禁麦，无法播放音乐")
                        } else {
                            ActivityNavigator.openSelectBGM(context, roomId, chatRoomType)
                        }
                    }
                } else {
                    ActivityNavigator.openSelectBGM(context, roomId, chatRoomType)
                }
            }
            R.id.bgLay -> {
                EventBus.getDefault().post(EventQueryCustomBackgrounds())
            }
        }

        // The sheet closes after any tile click, including clicks that only show a toast.
        dismiss()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMsgEvent(event: EventMsgNum) {
        // A count of zero or below hides the badge, and any positive count shows it.
        msgNumTv.visibility = if (event.num > 0) View.VISIBLE else View.GONE
    }
}
