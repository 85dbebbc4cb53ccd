/*
 * Renders one video-link seat in a live room. setUser2 stores the RoomUser and either fills the
 * seat (avatar, nickname, mic icon, background and remote video surface) or empties it through
 * clearSeat. A seat counts as occupied only when the user has a non-empty userId and videoLive
 * equals "1", and isEmpty and setUser2 use that same test. The surfaceLayout tag holds the aguid
 * whose video was last rendered, so updateSurface can skip re-rendering the same stream, while
 * resetSurface and clearSeat remove the tag. A main-looper Handler runs surface resets and the
 * emoji hide task, and bindPkQueue drives a countdown timer that is created once and dropped when
 * the queue is cleared.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.util.AttributeSet
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.seat.SeatView
import com.elnedex.yuebaobao.ui.view.FixCircleImageView
import com.elnedex.yuebaobao.ui.view.RippleView
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer
import java.io.File
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * 视频连麦座位
 */
class RoomLiveSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), SeatView {
    /**
     * Exposed to Java under a separate getter name so that it does not clash with the explicit
     * getSeatNumber override below.
     */
    @get:JvmName("seatNumberValue")
    var seatNumber = 0

    override fun getSeatNumber(): Int = seatNumber

    /**
     * The interface's no-argument clear always removes the surface children, because it passes
     * keepSurface = false.
     */
    override fun clearSeat() = clearSeat(false)
    private var roomUser: RoomUser? = null
    private lateinit var pkScoreBackgrounds: IntArray

    /**
     * Created by the first non-null bindPkQueue call and reused after that. It is set back to null
     * on finish or when the queue is cleared, so the next queue starts a fresh timer.
     */
    private var pkCountDownTimer: CountDownTimer? = null
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread posts
     * it.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * 表情隐藏任务
     */
    private var emojiHideTask: Runnable? = null

    /**
     * On the positive button, asks the server to take this seat off mic in the current room.
     * ApplyMicCallback's handlers are empty, so this method does not change the view itself.
     */
    private fun showStopLiveDialog() {
        val dialog = DialogFactory.createTwoButtonTextDialog(context, "确定要停止直播吗？", "确定", "取消", DialogInterface.OnClickListener { dialog, which ->
            ChatRoomApi.offSeat(seatNumber, ChatRoomManager.instance.roomId)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(ApplyMicCallback())
        }, null)
        dialog.show()
    }

    /**
     * Passes a %d name pattern together with seatNumber to the drawable lookup. Any exception from
     * the lookup is swallowed, and the current background stays.
     */
    private fun setSeatBg(seatNumber: Int) {
        try {
            findViewById<ConstraintLayout>(R.id.bg)?.background =
                DensityUtils.getChatMsgDrawable(context, "bg_room_seat_live_%d", seatNumber)
        } catch (e: Exception) {
        }

    }

