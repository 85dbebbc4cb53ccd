/*
 * Routes taps, long presses and room messages on seat views to seat dialogs, mic requests, user
 * cards and chat mentions. The choice depends on whether the current user is creator or admin and
 * whether the seat is empty. onSeatClick is the entry point: ordinary users go through
 * handleSeatClick, while creators and admins go through onSeatTap. Subclasses fill seatViews in
 * inflateSeats, and findSeatByUserId and updateSeatNicknames read it. pkSlots holds up to four PK
 * ids at stable positions; it stays null until refreshPkSlots first runs, and until then
 * findPkSlotIndex returns -1.
 */
package com.elnedex.yuebaobao.room.ui.seat

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventAtUser
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver
import com.elnedex.yuebaobao.socket.message.EmojiMessage as EmojiAttachment
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomSeatData
import com.elnedex.yuebaobao.ui.widget.dialog.CommonFilterDialog2
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 座位面板基类
 * 统一管理所有座位的点击、长按交互逻辑
 */
abstract class BaseSeatPanel {

    /**
     * updateSeatNicknames reads keys 0 up to the map size as seat positions, so subclasses are
     * expected to key seats from 0.
     */
    val seatViews: HashMap<Int, SeatView> = HashMap()

    /**
     * Once created, keys 0..3 each hold a PK id, or an empty string for a free slot.
     */
    private var pkSlots: LinkedHashMap<Int, String>? = null

    /**
     * 初始化座位视图
     */
    abstract fun inflateSeats(context: Context, parent: ViewGroup)

    /**
     * 释放座位资源
     */
    abstract fun releaseSeats()

    /**
     * 点击麦位：房主或管理员弹出操作框，其他人走普通点击逻辑
     */
    fun onSeatClick(seatView: SeatView, context: Context, positionPkSeat: Int) {
        // Only users who are neither creator nor admin get the ordinary click path.
        if (!RoomDataCenter.instance.isCreator && !RoomDataCenter.instance.isAdmin) {
            handleSeatClick(seatView, context)
        } else {
            onSeatTap(positionPkSeat, seatView)
        }
    }

    /**
     * 处理麦位点击逻辑
     */
    open fun handleSeatClick(seatView: SeatView, context: Context) {
        if (seatView.isEmpty) {
            // 空座位点击逻辑
            if (seatView.seatUser.seatStateInt == 2) {
                ToastUtils.showToast("座位被锁")
            } else if (RoomDataCenter.instance.isOnStage) {
                // 已经在麦上，是否需要切换麦序
                if (RoomDataCenter.instance.isLiveVideo == false &&
                    AppSettings.getAppInit() != null &&
                    TextUtils.equals("1", AppSettings.getAppInit()?.isAllowExchangeSeat)
                ) {
                    DialogFactory.createTitledTwoButtonDialog(
                        context, "麦序提醒",
                        "是否切换麦序至第" + seatView.seatNumber + "号麦序",
                        "切换麦序", "再考虑下",
                        { _, _ -> RoomAudienceController.getInstance().requestMic(seatView.seatNumber, 2) },
                        null
                    ).show()
                } else {
                    ToastUtils.showToast("您已经在麦上了")
                }
            } else {
                // 申请上麦
                RoomAudienceController.getInstance().applyForMic(seatView.seatNumber)
            }
        } else {
            // 有人的座位点击逻辑
            val userId = seatView.seatUser.userId
            val session = UserAccountProvider.instance()
            // Tapping your own occupied seat opens the self menu instead of a user card.
            if (userId == session.getUserId()) {
                showOwnSeatMenu(seatView)
            } else {
                // This logs under a different page label than showSeatUserDetail, so the two paths
                // are not interchangeable for behavior logs.
                UserApi.saveBehaviorLocally(
                    "直播聊天室详情页", "", "点击", "头像", null,
                    seatView.seatUser.userId,
                    RoomDataCenter.instance.roomId
                )
                RoomDataCenter.instance.roomController
                    .showUserCard(seatView.seatUser.userId, seatView.seatUser.nickName, 1)
            }
        }
    }

    /**
     * 显示操作dialog
     */
    open fun onSeatTap(positionPkSeat: Int, seatView: SeatView) {
        // When positionPkSeat is 1 and the creator taps seat number 0, nothing happens. Every
        // other combination falls through.
        if (positionPkSeat == 1) {
            if (RoomDataCenter.instance.isCreator && seatView.seatUser.seatNum == 0) {
                return
            }
        }
        if (seatView.isEmpty) {
            showSeatOperationDialog(seatView)
        } else {
            // The creator always gets the user card, even on their own seat. An admin tapping
            // their own seat gets the self menu.
            if (RoomDataCenter.instance.isCreator || seatView.seatUser.userId != UserAccountProvider.instance().getUserId()) {
                showSeatUserDetail(seatView)
            } else {
                showOwnSeatMenu(seatView)
            }
        }
    }

