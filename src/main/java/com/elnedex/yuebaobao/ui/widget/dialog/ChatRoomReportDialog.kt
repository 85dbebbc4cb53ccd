/*
 * Bottom dialog for reporting a chat room. It shows cached report reasons as a single-choice grid
 * and the room's seats as a horizontal row in which one occupant can be picked. initViews builds
 * both lists and then calls loadBeckoning, which writes each seat's heart text, drops unoccupied
 * seats and redraws the row. The confirm button only checks that a reason is chosen and posts a
 * screen event. submitReport is a separate public entry that sends the chosen reason and the seat
 * adapter's selectedUserId, so initViews must have run first. Only success dismisses the dialog,
 * but every outcome posts the same success event.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ciciyy.cc.R

import com.kyleduo.switchbutton.SwitchButton
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.eventbus.EventChatRoomReportScreen
import com.elnedex.yuebaobao.eventbus.EventChatRoomReportSuccess
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.model.ChatRoomSeatUser
import com.elnedex.yuebaobao.model.ProfessionEntity
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomReport
import com.elnedex.yuebaobao.net.bean.resp.RespQueryBeckoning
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ListWhyReportAdapter
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider
import com.elnedex.yuebaobao.ui.adapter.ViewHolder
import com.elnedex.yuebaobao.ui.view.FixCircleImageView
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import org.greenrobot.eventbus.EventBus

import com.uber.autodispose.AutoDispose

class ChatRoomReportDialog : BaseBottomAnimDialog() {


    /**
     * Reason labels read from the memory cache key REPORT_LIST; each one becomes a
     * ProfessionEntity in reasons.
     */
    private var reportList: List<String> = listOf()
    /**
     * Name of the chosen reason. It stays empty until a grid cell is tapped, and while empty
     * onConfirmClick does nothing beyond a toast.
     */
    var reason = ""
    private var roomId = ""

    /**
     * The capacity of 9 is only a hint; initViews adds ten entries. Index equals seat number until
     * loadBeckoning removes empty seats, after which the two no longer match.
     */
    val seats = ArrayList<ChatRoomSeatUser>(9)
    val reasons = ArrayList<ProfessionEntity>()
    lateinit var whyReportAdapter: ListWhyReportAdapter
    lateinit var adapter: SeatAdapter

    override fun getLayout(): Int {
        return R.layout.dialog_chat_room_report
    }

    override fun initViews() {
        // Unchecked cast: the cached value must be a non-null List whose elements are strings, or
        // building the reasons fails.
        reportList = MemoryCache.get("REPORT_LIST") as List<String>
        roomId = MemoryCache.get("ROOM_ID").toString()

        for (s in reportList) {
            val professionEntity = ProfessionEntity()
            professionEntity.name = s
            reasons.add(professionEntity)
        }

        whyReportAdapter = ListWhyReportAdapter(context, reasons)
        // Single choice: every flag is cleared, only the tapped entry is marked, and the whole
        // grid is redrawn because the previously marked cell may sit anywhere.
        whyReportAdapter.setListener(object : ListWhyReportAdapter.OnReportReasonSelectedListener {
            override fun onReasonSelected(position: Int) {
                for (item in reasons) {
                    item.isSelect = false
                }
                val item = whyReportAdapter.getItem(position) as ProfessionEntity
                item.isSelect = true
                reason = item.name
                whyReportAdapter.notifyDataSetChanged()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.why_recycler).adapter = whyReportAdapter
        // Four columns laid out vertically, so reasons wrap into rows of four.
        requireView().findViewById<RecyclerView>(R.id.why_recycler).layoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)


        // The range 0..9 is inclusive, giving ten empty placeholders with seatNum 0 through 9.
        for (i in 0..9) {
            val chatRoomSeatUser = ChatRoomSeatUser(null, null, i, null, false)
            seats.add(chatRoomSeatUser)
        }

        val seatUserList = RoomDataCenter.instance.getOnSeatUsers()
        // Each occupant is written into the placeholder at index seatNum, so a seat number must
        // lie within 0..9 for the lookup.
        for (userId in seatUserList.keys) {
            // 设置麦位
            val seatUser = seatUserList.get(userId)
            if (seatUser != null) {
                val chatRoomSeatUser = seats[seatUser.seatNum]
                chatRoomSeatUser.name = seatUser.nickName
                chatRoomSeatUser.avatar = seatUser.headImg
                chatRoomSeatUser.id = seatUser.userId
            }
        }

        adapter = SeatAdapter(context, seats, ChatRoomSeatUserItemTypes())
        requireView().findViewById<RecyclerView>(R.id.object_recycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.object_recycler).adapter = adapter
        DensityUtils.disableRecyclerAnimations(requireView().findViewById<RecyclerView>(R.id.object_recycler))


        requireView().findViewById<TouchDownTextView>(R.id.btn).setOnClickListener { onConfirmClick() }

        // Called last because its callback writes into seats and calls adapter.refresh, both of
        // which are set up above.
        loadBeckoning()

    }


    //region 拉取座位招呼信息
    fun loadBeckoning() {
        // The host context is cast to BaseActivity to show and hide the loading indicator.
        if (context != null) {
            (this.context as BaseActivity).showLoading3()
        }
        ChatRoomApi
                .queryBeckoning(roomId)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : ResultSubscriber<RespQueryBeckoning>() {
                    override fun onSuccess(respQueryBeckoning: RespQueryBeckoning?) {
                        // A null or empty list leaves seats untouched, empty seats included; only
                        // the loading indicator is hidden.
                        if (respQueryBeckoning?.list != null && !respQueryBeckoning.list.isEmpty()) {

                            // Entry i goes to seats[i], so the list is read in seat order. This
                            // runs before any removal, while indices still equal seat numbers.
                            for (i in 0 until respQueryBeckoning.list.size) {
                                seats[i].heartNumStr = respQueryBeckoning.list[i]
                            }
                            // 隐藏空麦位
                            if (seats.size > 1) {
                                // Walks backwards so removeAt does not shift entries not yet
                                // visited. With seats 3 and 4 empty, index 4 goes first, then 3. A
                                // forward walk would move seat 4 into index 3 and skip it. A seat
                                // counts as empty only when both name and avatar are null.
                                for (i in seats.size - 1 downTo 0) {
                                    if (seats[i].name == null && seats[i].avatar == null) {
                                        seats.removeAt(i)
                                    }
                                }
                            }
                            adapter.refresh()
                        }
                        // The loading indicator is hidden on success, API error and network error
                        // alike.
                        if (context != null) {
                            (this@ChatRoomReportDialog.context as BaseActivity).hideLoading2()
                        }
                    }

                    override fun onApiError(errorCode: Int, message: String?, payload: Any?) {
                        ToastUtils.showText(message)
                        if (context != null) {
                            (this@ChatRoomReportDialog.context as BaseActivity).hideLoading2()
                        }
                    }

                    override fun onNetError(msg: String?) {
                        ToastUtils.showRes(R.string.net_error)
                        if (context != null) {
                            (this@ChatRoomReportDialog.context as BaseActivity).hideLoading2()
                        }
                    }
                })

    }
    //endregion


    //region 点击确认
    private fun onConfirmClick() {
        // TextUtils.isEmpty treats null and "" the same, so an unchosen reason shows a prompt and
        // stops here.
        if (TextUtils.isEmpty(this.reason)) {
            ToastUtils.showText("选择举报原因")
            return
        }

        // Posting this event is the only effect; this method never calls submitReport itself.
        EventBus.getDefault().post(EventChatRoomReportScreen())
    }
    //endregion

    fun submitReport(filePath: String) {
        // Sends roomId, reason, the given file path and the picked seat's user id. The id is ""
        // when no seat was tapped.
        ChatRoomApi
                .reportChatRoomWithShot(roomId, reason, filePath, adapter.selectedUserId)
                .compose(RxSchedulers.applyIoMainSchedulers<RespChatRoomReport>())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(
                        object : ResultSubscriber<RespChatRoomReport>() {
                            // The only path that dismisses the dialog.
                            override fun onSuccess(respChatRoomReport: RespChatRoomReport) {
                                ToastUtils.showText("举报成功")
                                EventBus.getDefault().post(EventChatRoomReportSuccess())
                                this@ChatRoomReportDialog.dismiss()
                            }

                            // Shows the server message and then a failure toast. The dialog stays
                            // open, but the success event is still posted, so listeners hear that
                            // the attempt ended.
                            override fun onApiError(errorCode: Int, message: String, payload: Any?) {
                                ToastUtils.showText(message)
                                ToastUtils.showText("举报失败")
                                EventBus.getDefault().post(EventChatRoomReportSuccess())
                            }

                            override fun onNetError(message: String) {
                                ToastUtils.showRes(R.string.net_error)
                                ToastUtils.showText("举报失败")
                                EventBus.getDefault().post(EventChatRoomReportSuccess())
                            }

                            // super.onError runs first to keep the base subscriber's handling
                            // before the failure toast and event.
                            override fun onError(t: Throwable) {
                                super.onError(t)
                                ToastUtils.showText("举报失败")
                                EventBus.getDefault().post(EventChatRoomReportSuccess())
                            }
                        }
                )
    }

    //region object adapter
    class SeatAdapter(context: Context?, items: List<ChatRoomSeatUser>, mulItemViewType: ItemTypeProvider<ChatRoomSeatUser>) : BaseRecyclerAdapter<ChatRoomSeatUser>(context, items, mulItemViewType) {
        /**
         * Switched by the toggle row. While true, every seat gets the theme border and seat taps
         * are ignored.
         */
        var selectMode: Boolean = false
        /**
         * Adapter position of the picked seat, or -1 when none is picked.
         */
        var selectedPosition = -1
        /**
         * User id of the picked seat; submitReport reads it directly.
         */
        var selectedUserId: String = ""

        override fun convert(holder: ViewHolder, viewType: Int, position: Int, item: ChatRoomSeatUser) {
            // Both branches draw the same seat badge, border and tap handling. They differ only in
            // where the nickname and avatar come from.
            if (AppPrefs.isAnonymous()) {
                // View type 0 is a seat cell; any other type is treated as the row holding the
                // switch.
                if (viewType == 0) {
                    val title = holder.getView<TextView>(R.id.title)
                    val otherTitle = holder.getView<TextView>(R.id.other_title)
                    // Seat 0 shows the title view with the manager badge. Other seats hide it and
                    // show their seat number on the plain badge.
                    if (item.seatNum == 0) {
                        title?.visibility = View.VISIBLE
                        otherTitle?.visibility = View.GONE
                        title?.background = context.resources.getDrawable(R.mipmap.manager_normal_report)
                    } else {
                        title?.visibility = View.GONE
                        otherTitle?.visibility = View.VISIBLE
                        otherTitle?.text = item.seatNum.toString()
                        otherTitle?.background = context.resources.getDrawable(R.mipmap.normal_report)
                    }

                    val avatar = holder.getView<FixCircleImageView>(R.id.avatar)
                    // Reset to the empty-seat colour first, so a recycled holder never keeps the
                    // previous seat's picture.
                    avatar.setImageResource(R.color.seat_empty)

                    holder.itemView.setOnClickListener {
                        if (!selectMode) {
                            // Tapping the already picked seat is a no-op.
                            if (position == selectedPosition) return@setOnClickListener
                            selectedUserId = item.id

                            // The bounds check matters because seats may have shrunk after empty
                            // ones were removed. The old cell is cleared and rebound via
                            // notifyItemChanged.
                            if (selectedPosition != -1 && selectedPosition < getData().size) {
                                getData()[selectedPosition].isSelected = false
                                notifyItemChanged(selectedPosition)
                            }
                            item.isSelected = true
                            // The new selection is drawn straight onto the bound views instead of
                            // rebinding. The border and the selected badge change at once.
                            avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                            selectedPosition = position
                            if (item.seatNum == 0) {
                                title?.background = context.resources.getDrawable(R.mipmap.manager_select_report)
                            } else {
                                otherTitle?.background = context.resources.getDrawable(R.mipmap.select_report)
                            }
                        }
                    }
                    // A transparent border appears only when select mode is off and this seat is
                    // not picked; otherwise the border uses the theme colour.
                    if (!selectMode && !item.isSelected) {
                        avatar.setBorderColor(context.resources.getColor(R.color.transparent))
                    } else {
                        avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                    }
                    // RoomDataCenter decides from the user id and anonymousId whether the
                    // anonymous nickname and head image replace the real ones.
                    if (RoomDataCenter.instance.needsAnonymousCheck(item.id, item.anonymousId)) {
                        holder.setText(R.id.nick, if (!TextUtils.isEmpty(item.anonymousNickName)) item.anonymousNickName else "")
                        // The picture loads only when both the anonymous head URL and nickname are
                        // non-empty; otherwise the empty-seat colour stays.
                        if (item.anonymousHeadImg != null && !item.anonymousHeadImg.isEmpty() && !TextUtils.isEmpty(item.anonymousNickName)) {
                            GlideApp
                                    .with(context)
                                    .load(ImageUrlUtils.resolveImageUrl(item.anonymousHeadImg, ImageStyle.SIZE_100))
                                    .placeholder(AvatarCache.getDefaultAvatarResId())
                                    .into(avatar)
                        } else {
                            avatar.setImageResource(R.color.seat_empty)
                        }
                    } else {
                        holder.setText(R.id.nick, if (!TextUtils.isEmpty(item.name)) item.name else "")
                        // In this branch a real avatar also needs a non-empty name before it is
                        // loaded.
                        if (item.avatar != null && !item.avatar.isEmpty() && !TextUtils.isEmpty(item.name)) {
                            GlideApp
                                    .with(context)
                                    .load(ImageUrlUtils.resolveImageUrl(item.avatar, ImageStyle.SIZE_100))
                                    .placeholder(AvatarCache.getDefaultAvatarResId())
                                    .into(avatar)
                        } else {
                            avatar.setImageResource(R.color.seat_empty)
                        }
                    }
                } else {
                    val switchButton = holder.getView<SwitchButton>(R.id.switchButton)
                    // Toggling updates selectMode and refreshes every row, so all borders follow
                    // the new mode.
                    switchButton.setOnCheckedChangeListener { _, isChecked ->
                        this@SeatAdapter.selectMode = isChecked
                        refresh()
                    }
                }
            } else {
                if (viewType == 0) {
                    val title = holder.getView<TextView>(R.id.title)
                    val otherTitle = holder.getView<TextView>(R.id.other_title)
                    if (item.seatNum == 0) {
                        title?.visibility = View.VISIBLE
                        otherTitle?.visibility = View.GONE
                        title?.background = context.resources.getDrawable(R.mipmap.manager_normal_report)
                    } else {
                        title?.visibility = View.GONE
                        otherTitle?.visibility = View.VISIBLE
                        otherTitle?.text = item.seatNum.toString()
                        otherTitle?.background = context.resources.getDrawable(R.mipmap.normal_report)
                    }
                    // Outside anonymous mode, the name and avatar always come from the real
                    // fields.
                    holder.setText(R.id.nick, if (!TextUtils.isEmpty(item.name)) item.name else "")
                    val avatar = holder.getView<FixCircleImageView>(R.id.avatar)
                    // Unlike the anonymous branch, the avatar loads whenever its URL is non-empty,
                    // whether or not a name is set.
                    if (item.avatar != null && !item.avatar.isEmpty()) {
                        GlideApp
                                .with(context)
                                .load(ImageUrlUtils.resolveImageUrl(item.avatar, ImageStyle.SIZE_100))
                                .placeholder(AvatarCache.getDefaultAvatarResId())
                                .into(avatar)
                    } else {
                        avatar.setImageResource(R.color.seat_empty)
                    }

                    if (!selectMode && !item.isSelected) {
                        avatar.setBorderColor(context.resources.getColor(R.color.transparent))
                    } else {
                        avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                    }

                    // Same selection logic as the anonymous branch. The captured position is the
                    // one from this bind, and a later refresh rebinds it.
                    holder.itemView.setOnClickListener {
                        if (!selectMode) {
                            if (position == selectedPosition) return@setOnClickListener
                            selectedUserId = item.id

                            if (selectedPosition != -1 && selectedPosition < getData().size) {
                                getData()[selectedPosition].isSelected = false
                                notifyItemChanged(selectedPosition)
                            }
                            item.isSelected = true
                            avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                            selectedPosition = position
                            if (item.seatNum == 0) {
                                title?.background = context.resources.getDrawable(R.mipmap.manager_select_report)
                            } else {
                                otherTitle?.background = context.resources.getDrawable(R.mipmap.select_report)
                            }
                        }
                    }
                } else {
                    val switchButton = holder.getView<SwitchButton>(R.id.switchButton)
                    // Same toggle handling as the anonymous branch.
                    switchButton.setOnCheckedChangeListener { _, isChecked ->
                        this@SeatAdapter.selectMode = isChecked
                        refresh()
                    }
                }
            }


        }
    }
    //endregion
}
