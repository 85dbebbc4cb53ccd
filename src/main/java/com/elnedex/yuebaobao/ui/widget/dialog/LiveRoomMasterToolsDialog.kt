/*
 * A bottom-sheet dialog lets a room's owner flip two room switches and edit the room's admin list.
 * It starts in initViews, which reads the room id and calls loadAdmins. A successful query flows
 * into bindAdmin, which sets the switches, creates the horizontal AdminAdapter over a working copy
 * of the admins, and only then calls initListeners. Admin edits change only tempList until
 * saveAdmins succeeds and copies it into dataList; cancelEdit rebuilds tempList from dataList.
 * Each request shows the host BaseActivity's loading indicator and hides it on success, API error
 * or network error.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ciciyy.cc.R
import com.kyleduo.switchbutton.SwitchButton
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.common.image.ImageThumbType
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.model.ChatRoomAdmin
import com.elnedex.yuebaobao.net.bean.resp.RespQueryAdmin
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ViewHolder
import com.elnedex.yuebaobao.ui.widget.pop.TipPopup
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 功能：房主工具菜单 - com.elnedex.yuebaobao.ui.widget.dialog
 */
class LiveRoomMasterToolsDialog : BaseBottomAnimDialog() {
    /**
     * Read from the "roomId" argument in initViews and sent with every ChatRoomApi call, so the
     * dialog must be created with that argument set.
     */
    private lateinit var roomId: String

    
    //完整列表
    private lateinit var dataList: List<ChatRoomAdmin>
    //暂时编辑列表，如果用户确定，更新完整列表
    private lateinit var tempList: List<ChatRoomAdmin>


    override fun getLayout(): Int {
        return R.layout.dialog_live_room_master_tools
    }

    override fun initViews() {
        // Both the arguments bundle and the "roomId" entry must be present, because this line runs
        // before any request uses roomId.
        roomId = arguments!!.getString("roomId")
        requireView().findViewById<View>(R.id.tip).setOnClickListener {
            val tipPopup: TipPopup
            tipPopup = TipPopup(context)
            tipPopup.setOutsideTouchable(true)
            tipPopup.showAboveCentered(requireView().findViewById<ImageView>(R.id.tip), 0)
        }
        // Listeners are not attached here. dataList and tempList stay uninitialised until the
        // query succeeds, so the edit buttons and the title must wait for bindAdmin.
        loadAdmins()
    }

    private fun initListeners() {
        // The codes "1" and "2" tell the server which switch changed. The same codes match the
        // showBeckoning and autoConnMic flags that bindAdmin reads.
        requireView().findViewById<SwitchButton>(R.id.heartSB).setOnCheckedChangeListener { buttonView, isChecked -> onSwitchChanged("1", isChecked) }
        requireView().findViewById<SwitchButton>(R.id.micSB).setOnCheckedChangeListener { buttonView, isChecked -> onSwitchChanged("2", isChecked) }

        // Entering edit mode swaps the Edit button for Cancel and Done and redraws the list so
        // each row shows its delete button.
        requireView().findViewById<View>(R.id.adminEditTv).setOnClickListener {
            //开始编辑
            requireView().findViewById<View>(R.id.adminEditTv).visibility = View.GONE
            requireView().findViewById<View>(R.id.adminCancelTv).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.adminDoneTv).visibility = View.VISIBLE

            (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).setEditable(true)
            // A full rebind is needed because the adapter reads isEditable only while binding
            // rows.
            requireView().findViewById<RecyclerView>(R.id.recy).adapter?.notifyDataSetChanged()
        }
        requireView().findViewById<View>(R.id.adminCancelTv).setOnClickListener {
            // 取消编辑
            cancelEdit()
        }
        // Deletions made in edit mode are sent to the server only when Done is tapped.
        requireView().findViewById<View>(R.id.adminDoneTv).setOnClickListener { saveAdmins() }

