/*
 * Floating, draggable PK score card. showPk updates both sides' scores, lead badges, avatars and a
 * countdown; showResult then freezes updates and shows the win, lose or draw marks. Whenever
 * roomId (set by withRoomId) is one of the two PK rooms, the left side shows this room and the
 * right side the opponent. onTouch treats a press that stays within a small threshold as a click
 * that opens the PK web page, and a drag as a move made by rewriting end and top margins on the
 * parent; on release, the card bounces to the nearest side edge. The winning room gets a
 * win-streak panel, launched on the main thread.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.nineoldandroids.animation.ValueAnimator

import cn.ciciyy.cc.R

import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.socket.message.RoomMarkMessage
import com.elnedex.yuebaobao.model.RoomPKEntity
import com.elnedex.yuebaobao.room.ui.widget.dialog.RoomPKWebDialog
import com.elnedex.yuebaobao.net.HttpUrlProvider
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.FastClickChecker
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer

import com.tencent.bugly.crashreport.CrashReport

import kotlinx.android.synthetic.main.layout_room_pk.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs

/**
 * PK位置view
 */
class RoomPKView(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
): BaseConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * 状态栏高度
     */
    var systemBarHeight = 0
    /**
     * Drag bounds in pixels. maxX is recomputed on every press. maxY is set once, from the
     * parent's height minus this view's height and a 50 dp bottom gap, and then stays fixed.
     */
    var maxX = 0
    var maxY = 0

    /**
     * Touch offsets inside the view and raw screen coordinates at the press. They are null between
     * gestures, so MOVE events without a recorded press are ignored.
     */
    var downX: Float? = null
    var downY: Float? = null
    var downRawX: Float? = null
    var downRawY: Float? = null
    /**
     * Becomes true once the finger passes the threshold; on release it decides between a click and
     * a snap to the edge.
     */
    var move = false

    private var countDownTimer: CountDownTimer? = null
    private var roomId = 0
    private var roomType = 0
    var callBack: RoomPKViewCallback? = null
    /**
     * showStreak is set when a streak is shown. job holds that coroutine so release can cancel it,
     * and cache keeps the last entity given to showPk.
     */
    var showStreak = false
    var job: Job? = null
    var cache: RoomPKEntity? = null

    /**
     * Cleared by showResult and never set again, so every later showPk on this view is ignored.
     */
    private var acceptingUpdates = true

    /**
     * The movement threshold is 1/300 of the screen height, for example 8 px on a 2400 px tall
     * screen.
     */
    private val threshold = DensityUtils.getScreenRect(context).height() / 300f
    val screenWidth = DensityUtils.getScreenRect(context).width()
    private val minBottomGap = DensityUtils.dpToPx(context, 50)

    interface RoomPKViewCallback {
        fun onComplete()
    }

    /**
     * The view is its own touch listener, so every tap and drag goes through onTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        inflate(context, R.layout.layout_room_pk, this)
        systemBarHeight = DensityUtils.getStatusBarHeight(context)
        setOnTouchListener(this)
    }

    /**
     * Chainable setter. roomId orients the scores and fills the PK page URL.
     */
    fun withRoomId(roomId: Int): RoomPKView {
        this.roomId = roomId
        return this
    }

    fun withRoomType(roomType: Int): RoomPKView {
        this.roomType = roomType
        return this
    }

    /**
     * Stops the countdown on detach. The streak job is cancelled only by release.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (countDownTimer != null) {
            countDownTimer!!.stop()
            countDownTimer = null
        }
    }

    /**
     * Debounced by FastClickChecker. It fills the ${userId}, ${roomId} and ${roomType}
     * placeholders in the PK page URL. The context must be a BaseActivity, because its fragment
     * manager shows the dialog.
     */
    fun onClick(v: View?) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        val webDialog = RoomPKWebDialog()
        val args = Bundle()
        var htmlUrl = HttpUrlProvider.getRoomPKUrl()
        htmlUrl =
            htmlUrl.replace("\${userId}", UserAccountProvider.instance().userId)
                .replace(
                    "\${roomId}",
                    roomId.toString()
                )
                .replace("\${roomType}", roomType.toString())
        args.putString("HTML_URL", htmlUrl)
        webDialog.arguments = args
        webDialog.show((context as BaseActivity).supportFragmentManager, "roomPK")
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, a 1080 px screen with a 300 px card gives maxX = 780.
                maxX = screenWidth - width
                if (maxY == 0) {
                    parent.let {
                        if (it is ConstraintLayout) {
                            maxY = it.height - height - minBottomGap
                        } else if (it is FrameLayout) {
                            maxY = it.height - height - minBottomGap
                        }
                    }
                }
                downX = event.x
                downY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
            }
            // A release without movement counts as a click; otherwise the card animates to an
            // edge. The gesture state is reset either way.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!move) {
                    onClick(this)
                } else {
                    animateToEdge()
                }
                downX = null
                downY = null
                downRawX = null
                downRawY = null
                move = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX == null || downY == null) return true
                if (downRawX == null || downRawY == null) return true
                val moveX = event.rawX - downRawX!!
                val moveY = event.rawY - downRawY!!
                // Movement within the threshold on both axes leaves the gesture a click.
                if (abs(moveX) in 0f..threshold && abs(moveY) in 0f..threshold) return true
                this.move = true
                // The card's left and top follow the finger minus where it touched inside the
                // card; for example, raw x 500 with downX 40 gives left 460.
                var toX = (downRawX!! + moveX - downX!!).toInt()
                var toY = (downRawY!! + moveY - downY!!).toInt()

                if (toX > maxX) toX = maxX
                // 换算成距右边的距离
                var toMarginEnd = screenWidth - toX - width
                if (toMarginEnd > maxX) toMarginEnd = maxX
                // Top is kept between the status bar height and maxY.
                if (toY > maxY) toY = maxY
                else if (toY < systemBarHeight) toY = systemBarHeight


                // Margins are applied through a ConstraintSet for the room_pk_view id, or through
                // rightMargin on a FrameLayout. Any other parent type is left unmoved.
                parent.let {
                    if (it is ConstraintLayout) {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(it)
                        constraintSet.setMargin(R.id.room_pk_view, ConstraintSet.END, toMarginEnd)
                        constraintSet.setMargin(R.id.room_pk_view, ConstraintSet.TOP, toY)
                        constraintSet.applyTo(it)
                    } else if (it is FrameLayout) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.topMargin = toY
                        params.rightMargin = toMarginEnd
                        layoutParams = params
                    }
                }
            }
        }
        // Always consumes the event, so the card gets the whole gesture.
        return true
    }

    /**
     * 释放资源
     */
    fun release() {
        // Drops the callback and cancels a running streak job. The countdown is stopped
        // separately, on detach.
        callBack = null
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    /**
     * 更新双方分数
     */
    @Synchronized
    fun showPk(roomPKEntity: RoomPKEntity) {
        // Once showResult has run, later score updates are dropped.
        if (!acceptingUpdates) return
        this.cache = roomPKEntity
        // Counts down to startTime + time and is created only once. When the timer ends,
        // removeCallbacks shows 00:00 and clears the reference, so the next showPk can start a new
        // timer.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(
                roomPKEntity.startTime + roomPKEntity.time - System.currentTimeMillis(),
                1000
            ) {
                override fun onTick(millisInFuture: Long) {
                    super.onTick(millisInFuture)
                    countDownTv?.text = TimeUtils.formatMillisAsMinSec(millisInFuture)
                }

                override fun removeCallbacks() {
                    super.removeCallbacks()
                    countDownTv?.text = "00:00"
                    countDownTimer = null
                }
            }
            countDownTimer?.start()
        }
        // When this room is the from side, from is shown on the left; otherwise to is shown on the
        // left.
        val isMyRoom = roomPKEntity.fromRoomId == roomId
        leftScoreTv?.text = if (isMyRoom) {
            roomPKEntity.fromMark.toString()
        } else {
            roomPKEntity.toMark.toString()
        }
        rightScoreTv?.text = if (isMyRoom) {
            roomPKEntity.toMark.toString()
        } else {
            roomPKEntity.fromMark.toString()
        }
        // Equal marks hide both badges; otherwise the badge shows on the side with the higher
        // mark. For example, from 120 against to 80 in this room's own PK marks the left side.
        if (roomPKEntity.fromMark == roomPKEntity.toMark) {
            leftLeadIv?.visibility = View.GONE
            rightLeadIv?.visibility = View.GONE
        } else if (roomPKEntity.fromMark > roomPKEntity.toMark) {
            if (isMyRoom) {
                leftLeadIv?.visibility = View.VISIBLE
                rightLeadIv?.visibility = View.GONE
            } else {
                leftLeadIv?.visibility = View.GONE
                rightLeadIv?.visibility = View.VISIBLE
            }
        } else {
            if (isMyRoom) {
                leftLeadIv?.visibility = View.GONE
                rightLeadIv?.visibility = View.VISIBLE
            } else {
                leftLeadIv?.visibility = View.VISIBLE
                rightLeadIv?.visibility = View.GONE
            }
        }
        if (!AppUtils.isContextAlive(context)) {
            GlideApp.with(leftAvatar).load(
                ImageUrlUtils.resolveImageUrl(
                    if (isMyRoom) {
                        roomPKEntity.fromHeadImg
                    } else {
                        roomPKEntity.toHeadImg
                    }, ImageStyle.SIZE_300
                )
            ).placeholder(AvatarCache.getDefaultAvatarResId()).into(leftAvatar)
            GlideApp.with(rightAvatar).load(
                ImageUrlUtils.resolveImageUrl(
                    if (isMyRoom) {
                        roomPKEntity.toHeadImg
                    } else {
                        roomPKEntity.fromHeadImg
                    }, ImageStyle.SIZE_300
                )
            ).placeholder(AvatarCache.getDefaultAvatarResId()).into(rightAvatar)
        }
        leftScoreTv?.visibility = View.VISIBLE
        rightScoreTv?.visibility = View.VISIBLE
    }

    /**
     * 显示结果
     */
    fun showResult(roomMarkMessage: RoomMarkMessage) {
        // Set first, so a late showPk cannot overwrite the result.
        acceptingUpdates = false
        if (countDownTimer != null) {
            countDownTimer!!.stop()
            countDownTimer = null
        }
        countDownTv?.text = "00:00"
        val isMyRoom = roomMarkMessage.fromRoomId == roomId
        // A draw shows only the draw icon and leaves the result icons unchanged.
        if (roomMarkMessage.fromMark == roomMarkMessage.toMark) {
            deuceIv?.visibility = View.VISIBLE
        } else if (roomMarkMessage.fromMark > roomMarkMessage.toMark) {
            if (isMyRoom) {
                leftResultIv?.setImageResource(R.mipmap.ic_room_pk_win)
                rightResultIv?.setImageResource(R.mipmap.ic_room_pk_lose)
            } else {
                leftResultIv?.setImageResource(R.mipmap.ic_room_pk_lose)
                rightResultIv?.setImageResource(R.mipmap.ic_room_pk_win)
            }
            leftResultIv?.visibility = View.VISIBLE
            rightResultIv?.visibility = View.VISIBLE
        } else {
            if (isMyRoom) {
                leftResultIv?.setImageResource(R.mipmap.ic_room_pk_lose)
                rightResultIv?.setImageResource(R.mipmap.ic_room_pk_win)
            } else {
                leftResultIv?.setImageResource(R.mipmap.ic_room_pk_win)
                rightResultIv?.setImageResource(R.mipmap.ic_room_pk_lose)
            }
            leftResultIv?.visibility = View.VISIBLE
            rightResultIv?.visibility = View.VISIBLE
        }
        leftScoreTv?.visibility = View.GONE
        rightScoreTv?.visibility = View.GONE
        leftLeadIv?.visibility = View.GONE
        rightLeadIv?.visibility = View.GONE
        // 如果是胜方更新胜场
        if (roomId == roomMarkMessage.fromRoomId && roomMarkMessage.fromMark > roomMarkMessage.toMark ||
            roomId == roomMarkMessage.toRoomId && roomMarkMessage.fromMark < roomMarkMessage.toMark
        ) {
            try {
                showStreak = true
                // Runs on the main dispatcher through GlobalScope. The job is kept so release can
                // cancel it.
                job = GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        showWinStreak(roomMarkMessage)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any other outcome completes straight away.
            try {
                callBack?.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示连胜
     */
    @SuppressLint("SetTextI18n")
    private fun showWinStreak(winStreakModel: RoomMarkMessage) {
        try {
            // Without the panel, the result completes straight away.
            if (null == winStreakLay) {
                callBack?.onComplete()
                return
            }
            // A one-shot layout listener re-snaps the card to an edge after swapping panels
            // changes its size.
            winStreakLay?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    winStreakLay?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    snapToEdge()
                }

            })
            pkLay?.visibility = View.GONE
            winStreakLay?.visibility = View.VISIBLE
            winStreakTv?.text = "${winStreakModel.successCount}连胜"
            winScoreTv?.text = "+${winStreakModel.successMark}"
            winStreakScoreTv?.text = "+${winStreakModel.winningStreakMark}"
            // Called right after the texts are set, not after any delay.
            callBack?.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 贴边
     */
    private fun animateToEdge() {
        // The end margin is derived from the on-screen position. The card animates to 0 (right
        // edge) when its centre is on the right half, otherwise to screenWidth - width (left
        // edge). For example, with a 1080 px screen, a 300 px width and left at 100, the margin is
        // 680; 680 + 150 = 830 > 540, so the card goes to 780.
        val screenWidth = DensityUtils.getScreenRect(context).width()
        val location = IntArray(2)
        getLocationOnScreen(location)
        val toMarginEnd = screenWidth - (width + location[0])
        val toMarginEnd2 = screenWidth - width
        val animator =
            ValueAnimator.ofInt(*intArrayOf(toMarginEnd, if (toMarginEnd + width * 0.5f <= screenWidth / 2) 0 else toMarginEnd2))
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val value = it.animatedValue as Int
            parent.let {
                if (it is ConstraintLayout) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(it)
                    constraintSet.setMargin(R.id.room_pk_view, ConstraintSet.END, value)
                    constraintSet.applyTo(it)
                } else if (it is FrameLayout) {
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.rightMargin = value
                    layoutParams = params
                }
            }
        })
        animator.setInterpolator(BounceInterpolator())
        animator.setDuration(500L).start()
    }

    /**
     * 吸边
     */
    private fun snapToEdge() {
        // Same edge rule as animateToEdge, applied without animation. Exceptions are swallowed.
        try {
            val screenWidth = DensityUtils.getScreenRect(context).width()
            val location = IntArray(2)
            getLocationOnScreen(location)
            val toMarginEnd = screenWidth - (width + location[0])
            val toMarginEnd2 = screenWidth - width
            val toX =
                if (toMarginEnd + width * 0.5f <= screenWidth / 2) 0 else toMarginEnd2
            parent.let {
                if (it is ConstraintLayout) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(it)
                    constraintSet.setMargin(R.id.room_pk_view, ConstraintSet.END, toX)
                    constraintSet.applyTo(it)
                } else if (it is FrameLayout) {
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.rightMargin = toX
                    layoutParams = params
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // Stops ancestors from intercepting, so scrolling parents do not take over a drag. A
            // failure is toasted and reported to Bugly.
            parent?.requestDisallowInterceptTouchEvent(true)
        } catch (e: Exception) {
            ToastUtil.show(e.message)
            CrashReport.postCatchedException(e)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Waits 5000 ms, then shows the result on the main thread.
     */
    private fun CoroutineScope.result(mark: RoomMarkMessage) = GlobalScope.launch {
        delay(5000)
        withContext(Dispatchers.Main) {
            showResult(mark)
        }
    }
}
