/*
 * Shows a nine-seat team battle panel for a chat room: it inflates the seat layout, binds seat,
 * ripple, hit-animation and tab views, and registers itself with RoomDataObserver for session,
 * player, game and game-state events, which releaseSeats removes again. Seat user updates that
 * arrive before the first global layout are buffered in pendingSeatUsers and replayed once
 * layoutReady is true. leftTeamSeats (1, 2, 5, 6) and rightTeamSeats (3, 4, 7, 8) drive the choose
 * and no-choose marks, while seat 0 stays outside that logic. The last onSeatMuteChanged arguments
 * are kept in the pending fields and read back by seat taps, chosen hearts and the battle-end
 * replay. Battle data starts a countdown timer, fills two score bars and per-seat hearts, and a
 * curved weapon animation plays over a hit seat.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.ciciyy.cc.R
import com.airbnb.lottie.LottieAnimationView
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.app.AppBase
import com.elnedex.yuebaobao.chatroom.callback.ChatRoomSeatListener
import com.elnedex.yuebaobao.chatroom.callback.TeamBattleListener
import com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils
import com.elnedex.yuebaobao.common.account.TimeInfo
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity
import com.elnedex.yuebaobao.model.GuardUser
import com.elnedex.yuebaobao.room.callback.NoOpRoomEventCallback
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.RoomViewCallback
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.control.RoomController
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomSeatData
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.model.TeamBattleData
import com.elnedex.yuebaobao.room.ui.seat.BaseSeatPanel
import com.elnedex.yuebaobao.room.ui.seat.SeatView
import com.elnedex.yuebaobao.room.ui.widget.RoomCommonSeatView
import com.elnedex.yuebaobao.room.ui.widget.RoomFriendsSeatView
import com.elnedex.yuebaobao.room.ui.widget.RoomSeatView
import com.elnedex.yuebaobao.ui.view.AvatarView
import com.elnedex.yuebaobao.ui.view.RippleView
import com.elnedex.yuebaobao.ui.widget.BezierEvaluator
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer
import java.util.Locale

/**
 * One instance receives room view, seat and team battle callbacks; inflateSeats must run before
 * any callback that touches the lateinit views, or those reads throw.
 */
class TeamBattleSeatPanel : BaseSeatPanel(), RoomViewCallback, ChatRoomSeatListener, TeamBattleListener {
    /**
     * Listener removal and timer disposal happen in releaseSeats, so nothing is done here.
     */
    override fun onRoomClosed() {
    }

    /**
     * Mode 2 binds the choose state for the given data and any other mode hides it; seat 0 and
     * numbers outside 1 to 8 are ignored because getSeatView returns null for them.
     */
    override fun onSeatUpdated(seatNum: Int, mode: Int, roomUser: ChatRoomFriendsSeatDatas?) {
        val seatView = getSeatView(seatNum)
        if (seatView != null) {
            if (mode == 2) {
                seatView.bindChooseSeat(roomUser)
            } else {
                seatView.hideChooseState()
            }
        }
    }

    /**
     * Rebinds seats 1 to 8 with the new data whatever the mode; seat 0 and unknown numbers are
     * skipped.
     */
    override fun onSeatDataChanged(seatNum: Int, mode: Int, datas: ChatRoomFriendsSeatDatas?) {
        val seatView = getSeatView(seatNum)
        if (seatView != null) {
            seatView.bindSeat(seatNum, datas)
        }
    }

    // ===================================
    // 成员变量
    // ===================================
    internal lateinit var context: Context
    /**
     * Root given to inflateSeats; weapon images are added to it and onBattleStateChanged posts its
     * UI reset through it.
     */
    internal var parentView: ViewGroup? = null

    // 座位View集合
    private lateinit var seatView0: RoomCommonSeatView// 房主头像框
    /**
     * Seats 1 to 8 share the friends seat type and are reached through getSeatView; seat 0 has a
     * different type and is reached through seatViews or this field.
     */
    private lateinit var seatView1: RoomFriendsSeatView
    private lateinit var seatView2: RoomFriendsSeatView
    private lateinit var seatView3: RoomFriendsSeatView
    private lateinit var seatView4: RoomFriendsSeatView
    private lateinit var seatView5: RoomFriendsSeatView
    private lateinit var seatView6: RoomFriendsSeatView
    private lateinit var seatView7: RoomFriendsSeatView
    private lateinit var seatView8: RoomFriendsSeatView
    /**
     * Each ripple view is paired with the seat of the same number in bindSeatRipples.
     */
    private lateinit var rippleView0: RippleView
    private lateinit var rippleView1: RippleView
    private lateinit var rippleView2: RippleView
    private lateinit var rippleView3: RippleView
    private lateinit var rippleView4: RippleView
    private lateinit var rippleView5: RippleView
    private lateinit var rippleView6: RippleView
    private lateinit var rippleView7: RippleView
    private lateinit var rippleView8: RippleView

    // Tab UI
    private lateinit var tvState1: TextView// 文本 1
    private lateinit var tvState2: TextView// 文本 2
    private lateinit var tvState3: TextView// 文本 3

    // 状态数据
    private val seatModeBattle = 1
    private val seatModeDefault = 0
    /**
     * Becomes seatModeBattle only when onSeatMuteChanged gets seatNumber 2 with muted true for a
     * non-creator; handleSeatClick then sends taps on the opposite team to the seat action handler
     * instead of the normal seat actions.
     */
    private var seatMode = seatModeDefault

    // 左右两队的座位号
    private val leftTeamSeats = intArrayOf(1, 2, 5, 6)
    /**
     * The red branch of updateTeamSeats walks leftTeamSeats and the blue branch walks
     * rightTeamSeats; onSeatCleared clears the right list for a blue index and the left list
     * otherwise.
     */
    private val rightTeamSeats = intArrayOf(3, 4, 7, 8)

