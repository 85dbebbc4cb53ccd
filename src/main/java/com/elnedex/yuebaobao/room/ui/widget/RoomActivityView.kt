/*
 * Drives the activity strip of the room screen: a red packet entry with a count badge, a newcomer
 * red packet countdown, a lucky bag and a pager of room activities. initView inflates the layout,
 * registers with EventBus and the newcomer observer, and silently loads the red packet list. Each
 * attach fetches the activity list, and detach unregisters both listeners. redpacketCount is
 * shared by the server load, newcomer callbacks and refresh events. A tap reloads the list: one
 * packet leads to a detail request and a diamond dialog, while two or more open a list dialog.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import cn.ciciyy.cc.R
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.eventbus.EventRefreshRedpacketCount
import com.elnedex.yuebaobao.eventbus.EventUpdateRedEnvelope
import com.elnedex.yuebaobao.room.callback.NewcomerListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.model.RedpacketTheme
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomParty
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketListEntity
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.api.RedPacketApi
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ActivityBannerPagerAdapter
import com.elnedex.yuebaobao.ui.view.BaseLinearLayout
import com.elnedex.yuebaobao.ui.widget.dialog.CloseRedpacketDialogEvent
import com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketDialog
import com.elnedex.yuebaobao.ui.widget.dialog.RedpacketListDialog
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.FastClickChecker
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.layout_action_bar_right.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pl.droidsonroids.gif.GifDrawable
import java.io.IOException
import java.io.Serializable

/**
 * 公聊页活动区,活动页,倒计时,福袋,红包
 */
class RoomActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr), NewcomerListener {

    /**
     * Kept so CloseRedpacketDialogEvent can dismiss it; only assigned when the list has two or
     * more packets.
     */
    private var mRedpacketDialog: RedpacketListDialog? = null
    /**
     * Overwritten by newRedBagNum on each successful load, raised by onNewcomerShow and lowered by
     * EventRefreshRedpacketCount; the badge only shows values above 1.
     */
    private var redpacketCount = 0
    /**
     * Last time given to setNewcomerTime; while it is 0, tapping the newcomer entry shows no
     * toast.
     */
    private var mTime: Long = 0

