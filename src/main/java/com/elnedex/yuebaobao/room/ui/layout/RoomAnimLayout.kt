/*
 * Plays a chat room's overlay effects on top of the room screen: gift animations, mount and VIP
 * entrance animations, streamer banners, the rocket, the scrolling barrage, red rain and the PK
 * view. It registers itself with RoomDataObserver once inflated, and it unregisters on detach.
 * Each effect channel pairs a busy flag with an "on…Needed" entry point. The entry point sets the
 * flag and calls a refresh method, which polls one item from RoomDataQueueCenter and shows it;
 * that item's finish callback calls the refresh again, so items play one at a time until the queue
 * is empty and the flag is cleared. Red rain is driven by two separate chains: the newcomer
 * countdown phases, and queued lucky-draw messages.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.nineoldandroids.animation.ObjectAnimator
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orient.tea.barragephoto.ui.BarrageView
import com.elnedex.view.glide.GlideApp
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppBase
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.room.callback.ExtraListener
import com.elnedex.yuebaobao.room.callback.PkListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.prefs.AgoraEngine
import com.elnedex.yuebaobao.engine.AudioPlayer
import com.elnedex.yuebaobao.prefs.ImageConfig
import com.elnedex.yuebaobao.prefs.MountAnimManager
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.eventbus.EventChatRoomGiftScreenShot
import com.elnedex.yuebaobao.eventbus.EventFriendsChatroomCharm
import com.elnedex.yuebaobao.model.AttireMountAnim
import com.elnedex.yuebaobao.model.RoomPKEntity
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackListBean
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomLuckyGiftLayout
import com.elnedex.yuebaobao.socket.message.AnonymousGiftMessage
import com.elnedex.yuebaobao.socket.message.PrizeMessage as ChatRoomLuckyDrawAndRedRainAttachment
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.socket.message.LuckyGiftAttachment as GiftGroupAttachment
import com.elnedex.yuebaobao.socket.message.GiftNoticeMessage
import com.elnedex.yuebaobao.socket.message.LuckyBagMessage
import com.elnedex.yuebaobao.socket.message.MinuteNoticeMessage
import com.elnedex.yuebaobao.socket.message.RoomJumpMessage
import com.elnedex.yuebaobao.socket.message.RoomMarkMessage
import com.elnedex.yuebaobao.socket.message.RoomTransferMessage
import com.elnedex.yuebaobao.socket.message.ChatRoomInfoMessage as SongListScreenAttachment
import com.elnedex.yuebaobao.room.model.BarrageData
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.widget.BarrageViewHolder
import com.elnedex.yuebaobao.room.ui.widget.RoomPKView
import com.elnedex.yuebaobao.room.ui.widget.dialog.PkStartDialog
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.CatchFrameLayout
import com.elnedex.yuebaobao.ui.view.RedRainCountDownView
import com.elnedex.yuebaobao.ui.view.SongListStateView
import com.elnedex.yuebaobao.ui.view.fallingview.RedRainView
import com.elnedex.yuebaobao.ui.view.square_view.SquareFrameLayout
import com.elnedex.yuebaobao.ui.widget.BaseStreamer
import com.elnedex.yuebaobao.ui.widget.ChatRoomLuckyBagSpecialStreamer
import com.elnedex.yuebaobao.ui.widget.ChatRoomLuckyBagStreamer
import com.elnedex.yuebaobao.ui.widget.ChatRoomLuckyDrawStreamer
import com.elnedex.yuebaobao.ui.widget.ChatRoomLuckyGiftStreamer
import com.elnedex.yuebaobao.ui.widget.ChatRoomNobilityComingStreamer
import com.elnedex.yuebaobao.ui.widget.ChatRoomRocketStreamer
import com.elnedex.yuebaobao.ui.widget.SongListStreamerView
import com.elnedex.yuebaobao.ui.widget.ChatRoomTopStreamer
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment
import com.elnedex.yuebaobao.ui.widget.dialog.NewComerRedRainDialog
import com.elnedex.yuebaobao.ui.widget.dialog.NewUserRainGuideDialog
import com.elnedex.yuebaobao.ui.widget.dialog.RedRainDialog
import com.elnedex.yuebaobao.ui.widget.dialog.RedRainListDialog
import com.elnedex.yuebaobao.util.AnimResLoader
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.LogHelper
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.NewcomerCountDown
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Looks up its child containers by id (layout_anim_rocket, layout_anim_container,
 * layout_anim_attire_mount, top_container, barrage, streamerLay) and adds or removes animation
 * views in them, so these ids have to be present in the inflated layout. Several lookups use !!
 * and throw if a container is absent.
 */
class RoomAnimLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), ExtraListener, PkListener {

    /**
     * True while the gift container is busy. onContainerNeeded sets it; refreshContainer clears it
     * when the queue is empty or the container is missing.
     */
    private var containerAnimBusy = false;
    /**
     * Lottie view of the gift currently in the container. Its bitmap is set to null before it is
     * replaced or dropped, which releases the image it held.
     */
    private var containerAnim: LottieAnimationView? = null
    /**
     * Grouped-gift layout shown by showGiftGroup. It is also passed along in screenshot events.
     */
    internal var luckyGiftLayout: ChatRoomLuckyGiftLayout? = null
    /**
     * Guards the mount channel. Unlike the other channels, the flag is set inside
     * refreshAttireMount, not in onAttireMountNeeded.
     */
    internal var attireMountBusy = false
    internal var attireMountAnim: LottieAnimationView? = null
    /**
     * Each busy flag below is set by its on…Needed entry point. It is cleared when the matching
     * refresh method finds no container, no context or an empty queue.
     */
    private var nobilityBusy = false
    private var nobilityStreamer: ChatRoomNobilityComingStreamer? = null
    private var luckyGiftBusy = false
    private var luckyGiftStreamer: BaseStreamer? = null
    private var topStreamerBusy = false
    private var topStreamer: BaseStreamer? = null
    private var songListBusy = false
    private var songListStreamer: SongListStreamerView? = null
    /**
     * Adapter that receives BarrageData from showBarrage. It is destroyed in onDetachedFromWindow.
     */
    private var barrageAdapter: com.orient.tea.barragephoto.adapter.BarrageAdapter<BarrageData>? = null
    /**
     * Gates the posting of EventChatRoomGiftScreenShot in handleGiftMessage and showGiftGroup.
     */
    private var screenShotEnabled = false

    // 红包雨
    internal var redRainActive = false
    /**
     * Rain view. showRedRain adds it to top_container and showRedRainStreamer adds it to
     * layout_anim_rocket; clearRedRain removes it.
     */
    internal var redRainView: RedRainView? = null
    /**
     * Countdown view, used both for the newcomer phase countdown and for the lucky-draw hint.
     */
    internal var redRainCountDown: RedRainCountDownView? = null
    private var luckyDrawStreamer: ChatRoomLuckyDrawStreamer? = null