    // ===================================
    // 团战相关
    // ===================================
    private lateinit var ivRedPartyWeapon: ImageView
    /**
     * Both weapon images are read only for their window position and size in getWeaponAnchor.
     */
    private lateinit var ivBluePartyWeapon: ImageView
    /** The hit animation over seat index (1 to 8). */
    internal fun lottieAt(index: Int): LottieAnimationView = when (index) {
        // Any index outside 1 to 7, including 0 or a negative value, falls through to lottieView8.
        1 -> lottieView1
        2 -> lottieView2
        3 -> lottieView3
        4 -> lottieView4
        5 -> lottieView5
        6 -> lottieView6
        7 -> lottieView7
        else -> lottieView8
    }

    /**
     * Bound in bindViews; lottieAt and findLottieView map seat numbers to these views with the
     * same table.
     */
    private lateinit var lottieView1: LottieAnimationView
    private lateinit var lottieView2: LottieAnimationView
    private lateinit var lottieView3: LottieAnimationView
    private lateinit var lottieView4: LottieAnimationView
    private lateinit var lottieView5: LottieAnimationView
    private lateinit var lottieView6: LottieAnimationView
    private lateinit var lottieView7: LottieAnimationView
    private lateinit var lottieView8: LottieAnimationView
    /**
     * layoutTime and layoutTeamBattle are toggled as a pair: onBattleStateChanged hides the time
     * row and shows the battle layout, and onBattleEnded does the reverse.
     */
    internal lateinit var layoutTime: LinearLayout
    internal lateinit var layoutTeamBattle: ConstraintLayout
    internal lateinit var tvBattleTime: TextView
    /**
     * Show redMark and blueMark from onBattleDataUpdated after formatCountWanCapped.
     */
    private lateinit var tvLeftHeartValue: TextView
    private lateinit var tvRightHeartValue: TextView
    /**
     * Both bars share data.allProgress as their maximum; redProgress fills the left bar and
     * blueProgress the right.
     */
    private lateinit var progressBarLeft: ProgressBar
    private lateinit var progressBarRight: ProgressBar
    /**
     * Nothing in this class sets it back to false, so the maximum taken from the first battle data
     * stays for the panel's lifetime.
     */
    private var progressMaxSet = false// 进度条最大值只设置一次

    // 保存最新一次座位数据，以便延迟刷新
    private var pendingSeatIndex: Int? = null
    /**
     * pendingSeatIndex, pendingFlag and pendingState hold the index, muted flag and seat number of
     * the last onSeatMuteChanged call; onBattleEnded replays them only when all three are
     * non-null, and handleSeatClick and onSeatChosen read pendingSeatIndex.
     */
    private var pendingFlag: Boolean? = null
    private var pendingState: Int? = null

    /**
     * Set to the default guard image in bindGuardView and reloaded in onGuardAdded; a click logs a
     * behaviour record and navigates through ActivityNavigator.openChatRoomInCome.
     */
    internal lateinit var guardAvatar: AvatarView
    /**
     * Initialized only for non-creators, which is why bindClickListeners checks isInitialized
     * before using it.
     */
    private lateinit var guardBtn: TouchDownTextView

    // 是否已完成布局
    internal var layoutReady = false

    // 延迟数据，等待布局完成后再刷新UI
    internal var pendingSeatUsers: ArrayList<RoomUser>? = null

    /**
     * Created by the first non-null onBattleDataUpdated, then cancelled, released and set to null
     * by onBattleEnded and releaseSeats, which lets the next battle data create a fresh one.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Kept in a field so releaseSeats can unregister the same instance setupView registered; being
     * lateinit, it must be set by setupView before releaseSeats runs.
     */
    private lateinit var simpleRoomTopInfoListener: NoOpRoomEventCallback

    /**
     * Builds one RoomSeatData per seatViews entry except seat 0, with the screen position of that
     * seat's iv_avatar and its seatStateInt; the list order follows the map's iteration order.
     */
    override fun getSeatData(): ArrayList<RoomSeatData>? {
        val datas: MutableList<RoomSeatData> = ArrayList()
        for (entry in seatViews.entries) {
            if (entry.key == 0) continue
            val seatView = entry.value
            // getLocationOnScreen fills this array in place as x then y.
            val pos = intArrayOf(0, 0)
            val view = seatView.view.findViewById<View>(R.id.iv_avatar)
            view.getLocationOnScreen(pos)
            val data = RoomSeatData(
                entry.key,
                pos,
                seatView.seatUser.seatStateInt
            )
            datas.add(data)
        }
        return datas as ArrayList<RoomSeatData>?
    }

    /**
     * Once laid out, only the seat matching user.seatNum is updated; a seat number missing from
     * seatViews is ignored.
     */
    override fun onUserStateChanged(user: RoomUser, force: Boolean) {
        // 如果布局未就绪，暂存数据
        if (!layoutReady) {
            // This adds the user after any full list stored by onUserListUpdated, so both are
            // applied once the layout completes.
            pendingSeatUsers = ArrayList(pendingSeatUsers ?: emptyList<RoomUser>()).apply { add(user) }
            return
        }
        val seatView = seatViews[user.seatNum]
        seatView?.setUser2(user, force)
    }

    /**
     * Mic state is not reflected by this panel.
     */
    override fun onMicStateChanged(seatNum: Int, seatStateInt: Boolean) {
    }

    override fun onBattleViewChanged(show: Boolean) {
    }

    /**
     * Exactly one tab is selected for a value of 1 to 3; TAB_END or any other value leaves all
     * three deselected.
     */
    private fun updateStateTabs(tab: Int) {
        tvState1.setSelected(tab == TeamBattleSeatPanel.Companion.TAB_PREPARE) // 准备环节选中
        tvState2.setSelected(tab == TeamBattleSeatPanel.Companion.TAB_HEARTBEAT) // 心动选中
        tvState3.setSelected(tab == TeamBattleSeatPanel.Companion.TAB_NOTICE) // 公布心动选中
    }

    /**
     * Stores all three arguments, then picks the seat mode: battle only when seatNumber is 2, the
     * user is not the creator and muted is true. For any seatNumber but 2 every choose mark is
     * cleared; for 2, updateSeatsForTeam marks the team of index when muted is true and clears all
     * marks when it is false.
     */
    override fun onSeatMuteChanged(seatNumber: Int, muted: Boolean, index: Int) {
        pendingSeatIndex = index
        pendingFlag = muted
        pendingState = seatNumber
        if (seatNumber == 2 && !ChatRoomManager.getInstance().isCreator && muted) {
            seatMode = seatModeBattle
        } else {
            seatMode = seatModeDefault
        }
        if (seatNumber != 2) { // 清除选中与未选中状态
            initPkSlots()
        } else {
            updateSeatsForTeam(
                muted,
                index
            )
        }
    }

