/*
 * Shows the current room's members in a RecyclerView and gives the host per-member management
 * actions. The data comes from RoomManagerHolder's member map: setPageVisible(true) fetches normal
 * members, then all members, and applyUserList then rebuilds a sorted list from that map. The view
 * registers as a UserListListener when it is built and unregisters when detached. In between,
 * holder callbacks insert, replace or remove single entries, and the insert, replace and remove
 * callbacks do nothing while the page is hidden. A host tap builds an action list and hands it,
 * with this view, to ActionListener in a filter dialog; the kick, invite, admin and mute methods
 * here send the matching requests and report each outcome by toast.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.ciciyy.cc.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.room.callback.UserListListener
import com.elnedex.yuebaobao.chatroom.manager.member.RoomManagerHolder
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.chatroom.manager.ChangeListener
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespServierMuteBean
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.adapter.OnlinePeopleAdapter
import com.elnedex.yuebaobao.room.ui.widget.dialog.InviteLiveDialog
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.ToastUtils

import kotlinx.android.synthetic.main.layout_room_people_view.view.*

import java.util.ArrayList
import java.util.Collections

/**
 * A null masterId leaves the default "-1" in place. liveOnly keeps only members whose canLive() is
 * true, both on full reloads and on appends.
 */
class RoomPeopleView(context: Context, masterId: String?, liveOnly: Boolean) : LinearLayout(context), BaseQuickAdapter.OnItemChildClickListener,
        UserListListener {

    /**
     * The one member, besides the current account, that the host action menu refuses to open for.
     */
    private var masterId: String = "-1"
    private var adapter: OnlinePeopleAdapter? = null
    /**
     * The list the adapter is refreshed from. applyUserList clears and refills it, and the
     * single-user callbacks edit it in place before notifying.
     */
    private val members: MutableList<RoomUser> = ArrayList()
    private val liveOnly: Boolean = liveOnly
    //页面是否可见, 不可见的情况下不做数据更新
    private var visible: Boolean = false

    init {
        if (null != masterId) {
            setMasterId(masterId)
        }
        // The listener is registered inside initView, so holder callbacks can arrive before the
        // page is first shown; the visible flag filters only some of them.
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_room_people_view, this)
        // Starts from an empty copy, because members is still empty at this point; the first
        // applyUserList passes the members list itself through setNewData.
        adapter = OnlinePeopleAdapter(ArrayList(members))
        rv?.layoutManager = LinearLayoutManager(context)
        // Only the host gets child-click handling. Everyone else gets an explicit null, so taps on
        // item children do nothing, and this choice holds until refreshAdapter runs.
        if (ChatRoomManager.getInstance().isHost) {
            adapter?.setOnItemChildClickListener(this)
        } else {
            adapter?.setOnItemChildClickListener(null as BaseQuickAdapter.OnItemChildClickListener?)
        }

        rv?.adapter = adapter
        // Pairs with the unregister call in onDetachedFromWindow; the boolean argument selects
        // register or unregister.
        RoomManagerHolder.getInstance().registerListener(this, true)
    }

    /**
     * 刷新列表
     */
    private fun refreshAdapter() {
        // Re-evaluates the host check so a role change of the current user takes effect;
        // reassigning the adapter rebinds every row.
        if (ChatRoomManager.getInstance().isHost) {
            adapter?.setOnItemChildClickListener(this)
        } else {
            adapter?.setOnItemChildClickListener(null as BaseQuickAdapter.OnItemChildClickListener?)
        }

        rv?.adapter = adapter
    }

    /**
     * 将用户踢出房间
     */
    internal fun kickMember(user: RoomUser) {
        //保存点击流用户行为
        UserApi.saveBehaviorLocally("当前在线页面", "", "点击", "踢出房间", user.userId, ChatRoomManager.getInstance().roomId)
        //踢人IM请求回调
        NIMClient.getService(ChatRoomService::class.java).kickMember(ChatRoomManager.getInstance().roomId, user.userId, null).setCallback(KickCallback(user))
    }

    /**
     * Whether the fetch succeeds or not, the list is rebuilt from the holder's map rather than
     * from the list passed to the callback.
     */
    internal fun getMemberFromServer() {
        RoomManagerHolder.getInstance().fetchMembers(ChatRoomManager.getInstance().roomId, object : ChangeListener<List<RoomUser>> {
            override fun onChanged(success: Boolean, list: List<RoomUser>?) {
                applyUserList()
            }
        })
    }

    /**
     * Runs two fetches in sequence: normal members first, then all members. The second starts only
     * after the first reports back, successful or not.
     */
    private fun getNormalMemberFromServer() {
        RoomManagerHolder.getInstance().fetchNormalMembers(ChatRoomManager.getInstance().roomId, object : ChangeListener<List<RoomUser>> {
            override fun onChanged(success: Boolean, list: List<RoomUser>?) {
                getMemberFromServer()
            }

        })
    }

    /**
     * Returns null when the holder has no map for the room, which applyUserList treats as no
     * change. Null values are skipped. Example: a map of three users where one cannot live yields
     * two entries with liveOnly and three without.
     */
    private fun getUserList(): ArrayList<RoomUser>? {
        return RoomManagerHolder.getInstance().getMemberMap(ChatRoomManager.getInstance().roomId)?.let {
            ArrayList<RoomUser>().apply {
                for (key in it.keys) {
                    val user = it[key]
                    if ((user != null)) {
                        if (liveOnly) {
                            if (user.canLive()) {
                                this@apply.add(user)
                            }
                        } else {
                            this@apply.add(user)
                        }
                    }
                }
            }
        }
    }

    private fun setMasterId(masterId: String) {
        this.masterId = masterId
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the holder from calling back into a view that is no longer attached.
        RoomManagerHolder.getInstance().registerListener(this, false)
    }

    /**
     * 刷新列表
     */
    internal fun applyUserList() {
        // A null result (no member map for the room) leaves the adapter's current data untouched;
        // an empty one empties the list, so the last guest kicked or gone leaves it too.
        getUserList()?.let {
            // Sorting the fresh list before copying it in keeps full reloads ordered by
            // RoleVipComparator; single inserts later append to the end unsorted.
            sortUsers(it)
            members.clear()
            members.addAll(it)
            adapter?.setNewData(members)
        }
    }

    /**
     * 移除单个用户
     */
    override fun onUserChanged(user: RoomUser?) {
        // Removals are dropped while hidden; the reload on the next setPageVisible(true) brings
        // the list back in step.
        if (!visible) return
        if (user == null) {
            return
        }
        // Removal relies on RoomUser equality, while insertOrReplaceUser matches entries by
        // userId.
        members.remove(user)
        adapter?.notifyDataSetChanged()

    }

    override fun onUserAdded(member: RoomUser) {
        // Only redraws the row of an equal member already in the list. The member is not added
        // here, and this callback does not check visible.
        adapter?.notifyItemChanged(members.indexOf(member))

    }

    //页面是否可见
    fun setPageVisible(visible: Boolean) {
        // Hiding only sets the flag. Showing also logs the view and starts the two-step reload.
        this.visible = visible
        if (visible) {
            //保存点击流用户行为
            UserApi.saveBehaviorLocally("当前在线页面", "", "浏览", if (liveOnly) "在线主播" else "在线用户")
            getNormalMemberFromServer()
        }
    }

    /**
     * A member whose userId is already listed replaces that entry in place, even when liveOnly is
     * set. Otherwise the member is appended, and with liveOnly only if canLive() is true. Every
     * path that changes the list refreshes the whole adapter.
     */
    override fun insertOrReplaceUser(member: RoomUser) {
        if (!visible) return
        // TextUtils.equals treats two null userIds as equal, so such entries replace each other.
        val size = members.size
        //is it already in list?
        for (i in 0 until size) {
            if (TextUtils.equals(members[i].userId, member.userId)) {
                members[i] = member
                adapter?.notifyDataSetChanged()
                return
            }
        }
        if (liveOnly) {
            if (member.canLive()) {
                members.add(member)
                adapter?.notifyDataSetChanged()
            }
        } else {
            members.add(member)
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * 刷新整个列表
     */
    fun notifyAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //如果不是主持人，不作处理
        if (!ChatRoomManager.getInstance().isHost) {
            return
        }
        //如果是主持人
        val user = adapter?.getItem(position)
        user?.let {
            //点击自己不处理
            val userId = user.userId
            // Neither the signed-in account nor masterId can be managed from the list.
            if (TextUtils.equals(userId, UserAccountProvider.instance().userId) || TextUtils.equals(user.userId, masterId)) {
                return
            }

            // The labels are passed to the dialog and to ActionListener in this order. Example: a
            // creator in a multi-live video room taps an unmuted non-admin who can live, in a
            // roomType other than 13, and gets 邀请直播, 邀请连麦, 设置管理, 踢出房间, 禁言.
            val actions = ArrayList<String>()
            //房主可见
            if (ChatRoomManager.getInstance().isCreator && ChatRoomManager.getInstance().isVideoRoom && ChatRoomManager.getInstance().isMultiLive) {
                if (user.canLive()) {
                    actions.add("邀请直播")
                }

            }

            var topKey = "邀请连麦"
            // roomType 13 is the only type that swaps this label.
            if (ChatRoomManager.getInstance().roomType == 13) {
                topKey = "邀请上麦"
            }
            actions.add(topKey)

            // Admins get no mute item, and only the creator sees the admin toggle.
            val isAdmin = user.role == RoomUser.RoleType.ADMIN.value
            //房主可见(设置管理)
            if (ChatRoomManager.getInstance().isCreator) {
                if (isAdmin) {
                    actions.add("取消管理")
                } else {
                    actions.add("设置管理")
                }

            }

            //踢人
            actions.add("踢出房间")

            //如果不是管理员
            if (!isAdmin) {
                //禁言与解除禁言
                if (user.isMuted) {
                    actions.add("解除禁言")
                } else {
                    actions.add("禁言")
                }

            }

            val dialog = DialogFactory.createFilterDialog(actions, ActionListener(actions, isAdmin, user, this, user, position))
            // The cast requires the view's context to be a BaseActivity; any other context throws
            // ClassCastException here and in every loading or dialog call below.
            dialog.show((context as BaseActivity).supportFragmentManager, "userController")
        }
    }

    /**
     * 邀请主播接受直播
     */
    internal fun inviteToLiveSeat(userId: String) {
        //保存点击流用户行为
        UserApi.saveBehaviorLocally("当前在线页面", "", "点击", "邀请主播", null, userId, ChatRoomManager.getInstance().roomId)

        val dialog = InviteLiveDialog()
        dialog.setListener(object : InviteLiveDialog.InviteLiveListener {
            override fun onSeatSelected(type: Int) {
                //保存点击流用户行为
                UserApi.saveBehaviorLocally("当前在线页面", "", "点击", "邀请直播", type.toString(), userId, ChatRoomManager.getInstance().roomId)

                (context as BaseActivity).showLoading3()
                // The request is sent only after a seat type is picked. The loading shown just
                // before is hidden in all three outcomes: API error, network error or success.
                ChatRoomApi.inviteLive(ChatRoomManager.getInstance().roomId, userId, type)
                        .subscribe(object : ResultSubscriber<Any>() {
                            override fun onApiError(code: Int, message: String, data: Any?) {
                                ToastUtils.showToast(message);
                                (context as BaseActivity).hideLoading2();
                            }

                            override fun onNetError(message: String) {
                                ToastUtils.showToastRes(R.string.net_error)
                                (context as BaseActivity).hideLoading2();
                            }

                            override fun onSuccess(value: Any) {
                                ToastUtils.showToast("邀请成功");
                                (context as BaseActivity).hideLoading2();
                            }
                        })
            }

        })
        dialog.show((context as BaseActivity).supportFragmentManager, "inviteLive")
    }

    /**
     * 邀请上麦接口
     */
    internal fun sendSeatInvite(userId: String, withSeat: Boolean) {
        //保存点击流用户行为
        UserApi.saveBehaviorLocally("当前在线页面", "", "点击", "邀请连麦", userId, ChatRoomManager.getInstance().roomId)

        (context as BaseActivity).showLoading3()
        // With withSeat the call passes the fixed value 5 through inviteMicWithSeat; otherwise
        // inviteMic is called with no seat argument.
        if (withSeat) {//指定麦位置
            ChatRoomApi.inviteMicWithSeat(ChatRoomManager.getInstance().roomId, userId, 5)
                    .subscribe(object : ResultSubscriber<Any>() {
                        override fun onApiError(code: Int, message: String, data: Any?) {
                            ToastUtils.showToast(message);
                            (context as BaseActivity).hideLoading2();
                        }

                        override fun onNetError(message: String) {
                            ToastUtils.showToastRes(R.string.net_error)
                            (context as BaseActivity).hideLoading2();
                        }

                        override fun onSuccess(value: Any) {
                            ToastUtils.showToast("邀请成功");
                            (context as BaseActivity).hideLoading2();
                        }
                    })
        } else {
            ChatRoomApi.inviteMic(ChatRoomManager.getInstance().roomId, userId)
                    .subscribe(object : ResultSubscriber<Any>() {
                        override fun onApiError(code: Int, message: String, data: Any?) {
                            ToastUtils.showToast(message);
                            (context as BaseActivity).hideLoading2();
                        }

                        override fun onNetError(message: String) {
                            ToastUtils.showToastRes(R.string.net_error)
                            (context as BaseActivity).hideLoading2();
                        }

                        override fun onSuccess(value: Any) {
                            ToastUtils.showToast("邀请成功");
                            (context as BaseActivity).hideLoading2();
                        }
                    })
        }
    }

    /**
     * 禁言接口
     */
    internal fun muteMember(user: RoomUser, muteFlag: String) {
        //保存点击流用户行为
        UserApi.saveBehaviorLocally("当前在线页面", "", "点击", "禁言", user.userId, ChatRoomManager.getInstance().roomId)

        // Before the request, a non-null isTempMuted overwrites isMuted. The callback sets isMuted
        // again only on success, so after a failure the copied value stays.
        user.isTempMuted?.let {
            user.isMuted = it
        }
        // Takes the room id from the user, where the rest of this class reads it from
        // ChatRoomManager.
        ChatRoomApi.muteUser(user.roomId, user.userId, muteFlag).subscribe(MuteResultCallback(muteFlag, user))
    }

    /**
     * One instance per request, holding the flag and the user so the success path knows which way
     * to update them. Errors only show a toast and leave the user as it was.
     */
    class MuteResultCallback internal constructor(private val muteFlag: String, private val user: RoomUser) : ResultSubscriber<RespServierMuteBean>() {
        override fun onSuccess(value: RespServierMuteBean) {
            // "1" means mute. Success marks the user muted, sets the LIMITED role and updates them
            // in the holder. Any other flag unmutes and sets the NORMAL role in the holder.
            if ("1" == muteFlag) {
                //禁言
                user.isMuted = true
                ToastUtils.showToast("设置成功")
                user.role = RoomUser.RoleType.LIMITED.value
                RoomManagerHolder.getInstance().updateMember(ChatRoomManager.getInstance().roomId, user)
            } else {
                user.isMuted = false
                ToastUtils.showToast("取消成功")
                user.role = RoomUser.RoleType.NORMAL.value
                RoomManagerHolder.getInstance().updateMember(ChatRoomManager.getInstance().roomId, user)
            }
        }

        override fun onApiError(code: Int, message: String, data: Any?) {
            ToastUtils.showToast(message)
        }

        override fun onNetError(message: String) {
            ToastUtils.showToast(message)
        }
    }

    /**
     * 管理接口
     */
    internal fun setAdmin(admin: Boolean, user: RoomUser, index: Int) {
        //保存点击流用户行为
        UserApi.saveBehaviorLocally("当前在线页面", "", "点击", "设置管理", user.userId, ChatRoomManager.getInstance().roomId)


        (context as BaseActivity).showLoading3()
        // A seat is sent only for users found in onSeatUsers; for everyone else position stays
        // null.
        var position: String? = null
        //获取position
        if (ChatRoomManager.getInstance().onSeatUsers.contains(user.userId)) {
            position = ChatRoomManager.getInstance().onSeatUsers[user.userId]?.seat
        }

        ChatRoomApi.updateAdmin(ChatRoomManager.getInstance().roomId, user.userId, admin, position)
                .subscribe(object : ResultSubscriber<Any>() {
                    override fun onApiError(code: Int, message: String, data: Any?) {
                        ToastUtils.showToast(message)
                        (context as BaseActivity).hideLoading2()
                    }

                    override fun onNetError(message: String) {
                        ToastUtils.showToastRes(R.string.net_error)
                        (context as BaseActivity).hideLoading2()
                    }

                    override fun onSuccess(value: Any) {
                        // Role and holder entry change only after the server accepts the request.
                        user.role = if (admin) RoomUser.RoleType.ADMIN.value else RoomUser.RoleType.NORMAL.value
                        RoomManagerHolder.getInstance().updateMember(ChatRoomManager.getInstance().roomId, user)
                        if (admin) {

                            ToastUtils.showToast("设置成功")
                        } else {

                            ToastUtils.showToast("取消成功")
                        }
                        (context as BaseActivity).hideLoading2()
                    }
                })
    }

    @Synchronized
    private fun sortUsers(list: ArrayList<RoomUser>) {
        // Empty lists return early. @Synchronized locks on this view, so two sorts started on
        // different threads never run at the same time.
        if (CollectionUtils.isNullOrEmpty(list)) {
            return
        }

        Collections.sort(list, RoleVipComparator)
    }

    /**
     * Each user goes through insertOrReplaceUser, so a batch update acts as a per-user
     * insert-or-replace and is ignored while the page is hidden.
     */
    override fun onUsersUpdated(users: MutableList<RoomUser>) {
        users.forEach {
            insertOrReplaceUser(it)
        }
    }

    override fun onUserUpdated(user: RoomUser) {
        // Like onUserAdded, this only redraws an existing row and does not check visible.
        adapter?.notifyItemChanged(members.indexOf(user))
        //当前用户变更时重新设置点击监听
        if (TextUtils.equals(user.userId, UserAccountProvider.instance().userId)) {
            // The signed-in user's role may have changed, so the host check and the click listener
            // are set up again.
            refreshAdapter()
        }
    }
}