    /**
     * A null text hides the status label. Any non-null text shows it, including an empty one.
     */
    @Synchronized
    override fun setStatusText(text: String?) {
        if (text != null) {
            findViewById<TextView>(R.id.heartTv)?.text = text
            findViewById<TextView>(R.id.heartTv)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.heartTv)?.visibility = View.GONE
        }
    }


    fun updateSurface() {
        // Returns early when a remote surface view is already attached and the tag matches the
        // current user's aguid. Repeated setUser2 calls for the same user therefore keep the
        // running video. This relies on roomUser being set, which setUser2 does before it calls
        // here.
        if (findViewById<CardView>(R.id.surfaceLayout).findViewById<View>(R.id.surface_view_seat_remote) != null && findViewById<CardView>(R.id.surfaceLayout).tag != null && TextUtils.equals(
                        findViewById<CardView>(R.id.surfaceLayout).tag as String, roomUser!!.aguid
                )
        ) {
            return
        }
        // Before a fresh render attempt, the surface is hidden and the avatar is shown. The camera
        // button's selected state is synced to isAutoLeave here.
        findViewById<CardView>(R.id.surfaceLayout).visibility = View.GONE
        findViewById<FixCircleImageView>(R.id.avatarView).visibility = View.VISIBLE
        findViewById<TouchDownImageView>(R.id.controller_camera).isSelected =
            ChatRoomManager.instance.isAutoLeave
        val seatUser = roomUser
        if (seatUser != null && !TextUtils.isEmpty(seatUser.aguid)) {
            // The tag is written before rendering so the early-return check above recognises this
            // user next time. A failed render removes it again through resetSurface.
            findViewById<CardView>(R.id.surfaceLayout).tag = seatUser.aguid
            val chatRoomController = ChatRoomManager.instance.roomController
            val dis = chatRoomController.renderRemoteVideo(
                    seatUser.aguid, findViewById<CardView>(R.id.surfaceLayout), 400, 300, 0, 1
            )
            if (!dis) {
                resetSurface()
            }
        }
    }

    /**
     * Runs on the main handler, so it can be called from any thread. The avatar stays visible only
     * when the current user has a non-empty headImg.
     */
    fun resetSurface() {
        handler.post {
            findViewById<CardView>(R.id.surfaceLayout).tag = null
            findViewById<CardView>(R.id.surfaceLayout).removeAllViews()
            findViewById<CardView>(R.id.surfaceLayout).visibility = View.GONE
            if (roomUser == null || TextUtils.isEmpty(roomUser!!.headImg)) {
                findViewById<FixCircleImageView>(R.id.avatarView).visibility = View.GONE
            } else {
                findViewById<FixCircleImageView>(R.id.avatarView).visibility = View.VISIBLE
            }
        }
    }

    fun stopRipples() {
        findViewById<RippleView>(R.id.rippleView)?.stop()
        findViewById<RippleView>(R.id.smallRippleView)?.stop()
    }

    /**
     * Never returns null. For an empty seat it returns a fresh RoomUser whose seat is the seat
     * number as text; for example, seat 2 gives seat = "2".
     */
    override fun getSeatUser(): RoomUser {
        var seatUser = roomUser
        if (seatUser == null) {
            seatUser = RoomUser()
            seatUser.seat = seatNumber.toString()
        }
        return seatUser
    }

    /**
     * Applies the same occupancy test as setUser2. A user whose videoLive is anything other than
     * exactly "1" counts as empty, even with a userId.
     */
    override fun isEmpty(): Boolean {
        return roomUser == null || roomUser!!.userId.isEmpty() || "1" != roomUser!!.videoLive
    }

    /**
     * Click handler bound by ButterKnife. The exit button acts only when this seat's user is the
     * logged-in account.
     */
    @OnClick(R.id.controller_exit, R.id.controller_camera, R.id.controller_face)
    fun onClick(v: View) {
        when (v.id) {
            R.id.controller_exit -> roomUser?.let {
                if (it.userId.isNotEmpty() && it.userId == UserAccountProvider.instance().userId) {
                    showStopLiveDialog()
                }
            }
            // Branches on isAutoLeave: when it is true, enableCamera(false) is called, otherwise
            // enableCamera(true). updateSurface syncs the button's selected state to the same
            // flag.
            R.id.controller_camera -> if (ChatRoomManager.instance.isAutoLeave) {
                ChatRoomManager.instance.roomController.enableCamera(false)
                ToastUtils.show("已开启视频直播")
            } else {
                ChatRoomManager.instance.roomController.enableCamera(true)
                ToastUtils.show("已关闭视频直播")
            }
            // Calls setBeautyEnabled(false) on every tap; this view keeps no beauty state.
            R.id.controller_face -> {
                ChatRoomManager.instance.roomController.setBeautyEnabled(false)
            }
        }
    }


    /**
     * Returns every part of the seat to its empty look. bindPkQueue(null, -1) takes the clearing
     * branch, so the -1 index is never used to read a background.
     */
    fun clearSeat(keepSurface: Boolean) {
        findViewById<ConstraintLayout>(R.id.bg)?.setBackgroundResource(R.mipmap.bg_room_seat_live_empty)
        findViewById<ConstraintLayout>(R.id.controllerLay).visibility = View.GONE

        // When keepSurface is true the surface children are kept and only hidden and untagged;
        // setUser2 passes its notifyChange flag here.
        if (!keepSurface) {
            findViewById<CardView>(R.id.surfaceLayout).removeAllViews()
        }
        findViewById<CardView>(R.id.surfaceLayout).visibility = View.GONE
        findViewById<CardView>(R.id.surfaceLayout).tag = null


        // The drawn bitmap is cleared as well as hidden, so the next user's avatar starts blank
        // until Glide loads it.
        findViewById<FixCircleImageView>(R.id.avatarView).setImageBitmap(null)
        findViewById<FixCircleImageView>(R.id.avatarView).visibility = View.GONE

        findViewById<TextView>(R.id.nickTv)?.text = ""

        bindPkQueue(null, -1)

        stopRipples()

        updateMicIcon(null)
    }

    /**
     * Uses the large ripple while the avatar is visible and the small one otherwise.
     */
    fun startRipple() {
        if (findViewById<FixCircleImageView>(R.id.avatarView).visibility == View.VISIBLE) {
            findViewById<RippleView>(R.id.rippleView)?.start()
        } else {
            findViewById<RippleView>(R.id.smallRippleView)?.start()
        }
    }

    /**
     * null hides the icon. Otherwise the icon is shown and selected when the mic is closed: true
     * leaves it unselected and false selects it.
     */
    fun updateMicIcon(isSpeakMicOpened: Boolean?) {
        if (isSpeakMicOpened == null) {
            findViewById<ImageView>(R.id.micIv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.micIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.micIv).isSelected = !isSpeakMicOpened
        }
    }

    /**
     * A non-null queue shows the countdown and this seat's score. The timer runs for pkTime + time
     * - now; for example, pkTime 1,000,000, time 300,000 and now 1,200,000 give 100,000 ms, passed
     * to formatMillisAsMinSec on each 1000 ms tick. scoreBgIndex must be a valid index into
     * RoomDataCenter.pkScoreBackgrounds.
     */
    @Synchronized
    override fun bindPkQueue(queue: ChatRoomPKQueueEntity?, scoreBgIndex: Int) {
        if (queue != null) {
            findViewById<TextView>(R.id.pkCountDownTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pkScoreTv).visibility = View.VISIBLE

            // Only the first queue starts a timer. Later calls with new scores keep the running
            // one, so a changed pkTime or time has no effect until the timer finishes or the queue
            // is cleared.
            if (pkCountDownTimer == null) {
                pkCountDownTimer = object : CountDownTimer(queue.pkTime + queue.time - System.currentTimeMillis(), 1000) {
                    fun onFinish() {
                        findViewById<TextView>(R.id.pkCountDownTv).text = "00:00"
                        pkCountDownTimer = null
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        super.onTick(millisUntilFinished)
                        findViewById<TextView>(R.id.pkCountDownTv).text = TimeUtils.formatMillisAsMinSec(millisUntilFinished)
                        // The last tick is always 0.
                        if (millisUntilFinished <= 0L) {
                            onFinish()
                        }
                    }
                }
                pkCountDownTimer?.start()
            }

            // The seat is on the from side when its user matches fromUserId. Otherwise, including
            // when roomUser is null, it is treated as the to side.
            val isFromUser = TextUtils.equals(roomUser?.userId, queue.fromUserId)

            // The leading badge shows when this seat's side has the strictly higher price. For
            // example, from 500 against to 300 shows it on the from seat only, and a tie hides it
            // on both seats.
            findViewById<ImageView>(R.id.pkLeadingIv).visibility =
                    if (isFromUser && queue.fromPrice > queue.toPrice || !isFromUser && queue.fromPrice < queue.toPrice) View.VISIBLE
                    else View.GONE

            findViewById<TextView>(R.id.pkScoreTv).text = ImageUrlUtils.formatCountW(if (isFromUser) queue.fromPrice else queue.toPrice)
            findViewById<TextView>(R.id.pkScoreTv).setBackgroundResource(RoomDataCenter.pkScoreBackgrounds[scoreBgIndex])

        } else {
            // Cancels the timer and drops it, so a later queue builds a new timer with its own end
            // time.
            pkCountDownTimer?.cancel()
            pkCountDownTimer = null
            findViewById<TextView>(R.id.pkCountDownTv)?.visibility = View.GONE
            findViewById<TextView>(R.id.pkScoreTv)?.visibility = View.GONE
            findViewById<ImageView>(R.id.pkLeadingIv)?.visibility = View.GONE
        }

    }

    @Synchronized
    override fun setUser2(user: RoomUser, notifyChange: Boolean) {
        roomUser = user
        // Occupancy test. Any other user value, including an empty userId, goes through clearSeat.
        if (user.userId.isNotEmpty() && "1" == user.videoLive) {
            // The logged-in user's own seat gets updateMicIcon(true), which leaves the icon
            // unselected. Every other user gets false, which selects it.
            if (user.userId == UserAccountProvider.instance().userId) {
                updateMicIcon(true)
            } else {
                updateMicIcon(false)
            }

            GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(user.headImg, ImageStyle.SIZE_ORIGINAL))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(findViewById<FixCircleImageView>(R.id.avatarView))
            findViewById<TextView>(R.id.nickTv)?.text = user.nickName ?: ""

            setSeatBg(seatNumber)
            // The controller bar is only ever shown here. clearSeat is the only place in this
            // class that hides it.
            if (user.userId == UserAccountProvider.instance().userId) {
                findViewById<ConstraintLayout>(R.id.controllerLay).visibility = View.VISIBLE
            }

            // Called last, because updateSurface reads roomUser, which must already be the new
            // user.
            updateSurface()
        } else {
            clearSeat(notifyChange)
        }
    }

    /**
     * 显示座位表情
     *
     * @param emojiId       表情id
     * @param backgroundPos 背景位置
     */
    override fun bindUserId(emojiId: String, backgroundPos: Int) {
        // Shows an emoji on the seat only while emojiView exists and
        // AppUtils.isContextAlive(context) returns false.
        if (findViewById<GifImageView>(R.id.emojiView) != null && !AppUtils.isContextAlive(context)) {
            if (findViewById<GifImageView>(R.id.emojiView).visibility == View.VISIBLE) {
                // If an emoji is already showing, its pending hide is removed so the new emoji
                // gets its full display time.
                handler.removeCallbacks(emojiHideTask)
            }
            if (findViewById<GifImageView>(R.id.emojiView) != null) {
                // Loads the GIF as a file, plays it on top of the seat, swaps it to the static
                // image after 1000 ms and hides it after 2500 ms. The animation therefore shows
                // for about 1 s and the still for about 1.5 s.
                GlideApp.with(findViewById<GifImageView>(R.id.emojiView)).asFile().load(DensityUtils.getExpressionGifPath(emojiId)).into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        try {
                            val gifDrawable = GifDrawable(resource)
                            // A very large loop count keeps the GIF repeating for the whole
                            // display window.
                            gifDrawable.loopCount = 65535
                            findViewById<GifImageView>(R.id.emojiView).setImageDrawable(gifDrawable)
                            findViewById<GifImageView>(R.id.emojiView).visibility = View.VISIBLE
                            // 把表情视图移到顶层
                            findViewById<GifImageView>(R.id.emojiView).parent.bringChildToFront(
                                    findViewById<GifImageView>(R.id.emojiView)
                            )
                            // This swap is posted on DensityUtils' main handler rather than this
                            // view's handler, so the removeCallbacks call above does not cancel
                            // it.
                            DensityUtils.getMainHandler().postDelayed(
                                    {
                                        if (findViewById<GifImageView>(R.id.emojiView) != null && !AppUtils.isContextAlive(context)) {
                                            GlideApp.with(findViewById<GifImageView>(R.id.emojiView))
                                                .load(DensityUtils.getExpressionPngPath(emojiId, backgroundPos))
                                                .into(findViewById<GifImageView>(R.id.emojiView))
                                        }
                                    }, 1000
                            )

                            // Replaced on every emoji, so removeCallbacks only ever targets the
                            // most recent hide task.
                            emojiHideTask = Runnable {
                                if (findViewById<GifImageView>(R.id.emojiView) != null) {
                                    findViewById<GifImageView>(R.id.emojiView).visibility = View.GONE
                                }
                            }
                            handler.postDelayed(emojiHideTask, 2500)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.gc()
                        }

                    }
                })
            }

            // When backgroundPos is positive, the static image is fetched as a file with an empty
            // target, so Glide has it cached before the 1000 ms swap.
            if (backgroundPos > 0 && findViewById<GifImageView>(R.id.emojiView) != null) {
                // 预加载表情静态图
                GlideApp.with(findViewById<GifImageView>(R.id.emojiView))
                    .asFile()
                    .load(DensityUtils.getExpressionPngPath(emojiId, backgroundPos))
                    .into(object : SimpleTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {}
                    })
            }
        }
    }

    /**
     * Intentionally empty; this seat manages its own RippleViews.
     */
    override fun attachRippleView(rippleView: View) {
    }

    /**
     * The seat is its own view.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Subscriber for offSeat; every result handler is empty.
     */
    class ApplyMicCallback internal constructor() : ResultSubscriber<RespChatRoomApplyMic>() {
        override fun onSuccess(data: RespChatRoomApplyMic?) {
        }

        override fun onApiError(code: Int, message: String?, data: Any?) {
        }

        override fun onNetError(e: String?) {
        }
    }

}