    /**
     * Forwards to onRoomMessage, which resolves to the BaseSeatPanel implementation.
     */
    override fun onMessageReceived(msg: RoomMsg) {
        onRoomMessage(msg)
    }

    // Declared by both the seat panel and the room callbacks; the seat panel shows the emoji.
    override fun onRoomMessage(message: RoomMsg) {
        super<BaseSeatPanel>.onRoomMessage(message)
    }

    /**
     * Reapplies the last stored onSeatMuteChanged arguments, so the choose marks that
     * onBattleStateChanged cleared come back, then swaps back to the time row, resets per-seat
     * battle state and disposes of the countdown so the next battle data starts a new one.
     */
    override fun onBattleEnded() {
        if (pendingState != null && pendingFlag != null && pendingSeatIndex != null) {
            onSeatMuteChanged(pendingState!!, pendingFlag!!, pendingSeatIndex!!)
        }
        layoutTime.setVisibility(View.VISIBLE)
        layoutTeamBattle.setVisibility(View.GONE)
        resetSeats()
        countdownTimer?.cancel()
        countdownTimer?.release()
        countdownTimer = null
    }

    /**
     * Before layout the whole list replaces pendingSeatUsers, dropping any single users buffered
     * earlier; after layout each user goes to its seat with force false. The replay from
     * onGlobalLayout comes through this same path.
     */
    override fun onUserListUpdated(users: ArrayList<RoomUser>) {
        if (!layoutReady) {
            pendingSeatUsers = users
            return
        }
        for (user in users) {
            val seatView = seatViews[user.seatNum]
            seatView?.setUser2(user, false)
        }
    }

    /**
     * Each seatViews entry, seat 0 included, is matched by its seatUser.aguid against the map
     * keys.
     */
    override fun onRankUpdated(speakers: Map<String, Int>) {
        for (entry in seatViews.entries) {
            val seatView = entry.value
            val mark = speakers[seatView.seatUser.aguid]
            // A seat shows its speaking ripple only when its user appears in the map with a value
            // above 0. Users who are missing or have 0 are left as they are.
            if (mark != null && mark > 0) {
                (seatView as RoomSeatView).startRipple()
            }
        }
    }


    /**
     * Same mapping as lottieAt: 1 to 7 map directly and every other number returns lottieView8.
     */
    internal fun findLottieView(seatNum: Int): LottieAnimationView {
        return when (seatNum) {
            1 -> lottieView1
            2 -> lottieView2
            3 -> lottieView3
            4 -> lottieView4
            5 -> lottieView5
            6 -> lottieView6
            7 -> lottieView7
            else -> lottieView8
        }
    }

    override fun onSeatCountChanged(showSeat: Int) {}
    /**
     * A user with a pk queue entity refreshes the pk slots first; the entity is then bound to that
     * user's seat only when the user is fromUserId or toUserId of the entity and its status is 3,
     * with the slot index taken from findPkSlotIndex. A user without an entity has the seat's pk
     * binding cleared with slot -1.
     */
    override fun onUserChanged(user: RoomUser?) {
        if (user == null) return
        if (user.pkQueueEntity != null) {
            val pkEntity: ChatRoomPKQueueEntity = user.pkQueueEntity ?: return
            refreshPkSlots()
            val seatView = seatViews[user.seatNum]
            if (seatView != null && (user.userId == pkEntity.fromUserId || user.userId == pkEntity.toUserId)) {
                if (pkEntity.status == 3) {
                    val pkId = pkEntity.id
                    seatView.bindPkQueue(pkEntity, findPkSlotIndex(pkId))
                }
            }
        } else {
            val seatView = seatViews[user.seatNum]
            seatView?.bindPkQueue(null, -1)
        }
    }

    /**
     * Rewrites only the label of the tab matching newState with the new time; time goes to
     * toMinutesAndSeconds as given, whereas onStateStarted multiplies its seconds by 1000 first.
     * The result is read as minutes at index 0 and seconds at index 1.
     */
    override fun onSeatRemoved(newState: Int, time: Int) {
        val ft: Array<String> = ImageUrlUtils.toMinutesAndSeconds(time)
        if (newState == TeamBattleSeatPanel.Companion.TAB_PREPARE) {
            tvState1.setText("准备环节 " + ft.get(0) + ":" + ft.get(1))
        } else if (newState == TeamBattleSeatPanel.Companion.TAB_HEARTBEAT) {
            tvState2.setText("心动选择 " + ft.get(0) + ":" + ft.get(1))
        } else if (newState == TeamBattleSeatPanel.Companion.TAB_NOTICE) {
            tvState3.setText("公布心动 " + ft.get(0) + ":" + ft.get(1))
        }
    }

    /**
     * Selects the tab for state and writes the live time into it, while the other two tabs get
     * fixed labels: 20:00 for preparation and 05:00 for the two heart phases. seconds is turned
     * into milliseconds first, so 90 is passed as 90000. Values other than 1 to 3 deselect all
     * tabs and change no text.
     */
    override fun onStateStarted(state: Int, seconds: Int) {
        updateStateTabs(state)
        val ft: Array<String> = ImageUrlUtils.toMinutesAndSeconds(seconds * 1000)
        if (state == TeamBattleSeatPanel.Companion.TAB_PREPARE) {
            tvState1.setText("准备环节 " + ft.get(0) + ":" + ft.get(1))
            tvState2.setText("心动选择 05:00")
            tvState3.setText("公布心动 05:00")
        } else if (state == TeamBattleSeatPanel.Companion.TAB_HEARTBEAT) {
            tvState1.setText("准备环节 20:00")
            tvState2.setText("心动选择 " + ft.get(0) + ":" + ft.get(1))
            tvState3.setText("公布心动 05:00")
        } else if (state == TeamBattleSeatPanel.Companion.TAB_NOTICE) {
            tvState1.setText("准备环节 20:00")
            tvState2.setText("心动选择 05:00")
            tvState3.setText("公布心动  " + ft.get(0) + ":" + ft.get(1))
        }
    }