        // Called from initListeners, so the title first appears after the admin list has been
        // bound.
        refreshTitle()
    }

    /**
     * 取消编辑
     */
    fun cancelEdit() {
        requireView().findViewById<View>(R.id.adminEditTv).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.adminCancelTv).visibility = View.GONE
        requireView().findViewById<View>(R.id.adminDoneTv).visibility = View.GONE

        // The adapter gets a fresh copy of the saved list, so rows deleted during the cancelled
        // edit come back and the saved list is left untouched.
        tempList = ArrayList(dataList).clone() as List<ChatRoomAdmin>
        (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).setEditable(false)
        (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).setData(tempList)
        requireView().findViewById<RecyclerView>(R.id.recy).adapter?.notifyDataSetChanged()
    }

    /**
     * 保存更新
     */
    fun saveAdmins() {
        (activity as BaseActivity).showLoading3()
        // The remaining admins are joined into one comma-separated id string. For user ids 7 and 9
        // the loop builds "7,9,", and the trim leaves "7,9". An empty list sends "".
        var ids = ""
        if (tempList.isNotEmpty()) {
            for (admin in tempList) {
                ids = ids + admin.userId + ","
            }
            // This check runs only when the list is non-empty, so ids is never empty when last()
            // is called.
            if (ids.last() == ',') {
                ids = ids.substring(0, ids.length - 1)
            }
        }

        // The whole list replaces the server's admin set in one call. The request is tied to the
        // dialog's lifecycle through AutoDispose, so it is disposed with the dialog.
        ChatRoomApi.updateAllAdmins(roomId, ids)
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<Any?>() {


                // After the server accepts the list, the UI leaves edit mode and tempList becomes
                // the new saved list.
                override fun onSuccess(obj: Any?) {
                    requireView().findViewById<View>(R.id.adminEditTv).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.adminCancelTv).visibility = View.GONE
                    requireView().findViewById<View>(R.id.adminDoneTv).visibility = View.GONE

                    //重新赋值
                    dataList = ArrayList(tempList)
                    //重新绑定
                    (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).setEditable(false)
                    requireView().findViewById<RecyclerView>(R.id.recy).adapter?.notifyDataSetChanged()
                    (activity as BaseActivity).hideLoading2()

                    // The count in the title now reflects the saved list size.
                    refreshTitle()
                }

                override fun onApiError(code: Int, msg: String?, obj: Any?) {
                    ToastUtils.showToast(msg)
                    (activity as BaseActivity).hideLoading2()
                }

                override fun onNetError(msg: String?) {
                    ToastUtils.showToast(R.string.net_error)
                    (activity as BaseActivity).hideLoading2()
                }
            })
    }

    /**
     * 加载管理员列表(包括开关状态)
     */
    fun loadAdmins() {
        (activity as BaseActivity).showLoading3()
        // The response carries both switch states and the admin list, so one request fills the
        // whole dialog.
        ChatRoomApi.queryAdmins(roomId)
            .`as`(AutoDispose.autoDisposable<RespQueryAdmin>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<RespQueryAdmin?>() {


                // A null body only hides the loading indicator. No views are bound and no
                // listeners are attached.
                override fun onSuccess(bean: RespQueryAdmin?) {
                    if (bean != null) {
                        bindAdmin(bean)
                    }
                    (activity as BaseActivity).hideLoading2()
                }

                override fun onApiError(code: Int, msg: String?, obj: Any?) {
                    ToastUtils.showToast(msg)
                    (activity as BaseActivity).hideLoading2()
                }

                override fun onNetError(msg: String?) {
                    ToastUtils.showToast(R.string.net_error)
                    (activity as BaseActivity).hideLoading2()
                }
            })
    }

    fun refreshTitle() {
        // The title shows the admin count against anchorLevel from the app init settings. With 3
        // admins and anchorLevel 5 it reads "管理设置 (3/5)".
        requireView().findViewById<TextView>(R.id.adminTv).setText("管理设置 (" + dataList.size.toString() + "/" + AppSettings.getAppInit()?.anchorLevel + ")")
    }

    /**
     * 点击切换按钮
     */
    fun onSwitchChanged(type: String, status: Boolean) {
        // Switch toggles send an empty password.
        updateTools(type, status, "")
    }

    /**
     * 设置开关（首次加载时不用调用这个)
     */
    fun updateTools(type: String, status: Boolean, pwd: String) {
        (activity as BaseActivity).showLoading3()
        // Sends one switch's new state. The switch has already moved in the UI, and this method
        // does not change the switch when the request fails.
        ChatRoomApi.updateToolsStatus(roomId, type, status, pwd)
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<Any?>() {


                override fun onSuccess(obj: Any?) {
                    (activity as BaseActivity).hideLoading2()
                }

                override fun onApiError(code: Int, msg: String?, obj: Any?) {
                    ToastUtils.showToast(msg)
                    (activity as BaseActivity).hideLoading2()
                }

                override fun onNetError(msg: String?) {
                    ToastUtils.showToast(R.string.net_error)
                    (activity as BaseActivity).hideLoading2()
                }
            })
    }


    /**
     * 绑定管理员
     */
    fun bindAdmin(value: RespQueryAdmin) {
        try {
            // The switches are set before initListeners attaches their listeners, so restoring the
            // server state does not send an update back.
            requireView().findViewById<SwitchButton>(R.id.heartSB).setChecked("1" == value.showBeckoning)
            requireView().findViewById<SwitchButton>(R.id.micSB).setChecked("1" == value.autoConnMic)
            val isManager = "1" == value.isPower

            // The admin avatars scroll in one horizontal row.
            requireView().findViewById<RecyclerView>(R.id.recy).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // The two lists are separate copies of the response list, so deleting from the working
            // list leaves the saved list as it was.
            dataList = ArrayList(value.list)
            tempList = ArrayList(value.list)

            // The adapter is built over tempList, the list that editing works on.
            requireView().findViewById<RecyclerView>(R.id.recy).adapter = AdminAdapter(context, tempList, R.layout.item_chat_room_master_tools_admin)

            // Listeners are attached only once both lists exist, because the edit, cancel, done
            // and title code all read them.
            initListeners()
        } catch (e: Exception) {

        }
    }


    /**
     * Binds one admin per row with an avatar, a nickname and a delete button. The delete button is
     * shown only while isEditable is true.
     */
    class AdminAdapter internal constructor(context: Context?, list: List<ChatRoomAdmin>?, layoutId: Int) : BaseRecyclerAdapter<ChatRoomAdmin>(context, list, layoutId) {
        // 默认不可编辑（删除按钮不可见）
        private var isEditable: Boolean = false

        /**
         * 设置是否可以编辑
         */
        fun setEditable(editable: Boolean) {
            isEditable = editable
        }

        override fun convert(holder: ViewHolder?, itemType: Int, position: Int, admin: ChatRoomAdmin?) {
            // Decides whether this admin's real avatar and nickname are replaced with anonymous
            // ones.
            val needCheck = RoomDataCenter.instance.needsAnonymousCheck(admin?.userId, admin?.anonymousId)

            //加载头像
            val request = GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(admin?.headImg, ImageThumbType.SIZE_100))
            // For anonymous admins, the anonymous avatar URL and a blur transformation are applied
            // to the same Glide request.
            if (needCheck) {
                request.load(ImageUrlUtils.resolveImageUrl(admin?.anonymousHeadImg, ImageThumbType.SIZE_100))
                request.transform(BlurTransformation(50, 1))
            }
            // The default avatar shows while the image is loading.
            request.placeholder(AvatarCache.getDefaultAvatarResId()).into(holder!!.getView<View>(R.id.avatar) as ImageView)

            //加载昵称
            if (needCheck) {
                // The anonymous nickname pairs with the anonymous avatar, so this row never shows
                // the admin's real name.
                holder.setText(R.id.nick, admin?.anonymousNickName)
            } else {
                holder.setText(R.id.nick, admin?.nickName)
            }

            //如果可编辑，删除按钮可见
            holder.setVisibility(R.id.delete, if (isEditable) View.VISIBLE else View.GONE)
            // The delete button removes the row at the bound position from the adapter's data and
            // redraws the list. Nothing is sent to the server until Done is tapped.
            holder.setOnClickListener(R.id.delete, View.OnClickListener {
                //删除
                data.removeAt(position)
                notifyDataSetChanged()
            })
        }
    }
}
