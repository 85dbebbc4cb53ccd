/*
 * Lets a room owner edit a chat room's name, welcome text and introduction, toggle room switches,
 * and edit the admin list. initViews fills the text fields from fragment arguments, attaches
 * counters, and starts loadAdmins. Only when that query returns does applyAdminInfo set the
 * switches, build the admin list and call setupListeners, so switch, private-room and admin-edit
 * handlers stay unattached until the server answers. A shared changed flag is raised by any text
 * edit, switch change or admin save. saveIntroduce checks that flag before sending anything. Admin
 * edits work on tempList and are copied into dataList only after the server accepts them.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ciciyy.cc.R
import com.kyleduo.switchbutton.SwitchButton
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.prefs.ImageConfig
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.model.ChatRoomAdmin
import com.elnedex.yuebaobao.net.bean.resp.RespIntroduceUpdate
import com.elnedex.yuebaobao.net.bean.resp.RespQueryAdmin
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.util.SecretBase64
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ViewHolder
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView
import com.elnedex.yuebaobao.ui.widget.pop.TipPopup
import com.elnedex.yuebaobao.util.SimpleTextWatcher
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 管理设置
 */
class ChatRoomMasterToolsDialog : BaseBottomAnimDialog() {
    /**
     * Read from the "roomId" argument with !!, so the dialog must be created with that argument or
     * initViews throws.
     */
    private lateinit var roomId: String
    private var roomName: String? = null
    private var roomAnnouncement: String? = null
    /**
     * Holds the introduction as it arrives in the arguments; it is run through SecretBase64.decode
     * before display.
     */
    private var roomIntroduce: String? = null
    
    /**
     * Set by every text watcher, switch handler and admin save; saveIntroduce sends the form only
     * when it is true.
     */
    private var changed = false
    /**
     * Starts true, so the private-room toggle stays blocked until applyAdminInfo reads isPower
     * from the server.
     */
    var noPermission = true
        private set
    /**
     * Working copy of the admin list that the adapter edits; cancelAdminEdit resets it from
     * dataList.
     */
    private lateinit var tempList: MutableList<ChatRoomAdmin>
    /**
     * Last admin list the server confirmed, from the query or a successful saveAdmins; its size
     * feeds the title.
     */
    private lateinit var dataList: MutableList<ChatRoomAdmin>

    override fun getLayout() = R.layout.dialog_chat_room_master_tools

