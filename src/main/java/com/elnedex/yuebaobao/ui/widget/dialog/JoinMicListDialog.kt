/*
 * Bottom-sheet dialog that lists users applying for the mic, passed in as a serializable list, and
 * notifies an optional listener when the button is tapped. initViews reads the list from
 * arguments, then either shows the empty layout or attaches a vertical RecyclerView with
 * JoinMicListAdapter. The adapter binds each row in one of two ways. In audio rooms it hides the
 * sex/age, nobility and VIP views and may substitute anonymous identity fields. Otherwise it fills
 * every one of those views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ciciyy.cc.R

import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.net.bean.resp.RespGetApplyMicUserList
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.ui.adapter.BottomSpaceDecoration
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ViewHolder
import com.elnedex.yuebaobao.ui.view.SexAndAgeView
import com.elnedex.yuebaobao.ui.view.VipLevelView
import com.elnedex.yuebaobao.util.MemberViewUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.DensityUtils

import kotlinx.android.synthetic.main.dialog_join_mic_list.*

class JoinMicListDialog: BaseBottomAnimDialog() {
    // Set by the caller before the dialog is shown. It is cleared in onDestroyView, so it must be
    // set again for each new view.
    var listener: OnConfirmListener? = null

    override fun initViews() {
        // The listener is notified first, and then the dialog closes. Because
        // dismissAllowingStateLoss is used, a tap after the host's state is saved does not throw.
        btn.setOnClickListener {
            if (listener != null) {
                listener?.onConfirm()
            }
            dismissAllowingStateLoss()
        }
        // Precondition: arguments must hold a serializable List under "data". A missing key or
        // missing arguments makes this non-null cast throw.
        val list = arguments?.getSerializable("data") as List<RespGetApplyMicUserList.ListEntity>
        // An empty list only reveals emptyLay, and the recycler gets no adapter or layout manager.
        if (list.isEmpty()) {
            emptyLay.visibility = View.VISIBLE
        } else {
            recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recycler.adapter = JoinMicListAdapter(context!!, list, R.layout.item_join_mic_list)
            // Adds a bottom spacing of 60 dp, converted to pixels for the device density.
            recycler.addItemDecoration(BottomSpaceDecoration(DensityUtils.dpToPx(context, 60)))
        }
    }

    // Binds one applicant per row of item_join_mic_list. Rows are numbered by adapter position,
    // not by any field of the entry.
    class JoinMicListAdapter(context: Context, items: List<RespGetApplyMicUserList.ListEntity>, layoutResId: Int)
        : BaseRecyclerAdapter<RespGetApplyMicUserList.ListEntity>(context, items, layoutResId) {
        override fun convert(holder: ViewHolder?, viewType: Int, position: Int, item: RespGetApplyMicUserList.ListEntity?) {
            if (item == null) {
                return
            }
            // The rank is one-based, so position 0 shows "1" and position 4 shows "5".
            holder!!.setText(R.id.tv_num, (position + 1).toString())
            // In audio rooms the sex/age, nobility and VIP views are hidden. Only the avatar and
            // name are filled.
            if (ChatRoomManager.getInstance().isAudioRoom) {
                holder.findViewById<SexAndAgeView>(R.id.v_sex_age).visibility = View.GONE
                holder.findViewById<View>(R.id.nobilityIv).visibility = View.GONE
                holder.findViewById<VipLevelView>(R.id.tv_vip_level).visibility = View.GONE
                // When needsAnonymousCheck returns true for this userId/anonymousId pair, the
                // anonymous avatar and nickname are shown and bindMember is skipped.
                if (ChatRoomManager.getInstance().needsAnonymousCheck(item.userId, item.anonymousId)) {
                    GlideApp.with(context)
                            .load(ImageUrlUtils.resolveImageUrl(item.anonymousHeadImg, ImageStyle.SIZE_50))
                            .placeholder(AvatarCache.getDefaultAvatarResId())
                            .into(holder.findViewById<ImageView>(R.id.avatar))
                    holder.setText(R.id.tv_name, item.anonymousNickName)
                } else {
                    GlideApp.with(context)
                            .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_50))
                            .placeholder(AvatarCache.getDefaultAvatarResId())
                            .into(holder.findViewById<ImageView>(R.id.avatar))

                    // bindMember runs before setText, so the nickname written next is the final
                    // text in tv_name.
                    MemberViewUtils.bindMember(item.respMember, null, null,
                            (holder.findViewById<View>(R.id.tv_name) as TextView), "#444444")

                    holder.setText(R.id.tv_name, item.nickName)
                }
            } else {
                GlideApp.with(context)
                        .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_50))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(holder.findViewById<ImageView>(R.id.avatar))
                MemberViewUtils.bindMember(item.respMember, null, null,
                        holder.findViewById<View>(R.id.tv_name) as TextView, "#444444")

                holder.setText(R.id.tv_name, item.nickName)
                // Sex is passed as its string form. The safe call skips rows whose layout has no
                // v_sex_age view.
                holder.findViewById<SexAndAgeView>(R.id.v_sex_age)?.setSexAndAge(item.sex.toString(), item.age)

                //设置爵位标志
                DensityUtils.loadNobilityIcon(context, holder.findViewById<ImageView>(R.id.nobilityIv), item.respNobility?.jueweiId
                        ?: 0, item.respNobility?.jueweiIsExpire)

                // Unlike v_sex_age, this lookup is not null-checked, so the row layout must
                // contain tv_vip_level.
                holder.findViewById<VipLevelView>(R.id.tv_vip_level).setVipLevel(item.costLevel)
            }
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    // Dropping the listener here stops the dialog from holding the caller's callback after its
    // view is gone.
    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun getLayout(): Int {
        return R.layout.dialog_join_mic_list
    }

}