    /**
     * 显示自己头像的提示框
     */
    protected fun showOwnSeatMenu(seatView: SeatView) {
        // Options are matched by exact label text in onItemSelected, so renaming a label means
        // changing its when branch too.
        val dialog = DialogFactory.createFilterDialog(object : CommonFilterDialog2.StringSelectListener {
            override fun onItemSelected(data: String?) {
                when (data) {
                    "我要下麦" -> RoomAudienceController.getInstance().leaveMic(seatView.seatNumber)
                    "打赏给自己" -> showSeatUserDetail(seatView)
                }
            }
        }, arrayListOf("打赏给自己", "我要下麦"))
        // If the room has no fragment manager, the menu is silently not shown.
        dialog.show(
            RoomDataCenter.instance.roomController.fragmentManager ?: return,
            "seat_click"
        )
    }

    /**
     * 显示座位button弹窗（申请/邀请/锁座）
     */
    private fun showSeatOperationDialog(seatView: SeatView) {
        // On a locked seat, invite and apply are both null, leaving only unlock. For example, an
        // off-stage admin tapping an open seat gets invite, apply and lock.
        val lockText = if (seatView.seatUser.seatStateInt == 2) "解封座位" else "封闭座位"
        val inviteText = if (seatView.seatUser.seatStateInt == 2) null else "邀请上麦"
        val applyText = if (!RoomDataCenter.instance.isCreator &&
            lockText == "封闭座位" && !RoomDataCenter.instance.isOnStage
        ) {
            "申请上麦"
        } else {
            null
        }
        // Inapplicable options are passed as null labels. The factory may return null, hence the
        // safe call below.
        val dialog = DialogFactory.createFilterDialogFromArray(
            object : CommonFilterDialog2.StringSelectListener {
                override fun onItemSelected(data: String?) {
                    when (data) {
                        "申请上麦" -> RoomAudienceController.getInstance().requestMic(seatView.seatNumber, 2)
                        "邀请上麦" -> RoomDataCenter.instance.roomController.inviteUserToMic()
                        "封闭座位", "解封座位" -> RoomDataCenter.instance.roomController.toggleSeatLock(seatView.seatNumber)
                    }
                }
            },
            inviteText, applyText, lockText
        )
        dialog?.show(
            RoomDataCenter.instance.roomController.fragmentManager ?: return,
            "seat_click"
        )
    }

    /**
     * 长按麦位（@某人）
     */
    fun onSeatLongPress(seatView: SeatView?): Boolean {
        // Anonymous users skip both the log and the mention. The method returns true either way,
        // which consumes the long press.
        if (seatView != null && seatView.seatUser != null && !AppPrefs.isAnonymous()) {
            UserApi.saveBehaviorLocally(
                "聊天室页面", "", "长按@用户", "麦上用户",
                seatView.seatUser.userId, AppPrefs.getRoomId(), "int"
            )
            val eventAtUser = EventAtUser()
            // The mention uses showNickName rather than nickName.
            eventAtUser.member = seatView.seatUser.showNickName
            EventBus.getDefault().post(eventAtUser)
        }
        return true
    }

    /**
     * 打开用户详情
     */
    protected fun showSeatUserDetail(seatView: SeatView) {
        UserApi.saveBehaviorLocally(
            "聊天室详情页", "", "点击", "头像", null,
            seatView.seatUser.userId, RoomDataCenter.instance.roomId
        )
        RoomDataCenter.instance.roomController
            .showUserCard(seatView.seatUser.userId, seatView.seatUser.nickName, 1)
    }

    /**
     * 初始化 PK 槽位
     */
    private fun initPkSlots() {
        // Resets all four slots to free, dropping any assigned PK ids.
        pkSlots = LinkedHashMap(4)
        pkSlots!![0] = ""
        pkSlots!![1] = ""
        pkSlots!![2] = ""
        pkSlots!![3] = ""
    }