    /**
     * Always rebinds seatNum with seatData. In mode 2, when seatNum equals the stored
     * pendingSeatIndex, the seat named by seatData.index gets a heart whose colour flag comes from
     * SeatGenderUtils; in any other mode seatNum's choose state is hidden.
     */
    override fun onSeatChosen(seatNum: Int, mode: Int, seatData: ChatRoomFriendsSeatDatas) {
        val seatView = getSeatView(seatNum)
        if (seatView != null) {
            seatView.bindSeat(seatNum, seatData)
            if (mode == 2) {
                val index = pendingSeatIndex
                if (index != null && seatNum == index) {
                    val chosenSeat = getSeatView(seatData.index)
                    val isBlue = SeatGenderUtils.isBlueTeamSeat(seatData.index)
                    chosenSeat?.showChooseHeart(isBlue)
                }
            } else {
                seatView.hideChooseState()
            }
        }
    }

    /**
     * Clears choose marks on the list picked by the blue flag of index (right list when blue, left
     * otherwise), then shows the heart on index, so that seat ends up marked even if its list was
     * just cleared.
     */
    override fun onSeatCleared(index: Int) {
        val isBlue = SeatGenderUtils.isBlueTeamSeat(index)
        if (isBlue) {
            clearRightTeamSeats()
        } else {
            clearLeftTeamSeats()
        }
        val seatView = getSeatView(index)
        seatView?.showChooseHeart(isBlue)
    }

    override fun onOnlineCountChanged(count: Int) {

    }

    /**
     * The notice text, which may be null, goes straight to updateSeatNicknames.
     */
    override fun onNoticeChanged(notice: String?) {
        updateSeatNicknames(notice)
    }

    override fun onBattleMessage(message: String?) {

    }

    /**
     * Only seats 1 to 8 are accepted; the animation is posted through the seat view, so it runs
     * later on the UI thread rather than inside this callback.
     */
    override fun onBattleTimeChanged(seatNum: Int) {
        if (seatNum <= 0 || seatNum > 8) return
        val seatView = getSeatView(seatNum) ?: return
        seatView.post(
            Runnable {
                playWeaponAnimation(
                    seatView,
                    seatNum
                )
            })
    }

    /**
     * surplusTime is the end time (startTime + time) minus the server-adjusted now; for example,
     * startTime 1000000, time 300000, local now 1100000 and timeDifference 0 leave 200000 ms. Only
     * the first data creates and starts the timer, ticking each 1000 ms; later updates refresh
     * scores, bars and seat hearts but do not touch the running timer.
     */
    override fun onBattleDataUpdated(data: TeamBattleData?) {
        if (data == null) return
        val surplusTime = data.startTime + data.time - (System.currentTimeMillis() + TimeInfo.timeDifference)
        if (countdownTimer == null) {
            countdownTimer = TeamBattleCountDownTimer(
                data,
                surplusTime,
                1000L,
                this
            )
            countdownTimer?.start()
        }
        tvLeftHeartValue.setText(
            ImageUrlUtils.formatCountWanCapped(
                data.redMark.toString()
            ).toString()
        )
        tvRightHeartValue.setText(
            ImageUrlUtils.formatCountWanCapped(
                data.blueMark.toString()
            ).toString()
        )
        if (!progressMaxSet) {
            progressBarLeft.setMax(data.allProgress)
            progressBarRight.setMax(data.allProgress)
            progressMaxSet = true
        }
        progressBarLeft.setProgress(data.redProgress)
        progressBarRight.setProgress(data.blueProgress)
        // Seat 0 only shows its mark, while seats 1 to 8 also receive their full per-seat status
        // below.
        seatView0.setHeartDisplay(data.seatNum0.mark.toString())
        seatView1.setHeartDisplay(data.seatNum1.mark.toString())
        seatView2.setHeartDisplay(data.seatNum2.mark.toString())
        seatView3.setHeartDisplay(data.seatNum3.mark.toString())
        seatView4.setHeartDisplay(data.seatNum4.mark.toString())
        seatView5.setHeartDisplay(data.seatNum5.mark.toString())
        seatView6.setHeartDisplay(data.seatNum6.mark.toString())
        seatView7.setHeartDisplay(data.seatNum7.mark.toString())
        seatView8.setHeartDisplay(data.seatNum8.mark.toString())
        seatView1.updateTeamBattleStatus(data.seatNum1)
        seatView2.updateTeamBattleStatus(data.seatNum2)
        seatView3.updateTeamBattleStatus(data.seatNum3)
        seatView4.updateTeamBattleStatus(data.seatNum4)
        seatView5.updateTeamBattleStatus(data.seatNum5)
        seatView6.updateTeamBattleStatus(data.seatNum6)
        seatView7.updateTeamBattleStatus(data.seatNum7)
        seatView8.updateTeamBattleStatus(data.seatNum8)
    }

    /**
     * Seat 0 only refreshes its heart text, while seats 1 to 8 reset their battle state;
     * onBattleEnded calls this after swapping the layouts back.
     */
    private fun resetSeats() {
        seatView0.refreshHeartText()
        seatView1.resetBattleState()
        seatView2.resetBattleState()
        seatView3.resetBattleState()
        seatView4.resetBattleState()
        seatView5.resetBattleState()
        seatView6.resetBattleState()
        seatView7.resetBattleState()
        seatView8.resetBattleState()
    }