    /**
     * PK view. removePkView detaches and releases it, and isSamePkEntity compares an entity
     * against its cache.
     */
    internal var pkView: RoomPKView? = null

    internal var scopeJob: Job? = null


    /**
     * Polls the next notice message. A message is shown, and its finish callback re-enters here;
     * an empty queue dismisses the streamer and clears songListBusy. The early returns also clear
     * the flag, so a later onSongListNeeded can start again.
     */
    internal fun refreshSongListStreamer() {
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket) ?: run {
            songListBusy = false
            return
        }
        context ?: run {
            songListBusy = false
            return
        }
        val history = RoomDataQueueCenter.instance
        val message: RoomMsg? = history.pollNoticeMessage()
        if (message != null) {
            showSongList(message)
        } else {
            songListStreamer?.dismiss()
            songListStreamer = null
            songListBusy = false
        }
    }

    private fun showSongList(message: RoomMsg) {
        // Expects every notice message from the queue to carry a SongListScreenAttachment. Any
        // other attachment type throws ClassCastException at this cast.
        val attachment: SongListScreenAttachment = message.attachment as SongListScreenAttachment
        val rocketLayout: CatchFrameLayout? = findViewById(R.id.layout_anim_rocket)
        // A new streamer is built for each message. The listener is attached before slideIn, so
        // the end of this banner always chains to the next one.
        songListStreamer = SongListStreamerView(attachment, rocketLayout)
        songListStreamer?.setListener(object : BaseStreamer.StreamerListener {
            override fun onStreamerFinished() {
                refreshSongListStreamer()
            }
        })
        songListStreamer?.slideIn()
    }

    /**
     * Synchronized on this view. Together with the busy check, this keeps two concurrent triggers
     * from both polling the VIP queue; the monitor is reentrant, so the recursive calls from the
     * show methods do not block.
     */
    @Synchronized
    internal fun refreshAttireMount() {
        if (attireMountBusy) {
            return
        }
        val layoutAttireMount: SquareFrameLayout? = findViewById(R.id.layout_anim_attire_mount)
        layoutAttireMount ?: run {
            attireMountBusy = false
            return
        }
        context ?: run {
            attireMountBusy = false
            return
        }

        // The flag is set before polling, so a trigger arriving while this mount plays returns at
        // the busy check above.
        attireMountBusy = true
        val history: RoomDataQueueCenter = RoomDataQueueCenter.instance
        // Empty queue: release the last animation's bitmap and clear the container, so the next
        // user starts from an empty layout.
        val user: RoomUser = history.pollVipUser() ?: run {
            attireMountAnim?.setImageBitmap(null)
            attireMountAnim = null
            layoutAttireMount.removeAllViews()
            attireMountBusy = false
            return
        }
        showAttireMount(user)
    }

    /**
     * The streamer is created once and reused for every entering user until the queue runs dry.
     * Its finish listener polls the next user. user.nobility must be a non-null decimal string: a
     * null throws at !!, and a non-numeric value throws NumberFormatException.
     */
    private fun showNobilityComing(user: RoomUser) {
        if (nobilityStreamer == null) {
            nobilityStreamer = ChatRoomNobilityComingStreamer(findViewById(R.id.layout_anim_rocket))
            nobilityStreamer?.setFinishListener(object : ChatRoomNobilityComingStreamer.OnFinishListener {
                override fun onFinish() {
                    refreshNobility()
                }
            })
        }
        if (nobilityStreamer != null) {
            nobilityStreamer!!.showComing(user.nickName, Integer.parseInt(user.nobility!!))
        } else {
            refreshNobility()
        }
    }

    /**
     * Chooses the entrance effect. With a mountId that has a known animation, the mount plays
     * (fetching the avatar first for type "2"). With no mountId and isOurUser other than "1", the
     * VIP-level animation plays. Every other case skips to the next queued user. Example: empty
     * mountId, isOurUser "0", vipLevel 20 leads to showAttireMountByLevel(20).
     */
    private fun showAttireMount(user: RoomUser) {
        if (!TextUtils.isEmpty(user.mountId)) {
            val animation: AttireMountAnim? = MountAnimManager.getInstance().getAnimation(user.mountId)
            if (animation != null) {
                // Type "2" draws the user's avatar into the mount animation
                if (TextUtils.equals(animation.animationType, "2")) {
                    loadAttireMountImage(animation.dressId, animation.animationType, animation.inRoomColor, animation.nickNameColor,
                            user.nickName, user.vipLevel, user.enterFrom, user.headImg)
                } else {
                    showAttireMountBitmap(animation.dressId, animation.animationType, animation.inRoomColor, animation.nickNameColor,
                            user.nickName, user.vipLevel, user.enterFrom, null);
                }
            } else {
                // The flag must be cleared before re-polling, because refreshAttireMount returns
                // at once while attireMountBusy is true. Without this, the queue would stall on a
                // mount that has no animation.
                attireMountBusy = false
                refreshAttireMount()
            }
        } else if (!TextUtils.equals("1", user.isOurUser)) {
            showAttireMountByLevel(user.vipLevel)
        } else {
            attireMountBusy = false
            refreshAttireMount()
        }
    }

    /**
     * 显示某个坐骑及某用户信息
     */
    private fun loadAttireMountImage(dressId: String?, animationType: String?, inRoomColor: String?, nickNameColor: String?, nickName: String?, vipLevel: Int, enterFrom: String?, headImgUrl: String?) {
        // Fetches the avatar at SIZE_100 with Glide, bound to the mount container. Success,
        // failure and clearing all end in showAttireMountBitmap, so a failed avatar still plays
        // the mount, just without the picture.
        GlideApp.with(findViewById<SquareFrameLayout>(R.id.layout_anim_attire_mount)).asBitmap()
                .load(ImageUrlUtils.resolveImageUrl(headImgUrl, ImageConfig.ImageStyle.SIZE_100))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                            showAttireMountBitmap(dressId, animationType, inRoomColor, nickNameColor, nickName, vipLevel, enterFrom, null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            showAttireMountBitmap(dressId, animationType, inRoomColor, nickNameColor, nickName, vipLevel, enterFrom, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                            showAttireMountBitmap(dressId, animationType, inRoomColor, nickNameColor, nickName, vipLevel, enterFrom, null)
                    }
                })
    }


    /**
     * Drops the bitmap of the previous animation before building a new one. If the loader returns
     * null the busy flag is cleared and the next mount is polled.
     */
    internal fun showAttireMountBitmap(id: String?, animationType: String?, inRoomColor: String?, nickNameColor: String?, nickName: String?, vipLevel: Int, enterFrom: String?, avatar: Bitmap?) {
        // The old view is not removed from the container here. Its removal happens in the fade-out
        // listener of the previous run, before the flag is cleared.
        attireMountAnim?.setImageBitmap(null)
        attireMountAnim = null
        attireMountAnim = AnimResLoader.loadAttireMount(context, id, animationType, inRoomColor, nickNameColor, nickName, vipLevel, enterFrom, avatar)
        if (attireMountAnim != null) {
            attireMountAnim!!.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                // When the Lottie run ends, the view is faded from alpha 1 to 0 over 300 ms with a
                // nineoldandroids ObjectAnimator. Only after the fade is the container cleared,
                // the flag reset and the next user polled.
                override fun onAnimationEnd(animation: Animator?) {
                    if (attireMountAnim != null) {
                        attireMountAnim!!.cancelAnimation()
                        val pa = ObjectAnimator.ofFloat(attireMountAnim, "alpha", 1.0f, 0.0f)
                        pa.addListener(object : AnimatorEndListener() {
                            override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator) {
                                findViewById<SquareFrameLayout>(R.id.layout_anim_attire_mount)!!.removeAllViews()
                                attireMountBusy = false
                                refreshAttireMount()
                            }
                        })
                        pa.setDuration(300L)
                        pa.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
            // The listener is attached before the view is added, so the chaining in onAnimationEnd
            // is in place before the animation can finish.
            findViewById<SquareFrameLayout>(R.id.layout_anim_attire_mount)!!.addView(attireMountAnim)
        } else {
            attireMountBusy = false
            refreshAttireMount()
        }
    }

    /**
     * Example: vipLevel 10 or 101 goes straight to the next queued user, while 11 and 100 both
     * load a VIP animation.
     */
    private fun showAttireMountByLevel(level: Int) {
        // Only VIP levels 11 to 100 play an entrance animation
        if (11 > level || 100 < level) {
            attireMountBusy = false
            refreshAttireMount()
        } else {
            attireMountAnim?.setImageBitmap(null)
            attireMountAnim = null
            // A null result means no animation exists for this level. The else branch then skips
            // to the next user.
            attireMountAnim = AnimResLoader.loadVipAnimation(context, level)
            if (attireMountAnim != null) {
                attireMountAnim!!.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (attireMountAnim != null) {
                            attireMountAnim!!.cancelAnimation()
                            val pa = ObjectAnimator.ofFloat(attireMountAnim, "alpha", 1.0f, 0.0f)
                            pa.addListener(object : AnimatorEndListener() {
                                override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator) {
                                    if (attireMountAnim != null) {
                                        // Releases this animation's bitmap before the view is
                                        // removed from the container.
                                        attireMountAnim!!.setImageBitmap(null)
                                    }
                                    findViewById<SquareFrameLayout>(R.id.layout_anim_attire_mount)!!.removeAllViews()
                                    attireMountBusy = false
                                    refreshAttireMount()
                                }
                            })
                            pa.setDuration(300L)
                            pa.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }

                })
                // Clears the container before adding, so a leftover view from an earlier run
                // cannot stack under the new one.
                findViewById<SquareFrameLayout>(R.id.layout_anim_attire_mount)!!.removeAllViews()
                findViewById<SquareFrameLayout>(R.id.layout_anim_attire_mount)!!.addView(attireMountAnim)
            } else {
                attireMountBusy = false
                refreshAttireMount()
            }
        }
    }

    /**
     * Polls the next entering user. When none is left, the streamer is dismissed and set to null,
     * so the next burst of arrivals builds a fresh one in showNobilityComing.
     */
    internal fun refreshNobility() {
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket) ?: run {
            nobilityBusy = false
            return
        }
        context ?: run {
            nobilityBusy = false
            return
        }

        val history: RoomDataQueueCenter = RoomDataQueueCenter.instance
        val user = history.pollEnterUser()
        if (user != null) {
            showNobilityComing(user)
        } else {
            nobilityBusy = false
            nobilityStreamer?.dismiss()
            nobilityStreamer = null
        }
    }

    /**
     * Takes the next message from pollGiftMessage, which is the same call refreshContainer uses.
     * Each message shown here starts a new lucky-gift banner whose finish re-enters this method.
     */
    internal fun refreshLuckyGift() {
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket) ?: run {
            luckyGiftBusy = false
            return
        }
        context ?: run {
            luckyGiftBusy = false
            return
        }

        val history: RoomDataQueueCenter = RoomDataQueueCenter.instance
        val message: RoomMsg? = history.pollGiftMessage()
        if (message != null) {
            showLuckyGiftStreamer(message)
        } else {
            luckyGiftStreamer?.dismiss()
            luckyGiftStreamer = null
            luckyGiftBusy = false
        }
    }

    /**
     * Polls pollChatMessage. showTopStreamer then chooses the banner class from the attachment
     * type.
     */
    internal fun refreshTopStreamer() {
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket) ?: run {
            topStreamerBusy = false
            return
        }
        context ?: run {
            topStreamerBusy = false
            return
        }
        val history: RoomDataQueueCenter = RoomDataQueueCenter.instance
        val message: RoomMsg? = history.pollChatMessage()
        if (message != null) {
            showTopStreamer(message)
        } else {
            topStreamer?.dismiss()
            topStreamer = null
            topStreamerBusy = false
        }
    }

    /**
     * Entry point of the gift container channel. It is also called again after each gift finishes
     * or is skipped, so it keeps going until pollGiftMessage returns null. At that point the last
     * bitmap is released, the container is emptied and containerAnimBusy is cleared.
     */
    internal fun refreshContainer() {
        findViewById<FrameLayout>(R.id.layout_anim_container) ?: run {
            containerAnimBusy = false
            return
        }
        context ?: run {
            containerAnimBusy = false
            return
        }
        val queueCenter: RoomDataQueueCenter = RoomDataQueueCenter.instance
        val message = queueCenter.pollGiftMessage()
        if (message == null) {
            containerAnim?.setImageBitmap(null)
            containerAnim = null
            findViewById<FrameLayout>(R.id.layout_anim_container)!!.removeAllViews()
            containerAnimBusy = false
        } else {
            // containerAnimBusy stays true while handleGiftMessage runs. Each of its paths ends by
            // calling refreshContainer again, either directly or after an animation.
            handleGiftMessage(message)
        }
    }

    /**
     * Unregisters from RoomDataObserver first, so no queue callbacks reach this view during
     * teardown. It then destroys the barrage adapter and view, removes the PK view, drops the
     * streamer references and cancels the newcomer countdown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomDataObserver.getInstance().setPkListener(this, false)
        RoomDataObserver.getInstance().setExtraListener(this, false)

        barrageAdapter?.also { it.destroy() }

        val barrageView: BarrageView? = findViewById(R.id.barrage)
        barrageView?.also { it.destroy() }

        removePkView()
        luckyGiftLayout = null
        luckyGiftStreamer = null
        topStreamer = null
        songListStreamer = null
        nobilityStreamer = null

        mNewcomerCountDown?.cancel()
        mNewcomerCountDown = null
    }

    /**
     * Children from the layout XML exist only after inflation, so initViews, which looks up
     * barrage and layout_anim_rocket, runs here rather than in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * An empty animName or a missing animation shows nothing and moves on to the next queued
     * gift.
     */
    internal fun showGiftAnim(animName: String?, msg: RoomMsg, gift: GiftAttachment?) {
        // The bitmap of the previous gift animation is released before containerAnim is replaced.
        containerAnim?.setImageBitmap(null)
        if (!TextUtils.isEmpty(animName)) {
            containerAnim = AnimResLoader.loadAnimation(context, animName)
        } else {
            containerAnim = null
        }
        if (containerAnim != null) {
            findViewById<FrameLayout>(R.id.layout_anim_container)!!.removeAllViews()
            findViewById<FrameLayout>(R.id.layout_anim_container)!!.addView(containerAnim)
            // playAnimationWithSound attaches the listener that plays the sound, fades the view
            // out and then calls refreshContainer for the next gift.
            containerAnim?.also { playAnimationWithSound( it,animName) }
        } else {
            // containerAnimBusy is still true, so this moves on to the next queued gift instead of
            // stopping the channel.
            refreshContainer()
        }
    }

    /**
     * Requests the prize list for the current newcomer phase. RedRainListDialog is shown only when
     * the list is non-empty and the context is still alive; API and network errors are ignored.
     * The context must be a BaseActivity for the cast when showing.
     */
    internal fun showRedRainList() {
        ChatRoomApi.getRedPackPrizeList(mNewcomerCountDown?.phaseText)
                .subscribe(object : ResultSubscriber<RespRedPackListBean>() {
                    override fun onSuccess(value: RespRedPackListBean) {
                        val list = value.prizeList
                        if (list != null && list.isNotEmpty() && this@RoomAnimLayout.context != null && !AppUtils.isContextDestroyed(this@RoomAnimLayout.context)) {
                            val dialog = RedRainListDialog()
                            val bundle = Bundle()
                            // The dialog reads the countdown times, the phase text and the full
                            // response from these argument keys.
                            bundle.putIntArray("timeDate", ChatRoomManager.getInstance().redBagTimeInfo?.getTimeDate())
                            bundle.putString("stage", mNewcomerCountDown?.phaseText)
                            bundle.putSerializable("data", value)
                            dialog.arguments = bundle
                            dialog.show((this@RoomAnimLayout.context as BaseActivity).supportFragmentManager,
                                    "RedRainListDialog")
                        }
                    }

                    override fun onApiError(code: Int, message: String, data: Any?) {
                    }

                    override fun onNetError(message: String) {
                    }
                })
    }

    /**
     * Starts the newcomer rain in top_container. clearRedRain runs first, so a previous rain or
     * countdown is torn down. When the context is destroyed, redRainActive is reset and nothing is
     * shown.
     */
    internal fun showRedRain() {
        clearRedRain()
        if (redRainView == null && !AppUtils.isContextDestroyed(context)) {
            redRainView = RedRainView(context)
            redRainView?.setRedRainListener(object : RedRainView.RedRainListener {
                // When the rain ends, the newcomer countdown is restarted for the next phase, the
                // rain is removed and the prize list is offered.
                override fun onRainEnd() {
                    refreshNewcomerCountDown()
                    clearRedRain()
                    showRedRainList()
                }

                // Tapping a packet opens NewComerRedRainDialog with the current phase, room id and
                // room type. The context must be a BaseActivity.
                override fun onRedPacketClicked() {
                    val dialog = NewComerRedRainDialog()
                    val bundle = Bundle()
                    Log.e("TAG", mNewcomerCountDown?.phaseText)
                    bundle.putString(NewComerRedRainDialog.companion.stageKey, mNewcomerCountDown?.phaseText)
                    bundle.putString(NewComerRedRainDialog.companion.roomIdKey, ChatRoomManager.getInstance().roomId)
                    bundle.putString(NewComerRedRainDialog.companion.chatRoomTypeKey, ChatRoomManager.getInstance().roomType.toString())
                    dialog.arguments = bundle
                    dialog.show((context as BaseActivity).supportFragmentManager,
                            "NewComerRedRainDialog")
                }
            })
            // runCatching swallows any exception from startRain, so the view is still added to
            // top_container.
            runCatching {
                redRainView?.startRain()
            }
            findViewById<CatchFrameLayout>(R.id.top_container)!!.addView(redRainView)
        }else{
            redRainActive = false
        }

    }

    /**
     * Runs when the phase countdown finishes. The first time, if the user has not seen the rain
     * guide, a guide dialog is shown and the rain starts when it is destroyed; otherwise the rain
     * starts at once. With a null or destroyed context, neither the guide nor the rain appears.
     */
    internal fun showNewcomerGuide() {
        clearRedRain()
        val userAccountProvider = UserAccountProvider.instance()
        if (!AppPrefs.hasNewUserRainGuide(userAccountProvider.userId)) {
            if (context != null && !AppUtils.isContextDestroyed(context)) {
                val guideDialog = NewUserRainGuideDialog()
                guideDialog.setListener(object : NewUserRainGuideDialog.RainGuideListener {
                    // Clicking the guide opens the same NewComerRedRainDialog that a packet tap
                    // opens during the rain.
                    override fun onGuideClick() {
                        if (!AppUtils.isContextDestroyed(context)) {
                            val dialog = NewComerRedRainDialog()
                            val bundle = Bundle()
                            bundle.putString(NewComerRedRainDialog.companion.stageKey, mNewcomerCountDown?.phaseText)
                            bundle.putString(NewComerRedRainDialog.companion.roomIdKey, ChatRoomManager.getInstance().roomId)
                            bundle.putString(NewComerRedRainDialog.companion.chatRoomTypeKey, ChatRoomManager.getInstance().roomType.toString())
                            dialog.arguments = bundle
                            dialog.show((context as BaseActivity).supportFragmentManager,
                                    "NewComerRedRainDialog")
                        }
                    }
                })
                // The rain is tied to the guide dialog's ON_DESTROY, so it starts once the guide
                // goes away, whether the user clicked it or not.
                guideDialog.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) showRedRain() })
                guideDialog.show((context as BaseActivity).supportFragmentManager, "NewUserRainGuideDialog")
            }
        } else {
            showRedRain()
        }
    }

    /**
     * Called from the countdown's onPhaseFinish. It adds a countdown view to top_container, and
     * when that finishes, showNewcomerGuide runs. Any exception while building it is printed and
     * the chain stops.
     */
    fun showRedRainCountDown() {
        try {
            if (!AppUtils.isContextDestroyed(context)) {
                redRainCountDown = RedRainCountDownView(context)
                findViewById<CatchFrameLayout>(R.id.top_container)!!.addView(redRainCountDown)
                context?.run {
                    redRainCountDown?.setData(object : RedRainCountDownView.FinishCallback {
                        override fun onFinished() {
                            showNewcomerGuide()
                        }

                    })
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Supplies phaseText as the stage value for the prize-list request and the rain dialogs. It is
     * cancelled in onDetachedFromWindow.
     */
    var mNewcomerCountDown: NewcomerCountDown? = null

    /**
     * Needs redBagTimeInfo with both timeDate and stage, and returns silently otherwise. It sets
     * kicked, which makes onLuckyDrawNeeded ignore lucky draws while the newcomer countdown runs.
     * It then gets or creates the countdown from FACTORY, wires the listener and starts ticking.
     */
    fun refreshNewcomerCountDown() {
        val redBagTimeInfo: RespChatRoomInCome.RedBagTimeInfoMapBean = ChatRoomManager.getInstance().redBagTimeInfo
                ?: return
        if (redBagTimeInfo.getTimeDate() == null) {
            return
        }
        if (redBagTimeInfo.stage == null) {
            return
        }

        ChatRoomManager.getInstance().kicked = true
        mNewcomerCountDown = NewcomerCountDown.FACTORY.getOrCreate(redBagTimeInfo.getTimeDate(), redBagTimeInfo.stage).apply {
            setListener(object : NewcomerCountDown.Listener {
                override fun onAllFinish() {
                    // When all phases are done, kicked is cleared and every registered newcomer
                    // listener is told to hide its timer.
                    for (m in RoomDataObserver.getInstance().newcomerListeners) {
                        ChatRoomManager.getInstance().kicked = false
                        m.onNewcomerHide()
                    }
                }

                // Forwards each tick's time value to every newcomer listener.
                override fun onTick(time: Long) {
                    for (m in RoomDataObserver.getInstance().newcomerListeners) {
                        m.setNewcomerTime(time)
                    }
                }

                // Each finished phase runs the chain: countdown view, then the guide or the rain,
                // then onRainEnd, which calls refreshNewcomerCountDown again for the next phase.
                override fun onPhaseFinish() {
                    showRedRainCountDown()
                }

            })
            tick()
        }
    }

    /**
     * Configures BarrageView's options and installs an adapter that inflates item_room_barrage
     * into a BarrageViewHolder for each item. Items arrive through showBarrage.
     */
    private fun initBarrage() {
        val config = BarrageView.Options()
        config.setGravity(1)
        config.setInterval(50L)
        config.setSpeed(240, 30)
        config.setModel(1)
        config.setRepeat(1)
        config.setClick(false)
        val barrageView: BarrageView? = findViewById(R.id.barrage)
        barrageView?.setOptions(config)

        barrageAdapter = object : com.orient.tea.barragephoto.adapter.BarrageAdapter<BarrageData>(null, context) {
            override fun onCreateViewHolder(root: View, i: Int): com.orient.tea.barragephoto.adapter.BarrageAdapter.BarrageViewHolder<BarrageData> {
                return BarrageViewHolder(root, context)
            }

            override fun getItemLayout(t: BarrageData?): Int {
                return cn.ciciyy.cc.R.layout.item_room_barrage
            }
        }
        findViewById<BarrageView>(R.id.barrage)!!.setAdapter(barrageAdapter)
    }

    /**
     * Registers this view for extra and PK callbacks (undone in onDetachedFromWindow), then adds
     * the song state view if the room config asks for it.
     */
    private fun registerListeners() {
        RoomDataObserver.getInstance().setExtraListener(this, true)
        RoomDataObserver.getInstance().setPkListener(this, true)
        showSongListState()
    }

    /**
     * Adds a SongListStateView only when the room type's config has songBtnShow "1" and a non-null
     * songOptionsValue. The fixed id lets onSongInfoChanged find the view later. It sits at end
     * and vertical centre, 60 dp from the top.
     */
    private fun showSongListState() {
        val entity = AppSettings.getChatRoomConfig(ChatRoomManager.getInstance().roomType.toString())
        if (entity != null) {
            entity.parse()
            if (TextUtils.equals(entity.songBtnShow, "1") && entity.songOptionsValue != null) {
                val view = SongListStateView(context)
                view.id = cn.ciciyy.cc.R.id.song_list_state_view
                view.setRoomConfig(entity)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                params.topMargin = DensityUtils.dpToPx(context, 60)
                findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.addView(view, params)
                // One-shot layout listener: on the first layout pass after the view is added, it
                // removes itself and fills in the current song info.
                findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Fill in the song state once, after the view has been laid out
                        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        onSongInfoChanged()
                    }
                })
            }
        }
    }

    /**
     * The barrage adapter is created before the listeners are registered, so a showBarrage
     * callback always finds an adapter. The countdown starts last.
     */
    private fun initViews() {
        initBarrage()
        registerListeners()
        refreshNewcomerCountDown()
    }

    /**
     * Lucky draws are skipped while the newcomer countdown holds kicked, or while a draw or rain
     * is already running. The queued draw is picked up later through showRedRainStreamer's
     * onRainEnd.
     */
    override fun onLuckyDrawNeeded() {
        if (ChatRoomManager.getInstance().kicked) return
        if (redRainActive) return
        showLuckyDraw()
    }

    /**
     * Same pattern as the other channels: the flag is checked and set under the lock, so only one
     * caller starts refreshNobility.
     */
    @Synchronized
    override fun onNobilityNeeded() {
        if (!nobilityBusy) {
            nobilityBusy = true
            refreshNobility()
        }
    }

    /**
     * This entry point does not set the flag; refreshAttireMount sets it under the same lock.
     */
    @Synchronized
    override fun onAttireMountNeeded() {
        if (!attireMountBusy) {
            refreshAttireMount()
        }
    }

    /**
     * Rockets bypass the queue and busy flags. A rocket already playing (found by
     * rocket_view_anim) is removed, and a new one replaces it. It loads from the live_room_rocket
     * asset folder and removes itself from the layout when it ends.
     */
    override fun onRocketNeeded() {
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)!!.findViewById<View>(cn.ciciyy.cc.R.id.rocket_view_anim)?.also {
            findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.also { rocketLayout -> rocketLayout.removeView(it) }
        }
        val lav = LottieAnimationView(context).apply {
            id = cn.ciciyy.cc.R.id.rocket_view_anim
            setImageAssetsFolder("live_room_rocket/images");
            setAnimation("live_room_rocket/data.json")
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // this@apply is the rocket's own Lottie view, so only this rocket is removed
                    // even if another has replaced it by then.
                    this@RoomAnimLayout.findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.also { rocketLayout -> rocketLayout.removeView(this@apply) }
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
        }
        lav.playAnimation()
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.addView(lav)
    }


    @Synchronized
    override fun onTopStreamerNeeded() {
        if (!topStreamerBusy) {
            topStreamerBusy = true
            refreshTopStreamer()
        }
    }

    @Synchronized
    override fun onContainerNeeded() {
        if (!containerAnimBusy) {
            containerAnimBusy = true
            refreshContainer()
        }
    }

    @Synchronized
    override fun onSongListNeeded() {
        if (!songListBusy) {
            songListBusy = true
            refreshSongListStreamer()
        }
    }

    @Synchronized
    override fun onLuckyGiftNeeded() {
        if (!luckyGiftBusy) {
            luckyGiftBusy = true
            refreshLuckyGift()
        }
    }

    /**
     * A new lucky-gift banner per message. The listener is attached before the attachment is set,
     * so its finish always polls the next gift.
     */
    private fun showLuckyGiftStreamer(message: RoomMsg) {
        luckyGiftStreamer = ChatRoomLuckyGiftStreamer(findViewById(R.id.layout_anim_rocket))
        luckyGiftStreamer?.also {
            it.setListener(object : BaseStreamer.StreamerListener {
            override fun onStreamerFinished() {
                refreshLuckyGift()
            }
        })
        }

        luckyGiftStreamer?.also { it.setAttachment(message.attachment) }
    }

    /**
     * Maps the attachment type to a banner: AnonymousGiftMessage to ChatRoomTopStreamer,
     * LuckyBagMessage to ChatRoomLuckyBagStreamer, MinuteNoticeMessage and GiftNoticeMessage to
     * ChatRoomLuckyBagSpecialStreamer, RoomJumpMessage to ChatRoomRocketStreamer, and
     * ChatRoomLuckyDrawAndRedRainAttachment to ChatRoomLuckyDrawStreamer. Each banner's finish
     * polls the next message.
     */
    private fun showTopStreamer(message: RoomMsg) {
        if (message.attachment is AnonymousGiftMessage) {
            topStreamer = ChatRoomTopStreamer(findViewById(R.id.layout_anim_rocket))
            topStreamer?.also { streamer ->
                streamer.setListener(object : BaseStreamer.StreamerListener {
                    override fun onStreamerFinished() {
                        refreshTopStreamer()
                    }
                })
            }
            topStreamer?.also { streamer -> streamer.setAttachment(message.attachment) }
        } else if (message.attachment is LuckyBagMessage) {
            topStreamer = ChatRoomLuckyBagStreamer(findViewById(R.id.layout_anim_rocket))
            topStreamer?.also { streamer ->
                streamer.setListener(object : BaseStreamer.StreamerListener {
                    override fun onStreamerFinished() {
                        refreshTopStreamer()
                    }
                })
            }

            topStreamer?.also { streamer -> streamer.setAttachment(message.attachment) }
        } else if (message.attachment is MinuteNoticeMessage || message.attachment is GiftNoticeMessage) {
            topStreamer = ChatRoomLuckyBagSpecialStreamer(findViewById(R.id.layout_anim_rocket))
            topStreamer?.also { streamer ->
                streamer.setListener(object : BaseStreamer.StreamerListener {
                    override fun onStreamerFinished() {
                        refreshTopStreamer()
                    }
                })
            }
            topStreamer?.also { streamer -> streamer.setAttachment(message.attachment) }
        } else if (message.attachment is RoomJumpMessage) {
            topStreamer = ChatRoomRocketStreamer(findViewById(R.id.layout_anim_rocket))
            topStreamer?.also { streamer ->
                streamer.setListener(object : BaseStreamer.StreamerListener {
                    override fun onStreamerFinished() {
                        refreshTopStreamer()
                    }
                })
            }
            topStreamer?.also { streamer -> streamer.setAttachment(message.attachment) }
        } else if (message.attachment is ChatRoomLuckyDrawAndRedRainAttachment) {
            topStreamer = ChatRoomLuckyDrawStreamer(findViewById(R.id.layout_anim_rocket))
            topStreamer?.also { streamer ->
                streamer.setListener(object : BaseStreamer.StreamerListener {
                    override fun onStreamerFinished() {
                        refreshTopStreamer()
                    }
                })
            }
            topStreamer?.also { streamer -> streamer.setAttachment(message.attachment) }
        } else {
            // Other types only clear topStreamerBusy. The rest of the queue is not polled until
            // the next onTopStreamerNeeded.
            topStreamerBusy = false
        }
    }

    /**
     * Requires a room id and the rocket layout. The work is handed to RoomPKInfoCoroutine, passed
     * as the block of a GlobalScope launch together with this view and the entity.
     */
    @Synchronized
    override fun onPkUpdated(entity: RoomPKEntity) {
        val roomId = ChatRoomManager.getInstance().roomId;
        if (roomId == null) {
            return;
        }
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket) ?: run {
            return;
        }
        GlobalScope.launch(block = RoomPKInfoCoroutine(this@RoomAnimLayout, entity))
    }

    /**
     * Shows PkStartDialog with both sides' avatars, room names and identity ids, but only when the
     * room controller has a fragment manager.
     */
    override fun onPkResult(entity: RoomTransferMessage) {
        val fm = ChatRoomManager.getInstance().roomController.fragmentManager;
        if (fm != null){
            val pkStartDialog = PkStartDialog()
            pkStartDialog.setPlayerInfo(entity.fromHeadImg,entity.fromRoomName,entity.fromIdentityId,entity.toHeadImg,entity.toRoomName,entity.toIdentityId)
            pkStartDialog.show(fm,"roomPKStart")
        }
    }

    override fun onPkStatus(entity: RoomMarkMessage) {
        pkView?.showResult(entity)
    }

    /**
     * Returns true when the cached and the given entity share both fromRoomId and toRoomId; it
     * returns false if either is null. Example: cache A→B with entity A→B gives true, and entity
     * B→A gives false. The current PK view is removed in every case, so the caller has to show a
     * new one.
     */
    @Synchronized
    internal fun isSamePkEntity(entity: RoomPKEntity?): Boolean {
        val start: RoomPKEntity? = pkView?.cache
        val result: Boolean = start != null && entity != null
                && start.fromRoomId == entity.fromRoomId && start.toRoomId == entity.toRoomId
        removePkView()
        return result;
    }

    /**
     * Removes and releases the view only while it has a ViewGroup parent. The reference is set to
     * null either way. Any exception from removal is printed, and the field is then left as it
     * was.
     */
    @Synchronized
    internal fun removePkView() {
        if (context == null) {
            return;
        }
        if (pkView == null) {
            return;
        }

        try {
            if (pkView?.parent is ViewGroup) {
                findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.removeView(pkView)
                pkView?.release();
            }
            pkView = null;
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the lucky-draw hint countdown finishes. The hint is removed and a rain view is
     * started in layout_anim_rocket. When the rain ends, redRainActive is cleared and
     * onLuckyDrawNeeded is called; when the draw queue is empty, showLuckyDraw's clearRedRain
     * removes this rain view.
     */
    internal fun showRedRainStreamer(message: ChatRoomLuckyDrawAndRedRainAttachment) {
        clearRedRainCountDown()
        if (!AppUtils.isContextDestroyed(context)) {
            redRainView = RedRainView(context)
            redRainView!!.setRedRainListener(object : RedRainView.RedRainListener {
                override fun onRainEnd() {
                    redRainActive = false
                    onLuckyDrawNeeded()
                }

                // A packet tap logs the click, then opens RedRainDialog with this message's
                // nickname, prize name and packet id plus the room id, if a fragment manager is
                // available.
                override fun onRedPacketClicked() {
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "红包雨")
                    val instance = ChatRoomManager.getInstance()

                    (instance.roomController.fragmentManager?.let { fm ->
                        val dialog = RedRainDialog()
                        val bundle = Bundle()
                        bundle.putString("nickName", message.nickName)
                        bundle.putString("prizeName", message.prizeName)
                        bundle.putString("redPackageId", message.redPackageId)
                        bundle.putString("roomId", instance.roomId)
                        dialog.arguments = bundle
                        dialog.show(fm, "redPackage")
                    })

                }

            })
            redRainView!!.startRain()
            findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.addView(redRainView!!)
        } else {
            clearRedRain()
        }
    }

    /**
     * Polls the next lucky-draw message. redRainActive is set so onLuckyDrawNeeded ignores further
     * triggers, the draw banner is shown, and a countdown hint is added whose finish starts the
     * rain. The attachment must be a ChatRoomLuckyDrawAndRedRainAttachment for the casts. An empty
     * queue tears down any remaining rain.
     */
    private fun showLuckyDraw() {
        findViewById<CatchFrameLayout>(R.id.layout_anim_rocket) ?: run {
            redRainActive = false
            return
        }
        context ?: run {
            redRainActive = false
            return
        }
        val history = RoomDataQueueCenter.instance
        val message = history.pollAudioMessage()
        if (message != null) {
            redRainActive = true
            luckyDrawStreamer = ChatRoomLuckyDrawStreamer(findViewById(R.id.layout_anim_rocket))
            luckyDrawStreamer!!.setAttachment(message.attachment)
            redRainCountDown = RedRainCountDownView(context)
            findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)!!.addView(redRainCountDown!!)
            redRainCountDown!!.showRedRainHint(message.attachment as ChatRoomLuckyDrawAndRedRainAttachment, object : RedRainCountDownView.FinishCallback {
                override fun onFinished() {
                    showRedRainStreamer(message.attachment as ChatRoomLuckyDrawAndRedRainAttachment)
                }

            })
        } else {
            clearRedRain()
        }
    }

    /**
     * Removal is posted to the view's queue. The runnable reads the field when it runs, so it
     * removes whatever countdown view the field holds at that moment. Nothing is posted when the
     * field is already null.
     */
    private fun clearRedRainCountDown() {
        redRainCountDown?.post {
            try {
                val parent: ViewParent? = redRainCountDown?.parent
                if (parent is ViewGroup) {
                    parent.removeView(redRainCountDown)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            redRainCountDown = null
        }
    }

    /**
     * Resets redRainActive, then removes the countdown and the rain view in posted runnables. If
     * redRainActive has been set again by the time the runnable runs, the rain view stays
     * attached, but the field is set to null either way. The lucky-draw banner is dismissed as
     * well.
     */
    internal fun clearRedRain() {
        redRainActive = false
        clearRedRainCountDown()
        redRainView?.post {
            try {
                redRainView?.parent?.also { parent ->
                    if (parent is ViewGroup && !redRainActive) {
                        parent.removeView(redRainView)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            redRainView = null

        }

        luckyDrawStreamer?.dismiss()
    }


    /**
     * Skipped when roomConfig exists and showDanmu is not "1"; with no roomConfig the barrage is
     * shown. Newlines are removed and the text trimmed, so "hi\nthere " becomes "hithere".
     */
    override fun showBarrage(content: String, level: Int, headImg: String) {
        if (ChatRoomManager.getInstance().roomConfig != null) {
            if (ChatRoomManager.getInstance().roomConfig!!.showDanmu != "1") {
                return;
            }
        }
        val barrage = BarrageData()
        barrage.content = content.replace("\n".toRegex(), "").trim()
        barrage.level = level
        barrage.headImg = headImg
        barrageAdapter?.add(barrage)
    }

    /**
     * Routes one polled gift message. Single gifts animate only for SCORE_GIFT or RED_ENVELOPE.
     * Lucky-gift groups with at least one gift go to showGiftGroup. Anything else, including an
     * empty group, moves on to the next message.
     */
    private fun handleGiftMessage(msg: RoomMsg) {
        val content: Any? = msg.attachment
        if (content is GiftAttachment) {
            if (content.presentType != GiftTypeResolver.SCORE_GIFT && content.presentType != GiftTypeResolver.RED_ENVELOPE) {
                refreshContainer()
                return
            }

            if (ChatRoomManager.getInstance().roomConfig != null && content.presentType == GiftTypeResolver.RED_ENVELOPE) {
                // Red envelopes under the room's showGiftThreshold are skipped. Example: threshold
                // 100 with sendMoney 50 goes to the next gift, while sendMoney 100 animates.
                if (content.sendMoney < ChatRoomManager.getInstance().roomConfig!!.showGiftThreshold) {
                    refreshContainer()
                    return
                }
            }
            // The screenshot event is posted only for gifts sent to the current user that carry a
            // screenshotIcon.
            if (screenShotEnabled && !TextUtils.isEmpty(content.screenshotIcon) && TextUtils.equals(content.toUserId, AppSettings.getUserId())) {
                EventBus.getDefault().post(EventChatRoomGiftScreenShot(content, containerAnim, luckyGiftLayout))
            }

            showGiftAnim(content.giftAnim, msg, content)
            // In room type 3, a red envelope also posts its sendMoney as charm for the receiver,
            // after the animation has been started.
            if (ChatRoomManager.getInstance().roomType == 3 && content.presentType == GiftTypeResolver.RED_ENVELOPE) {
                val charm = EventFriendsChatroomCharm()
                charm.toUserId = content.toUserId
                charm.charm = content.sendMoney

                EventBus.getDefault().post(charm)
            }

        } else if (msg.attachment is GiftGroupAttachment) {
            val lucky: GiftGroupAttachment = msg.attachment as GiftGroupAttachment
            if (lucky.gifts.size >= 2) {
                showGiftGroup(lucky, msg)
            } else if (lucky.gifts.size == 1) {
                // A single gift with an animation marks the group as having gifts. Either way, the
                // group layout is shown.
                if (!TextUtils.isEmpty(lucky.gifts[0].giftAnim)) {
                    lucky.hasGifts = true
                }
                showGiftGroup(lucky, msg)
            } else {
                refreshContainer()
            }
        } else {
            refreshContainer()
        }
    }

    /**
     * Replaces the container's contents with a new ChatRoomLuckyGiftLayout for the group. For each
     * bean, a GiftAttachment is built that is used only for screenshot events. When the user is
     * the creator, it also sums sendMoney into charmDiff.
     */
    private fun showGiftGroup(lucky: GiftGroupAttachment, msg: RoomMsg) {
        findViewById<FrameLayout>(R.id.layout_anim_container)!!.removeAllViews()
        val layoutParams: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
        luckyGiftLayout = ChatRoomLuckyGiftLayout(context)
        var charmDiff = 0;
        for (bean in lucky.gifts) {
            val gift = GiftAttachment()
            gift.presentType = GiftTypeResolver.RED_ENVELOPE
            gift.toNickName = bean.toNickName
            gift.fromNickName = bean.fromNickName
            gift.count = bean.count
            gift.toUserId = bean.toUserId
            gift.giftName = bean.giftName
            gift.sendMoney = bean.sendMoney
            if (screenShotEnabled && TextUtils.equals(bean.toUserId, AppSettings.getUserId()) && !TextUtils.isEmpty(bean.screenshotIcon)) {
                EventBus.getDefault().post(EventChatRoomGiftScreenShot(gift, containerAnim, luckyGiftLayout))
            }
            // For the creator, the gift type follows isDiamond ("1" gives RED_ENVELOPE, otherwise
            // SCORE_GIFT), and the received amount and gift id are copied.
            if (ChatRoomManager.getInstance().isCreator){
                if (TextUtils.equals(bean.isDiamond, "1")) {
                    gift.presentType = GiftTypeResolver.RED_ENVELOPE
                } else {
                    gift.presentType = GiftTypeResolver.SCORE_GIFT
                }
                gift.receivedMoney = bean.receivedMoney
                gift.setIsDiamond(bean.isDiamond)
                gift.scoreId = bean.giftId
                charmDiff +=bean.sendMoney;
            }
        }
        // When the group finishes, the first bean's animation plays if it has one, and that
        // animation's fade-out later polls the next gift; otherwise the next gift is polled
        // directly. Dismissing releases and removes the layout, then polls the next gift.
        luckyGiftLayout!!.setOnDismissListener(object : ChatRoomLuckyGiftLayout.DismissListener {
            override fun onGiftsFinished() {
                val bean = lucky.gifts[0];
                if (bean == null || TextUtils.isEmpty(bean.giftAnim)) {
                    refreshContainer();
                } else {
                    showGiftAnim(bean.giftAnim, msg, null);
                    if (luckyGiftLayout != null) {
                        luckyGiftLayout!!.release();
                    }
                }
            }

            override fun onDismiss() {
                if (luckyGiftLayout != null) {
                    luckyGiftLayout!!.release();
                    findViewById<FrameLayout>(R.id.layout_anim_container)!!.removeView(luckyGiftLayout)
                }
                refreshContainer();
            }
        })
        findViewById<FrameLayout>(R.id.layout_anim_container)!!.addView(luckyGiftLayout, layoutParams)
        // The group is handed over only after the layout is attached to the container.
        luckyGiftLayout!!.setLuckyGift(lucky);
        // Room type 3 creators post the summed charm for the first bean's receiver. Example: beans
        // with sendMoney 10 and 30 post charm 40. An empty gift list uses an empty user id.
        if (ChatRoomManager.getInstance().roomType == 3 && ChatRoomManager.getInstance().isCreator)
        {
            val toUserId = if (CollectionUtils.isNullOrEmpty(lucky.gifts)) "" else lucky.gifts[0].toUserId;
            val charm = EventFriendsChatroomCharm();
            charm.charm = charmDiff;
            charm.toUserId=toUserId;
            EventBus.getDefault().post(charm);
        }
    }

    /**
     * Forwards gift messages to the streamerLay gift banner layout if it exists. The attachment
     * must be a GiftAttachment for the cast.
     */
    @Synchronized
    override fun onGiftReceived(chatRoomMessage: RoomMsg) {
        val hasLayRoom = findViewById<RoomGiftStreamerLayout>(R.id.streamerLay)
        if (hasLayRoom != null) {
            val attachment = chatRoomMessage.attachment as GiftAttachment
            LogHelper.logError("${attachment.toString()}")
            hasLayRoom.addMessage(attachment)
        }
    }

    /**
     * Copies the room's inCome song fields (type, count, song name, avatar, nickname) into the
     * SongListStateView added by showSongListState. Nothing happens if either is absent.
     */
    override fun onSongInfoChanged() {
        val come = ChatRoomManager.getInstance().inCome
        if (come != null) {
            val view = findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)
                    ?.findViewById<SongListStateView>(cn.ciciyy.cc.R.id.song_list_state_view)
            if (view != null) {
                view.setUserType(come.songType)
                view.setCount(come.num)
                view.setSongName(come.songName)
                view.setAvatar(come.headImg)
                view.setFromUser(come.nickName)
            }
        }
    }

    /**
     * A one-element array carries the sound player from onAnimationStart to onAnimationEnd,
     * because the two are separate callbacks. At the end, the sound is stopped, the view is faded
     * out over 300 ms, and refreshContainer continues the gift queue.
     */
    private fun playAnimationWithSound(anim: LottieAnimationView, key:String?){
        val holder:Array<Any?> = arrayOf(null)
        anim.addAnimatorListener(object :Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (holder[0] != null) {
                    val player: Any = holder[0]!!
                    // The holder holds either of the two player types that createAudioPlayer
                    // returns, and each is stopped in its own way.
                    if (player is AudioPlayer) {
                        player.also { if (it.isPlaying()) it.stop() }
                    } else if (player is AgoraEngine) {
                        player.stopMixing()
                    }
                    holder[0] = null
                }
                anim.cancelAnimation()
                val pa = ObjectAnimator.ofFloat(anim, "alpha", 1.0f, 0.0f)
                pa.setDuration(300L)
                pa.addListener(object : com.nineoldandroids.animation.Animator.AnimatorListener{
                    override fun onAnimationRepeat(animator: com.nineoldandroids.animation.Animator) {

                    }

                    override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator) {
                        refreshContainer()
                    }

                    override fun onAnimationCancel(animator: com.nineoldandroids.animation.Animator) {
                    }

                    override fun onAnimationStart(animator: com.nineoldandroids.animation.Animator) {
                    }

                })
                pa.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // The sound is created as the animation starts, so the two begin together. A null
                // result means the animation plays silently.
                holder[0] = createAudioPlayer(key)
            }

        })
    }


    /**
     * Looks for "<key>.mp3" in the animation's directory; for example, key "rose" becomes
     * dir/rose.mp3. The creator plays it locally through AudioPlayer, and everyone else mixes it
     * once through AgoraEngine. The method returns null when the file is missing or is not a
     * regular file.
     */
    internal fun createAudioPlayer(key:String?): Any? {
        var dir = AnimResLoader.getAnimDir(key)
        val file = File(dir + File.separator + key + ".mp3")
        return if (file.exists() && file.isFile) {
            if (ChatRoomManager.getInstance().isCreator) {
                AudioPlayer(AppBase.appContext).also {
                    it.setSource(file.absolutePath)
                    it.setLoopCount(0)
                }
            } else {
                AgoraEngine.getInstance().also { it.startMixingOnce(file.absolutePath) }
            }
        } else {
            null
        }
    }
}