    override fun initViews() {
        // The texts are set before the watchers below are added, so filling the fields does not
        // raise changed.
        roomId = arguments!!.getString("roomId")!!
        roomName = arguments!!.getString("roomName")
        roomAnnouncement = arguments!!.getString("roomAnnouncement")
        roomIntroduce = arguments!!.getString("roomIntroduce")
        
        requireView().findViewById<EditText>(R.id.et_input_name).setText(roomName)
        requireView().findViewById<SmartScrollEditText>(R.id.et_greet).setText(roomAnnouncement)
        // The introduction field is filled only when the decoded text is non-empty, leaving the
        // hint visible otherwise.
        val introduce = String(SecretBase64.decode(roomIntroduce))
        if (introduce.isNotEmpty()) {
            requireView().findViewById<SmartScrollEditText>(R.id.et_introduce).setText(introduce)
        }
        
        requireView().findViewById<ImageView>(R.id.tip).setOnClickListener {
            val popup = TipPopup(context)
            popup.setOutsideTouchable(true)
            popup.showAboveCentered(requireView().findViewById(R.id.tip), 0)
        }
        
        requireView().findViewById<TextView>(R.id.btn_save_config).setOnClickListener {
            saveIntroduce()
        }
        
        requireView().findViewById<EditText>(R.id.et_input_name).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changed = true
                updateNameLimit()
            }
        })
        
        requireView().findViewById<SmartScrollEditText>(R.id.et_greet).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changed = true
                updateWelcomeLimit()
            }
        })
        
        requireView().findViewById<SmartScrollEditText>(R.id.et_introduce).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changed = true
                updateIntroduceLimit()
            }
        })
        
        // The counters are refreshed once here because the watchers were not attached when the
        // texts were set.
        loadAdmins()
        
        updateLimits()
    }
    
    /**
     * Called from applyAdminInfo after the switches have their server values, so setting them does
     * not trigger applySwitch or a network call.
     */
    private fun setupListeners() {
        requireView().findViewById<SwitchButton>(R.id.heartSB).setOnCheckedChangeListener { _, isChecked ->
            changed = true
            // Type "1" goes with heartSB and "2" with micSB; the switch has already moved, so the
            // new state is sent as is.
            applySwitch("1", isChecked)
        }
        requireView().findViewById<SwitchButton>(R.id.micSB).setOnCheckedChangeListener { _, isChecked ->
            changed = true
            applySwitch("2", isChecked)
        }
        
        // The private-room row is hidden only when the room type is 25.
        requireView().findViewById<LinearLayout>(R.id.ll_private).visibility = if (ChatRoomManager.getInstance().getRoomType() != 25) View.VISIBLE else View.GONE
        
        requireView().findViewById<View>(R.id.private_click).setOnClickListener {
            if (noPermission) {
                ToastUtil.show("此功能仅侯爵及以上爵位可用")
            } else {
                changed = true
                // Turning privacy on asks for a password first. Turning it off sends type "3" with
                // no password. The switch itself is flipped only in updateRoomSetting's success
                // callback.
                if (!requireView().findViewById<SwitchButton>(R.id.privateSB).isChecked) {
                    //设置密码
                    val dialog = ChatRoomPwdDialog()
                    dialog.setListener(object : ChatRoomPwdDialog.OnPasswordInputListener {
                        override fun onInput(pwd: String?) {
                            // The value sent is the opposite of the switch's current state, so
                            // here it is true; pwd is assumed non-null.
                            updateRoomSetting("3", !requireView().findViewById<SwitchButton>(R.id.privateSB).isChecked, pwd!!)
                        }
                    })
                    dialog.show((context as BaseActivity).supportFragmentManager, "pwd")
                } else {
                    applySwitch("3", !requireView().findViewById<SwitchButton>(R.id.privateSB).isChecked)
                }
            }
        }
        
        // Edit mode shows Cancel and Done in place of Edit and makes the adapter show a delete
        // button on every item.
        requireView().findViewById<TouchDownTextView>(R.id.adminEditTv).setOnClickListener {
            requireView().findViewById<TouchDownTextView>(R.id.adminEditTv).visibility = View.GONE
            requireView().findViewById<TouchDownTextView>(R.id.adminCancelTv).visibility = View.VISIBLE
            requireView().findViewById<TouchDownTextView>(R.id.adminDoneTv).visibility = View.VISIBLE
            (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).showDelete = true
            requireView().findViewById<RecyclerView>(R.id.recy).adapter?.notifyDataSetChanged()
        }
        
        requireView().findViewById<TouchDownTextView>(R.id.adminCancelTv).setOnClickListener {
            cancelAdminEdit()
        }
        
        requireView().findViewById<TouchDownTextView>(R.id.adminDoneTv).setOnClickListener {
            saveAdmins()
        }
        
        // Needs dataList, which applyAdminInfo sets just before calling setupListeners.
        updateAdminTitle()
    }
    
    private fun updateLimits() {
        // 更新欢迎语字数限制
        updateWelcomeLimit()
        updateIntroduceLimit()
        updateNameLimit()
    }

    /**
     * Shows the current length against 200, e.g. 37 characters gives "37/200"; this only displays
     * the count and does not cut the text.
     */
    private fun updateWelcomeLimit() {
        val welcomeText = requireView().findViewById<SmartScrollEditText>(R.id.et_greet).text!!.toString()
        val limit = "${welcomeText.length}/200"
        requireView().findViewById<TextView>(R.id.tv_welcome_limit).text = limit
    }

    private fun updateIntroduceLimit() {
        val introduceText = requireView().findViewById<SmartScrollEditText>(R.id.et_introduce).text!!.toString()
        val limit = "${introduceText.length}/500"
        requireView().findViewById<TextView>(R.id.tv_introduce_limit).text = limit
    }

    private fun updateNameLimit() {
        val name = requireView().findViewById<EditText>(R.id.et_input_name).text.toString()
        val limit = "${name.length}/15"
        requireView().findViewById<TextView>(R.id.tv_name_limit).text = limit
    }

    /**
     * Drops unsaved deletions by giving the adapter a fresh copy of dataList, then leaves edit
     * mode.
     */
    fun cancelAdminEdit() {
        requireView().findViewById<TouchDownTextView>(R.id.adminEditTv).visibility = View.VISIBLE
        requireView().findViewById<TouchDownTextView>(R.id.adminCancelTv).visibility = View.GONE
        requireView().findViewById<TouchDownTextView>(R.id.adminDoneTv).visibility = View.GONE
        tempList = ArrayList(dataList)
        (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).showDelete = false
        val adapter = requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter
        adapter.setData(tempList)
        requireView().findViewById<RecyclerView>(R.id.recy).adapter?.notifyDataSetChanged()
    }
    
    /**
     * Sends the whole working list, not just the removed entries; the string is each admin's
     * userId followed by a comma, e.g. ids 7 and 9 give "7,9,".
     */
    fun saveAdmins() {
        changed = true
        (activity as BaseActivity).showLoading3()
        
        //生成adminId
        var adminIds = ""
        if (tempList.isNotEmpty()) {
            for (info in tempList) {
                adminIds += info.userId + ","
            }
            if (adminIds.last().equals(",")) {
                adminIds = adminIds.substring(0, adminIds.length - 2)
            }
        }
        // Tied to the fragment lifecycle through AutoDispose, so the callback is dropped if the
        // dialog goes away first; every branch hides the loading shown above.
        ChatRoomApi.updateAllAdmins(roomId, adminIds)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<Any?>() {
                override fun onApiError(code: Int, msg: String?, data: Any?) {
                    ToastUtils.showToast(msg)
                    (activity as BaseActivity).hideLoading2()
                }
                
                override fun onNetError(message: String?) {
                    ToastUtils.showToast(R.string.net_error)
                    (activity as BaseActivity).hideLoading2()
                }
                
                override fun onSuccess(value: Any?) {
                    requireView().findViewById<TouchDownTextView>(R.id.adminEditTv).visibility = View.VISIBLE
                    requireView().findViewById<TouchDownTextView>(R.id.adminCancelTv).visibility = View.GONE
                    requireView().findViewById<TouchDownTextView>(R.id.adminDoneTv).visibility = View.GONE
                    // The working list becomes the confirmed list only here; a failed save keeps
                    // edit mode and the unsaved list.
                    dataList = ArrayList(tempList)
                    (requireView().findViewById<RecyclerView>(R.id.recy).adapter as AdminAdapter).showDelete = false
                    requireView().findViewById<RecyclerView>(R.id.recy).adapter?.notifyDataSetChanged()
                    (activity as BaseActivity).hideLoading2()
                    updateAdminTitle()
                }
            })
    }
    
    /**
     * When changed is true, all three fields are sent together, even if only a switch or the admin
     * list changed. The name and welcome text are trimmed; the introduction is sent as typed.
     */
    fun saveIntroduce() {
        if (changed) {
            val introduce = requireView().findViewById<SmartScrollEditText>(R.id.et_introduce).text.toString()
            val name = requireView().findViewById<EditText>(R.id.et_input_name).text.toString().trim()
            val greet = requireView().findViewById<SmartScrollEditText>(R.id.et_greet).text.toString().trim()
            ChatRoomApi.updateIntroduceWithName(roomId, introduce, name, greet)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : ResultSubscriber<RespIntroduceUpdate>() {
                    // Status "0" shows the change as done, and any other status as sent for
                    // review. The dialog closes only on success, so errors leave the edits in
                    // place.
                    override fun onSuccess(data: RespIntroduceUpdate) {
                        // 根据返回的状态显示不同的提示信息
                        if (data.status == "0") {
                            ToastUtils.showToast("修改成功")
                        } else {
                            ToastUtils.showToast("已提交审核")
                        }
                        dismiss()
                    }
                    
                    override fun onApiError(code: Int, msg: String?, data: Any?) {
                        ToastUtils.showToast(msg)
                    }
                    
                    override fun onNetError(msg: String?) {
                        ToastUtils.showToast(R.string.net_error)
                    }
                })
            
        } else {
            ToastUtils.showToast("您未修改任何内容")
            
        }
    }
    
    /**
     * Shows a loading indicator, queries the room's admin settings, and hides the indicator in
     * every callback. A null result just ends the loading and leaves the dialog without listeners.
     */
    fun loadAdmins() {
        (activity as BaseActivity).showLoading3()
        ChatRoomApi.queryAdmins(roomId)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<RespQueryAdmin?>() {
                override fun onSuccess(value: RespQueryAdmin?) {
                    value?.let {
                        applyAdminInfo(it)
                    }
                    (activity as BaseActivity).hideLoading2()
                }
                
                override fun onApiError(code: Int, msg: String?, data: Any?) {
                    ToastUtils.showToast(msg)
                    (activity as BaseActivity).hideLoading2()
                }
                
                override fun onNetError(msg: String?) {
                    ToastUtils.showToast(R.string.net_error)
                    (activity as BaseActivity).hideLoading2()
                }
            })
    }
    
    fun updateAdminTitle() {
        // Shows the confirmed admin count against the app-wide anchorLevel, e.g. 2 admins and
        // anchorLevel 5 give "管理设置 (2/5)".
        val title = "管理设置 (" + dataList.size + "/" + AppSettings.getAppInit()?.anchorLevel + ")"
        requireView().findViewById<TextView>(R.id.adminTv).text = title
    }
    
    
    /**
     * The keyboard is hidden after a delay through the activity window, and only if the dialog
     * still has an activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.window?.let { DensityUtils.hideKeyboardDelayed(it) }
    }
    
    /**
     * Switches that need no password send an empty string as the password.
     */
    fun applySwitch(type: String, isSwitchOn: Boolean) {
        updateRoomSetting(type, isSwitchOn, "")
    }
    
    /**
     * Shared by all three switch types and needs the host activity to be a BaseActivity, since it
     * casts to show and hide loading.
     */
    fun updateRoomSetting(type: String, isSwitchOn: Boolean, pwd: String) {
        (activity as BaseActivity).showLoading3()
        ChatRoomApi.updateToolsStatus(roomId, type, isSwitchOn, pwd)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<Any?>() {
                override fun onApiError(code: Int, msg: String?, data: Any?) {
                    ToastUtils.showToast(msg)
                    (activity as BaseActivity).hideLoading2()
                }
                
                override fun onNetError(message: String?) {
                    ToastUtils.showToast(R.string.net_error)
                    (activity as BaseActivity).hideLoading2()
                }
                
                override fun onSuccess(data: Any?) {
                    // Only the private switch is flipped here, because its click handler leaves it
                    // unchanged until the server agrees; switches "1" and "2" already show the new
                    // state.
                    if ("3" == type) {
                        requireView().findViewById<SwitchButton>(R.id.privateSB).isChecked = !requireView().findViewById<SwitchButton>(R.id.privateSB).isChecked
                        ToastUtils.showToast("设置成功")
                    }
                    (activity as BaseActivity).hideLoading2()
                }
            })
        
    }
    
    /**
     * Each flag counts as on only when it equals "1"; any other value, including null, counts as
     * off. If any step throws, the rest is skipped silently, which can leave the listeners
     * unattached.
     */
    fun applyAdminInfo(info: RespQueryAdmin) {
        try {
            requireView().findViewById<SwitchButton>(R.id.heartSB).isChecked = "1" == info.showBeckoning
            requireView().findViewById<SwitchButton>(R.id.micSB).isChecked = "1" == info.autoConnMic
            noPermission = "1" != info.isPower
            requireView().findViewById<SwitchButton>(R.id.privateSB).isChecked = "1" == info.isPrivate
            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.HORIZONTAL
            requireView().findViewById<RecyclerView>(R.id.recy).layoutManager = manager
            // Two separate copies of the server list, so edits to the working list leave the
            // confirmed list unchanged.
            dataList = ArrayList(info.list)
            tempList = ArrayList(info.list)
            requireView().findViewById<RecyclerView>(R.id.recy).adapter = AdminAdapter(context, tempList, R.layout.item_chat_room_master_tools_admin)
            
            setupListeners()
        } catch (e: Exception) {
        }
    }
    
    /**
     * Shows each admin's avatar and nickname in a horizontal row, plus a delete button while
     * showDelete is true.
     */
    class AdminAdapter(context: Context?, list: List<ChatRoomAdmin>?, layoutId: Int) : BaseRecyclerAdapter<ChatRoomAdmin>(context, list, layoutId) {
        var showDelete = false
        
        override fun convert(holder: ViewHolder?, viewType: Int, position: Int, item: ChatRoomAdmin?) {
            // For anonymous users, the avatar and nickname come from the anonymous fields.
            val needsAnonymous = ChatRoomManager.getInstance().needsAnonymousCheck(item?.userId, item?.anonymousId)
            //设置头像
            GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(item?.headImg, ImageConfig.ImageThumbType.SIZE_100))
                .apply {
                    // Loading the anonymous image replaces the earlier load on the same request,
                    // and BlurTransformation(50, 1) blurs it with radius 50 and sampling 1.
                    if (needsAnonymous) {
                        load(ImageUrlUtils.resolveImageUrl(item?.anonymousHeadImg, ImageConfig.ImageThumbType.SIZE_100))
                        transform(BlurTransformation(50,1))
                    }
                }
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder!!.getView(R.id.avatar) as ImageView)
            
            if (needsAnonymous) {
                holder.setText(R.id.nick, item?.anonymousNickName)
            } else {
                holder.setText(R.id.nick, item?.nickName)
            }
            
            holder.setVisibility(R.id.delete, if (showDelete) View.VISIBLE else View.GONE)
            // The handler uses the position from this bind. The full notifyDataSetChanged rebinds
            // every row so later rows get their new positions; deletions stay local until
            // saveAdmins.
            holder.setOnClickListener(R.id.delete) {
                getData().removeAt(position)
                notifyDataSetChanged()
            }
        }
    }
}
