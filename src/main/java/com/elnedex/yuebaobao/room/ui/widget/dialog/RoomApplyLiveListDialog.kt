/*
 * A bottom dialog lists room members who can go live and invites the chosen member to a seat.
 * initViews reads the seat number, builds the candidate list and gives it to ApplyLiveAdapter,
 * whose listener records the tapped user. The confirm tap sends ChatRoomApi.inviteLive with a
 * loading state shown, and only a successful invite dismisses the dialog.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import android.content.DialogInterface
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomManager
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.adapter.ApplyLiveAdapter
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.BaseBottomAnimDialog
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 房间内申请上下麦列表
 */
class RoomApplyLiveListDialog : BaseBottomAnimDialog() {

    /**
     * Holds the last user tapped in the list. It stays null until a tap, and click() sends nothing
     * without it.
     */
    private var selectedUser: RoomUser? = null
    private var adapter: ApplyLiveAdapter? = null
    /**
     * Holds the target seat for the invite. initViews sets it, and click() assumes it is non-null.
     */
    private var seatNum: Int? = null

    override fun getLayout(): Int {
        return R.layout.dialog_room_apply_live_list
    }

    override fun initViews() {
        // getInt returns 0 for a missing key, so seatNum is null only when the dialog has no
        // arguments at all.
        seatNum = arguments?.getInt("seatNum")
        if (seatNum == null) {
            dismiss()
            return
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val mUsers = ArrayList<RoomUser>()

        // Room members who can go live, excluding the current user
        val roomUsers = RoomManager.getInstance().getRoomUsers(RoomDataCenter.getInstance().roomId)
        // Each key is looked up again in the same map, and the safe calls skip null values.
        roomUsers?.keys?.forEach {
            val roomUser = roomUsers[it]
            if (roomUser?.canLive() == true && !TextUtils.equals(roomUser.userId, UserAccountProvider.instance().userId)) {
                mUsers.add(roomUser)
            }
        }

        adapter = ApplyLiveAdapter(mUsers)
        // Each tap replaces the previous choice, so only the latest selection is sent.
        adapter!!.setListener {
            selectedUser = it
        }
        val recycler = view?.findViewById<RecyclerView>(R.id.recycler)
        recycler?.adapter = adapter
    }

    @OnClick(R.id.tv_confirm)
    fun click() {
        when {
            selectedUser == null -> ToastUtils.showToast("请选择主播邀请直播")
            else -> {
                (context as BaseActivity).showLoading3()
                // Both !! are valid here: selectedUser was checked above, and seatNum is non-null
                // once initViews has not dismissed. AutoDispose ties the request to the dialog's
                // lifecycle.
                ChatRoomApi.inviteLive(RoomDataCenter.getInstance().roomId, selectedUser!!.userId, seatNum!!)
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@RoomApplyLiveListDialog)))
                        .subscribe(object : ResultSubscriber<Any>() {
                            // The server rejected the invite. Its message is shown, the loading
                            // state is cleared and the dialog stays open for another try.
                            override fun onApiError(code: Int, msg: String, obj: Any?) {
                                ToastUtils.showToast(msg)
                                (context as BaseActivity).hideLoading2()
                            }

                            override fun onNetError(errInfo: String) {
                                ToastUtils.showToastRes(R.string.net_error)
                                (context as BaseActivity).hideLoading2()
                            }

                            // The dialog closes only after the invite succeeds.
                            override fun onSuccess(value: Any) {
                                ToastUtils.showToast("邀请成功")
                                (context as BaseActivity).hideLoading2()
                                dismiss()
                            }
                        })
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        adapter?.let {
            adapter = null
        }
    }

}
