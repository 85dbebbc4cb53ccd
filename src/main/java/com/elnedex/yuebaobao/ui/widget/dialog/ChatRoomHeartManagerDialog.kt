/*
 * Shows a bottom dialog listing the room's seats with each seat's heart count, lets the user pick
 * one seat or turn on a select-all switch, and asks the server to clear the hearts for that
 * choice. initViews builds the seat entries, fills in names and avatars from RoomDataCenter's
 * on-seat users, wires up the grid adapter and the clear button, then calls loadHeartNums. The
 * dialog and SeatAdapter share the seats list: loadHeartNums writes the server's heart strings
 * into it in place, and clearSeat reloads them after a successful clear. SeatAdapter holds the
 * selection state that the clear button reads.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.AutoDispose
import cn.ciciyy.cc.R
import com.kyleduo.switchbutton.SwitchButton
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.model.ChatRoomSeatUser
import com.elnedex.yuebaobao.net.bean.resp.RespQueryBeckoning
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider
import com.elnedex.yuebaobao.ui.adapter.ViewHolder
import com.elnedex.yuebaobao.ui.view.FixCircleImageView
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.dialog_chat_room_heart_manager.*

class ChatRoomHeartManagerDialog : BaseBottomAnimDialog() {
    // Passed to SeatAdapter as its item list, so edits here show up on the next redraw; the last
    // entry backs the select-all row rather than a seat.
    val seats = ArrayList<ChatRoomSeatUser>(9)
    // Assigned in initViews, so the button listener and the load callbacks assume initViews has
    // already run.
    lateinit var adapter: SeatAdapter
    override fun getLayout(): Int {
        return R.layout.dialog_chat_room_heart_manager
    }

    override fun initViews() {
        // 0..9 is inclusive and gives ten entries, so getItemViewType makes index 9 the select-all
        // row.
        for (i in 0..9) {
            val user = ChatRoomSeatUser(null, null, i, null, false)
            seats.add(user)
        }
        val roomUserMap = RoomDataCenter.instance.getOnSeatUsers()
        for (key in roomUserMap.keys) {
            val roomUser = roomUserMap[key]
            roomUser?.let {
                // seatNum is used directly as a list index, so an on-seat user whose seatNum falls
                // outside 0 to 9 throws here.
                val seatInfo = seats[roomUser.seatNum]
                seatInfo.name = it.nickName
                seatInfo.avatar = it.headImg
            }
        }

        adapter = SeatAdapter(context, seats, object : ItemTypeProvider<ChatRoomSeatUser> {
            override fun getLayoutId(viewType: Int): Int {
                // View type 1 gets the select-all switch layout, and type 0 gets a seat cell.
                if (viewType != 0) {
                    return R.layout.item_chat_room_heart_manager_selected_all
                } else {
                    return R.layout.item_chat_room_heart_manager
                }
            }

            override fun getItemViewType(position: Int, seat: ChatRoomSeatUser?): Int {
                // Compared with seats.size at call time; with ten entries, only position 9 is type
                // 1.
                return if (position == seats.size - 1) {
                    1
                } else {
                    0
                }
            }

            override fun getViewTypeCount(): Int {
                return 2
            }
        })

        recycler.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
        DensityUtils.disableRecyclerAnimations(recycler)

        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A request is sent only when the switch is on or a seat has been tapped;
                // selectedPosition -1 means no seat has been chosen.
                if (adapter.selectedAll || adapter.selectedPosition != -1) {
                    // Stays empty while select-all is on; otherwise it becomes the tapped index as
                    // text, e.g. index 3 gives "3", which clearSeat passes on as the seat
                    // parameter.
                    var seat : String = ""
                    if (!adapter.selectedAll){
                        seat =  adapter.selectedPosition.toString()
                    }
                    clearSeat(seat)
                    }
                else{
                    ToastUtils.showText("请选择")
                    }
            }

        })

        loadHeartNums()
    }

    // Fetches heart counts for the fragment argument "roomId", and the !! throws if there are no
    // arguments. A non-null context is cast to BaseActivity to show and hide the loader.
    // AutoDispose ties the subscription to the dialog's lifecycle.
    fun loadHeartNums() {
        if (context != null) {
            (context as BaseActivity).showLoading3()
        }
        ChatRoomApi.queryBeckoning(arguments!!.getString("roomId"))
                .`as`(AutoDispose.autoDisposable<RespQueryBeckoning>(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : ResultSubscriber<RespQueryBeckoning>() {
                    override fun onSuccess(respQueryBeckoning: RespQueryBeckoning?) {
                        // A null or empty list only hides the loader, and the strings already on
                        // screen stay because nothing is redrawn.
                        if (respQueryBeckoning == null || respQueryBeckoning.list == null || respQueryBeckoning.list.isEmpty()) {
                            if (context != null) {
                                (context as BaseActivity).hideLoading2()
                            }
                            return
                        }

                        // Response entry i goes to seats[i], so the server's order must match seat
                        // index. For example, nine strings fill seats 0 to 8 and leave the
                        // select-all entry alone, while more than ten would throw.
                        for (i in respQueryBeckoning.list.indices) {
                            val roomSeat = seats[i]
                            roomSeat.heartNumStr = respQueryBeckoning.list[i]
                        }

                        // The items were changed in place without per-item notifications, so the
                        // whole adapter is asked to redraw.
                        adapter.refresh()
                        if (context != null) {
                            (context as BaseActivity).hideLoading2()
                        }
                    }

                    // Both failure paths show a toast and hide the loader, leaving the current
                    // counts as they were.
                    override fun onApiError(code: Int, msg: String?, data: Any?) {
                        ToastUtils.showText(msg)
                        if (context != null) {
                            (context as BaseActivity).hideLoading2()
                        }
                    }

                    override fun onNetError(e: String?) {
                        ToastUtils.showRes(R.string.net_error)
                        if (context != null) {
                            (context as BaseActivity).hideLoading2()
                        }
                    }
                })
    }

    // Clears hearts for seatNum in this room and, on success, reloads the counts. The adapter's
    // selection is left as it was, so the same seat or select-all stays chosen.
    fun clearSeat(seatNum: String) {
        if (context != null) {
            (context as BaseActivity).showLoading3()
        }
        ChatRoomApi.clearBeckoning(arguments!!.getString("roomId"), seatNum )
                .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : ResultSubscriber<Any>() {
                    override fun onSuccess(t: Any?) {
                        if (context != null) {
                            (context as BaseActivity).hideLoading2()
                        }
                        ToastUtils.showText("清空成功")
                        // The reload shows the loader again right after this callback has hidden
                        // it.
                        loadHeartNums()
                    }

                    override fun onApiError(code: Int, msg: String?, data: Any?) {
                        ToastUtils.showText(msg)
                        if (context != null) {
                            (context as BaseActivity).hideLoading2()
                        }
                    }

                    override fun onNetError(e: String?) {
                        ToastUtils.showRes(R.string.net_error)
                        if (context != null) {
                            (context as BaseActivity).hideLoading2()
                        }
                    }
                })
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    // Binds the seat grid and owns the selection state. Only one seat can be chosen at a time, and
    // the switch overrides it visually.
    class SeatAdapter(context: Context?, items: List<ChatRoomSeatUser>, mulItemViewType: ItemTypeProvider<ChatRoomSeatUser>
    ) : BaseRecyclerAdapter<ChatRoomSeatUser>(context, items, mulItemViewType) {
        /**
         * -1 means no seat is chosen. Only a seat click changes this value; neither the switch nor
         * clearSeat resets it.
         */
        var selectedPosition = -1
        /**
         * Mirrors the switch. While it is true, seat clicks are ignored and every seat cell draws
         * the theme border.
         */
        var selectedAll = false

        /**
         * Position 0 takes the seat-cell branch and any other value takes the switch branch, in
         * both anonymous and normal modes. index is the item's place in getData(), which is what a
         * click stores in selectedPosition.
         */
        override fun convert(holder: ViewHolder, position: Int, index: Int, item: ChatRoomSeatUser) {
            // In anonymous mode, needsAnonymousCheck decides for each item whether the anonymous
            // nickname and head image replace the user's own.
            if (AppPrefs.isAnonymous()) {
                if (position == 0) {
                    // Seat 0 gets the owner label and the others a numbered label, e.g. seatNum 4
                    // gives "4号麦".
                    holder.setText(R.id.title, if (item.seatNum == 0) "房主" else "${item.seatNum}号麦")
                    val avatar = holder.getView(R.id.avatar) as FixCircleImageView
                    // Reset to the empty-seat colour first, so a reused view does not keep the
                    // previous item's picture before the branch below runs.
                    avatar.setImageResource(R.color.seat_empty)
                    holder.setText(R.id.heart, item.heartNumStr)
                    holder.itemView.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            if (!selectedAll){
                                // Tapping the seat that is already selected does nothing, so a tap
                                // cannot deselect it. The previous seat is unmarked and notified,
                                // so its border is redrawn transparent.
                                if (index != selectedPosition){
                                    if (selectedPosition != -1 && selectedPosition < getData().size){
                                        getData()[selectedPosition].isSelected = false
                                        notifyItemChanged(selectedPosition)
                                        }
                                    item.isSelected = true
                                    // The new border is painted straight onto this view instead of
                                    // notifying this item's change.
                                    avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                                    selectedPosition = index
                                }
                            }
                        }

                    })
                    // The border is set on every bind because views are reused; select-all takes
                    // priority over the item's own flag.
                    if (selectedAll || item.isSelected) {
                        avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                    } else {
                        avatar.setBorderColor(context.resources.getColor(R.color.transparent))
                    }

                    if (RoomDataCenter.instance.needsAnonymousCheck(item.id, item.anonymousId)) {
                        holder.setText(R.id.nick, if (item.anonymousNickName != null && item.anonymousNickName.isNotEmpty()) item.anonymousNickName else "")

                        // The anonymous head image loads only when both it and the anonymous
                        // nickname are non-empty; otherwise the empty-seat colour stays.
                        if (item.anonymousHeadImg == null || item.anonymousHeadImg.isEmpty() || TextUtils.isEmpty(item.anonymousNickName)) {
                            avatar.setImageResource(R.color.seat_empty)
                        } else {
                            GlideApp.with(context)
                                    .load(ImageUrlUtils.resolveImageUrl(item.anonymousHeadImg, ImageStyle.SIZE_100))
                                    .placeholder(AvatarCache.getDefaultAvatarResId())
                                    .into(avatar)
                        }
                    } else {
                        holder.setText(R.id.nick, if (item.name != null && item.name.isNotEmpty()) item.name else "")
                        // The real avatar here also needs a non-empty name, unlike the normal-mode
                        // branch, which loads any non-empty avatar.
                        if (item.avatar == null || item.avatar.isEmpty() || TextUtils.isEmpty(item.name)) {
                            avatar.setImageResource(R.color.seat_empty)
                        } else {
                            GlideApp.with(context)
                                    .load(ImageUrlUtils.resolveImageUrl(item.avatar, ImageStyle.SIZE_100))
                                    .placeholder(AvatarCache.getDefaultAvatarResId())
                                    .into(avatar)
                        }
                    }

                } else {
                    val switchButton = holder.getView(R.id.switchButton) as SwitchButton
                    // The listener is set again on each bind. Toggling stores the state and
                    // redraws, so every seat cell picks up the border from selectedAll.
                    switchButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                            selectedAll = isChecked
                            refresh()
                        }

                    })

                }

            } else {
                if (position == 0) {
                    holder.setText(R.id.title, if (item.seatNum == 0) "房主" else "${item.seatNum}号麦")
                    holder.setText(R.id.nick, if (item.name != null && item.name.isNotEmpty()) item.name else "")
                    val avatar = holder.getView(R.id.avatar) as FixCircleImageView
                    // In normal mode the avatar loads whenever its URL is non-empty, with no check
                    // on the name.
                    if (item.avatar != null && item.avatar.isNotEmpty()) {
                        GlideApp.with(context)
                                .load(ImageUrlUtils.resolveImageUrl(item.avatar, ImageStyle.SIZE_100))
                                .placeholder(AvatarCache.getDefaultAvatarResId())
                                .into(avatar)
                    } else {
                        avatar.setImageResource(R.color.seat_empty)
                    }

                    if (selectedAll || item.isSelected) {
                        avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                    } else {
                        avatar.setBorderColor(context.resources.getColor(R.color.transparent))
                    }

                    holder.setText(R.id.heart, item.heartNumStr)

                    // Same single-selection rule as the anonymous branch: ignored under
                    // select-all, and tapping the current seat is a no-op.
                    holder.itemView.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            if (!selectedAll){
                                if (index != selectedPosition){
                                    if (selectedPosition != -1 && selectedPosition < getData().size){
                                        getData()[selectedPosition].isSelected = false
                                        notifyItemChanged(selectedPosition)
                                    }
                                    item.isSelected = true
                                    avatar.setBorderColor(context.resources.getColor(R.color.app_theme_color))
                                    selectedPosition = index
                                }
                            }
                        }

                    })

                } else {
                    val switchButton = holder.getView(R.id.switchButton) as SwitchButton
                    // Same switch handling as in anonymous mode.
                    switchButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                            selectedAll = isChecked
                            refresh()
                        }

                    })

                }
            }
        }
    }
}