    // ===================================
    // UI工具
    // ===================================
    private fun setupView(view: View) {
        // Order matters: views must be bound before seats get numbers, ripples and seatViews
        // entries, and seatViews must be filled before bindClickListeners walks seats 0 to 8. Tab
        // clicks are wired only for the room creator.
        bindViews(view)
        bindSeatRipples()
        bindGuardView(view)
        if (ChatRoomManager.getInstance().isCreator) {
            bindStateTabClicks()
        }
        bindClickListeners()

        // 监听布局完成，处理延迟刷新
        view.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on the first global layout: forces the inflated view to full parent width,
            // marks the layout ready and replays any buffered users through onUserListUpdated,
            // then removes itself so it runs only once.
            override fun onGlobalLayout() {
                val lp: ViewGroup.LayoutParams = view.getLayoutParams()
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.setLayoutParams(lp)
                layoutReady = true
                if (pendingSeatUsers != null) {
                    onUserListUpdated(pendingSeatUsers!!)
                }
                // 移除监听
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
        // The true flag registers; releaseSeats passes false with the same instance to unregister.
        RoomDataObserver.getInstance().setSessionListener(this, true)
        simpleRoomTopInfoListener = object : NoOpRoomEventCallback() {
            // A guard whose isBlack is "1" gets the mysterious avatar resource; others get headImg
            // resolved at SIZE_100 with the default guard image as placeholder, and a border
            // drawable chosen by guardId.
            override fun onGuardAdded(guardUser: GuardUser) {
                super.onGuardAdded(guardUser)
                val iv = guardAvatar
                if (!AppUtils.isContextAlive(
                        context
                    )
                ) {
                    GlideApp.with(context)
                        .load(
                            if (TextUtils.equals(
                                    "1",
                                    guardUser.isBlack
                                )
                            ) R.mipmap.ic_avatar_mysterious else ImageUrlUtils.resolveImageUrl(
                                guardUser.headImg,
                                ImageStyle.SIZE_100
                            )
                        )
                        .placeholder(R.mipmap.ic_guard_default)
                        .into(iv.avatar)
                    iv.setBorderDrawable(DensityUtils.getVipDrawable(context, guardUser.guardId))
                }
            }
        }
        // setGameStateListener takes the flag first, unlike the other three setters, and
        // releaseSeats mirrors that order.
        RoomDataObserver.getInstance().setPlayerListener(simpleRoomTopInfoListener, true)
        RoomDataObserver.getInstance().setGameListener(this, true)
        RoomDataObserver.getInstance().setGameStateListener(true, this)
    }

    /**
     * Unregisters the four listeners added in setupView and disposes of the countdown; it relies
     * on simpleRoomTopInfoListener being set, so it belongs after inflateSeats.
     */
    override fun releaseSeats() {
        RoomDataObserver.getInstance().setPlayerListener(simpleRoomTopInfoListener, false)
        RoomDataObserver.getInstance().setSessionListener(this, false)
        RoomDataObserver.getInstance().setGameStateListener(false, this)
        RoomDataObserver.getInstance().setGameListener(this, false)

        countdownTimer?.cancel()
        countdownTimer?.release()
        countdownTimer = null
    }

    /**
     * Each lookup is assigned to a non-null lateinit field, so an id missing from the layout
     * throws here instead of failing later.
     */
    private fun bindViews(view: View) {
        seatView0 = view.findViewById<RoomCommonSeatView>(R.id.seatView0)
        // Seat 0 is drawn without its border.
        seatView0.setShowBorder(false)
        seatView1 = view.findViewById<RoomFriendsSeatView>(R.id.seatView1)
        seatView2 = view.findViewById<RoomFriendsSeatView>(R.id.seatView2)
        seatView3 = view.findViewById<RoomFriendsSeatView>(R.id.seatView3)
        seatView4 = view.findViewById<RoomFriendsSeatView>(R.id.seatView4)
        seatView5 = view.findViewById<RoomFriendsSeatView>(R.id.seatView5)
        seatView6 = view.findViewById<RoomFriendsSeatView>(R.id.seatView6)
        seatView7 = view.findViewById<RoomFriendsSeatView>(R.id.seatView7)
        seatView8 = view.findViewById<RoomFriendsSeatView>(R.id.seatView8)
        rippleView0 = view.findViewById<RippleView>(R.id.rippleView0)
        rippleView1 = view.findViewById<RippleView>(R.id.rippleView1)
        rippleView2 = view.findViewById<RippleView>(R.id.rippleView2)
        rippleView3 = view.findViewById<RippleView>(R.id.rippleView3)
        rippleView4 = view.findViewById<RippleView>(R.id.rippleView4)
        rippleView5 = view.findViewById<RippleView>(R.id.rippleView5)
        rippleView6 = view.findViewById<RippleView>(R.id.rippleView6)
        rippleView7 = view.findViewById<RippleView>(R.id.rippleView7)
        rippleView8 = view.findViewById<RippleView>(R.id.rippleView8)
        tvState1 = view.findViewById<TextView>(R.id.tv_state_1)
        tvState2 = view.findViewById<TextView>(R.id.tv_state_2)
        tvState3 = view.findViewById<TextView>(R.id.tv_state_3)
        ivRedPartyWeapon = view.findViewById<ImageView>(R.id.iv_red_party_weapon)
        ivBluePartyWeapon = view.findViewById<ImageView>(R.id.iv_blue_party_weapon)
        lottieView1 = view.findViewById<LottieAnimationView>(R.id.lottie1)
        lottieView2 = view.findViewById<LottieAnimationView>(R.id.lottie2)
        lottieView3 = view.findViewById<LottieAnimationView>(R.id.lottie3)
        lottieView4 = view.findViewById<LottieAnimationView>(R.id.lottie4)
        lottieView5 = view.findViewById<LottieAnimationView>(R.id.lottie5)
        lottieView6 = view.findViewById<LottieAnimationView>(R.id.lottie6)
        lottieView7 = view.findViewById<LottieAnimationView>(R.id.lottie7)
        lottieView8 = view.findViewById<LottieAnimationView>(R.id.lottie8)
        layoutTime = view.findViewById<LinearLayout>(R.id.layout_time)
        layoutTeamBattle = view.findViewById<ConstraintLayout>(R.id.ll_team_battle)
        tvBattleTime = view.findViewById<TextView>(R.id.tv_battle_time)
        tvLeftHeartValue = view.findViewById<TextView>(R.id.left_heart_value)
        tvRightHeartValue = view.findViewById<TextView>(R.id.right_heart_value)
        progressBarLeft = view.findViewById<ProgressBar>(R.id.pb_left)
        progressBarRight = view.findViewById<ProgressBar>(R.id.pb_right)
    }

    /**
     * Gives each of seats 0 to 8 its number and ripple view and stores it in seatViews under that
     * number, the map that getSeatData, onUserListUpdated, onRankUpdated and the click wiring
     * read.
     */
    private fun bindSeatRipples() {
        seatView0.setSeatNumber(0)
        seatView0.attachRippleView(rippleView0)
        seatViews.put(0, seatView0)

        seatView1.setSeatNumber(1)
        seatView1.attachRippleView(rippleView1)
        seatViews.put(1, seatView1)

        seatView2.setSeatNumber(2)
        seatView2.attachRippleView(rippleView2)
        seatViews.put(2, seatView2)

        seatView3.setSeatNumber(3)
        seatView3.attachRippleView(rippleView3)
        seatViews.put(3, seatView3)

        seatView4.setSeatNumber(4)
        seatView4.attachRippleView(rippleView4)
        seatViews.put(4, seatView4)

        seatView5.setSeatNumber(5)
        seatView5.attachRippleView(rippleView5)
        seatViews.put(5, seatView5)

        seatView6.setSeatNumber(6)
        seatView6.attachRippleView(rippleView6)
        seatViews.put(6, seatView6)

        seatView7.setSeatNumber(7)
        seatView7.attachRippleView(rippleView7)
        seatViews.put(7, seatView7)

        seatView8.setSeatNumber(8)
        seatView8.attachRippleView(rippleView8)
        seatViews.put(8, seatView8)
    }

    /**
     * Every user sees the default guard image, but only non-creators get the guard button shown.
     */
    private fun bindGuardView(view: View) {
        guardAvatar = view.findViewById<AvatarView>(R.id.guardIv)
        guardAvatar.avatar.setImageResource(R.mipmap.ic_guard_default)
        if (!ChatRoomManager.getInstance().isCreator) {
            guardBtn = view.findViewById<TouchDownTextView>(R.id.guardBtn)
            guardBtn.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Each tab passes its own constant to handleStateSwitch; no tab sends TAB_END.
     */
    private fun bindStateTabClicks() {
        tvState1.setOnClickListener { v ->
            handleStateSwitch(v, TeamBattleSeatPanel.Companion.TAB_PREPARE)
        }
        tvState2.setOnClickListener { v ->
            handleStateSwitch(v, TeamBattleSeatPanel.Companion.TAB_HEARTBEAT)
        }
        tvState3.setOnClickListener { v ->
            handleStateSwitch(v, TeamBattleSeatPanel.Companion.TAB_NOTICE)
        }
    }

    /**
     * Walks 0 to 8, skipping numbers missing from seatViews, and attaches click and long-click
     * listeners that hold this panel. The guard avatar click returns early when roomId or
     * managerUserId is empty; otherwise it logs a behaviour record and calls openChatRoomInCome
     * with a last argument of 3.
     */
    private fun bindClickListeners() {
        for (j in 0..8) {
            val seatView = seatViews.get(j) ?: continue
            seatView.view.setOnClickListener(ItemClickListener(seatView, this))
            seatView.view.setOnLongClickListener(ItemLongClickListener(seatView, this))
        }
        guardAvatar.setOnClickListener {
            val manager = ChatRoomManager.getInstance()
            if (TextUtils.isEmpty(manager.roomId) || TextUtils.isEmpty(manager.managerUserId)) return@setOnClickListener
            UserApi.saveBehaviorLocally(
                "聊天室页面",
                "",
                "点击",
                "开通守护",
                manager.roomListEntity?.identityId,
                manager.roomType.toString()
            )
            ActivityNavigator.openChatRoomInCome(
                context,
                manager.roomId,
                manager.roomType,
                manager.managerUserId,
                manager.roomListEntity?.chatRoomBgImg,
                manager.roomRank,
                3
            )
        }
        if (::guardBtn.isInitialized) {
            guardBtn.setOnClickListener { }
        }
    }


    /**
     * Battle path: occupied seat, battle mode, no pk in progress and a stored pendingSeatIndex;
     * the tap is forwarded only when the tapped seat is on the other team from pendingSeatIndex,
     * so same-team taps, a null index or a null handler do nothing. Otherwise a locked empty seat
     * (state 2) toasts, an empty seat applies for the mic unless the user is already on stage, the
     * user's own seat opens the own-seat menu, and another user's seat logs a record and opens
     * their card.
     */
    override fun handleSeatClick(seatView: SeatView, context: Context) {
        if (!seatView.isEmpty() && seatMode == seatModeBattle && !ChatRoomManager.getInstance().isInPk) {
            val seatIndex = pendingSeatIndex
            if (seatIndex != null) {
                val isBlue: Boolean = SeatGenderUtils.isBlueTeamSeat(seatIndex)
                if ((isBlue && SeatGenderUtils.isRedTeamSeat(seatView.seatNumber)) || (!isBlue && SeatGenderUtils.isBlueTeamSeat(
                        seatView.seatNumber
                    ))
                ) {
                    val handler =
                        ChatRoomManager.getInstance().roomController.seatModule.seatActionHandler
                    if (handler != null) handler.handleSeatTap(seatView.seatNumber)
                }
            }
        } else {
            if (seatView.isEmpty()) { // 空座位
                if (seatView.seatUser.seatStateInt == 2) { // 上锁
                    ToastUtils.show("座位被锁")
                } else {
                    // 判断当前用户是否已经在麦上
                    if (ChatRoomManager.getInstance().isOnStage) { // 当前已经在麦上，直接提示
                        ToastUtils.show("您已经在麦上了")
                    } else { // 当前未在麦上，申请上麦
                        RoomAudienceController.getInstance()
                            .applyForMic(seatView.seatNumber)
                    }
                }
            } else {
                val userId: String? = seatView.seatUser.userId
                if (userId == UserAccountProvider.instance().userId) { // 当前点击的是自己的头像
                    showOwnSeatMenu(seatView)
                } else { // 打开该用户的资料卡
                    UserApi.saveBehaviorLocally(
                        "直播聊天室详情页",
                        "",
                        "点击",
                        "头像",
                        null,
                        seatView.seatUser.userId,
                        ChatRoomManager.getInstance().roomId
                    )
                    ChatRoomManager.getInstance().roomController.showUserCard(
                        seatView.seatUser.userId,
                        seatView.seatUser.nickName,
                        1
                    )
                }
            }
        }
    }

    /**
     * Every call logs a page view tagged by creator or user side, then posts through parentView a
     * reset that clears choose marks, caps, charm and battle names on seats 1 to 8 before showing
     * the battle layout instead of the time row.
     */
    override fun onBattleStateChanged(start: Boolean) {
        UserApi.saveBehaviorLocally(
            "聊天室页面", null,
            "浏览团战页面", "",
            if (ChatRoomManager.getInstance()
                    .isCreator
            ) "房主端" else "用户端",
            "",
            ChatRoomManager.getInstance()
                .roomId,
            ChatRoomManager.getInstance()
                .roomType.toString()
        )
        parentView?.post(Runnable {
            initPkSlots() // 清除选中与未选中状态
            for (i in 1..8) {
                val seatView = getSeatView(i)
                if (seatView != null) {
                    seatView.hideCap()
                    seatView.hideCharm()
                    seatView.hideChooseState()
                    seatView.hideNoChoose()
                    seatView.restoreBattleName()
                }
            }
            layoutTime.setVisibility(View.GONE)
            layoutTeamBattle.setVisibility(View.VISIBLE)
        })
    }

    /**
     * Builds the prompt for the tab, with a plain end-of-round question for TAB_END, and shows a
     * two-button dialog whose confirm action is RoomStateDialogClickListener(tab); the cancel
     * lambda does nothing.
     */
    private fun showStateConfirm(view: View?, tab: Int) {
        if (view == null) return
        val context: Context = view.getContext() ?: return
        var msg = "确定开启\"%s\"？"
        if (tab == TeamBattleSeatPanel.Companion.TAB_PREPARE) {
            msg = String.format(Locale.CHINA, "确定开启\"%s\"？", "准备阶段")
        } else if (tab == TeamBattleSeatPanel.Companion.TAB_HEARTBEAT) {
            msg = String.format(Locale.CHINA, "确定开启\"%s\"？", "心动选择")
        } else if (tab == TeamBattleSeatPanel.Companion.TAB_NOTICE) {
            msg = String.format(Locale.CHINA, "确定开启\"%s\"？", "公布心动")
        } else if (tab == TeamBattleSeatPanel.Companion.TAB_END) {
            msg = "确定要结束本轮？"
        }
        DialogFactory.createTwoButtonTextDialog(
            context,
            msg,
            "确定",
            "取消",
            RoomStateDialogClickListener(tab)
        ) { _, _ ->
        }.show()
    }

    /**
     * Returns silently when the room controller, seat module or seat manager is null. The only
     * blocked move is from TAB_PREPARE straight to TAB_NOTICE, which shows an explanation dialog;
     * every other target, the current state included, goes to confirmation. For example, state 1
     * and tab 3 is blocked, while state 2 and tab 3 confirms.
     */
    internal fun handleStateSwitch(v: View, tab: Int) {
        val controller: RoomController =
            ChatRoomManager.getInstance().roomController ?: return
        val seatModule = controller.seatModule ?: return
        val friendManager = seatModule.seatManager ?: return
        if (friendManager.state != tab) {
            // 准备阶段不允许直接跳到公布
            if (friendManager.state == TeamBattleSeatPanel.Companion.TAB_PREPARE && tab == TeamBattleSeatPanel.Companion.TAB_NOTICE) {
                showCannotSwitchDialog(v)
                return
            }
        }
        showStateConfirm(v, tab)
    }

    /**
     * A single-button dialog whose button only dismisses; nothing else changes.
     */
    private fun showCannotSwitchDialog(v: View?) {
        if (v == null) return
        val context: Context = v.getContext() ?: return
        DialogFactory.createTextDialog(
            context, "无法从【准备阶段】切换到【公布心动】哦~",
            "知道了"
        ) { _, _ ->
        }.show()
    }

    // 工具：获取某座位头像上方的窗口坐标
    private fun getAvatarPoint(seatView: RoomFriendsSeatView, seatNum: Int): Point {
        // Returns a point one avatar height above the avatar's top, in window coordinates; red
        // seats shift x three quarters across the width with integer division, other seats use the
        // left edge. An avatar at (100, 500), 80 wide and 80 high, on a red seat gives (160, 420);
        // with width 90 the shift is 90 / 4 * 3 = 66. A missing avatar gives Point(0, 0).
        val loc = IntArray(2)
        val avatar: ImageView? = seatView.avatarView?.avatar
        if (avatar != null) {
            avatar.getLocationInWindow(loc)
            val avatarHeight: Int = avatar.getHeight()
            if (SeatGenderUtils.isRedTeamSeat(seatNum)) {
                return Point(loc[0] + avatar.getWidth() / 4 * 3, loc[1] - avatarHeight)
            } else {
                return Point(loc[0], loc[1] - avatarHeight)
            }
        }
        return Point()
    }

    // 工具：获取武器起点的窗口坐标
    private fun getWeaponAnchor(red: Boolean): Point {
        // The start point is half a weapon width right of a weapon image's left edge and one
        // weapon height above its top, in window coordinates; the non-red branch also moves 12 dp
        // left.
        val loc = IntArray(2)
        if (red) {
            ivBluePartyWeapon.getLocationInWindow(loc)
            val x: Int = loc[0] + ivRedPartyWeapon.getWidth() / 2
            val y: Int = loc[1] - ivRedPartyWeapon.getHeight()
            return Point(x, y)
        } else {
            ivRedPartyWeapon.getLocationInWindow(loc)
            val x: Int =
                loc[0] + ivBluePartyWeapon.getWidth() / 2 - DensityUtils.dpToPx(AppBase.appContext, 12)
            val y: Int = loc[1] - ivBluePartyWeapon.getHeight()
            return Point(x, y)
        }
    }

    // ===================
    // 工具方法
    // ===================
    fun updateSeatsForTeam(isShow: Boolean, index: Int) {
        // true marks the team of index; false clears every choose and no-choose mark.
        if (isShow) {
            updateTeamSeats(index)
        } else {
            initPkSlots()
        }
    }

    /**
     * An index on neither team clears all marks. Otherwise, within the matching list the seat at
     * index has its choose state hidden and every other seat shows the no-choose mark, and the
     * opposite list only has choose states hidden; if index 2 counts as red, seat 2 stays plain
     * while 1, 5 and 6 are marked.
     */
    private fun updateTeamSeats(index: Int) {
        if (SeatGenderUtils.isBlueTeamSeat(index) || SeatGenderUtils.isRedTeamSeat(index)) {
            if (SeatGenderUtils.isRedTeamSeat(index)) {
                for (seatNum in leftTeamSeats) {
                    val chooseSeat = getSeatView(seatNum)
                    if (chooseSeat != null) {
                        if (seatNum == index) {
                            chooseSeat.hideChooseState()
                        } else {
                            chooseSeat.showNoChoose()
                        }
                    }
                }
                clearRightTeamSeats()
            } else {
                for (seatNum in rightTeamSeats) {
                    val chooseSeat = getSeatView(seatNum)
                    if (chooseSeat != null) {
                        if (seatNum == index) {
                            chooseSeat.hideChooseState()
                        } else {
                            chooseSeat.showNoChoose()
                        }
                    }
                }
                // Each branch clears the choose states of the opposite team.
                clearLeftTeamSeats()
            }
        } else { // 清除所有选择状态
            initPkSlots()
        }
    }

    /**
     * Seat 0 is never touched here.
     */
    fun initPkSlots() { // 清除选中与未选中状态
        for (i in 1..8) {
            val seatView = getSeatView(i)
            if (seatView != null) {
                seatView.hideChooseState()
                seatView.hideNoChoose()
            }
        }
    }

    /**
     * Only choose states are hidden; no-choose marks stay, unlike initPkSlots.
     */
    private fun clearRightTeamSeats() {
        for (i in rightTeamSeats.indices) {
            val seatNum: Int = rightTeamSeats.get(i)
            val seatView = getSeatView(seatNum)
            if (seatView != null) {
                seatView.hideChooseState()
            }
        }
    }

    private fun clearLeftTeamSeats() {
        for (i in leftTeamSeats.indices) {
            val seatNum: Int = leftTeamSeats.get(i)
            val seatView = getSeatView(seatNum)
            if (seatView != null) {
                seatView.hideChooseState()
            }
        }
    }

    /**
     * Only seats 1 to 8 have friends seat views; 0 and every other number give null, which the
     * callers use to skip work.
     */
    internal fun getSeatView(seatNum: Int): RoomFriendsSeatView? {
        return when (seatNum) {
            1 -> seatView1
            2 -> seatView2
            3 -> seatView3
            4 -> seatView4
            5 -> seatView5
            6 -> seatView6
            7 -> seatView7
            8 -> seatView8
            else -> null
        }
    }

    /**
     * 播放游戏武器动画
     *
     * @param seatView
     * @param seatNum
     */
    fun playWeaponAnimation(seatView: RoomFriendsSeatView, seatNum: Int) {
        // The team comes from seatNum, not from seatView, so callers must pass a matching pair.
        val red = SeatGenderUtils.isRedTeamSeat(seatNum)

        // 武器位置（窗口坐标）
        val weaponLoc: Point = getWeaponAnchor(red)
        // 目标头像位置（窗口坐标）
        val targetLoc: Point = getAvatarPoint(seatView, seatNum)
        // A zero x or y counts as no target and returns before any view is created, so a target
        // exactly on a window edge is skipped too.
        if (targetLoc.x == 0 || targetLoc.y == 0) {
            return
        }

        // 创建武器图片
        val weaponView = ImageView(seatView.getContext())
        weaponView.setImageResource(if (red) R.mipmap.ic_red_square_weapon else R.mipmap.ic_blue_square_weapon)
        weaponView.setScaleType(ImageView.ScaleType.MATRIX)
        weaponView.setVisibility(View.INVISIBLE)

        // 添加到父容器而不是Window
        parentView?.addView(weaponView)
        if (red) {
            weaponView.setRotation(-45f)
        } else {
            weaponView.setRotation(45f)
        }

        // 沿贝塞尔曲线的位移动画
        val control: Point = Point((weaponLoc.x + targetLoc.x) / 2, weaponLoc.y - 200)
        val translateXy: ValueAnimator = ValueAnimator.ofObject(
            BezierEvaluator(control),
            weaponLoc,
            targetLoc
        )
        translateXy.addUpdateListener(PointAnimatorUpdateListener(translateXy, weaponView))
        translateXy.setDuration(1000L)

        // 旋转动画
        val rotate: ObjectAnimator = if (red) {
            ObjectAnimator.ofFloat(
                weaponView, "rotation",
                -90f
            )
        } else {
            ObjectAnimator.ofFloat(
                weaponView, "rotation",
                90f
            )
        }
        // With one value the rotation runs from the current -45 or 45 degrees to -90 or 90;
        // starting at 925 ms and lasting 250 ms, it ends at 1175 ms, after the 1000 ms flight, and
        // the set ends with it.
        rotate.setDuration(250L)
        rotate.setStartDelay(925L)
        rotate.setInterpolator(AccelerateInterpolator())

        // 设置旋转中心点
        weaponView.setPivotY(87f)
        weaponView.setPivotX(35.5f)

        // 组合两个动画
        val set = AnimatorSet()
        set.playTogether(translateXy, rotate)
        set.addListener(AnimationStateListener(this, weaponView, seatNum))
        set.start()
    }


    /**
     * View.inflate with a non-null root attaches the layout and returns the root, so setupView
     * receives rootView itself and the width change in onGlobalLayout applies to it. context must
     * be set before any listener fires, since onGuardAdded and the guard click read it.
     */
    override fun inflateSeats(context: Context, rootView: ViewGroup) {
        this.parentView = rootView
        val view: View =
            View.inflate(context, R.layout.layout_room_seat_friends, rootView)
        this.context = context
        setupView(view)
    }


    /**
     * In this class TAB_END appears only in the confirmation text; the tab handlers and labels
     * cover 1 to 3.
     */
    companion object {
        // Tab 标识：1=准备环节，2=心动选择，3=公布心动，4=结束本轮
        private const val TAB_PREPARE = 1
        private const val TAB_HEARTBEAT = 2
        private const val TAB_NOTICE = 3
        private const val TAB_END = 4
    }
}