    /**
     * Messages without a sender are ignored, because the sender id is what locates the seat.
     */
    open fun onRoomMessage(message: RoomMsg) {
        if (TextUtils.isEmpty(message.fromAccount)) {
            return
        }
        if (message.attachment is EmojiAttachment) {
            val msg = message.attachment as EmojiAttachment
            val seatView = findSeatByUserId(message.fromAccount!!)
            if (seatView != null) {
                // Shows the first entry of emojiResults on the sender's seat, if the sender is
                // seated.
                seatView.bindUserId(msg.emojiIdNew, msg.emojiResults[0])
            }
        } else if (message.attachment is GiftAttachment) {
            val msg = message.attachment as GiftAttachment
            // Only gifts of the chat-room emoji type are drawn on the seat. Other gifts are
            // ignored here.
            if (msg.presentType == GiftTypeResolver.CHAT_ROOM_EMOJI) {
                val seatView = findSeatByUserId(message.fromAccount!!)
                if (seatView != null) {
                    seatView.bindUserId(msg.scoreId, msg.emojiResult)
                }
            }
        }
    }

    /**
     * 根据 PK ID 查找对应的槽位下标
     */
    fun findPkSlotIndex(pkId: String): Int {
        // Returns -1 before slots exist or when the id is in none of the four. An empty pkId
        // matches the first free slot.
        if (pkSlots == null) return -1
        for (i in 0..3) {
            if (TextUtils.equals(pkId, pkSlots!![i])) return i
        }
        return -1
    }

    /**
     * 通过用户ID查找座位
     */
    private fun findSeatByUserId(userId: String): SeatView? {
        var result: SeatView? = null
        // Every seat is scanned. If several seats match, the last one in HashMap iteration order
        // wins.
        for ((_, seatView) in seatViews) {
            val seatUser = seatView.seatUser
            if (!TextUtils.isEmpty(userId) && TextUtils.equals(seatUser.userId, userId)) {
                result = seatView
            }
        }
        return result
    }

    /**
     * 获取座位
     */
    open fun getSeatData(): ArrayList<RoomSeatData>? {
        // The default returns an empty list for panels that don't override it.
        return ArrayList()
    }

    fun updateSeatNicknames(nicknamesJson: String?) {
        // Malformed JSON yields null, which clears the status text on every seat.
        val nicknames = try {
            JSON.parseArray(nicknamesJson, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val maxSeat = seatViews.size
        // Seat i gets nicknames[i], or null beyond the list. For example, with 3 seats and ["a"],
        // seat 0 shows "a" and seats 1 and 2 are cleared. Missing keys are skipped by the safe
        // call.
        for (i in 0..maxSeat) {
            if (i < (nicknames?.size ?: 0)) {
                val seatView = seatViews[i]
                val nickname = nicknames!![i]
                seatView?.setStatusText(nickname)
            } else {
                val seatView = seatViews[i]
                seatView?.setStatusText(null)
            }
        }
    }

    /**
     * 刷新 PK 槽位
     */
    fun refreshPkSlots() {
        // Collects the ids of PKs in which a seated user is either the from or the to side.
        val users = HashSet<String>()
        val keys = RoomDataCenter.instance.onSeatUsers.keys
        for (uid in keys) {
            val seatUser = RoomDataCenter.instance.onSeatUsers[uid] ?: break
            if (seatUser.pkQueueEntity == null) continue
            if (!TextUtils.equals(seatUser.userId, seatUser.pkQueueEntity?.fromUserId) &&
                !TextUtils.equals(seatUser.userId, seatUser.pkQueueEntity?.toUserId)
            ) {
                continue
            }
            users.add(seatUser.pkQueueEntity!!.id)
        }
        // Slots are created lazily on the first refresh.
        if (pkSlots == null) {
            initPkSlots()
        }
        // With no active PK, all slots are freed.
        if (users.size == 0) {
            initPkSlots()
        } else {
            // 先清空已不在 PK 中的槽位，再把尚未占位的 PK 放入空槽位
            for (i in 0..3) {
                val value = pkSlots!![i]
                if (TextUtils.isEmpty(value)) continue
                var hasValue = false
                for (s2 in users) {
                    if (TextUtils.equals(value, s2)) {
                        hasValue = true
                        break
                    }
                }
                if (!hasValue) {
                    pkSlots!![i] = ""
                }
            }
            for (s2 in users) {
                var hasValue = false
                for (i in 0..3) {
                    val value = pkSlots!![i]
                    if (TextUtils.isEmpty(value)) continue
                    if (TextUtils.equals(value, s2)) {
                        hasValue = true
                        break
                    }
                }
                if (!hasValue) {
                    // slots中找空位
                    for (i in 0..3) {
                        // A new PK takes the lowest free index.
                        if (TextUtils.isEmpty(pkSlots!![i])) {
                            pkSlots!![i] = s2
                            break
                        }
                    }
                }
            }
        }
    }
}