    override fun initView() {
        // Must run first, because every synthetic view accessor below reads from this inflated
        // layout.
        inflate(context, R.layout.layout_action_bar_right, this)

        // Paired with the unregister call in onDetachedFromWindow.
        EventBus.getDefault().register(this)
        // luckyBagShown is nullable; null counts as not shown.
        if (RoomDataCenter.getInstance().luckyBagShown == true) {
            showLuckyBag()
        }
        // Paired with the false call in onDetachedFromWindow.
        RoomDataObserver.getInstance().setNewcomerListener(this, true)
        // Silent load: sets icon visibility and badge without opening any dialog.
        loadRedpacketList(false)

        // The dialog is built from a fresh server load, not from cached data.
        animview_redpacket!!.setOnClickListener { loadRedpacketList(true) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so the banner is refreshed whenever the view returns to a window.
        getChatRoomPartyList()
    }

    /**
     * 加载红包列表,用于控制是否显示
     * @param showDialog 是否显示红包
     */
    private fun loadRedpacketList(showDialog: Boolean) {
        // A kicked user sends no request, and the icon keeps its current visibility.
        if (RoomDataCenter.getInstance().isKicked) {
            return
        }
        RedPacketApi.getRoomRedPacketList(RoomDataCenter.getInstance().roomId).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(object : ResultSubscriber<RespDiamondRedpacketListEntity>() {
                    override fun onSuccess(value: RespDiamondRedpacketListEntity) {
                        // The count is stored even when the icon ends up hidden.
                        redpacketCount = value.newRedBagNum
                        val list = value.redBagList
                        // The icon shows only for a non-empty list when PK is open (null counts as
                        // closed) or the user is the creator.
                        if (list != null && list.isNotEmpty() && (RoomDataCenter.getInstance().isPkOpen == true || RoomDataCenter.getInstance().isCreator)) {
                            animview_redpacket!!.visibility = View.VISIBLE
                            // Badge only for two or more; for example 1 leaves it invisible and 3
                            // shows "3".
                            if (value.newRedBagNum >= 2) {
                                tv_redpacket_count!!.visibility = View.VISIBLE
                                tv_redpacket_count!!.text = value.newRedBagNum.toString()
                            } else {
                                tv_redpacket_count!!.visibility = View.INVISIBLE
                            }
                            if (showDialog) {
                                value.parse()
                                showRedpacketDialog(value)
                            }
                        } else {
                            // Only the tap path reports that the packet has expired; both paths
                            // hide the icon.
                            if (showDialog) {
                                ToastUtils.showToast("红包已失效")
                            }
                            animview_redpacket!!.visibility = View.GONE
                        }
                    }

                    // Errors are ignored, so the icon keeps its previous state.
                    override fun onApiError(code: Int, message: String, data: Any?) {
                    }

                    override fun onNetError(message: String) {
                    }
                })
    }

    /**
     * 获取活动列表
     */
    private fun getChatRoomPartyList() {
        ChatRoomApi.getChatRoomActivityList(RoomDataCenter.getInstance().roomType.toString())
                .compose(RxSchedulers.applyIoMainSchedulers())
                .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
                .subscribe(object : ResultSubscriber<RespChatRoomParty>() {
                    override fun onSuccess(value: RespChatRoomParty) {
                        // The list may be null; bindChatRoomParty treats null like empty.
                        bindChatRoomParty(value.chatroomActivityInfo)
                    }

                    override fun onApiError(code: Int, message: String, data: Any?) {
                    }

                    override fun onNetError(message: String) {
                    }
                })
    }

    override fun onNewcomerHide() {
        //新人礼物
        mNewcomerRed!!.visibility = View.GONE
        // Reloading replaces the count that onNewcomerShow raised with the server's value.
        loadRedpacketList(false)
    }

    /**
     * 显示新人礼物
     */
    override fun setNewcomerRedPackVisible(visible: Boolean) {
        // Each call replaces the click listener set by the previous call.
        mNewcomerRed.visibility = if (visible) View.VISIBLE else View.GONE
        //新人专享红包点击事件
        mNewcomerRed!!.setOnClickListener {
            // The behaviour record is saved on every tap, before the time check.
            UserApi.saveBehaviorLocally("聊天室页面", "", "点击右侧新人专享红包倒计时", "", "", RoomDataCenter.getInstance().roomId, RoomDataCenter.getInstance().roomType.toString() + "")
            // Without a received, non-zero time the tap only logs.
            if (mTime != 0L) {
                ToastUtils.showToast("距离下次红包雨剩余" + TimeUtils.formatDurationCn(mTime) + "\n还有更多礼物等你来拆~")
            }
        }
    }

    /**
     * 显示下次红包的时间
     */
    override fun setNewcomerTime(time: Long) {
        this.mTime = time
        // mTime keeps the raw value for the tap toast, while the label shows the colon format.
        mNewcomerTime!!.text = TimeUtils.formatMinuteSecondColon(time)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        RoomDataObserver.getInstance().setNewcomerListener(this, false)
    }

    /**
     * 更新红包EventBus
     */
    @Subscribe
    fun updateRedEnvelope(event: EventUpdateRedEnvelope) {
        loadRedpacketList(false)
    }

    @Subscribe
    fun onEventMainThread(event: EventRefreshRedpacketCount) {
        // Lowers the count by one per event; at 1 or below the badge hides, so 3 → 2 shows "2" and
        // 2 → 1 hides it.
        redpacketCount--
        if (redpacketCount <= 1) {
            tv_redpacket_count!!.visibility = View.INVISIBLE
        } else {
            tv_redpacket_count!!.text = redpacketCount.toString()
        }
    }

    /**
     * 关闭正在显示的红包列表弹窗
     */
    @Subscribe
    fun onEventMainThread(event: CloseRedpacketDialogEvent) {
        // Dismisses only when a list dialog exists and is showing.
        if (mRedpacketDialog != null && mRedpacketDialog!!.dialog != null && mRedpacketDialog!!.dialog!!.isShowing) {
            if (mRedpacketDialog != null && mRedpacketDialog!!.dialog != null) {
                mRedpacketDialog!!.dialog!!.dismiss()
            }

        }
    }

    /**
     * 绑定活动列表
     */
    private fun bindChatRoomParty(list: List<RespChatRoomParty.ChatroomActivityInfoEntity>?) {
        // A null or empty list leaves the banner area as it is.
        if (!CollectionUtils.isNullOrEmpty(list)) {
            layout_chat_room_party!!.visibility = View.VISIBLE
            val adapter = ActivityBannerPagerAdapter(context, list)
            // A new adapter is set on each fetch; the indicator is bound afterwards so it sees the
            // new pages.
            vp_chat_room_party!!.adapter = adapter
            v_chat_room_party_indicator!!.setViewPager(vp_chat_room_party)
        }
    }


    /**
     * 显示红包弹窗
     */
    fun showRedpacketDialog(value: RespDiamondRedpacketListEntity) {
        if (value.redBagList != null) {
            // With exactly one packet the list dialog is skipped; redBagId must be non-null or !!
            // throws.
            if (value.redBagList.size == 1) {//只有一个红包
                val itemBean = value.redBagList[0]
                fetchRedpacketDetail(value.redBagList, itemBean.redBagId!!, itemBean.theme)
            } else if (value.redBagList.size >= 2) {
                // A new dialog is created on each call, replacing the stored reference.
                mRedpacketDialog = RedpacketListDialog()
                val bundle = Bundle()
                // The list goes into the arguments under "Redpacket_List"; the cast throws if the
                // runtime list is not Serializable.
                bundle.putSerializable("Redpacket_List", value.redBagList as Serializable)
                if (mRedpacketDialog != null) {
                    mRedpacketDialog!!.arguments = bundle
                }
                if (mRedpacketDialog != null) {
                    // The hosting context must be a BaseActivity, or the cast throws.
                    mRedpacketDialog!!.show((context as BaseActivity).supportFragmentManager, "redpacketDialog")
                }

            }
        }
    }

    /**
     * 钻石红包详情
     */
    fun fetchRedpacketDetail(list: List<RespDiamondRedpacketListEntity.RedBagListBean>, redpacketId: String, theme: RedpacketTheme) {
        RedPacketApi.getRedPacketDetail(redpacketId).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(object : ResultSubscriber<RespRedpacketDetail>() {
                    override fun onSuccess(value: RespRedpacketDetail) {
                        // The original list is passed on only for the emptiness check in
                        // showDiamondRedpacketDialog.
                        showDiamondRedpacketDialog(list, value, theme)
                    }

                    override fun onApiError(code: Int, message: String, data: Any?) {
                        // API errors show the server's message, and network errors show a generic
                        // string.
                        ToastUtils.showToast(message)
                    }

                    override fun onNetError(message: String) {
                        ToastUtils.showToast(R.string.net_error)
                    }
                })
    }

    /**
     * 显示钻石红包弹窗
     */
    fun showDiamondRedpacketDialog(list: List<RespDiamondRedpacketListEntity.RedBagListBean>, value: RespRedpacketDetail, theme: RedpacketTheme) {
        if (!list.isEmpty()) {
            // The last argument is true when selfReceiveMoney is positive.
            DiamondRedpacketDialog(context, R.style.Dialog_FullScreen_5, value, theme, value.selfReceiveMoney > 0).show()
        }
    }

    /**
     * 显示新人红包
     */
    override fun onNewcomerShow() {
        // Adds one locally without a server call; for example 1 → 2 makes the badge show "2".
        redpacketCount++
        if (redpacketCount <= 1) {
            tv_redpacket_count!!.visibility = View.INVISIBLE
        } else {
            tv_redpacket_count!!.visibility = View.VISIBLE
            tv_redpacket_count!!.text = redpacketCount.toString()
        }
        // Unlike loadRedpacketList, being the creator alone does not show the icon here; PK must
        // be open.
        if (RoomDataCenter.getInstance().isPkOpen == true && redpacketCount > 0) {
            animview_redpacket!!.visibility = View.VISIBLE
        } else {
            animview_redpacket!!.visibility = View.GONE
        }

    }

    /**
     * 显示福袋
     */
    private fun showLuckyBag() {
        lucky_bag_lay?.visibility = View.VISIBLE
        var gif: GifDrawable? = null
        try {
            gif = GifDrawable(context.resources, R.mipmap.ic_chat_room_lucky_bag)
            // The GIF plays twice instead of looping forever.
            gif!!.loopCount = 2
            lucky_bag_iv?.setImageDrawable(gif)
        } catch (e: IOException) {
            e.printStackTrace()
            // If the GIF cannot be decoded, Glide loads the same resource instead.
            GlideApp.with(context).load(R.mipmap.ic_chat_room_lucky_bag).into(lucky_bag_iv)
        }

        lucky_bag_iv?.setOnClickListener {
            // Repeated fast taps are ignored, so openLuckyBag is not sent twice in quick
            // succession.
            if (!FastClickChecker.isFastClick()) {
                RoomDataCenter.getInstance().roomController.openLuckyBag()
            }
        }
    }

}
