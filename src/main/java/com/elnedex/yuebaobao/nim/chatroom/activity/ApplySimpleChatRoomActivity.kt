/*
 * Runs the screen where a user picks a room type, a seat count and a name, and then opens a voice
 * chat room. initView wires the type and seat lists and the buttons, and initData asks
 * ChatRoomPresenter to load the room configuration, which comes back through showData. showData
 * stores the configuration and lets applyRoomConfig choose the current type and seat count. The
 * chosen type is kept in the shared fields mCurrRoomConfig, roomType, roomName and seatNum, which
 * checkRoomAuth and applyRoomConfig both write. The enter button runs a permission check, then
 * submitRoom, then presenter.openChatRoom; showChatRoomOpen turns the reply into a
 * RespChatRoomInCome, enters the room and closes this screen.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ciciyy.cc.R
import com.alibaba.fastjson.JSON
import cn.ciciyy.cc.R.id
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.prefs.MmkvPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.eventbus.EventFinishActivity
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen
import com.elnedex.yuebaobao.presenter.ChatRoomPresenter
import com.elnedex.yuebaobao.presenter.view.ChatRoomConfigView
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.room.control.RoomEntranceController
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.RoomTypeAdapter
import com.elnedex.yuebaobao.ui.adapter.SeatCountAdapter
import com.elnedex.yuebaobao.ui.view.ImageTextView
import com.elnedex.yuebaobao.ui.widget.TouchDownButton
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util.AppUtils2
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.DeviceInfo
import com.elnedex.yuebaobao.util.FastClickChecker
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's ChatRoomConfigView, so hideLoading, showEmpty, showData and
 * showChatRoomOpen are driven by the presenter's requests.
 */
class ApplySimpleChatRoomActivity : BaseActivity(), ChatRoomConfigView {

    /**
     * Its view is attached in initData before any request is made.
     */
    private val presenter = ChatRoomPresenter()
    /**
     * Starts at 8 until the configuration, a stored preference or a seat tap changes it; this
     * count is sent to openChatRoom.
     */
    private var seatNum: Int = 8
    /**
     * Overwritten from the type name by checkRoomAuth and applyRoomConfig, and from the text field
     * in submitRoom and onMoreSettingsClicked.
     */
    private var roomName: String = ""
    /**
     * Empty until a type is chosen; applyRoomConfig keeps an earlier choice only while this and
     * roomName are both non-empty.
     */
    private var roomType: String = ""
    private lateinit var rcvTypeAdapter: RoomTypeAdapter
    private lateinit var rcvSeatAdapter: SeatCountAdapter
    /**
     * Set only in showData: "2" when the introduction is empty, otherwise "1".
     */
    private lateinit var mIsIntroduce: String
    private lateinit var mIntroduce: String
    /**
     * Both configuration fields stay uninitialized until a configuration arrives, so submitRoom
     * and onMoreSettingsClicked check isInitialized before using them.
     */
    private lateinit var mConfig: RespChatRoomConfig
    private lateinit var mCurrRoomConfig: RespChatRoomConfig.RoomAuthEntity
    /**
     * Stays null unless the loaded configuration carries a background image.
     */
    private var bgImgId: String? = null

    /**
     * First filled by initNameInput from the local record or a built-in greeting, then replaced in
     * showData by the server announcement.
     */
    private lateinit var mGreet: String

    @SuppressLint("AutoDispose", "CheckResult")
    private fun checkAudioPermission() {
        val hasAudio = permissions.isGranted(Manifest.permission.RECORD_AUDIO)
        if (hasAudio) {
            submitRoom()
        } else {
            permissions.request(Manifest.permission.RECORD_AUDIO)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe({ aBoolean ->
                    aBoolean?.let {
                        if (it) {
                            submitRoom()
                        } else {
                            ToastUtils.showToast("您拒绝了开启语音权限")
                        }
                    }
                }, { })
        }
    }

    /**
     * The checks run in order and stop at the first failure: configuration loaded, microphone
     * free, name or region present, name at most 15 characters, type status accepted. Only after
     * all of them does the presenter open the room.
     */
    private fun submitRoom() {
        if (!::mConfig.isInitialized || !::mCurrRoomConfig.isInitialized) {
            ToastUtils.showLongToast("请选择聊天室")
            return
        }
        if (!DeviceInfo.isMicrophoneAvailable()) {
            ToastUtils.showToast("麦克风被占用，请关闭正在使用麦克风的应用")
            return
        }
        val roomTitleView = findViewById<EditText>(id.et_input_name)
        roomName = roomTitleView.text.toString().trim()
        val region = UserAccountProvider.instance().region
        // An empty name passes when the account region is non-empty. For example, an empty field
        // with region "abc" goes on and sends an empty roomName.
        if (TextUtils.isEmpty(roomName) && (region == null || TextUtils.isEmpty(region.trim()))) {
            ToastUtils.showToast("请输入聊天室名称")
            return
        }
        // The limit matches the "n/15" counter. A trimmed name of 16 characters is rejected, and
        // length counts UTF-16 chars.
        if (!TextUtils.isEmpty(roomName) && roomName.length > 15) {
            ToastUtils.showToast("聊天室标题输入过长")
            return
        }

        // Any status other than "3" or "4" goes back through checkRoomAuth, which shows the
        // matching dialog or toast and does not open the room.
        if (!TextUtils.equals(mCurrRoomConfig.checkStatus, "3") && !TextUtils.equals(mCurrRoomConfig.checkStatus, "4")) {
            checkRoomAuth(mCurrRoomConfig)
            return
        }

        presenter.openChatRoom(
            mConfig.roomId,
            roomType,
            roomName,
            mGreet,
            mIsIntroduce,
            mIntroduce,
            seatNum,
            bgImgId,
            null,
            mConfig.isSendMsg,
            mCurrRoomConfig.vipSetting
        )
    }

    /**
     * Refuses while RoomEntranceController still holds a chat room id; otherwise it goes on to the
     * audio permission check.
     */
    private fun onEnterRoomClicked() {
        // 正在语音房
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            ToastUtils.showToast("请先关闭已经开启的聊天室")
            return
        }
        // 判断是否有audio权限
        checkAudioPermission()
    }

    /**
     * Writes the typed name, current type and seat count into the shared config objects before
     * navigating, so the settings screen receives the form's current state. It needs a loaded
     * configuration with a non-empty room list.
     */
    private fun onMoreSettingsClicked() {
        // 更多设置
        if (::mCurrRoomConfig.isInitialized && ::mConfig.isInitialized && !CollectionUtils.isNullOrEmpty(mConfig.chatroomConfigList)) {
            val roomTitleView = findViewById<EditText>(id.et_input_name)
            roomName = roomTitleView.text.toString().trim()
            mConfig.roomName = roomName
            mConfig.lastPageRoomType = roomType
            mCurrRoomConfig.num = seatNum
            ActivityNavigator.openApplyChatRoomConfig(this, mConfig)
        } else {
            ToastUtils.showToast("发生了一些错误， 请稍后再试")
        }
    }

    private fun setTitleTextOutline() {
        // The outline width is 0.35 dp turned into whole pixels, and the same width is applied to
        // all four titles.
        val strokeWidth = DensityUtils.dpToPxRounded(fragmentHost, 0.35f).toFloat()
        DensityUtils.applyTextOutline(findViewById(id.tv_title_name), strokeWidth)
        DensityUtils.applyTextOutline(findViewById(id.tv_title_type), strokeWidth)
        DensityUtils.applyTextOutline(findViewById(id.tv_title_seat), strokeWidth)
        DensityUtils.applyTextOutline(findViewById(id.tv_title), strokeWidth)
    }

    /**
     * Prefills the name from the account region, keeps the length counter in step with edits, and
     * picks the local greeting.
     */
    private fun initNameInput() {
        val lastName = UserAccountProvider.instance().region
        fillRoomName(lastName)
        findViewById<EditText>(id.et_input_name).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateNameLimit()
            }
        })

        // The prefill in fillRoomName runs before the watcher is attached, so this call is needed
        // for the counter to show the prefilled length.
        updateNameLimit()

        // 从本地取出欢迎语
        val entity = UserAccountProvider.instance().loadFromDb()
        mGreet = if (entity != null && !TextUtils.isEmpty(entity.roomAnnouncement)) {
            entity.roomAnnouncement
        } else {
            "欢迎来到我的温馨小窝，偶然的相遇也许就是一个美好的开始～"
        }
    }

    private fun initTypeList() {
        findViewById<RecyclerView>(id.rcv_room_type).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(id.rcv_room_type).addItemDecoration(createItemDecoration())
        val recyclerViewItemAnimator = findViewById<RecyclerView>(id.rcv_room_type).itemAnimator
        if (recyclerViewItemAnimator != null) {
            // A change duration of 0 lets rebinding a selected item redraw at once, without the
            // change animation.
            recyclerViewItemAnimator.changeDuration = 0L
        }

        rcvTypeAdapter = RoomTypeAdapter(fragmentHost, ArrayList())
        findViewById<RecyclerView>(id.rcv_room_type).adapter = rcvTypeAdapter
        // The listener returns checkRoomAuth's result, which is true only for status "3" or "4",
        // after the shared selection fields have been updated.
        rcvTypeAdapter.setRoomTypeListener(object : RoomTypeAdapter.RoomTypeSelectListener {
            override fun onRoomTypeSelected(itemBean: RespChatRoomConfig.RoomAuthEntity): Boolean {
                return checkRoomAuth(itemBean)
            }
        })
    }

    private fun initSeatList() {
        findViewById<RecyclerView>(id.rcv_seat_num).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(id.rcv_seat_num).addItemDecoration(createItemDecoration())

        rcvSeatAdapter = SeatCountAdapter(this, ArrayList())
        findViewById<RecyclerView>(id.rcv_seat_num).adapter = rcvSeatAdapter
        // A seat tap writes seatNum directly; submitRoom and onMoreSettingsClicked read it later.
        rcvSeatAdapter.setSelectListener(object : SeatCountAdapter.SeatSelectListener {
            override fun onSeatSelected(seat: Int) {
                seatNum = seat
            }
        })
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpaceItemDecoration()
    }

    /**
     * Opens the helper chat with a fixed id. The nickname and avatar come from the notice JSON
     * when it is present, and the defaults are used otherwise.
     */
    private fun openCustomerService() {
        val noticeJson = AppSettings.getNoticeEntity()?.content
        var nickName = "小助手"
        var headImg = ""
        // When the notice JSON is absent the default nickname and an empty avatar are kept; if
        // present, each field is taken from it when it is there.
        if (!TextUtils.isEmpty(noticeJson)) {
            // 通过解析该字段用来显示默认头像和昵称
            val obj = JSON.parseObject(noticeJson)
            headImg = obj.getString("headImg") ?: headImg
            nickName = obj.getString("nickName") ?: nickName
        }

        ActivityNavigator.openHelperChat(fragmentHost, "33333333", nickName, headImg)
    }

    @SuppressLint("SetTextI18n")
    private fun updateNameLimit() {
        val nameCount: Int = findViewById<EditText>(id.et_input_name).text.toString().length
        findViewById<TextView>(id.tv_name_limit).text = "$nameCount/15"
    }

    private fun fillRoomName(lastName: String?) {
        // Null or empty input leaves the field as it is; otherwise the text is set and the cursor
        // moved to its end.
        if (!TextUtils.isEmpty(lastName)) {
            findViewById<EditText>(id.et_input_name).setText(lastName)
            findViewById<EditText>(id.et_input_name).setSelection(findViewById<EditText>(id.et_input_name).text.length)
        }
    }

    override fun initData() {
        // The view must be set before loadConfig so the presenter's callbacks reach this activity.
        presenter.setView(this)
        presenter.loadConfig()
    }

    override fun initView() {
        // 初始化房间类型列表
        initTypeList()

        // 初始化座位数列表
        initSeatList()

        // 进入房间
        findViewById<TouchDownButton>(id.btn_enter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A repeated tap flagged by FastClickChecker is dropped before anything is logged
                // or submitted.
                if (FastClickChecker.checkFastClick(false)) {
                    return
                }

                UserApi.saveBehaviorLocally("开启聊天室1级", "", "点击", "进入房间")
                onEnterRoomClicked()
            }
        })
        // 更多设置
        findViewById<ImageTextView>(id.tv_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserApi.saveBehaviorLocally("开启聊天室1级", "", "点击", "更多设置")
                onMoreSettingsClicked()
            }
        })
        // 关闭
        findViewById<TouchDownImageView>(id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finishActivity()
            }
        })

        setTitleTextOutline()
        initNameInput()
    }

    override fun getLifecycleProvider(): Lifecycle {
        return lifecycle
    }

    override fun hideLoading() {
        // Re-enables the enter button that showEmpty disabled while a request was running; the
        // safe call tolerates a missing view.
        findViewById<TouchDownButton>(id.btn_enter)?.setEnabled(true)
        hideLoading2()

    }

    override fun showEmpty() {
        findViewById<TouchDownButton>(id.btn_enter)?.setEnabled(false)
        showLoading3()
    }

    override fun getContext4(): Context {
        return this
    }

    /**
     * Messages from the presenter are ignored.
     */
    override fun showMessage(title: String?) {

    }

    override fun showData(config: RespChatRoomConfig?) {
        // A null configuration changes nothing. applyRoomConfig runs before the type adapter is
        // told the selected type, so roomType is already settled. fillRoomName then puts the
        // server room name over the region prefill when it is non-empty.
        config?.let {
            mConfig = it
            if (config.bgImg != null) {
                bgImgId = it.bgImg.id
            }

            mGreet = mConfig.roomAnnouncement
            mIntroduce = mConfig.roomIntroduce
            mIsIntroduce = if (TextUtils.isEmpty(mIntroduce)) "2" else "1"
            applyRoomConfig(config)

            fillRoomName(it.roomName)
            rcvTypeAdapter.setSelectedType(roomType)
            rcvTypeAdapter.setData(config.chatroomConfigList)
            rcvTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Enters the room with the reply and then closes this screen.
     */
    override fun showChatRoomOpen(resp: RespChatRoomOpen) {
        buildAndEnterRoom(resp)
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册事件
        registerEventBus()
        setContentView(R.layout.activity_apply_chatroom_simple)

        setTitleBarColor()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: EventFinishActivity) {
        finishActivity()
    }

    /**
     * The positive button opens the customer-service chat; the negative one only dismisses the
     * dialog.
     */
    private fun showContactServiceDialog(itemBean: RespChatRoomConfig.RoomAuthEntity) {
        var typeName: String = itemBean.typeName
        typeName = typeName.echoTypeName()
        DialogFactory.createTwoButtonTextDialog(
            fragmentHost,
            "开启" + typeName + "需联系聊天室客服申请，考核通过后方可开启",
            "联系客服",
            "再考虑下",
            DialogInterface.OnClickListener { dialog, which -> openCustomerService() },
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * The positive button opens identity verification; the negative one dismisses the dialog.
     */
    private fun showIdentityDialog(itemBean: RespChatRoomConfig.RoomAuthEntity) {
        var typeName: String = itemBean.typeName
        typeName = typeName.echoTypeName()
        DialogFactory.createTwoButtonTextDialog(
            fragmentHost,
            "申请开启$typeName，需进行身份认证后可开启",
            "身份认证",
            "再考虑下",
            DialogInterface.OnClickListener { dialog, which -> ActivityNavigator.openIdAuth(fragmentHost) },
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * The positive button opens the entry's applyFamilyUrl in a web view titled for the family
     * application.
     */
    private fun showFamilyDialog(itemBean: RespChatRoomConfig.RoomAuthEntity) {
        var typeName: String = itemBean.typeName
        typeName = typeName.echoTypeName()
        DialogFactory.createTwoButtonTextDialog(
            fragmentHost,
            typeName + "仅可家族开启，是否申请家族？",
            "申请家族",
            "再考虑下",
            DialogInterface.OnClickListener { dialog, which -> ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, itemBean.applyFamilyUrl, "申请家族") },
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * Status "3" or "4" accepts the entry: it becomes current, its seat count, name and type are
     * copied, the seat list is rebuilt for that type, and it returns true. Other statuses return
     * false after feedback. "1" opens the service dialog and "2" the family dialog. "5" shows a
     * review toast when applyState is "1" and the identity dialog otherwise. "6" shows the toast
     * only when applyState is "1", and anything else shows a generic toast.
     */
    private fun checkRoomAuth(entity: RespChatRoomConfig.RoomAuthEntity): Boolean {
        when {
            TextUtils.equals(entity.checkStatus, "3") || TextUtils.equals(entity.checkStatus, "4") -> {
                mCurrRoomConfig = entity
                seatNum = this.mCurrRoomConfig.num
                roomName = this.mCurrRoomConfig.typeName
                roomType = this.mCurrRoomConfig.roomType

                rcvSeatAdapter.setSeatType(entity.roomType)
                rcvSeatAdapter.setSelectedSeat(seatNum)

                val ids = AppUtils2.getIdsForScene(entity.roomType)
                rcvSeatAdapter.setData(ids)
                rcvSeatAdapter.addPlaceholders()
                // The count is read back from the adapter after the rebuild, so seatNum holds
                // whatever the adapter finally marks.
                seatNum = rcvSeatAdapter.selectedSeat

                TextUtils.equals(mCurrRoomConfig.gameBtnShow, "1")
                return true
            }
            else -> {
                when (entity.checkStatus) {
                    "1" -> showContactServiceDialog(entity)
                    "2" -> showFamilyDialog(entity)
                    "5" -> if (TextUtils.equals(entity.applyState, "1")) {
                        ToastUtils.showLongToast("该厅审核中，暂时无法开启")
                    } else {
                        showIdentityDialog(entity)
                    }
                    "6" -> if (TextUtils.equals(entity.applyState, "1")) {
                        ToastUtils.showLongToast("该厅审核中，暂时无法开启")
                    }
                    else -> ToastUtils.showLongToast("暂时无法申请")
                }

                return false
            }
        }
    }

    /**
     * An empty or null room list leaves all selection state unchanged. Otherwise an earlier type
     * is kept when it is still in the list, and the first entry is used when it is not. A stored
     * seat count then overrides the entry's count. For example, on the first load roomType is "",
     * so the first entry is taken; a stored 10 then makes seatNum 10 before the adapter is
     * rebuilt.
     */
    private fun applyRoomConfig(config: RespChatRoomConfig) {
        if (!CollectionUtils.isNullOrEmpty(config.chatroomConfigList)) {
            val firstRoom = config.chatroomConfigList[0]
            var previousTypeFound = false

            if (!TextUtils.isEmpty(roomType) && !TextUtils.isEmpty(roomName)) {
                val roomAuthEntity: RespChatRoomConfig.RoomAuthEntity? = config.chatroomConfigList.firstOrNull { TextUtils.equals(it?.roomType, roomType) }
                if (roomAuthEntity != null) {
                    previousTypeFound = true
                    mCurrRoomConfig = roomAuthEntity
                    roomName = roomAuthEntity.typeName
                    seatNum = roomAuthEntity.num
                }
            }

            // 没有匹配的房间类型时，默认选中房间类型列表第一个
            if (!previousTypeFound) {
                mCurrRoomConfig = firstRoom
                roomType = firstRoom.roomType
                roomName = firstRoom.typeName
                seatNum = mCurrRoomConfig.num
            }

            // The preferences are opened per user id, so each account keeps its own last seat
            // count; -1 means none is stored.
            val mmkvPrefs = MmkvPrefs.init(this, UserAccountProvider.instance().userId)
            val seat = mmkvPrefs.getInt("last_chatroom_seat_num", -1)
            if (seat != -1) {
                seatNum = seat
            }
            // 根据房间类型显示不同数量的seatView，回填座位信息
            val ids = AppUtils2.getIdsForScene(roomType)

            // The selected seat is set before the data, so the rebuilt list can mark it;
            // selectedSeat then gives back the count that is really used.
            rcvSeatAdapter.setSelectedSeat(seatNum)
            rcvSeatAdapter.setSeatType(roomType)
            rcvSeatAdapter.setData(ids)
            rcvSeatAdapter.addPlaceholders()
            // As in checkRoomAuth, the adapter's selected seat becomes the final count.
            seatNum = rcvSeatAdapter.selectedSeat

        }

        if (::mCurrRoomConfig.isInitialized) TextUtils.equals(mCurrRoomConfig.gameBtnShow, "1")
    }

    /**
     * Copies the open-room reply and the current account into a RespChatRoomInCome and its
     * ChatRoomListEntity, then enters the room through ActivityNavigator.
     */
    private fun buildAndEnterRoom(value: RespChatRoomOpen) {
        val roomIntent = RespChatRoomInCome()
        // The account's room id is set from the reply only when it has none yet.
        if (TextUtils.isEmpty(UserAccountProvider.instance().roomId)) {
            UserAccountProvider.instance().setRoomId(value.roomId, true)
        }

        val chatRoomInfo = RespChatRoomList.ChatRoomListEntity()
        roomIntent.chatRoomInfo = chatRoomInfo
        chatRoomInfo.seatNum = value.seatNum
        chatRoomInfo.managerHeadImg = UserAccountProvider.instance().headImg
        // The manager nickname is taken from the account's region value, the same value used to
        // prefill the room name.
        chatRoomInfo.managerNickName = UserAccountProvider.instance().region
        chatRoomInfo.managerUserId = (UserAccountProvider.instance().userId)

        val appInit = AppSettings.getAppInit()
        if (appInit != null) {
            // Dress fields come from the app init data only when it exists; otherwise they stay
            // unset.
            chatRoomInfo.dressId = (appInit.dressId)
            chatRoomInfo.headDressImgUrl = (appInit.headDressImgUrl)
        }

        chatRoomInfo.roomName = (value.roomName)
        chatRoomInfo.roomAnnouncement = (value.roomAnnouncement)
        chatRoomInfo.roomId = (value.roomId)
        // This parse is skipped when roomType is empty; the guarded parse further down does the
        // same.
        if (!TextUtils.isEmpty(value.roomType)) roomIntent.roomType = Integer.parseInt(value.roomType)
        chatRoomInfo.costList = (value.costList)
        chatRoomInfo.roomType = (value.roomType)
        chatRoomInfo.identityId = (value.roomIdentityId)
        chatRoomInfo.idNoLevel = (value.roomIdNoLevel)
        chatRoomInfo.isIntroduce = (value.isIntroduce)
        chatRoomInfo.roomIntroduce = (value.roomIntroduce)
        chatRoomInfo.introduceShowType = ("1")

        chatRoomInfo.anchorLevel = (value.anchorLevel)

        roomIntent.songType = (value.songType)
        roomIntent.num = (value.num)
        roomIntent.songName = (value.songName)
        roomIntent.nickName = (value.nickName)
        roomIntent.userId = (value.userId)
        roomIntent.headImg = (value.headImg)
        roomIntent.bgImgUrl = (value.bgImgUrl)
        roomIntent.anonymousId = (value.anonymousId)

        // The anonymous id, avatar and nickname are copied from the reply into both objects, so
        // the room entry and the incoming data carry the same anonymous identity.
        val accid = roomIntent.anonymousId
        roomIntent.anonymousHeadImg = value.anonymousHeadImg
        val headImg = roomIntent.anonymousHeadImg
        roomIntent.anonymousNickName = value.anonymousNickName
        val nickName = roomIntent.anonymousNickName
        roomIntent.defaultVoiceTone = value.defaultVoiceTone

        chatRoomInfo.managerAnonymousId = accid
        chatRoomInfo.managerAnonymousNickName = nickName
        chatRoomInfo.managerAnonymousHeadImg = headImg
        var chatRoomBgImg = value.chatRoomBgImg
        // The dress image replaces the background only when the rank and dress are both non-empty
        // and the type is not "11". For example, type "11" always keeps chatRoomBgImg.
        if (!TextUtils.isEmpty(value.roomRank) && !TextUtils.isEmpty(value.roomDress) && !TextUtils.equals(value.roomType, 11.toString())) {
            chatRoomBgImg = value.roomDress
        }

        chatRoomInfo.chatRoomBgImg = chatRoomBgImg
        chatRoomInfo.roomRank = value.roomRank
        chatRoomInfo.gameBtnShow = value.gameBtnShow
        chatRoomInfo.yylGameBtnShow = value.yylGameBtnShow

        // A non-empty roomType must be numeric text, because Integer.parseInt is used.
        if (!TextUtils.isEmpty(value.roomType)) {
            roomIntent.roomType = Integer.parseInt(value.roomType)
        }
        try {
            // An empty stream type defaults to "1".
            if (TextUtils.isEmpty(value.streamType)) {
                chatRoomInfo.streamType = "1"
            } else {
                chatRoomInfo.streamType = value.streamType
            }
        } catch (e: Exception) {
            e.printStackTrace()
            chatRoomInfo.streamType = "2"
        }

        roomIntent.isShowLuckyBagV1 = value.isShowLuckyBagV1
        roomIntent.luckyBagRoomId = value.luckyBagRoomId
        roomIntent.config = value.config
        // Red-bag timing is copied only when both of its fields are non-empty; otherwise
        // redBagTimeInfoMap is left unset.
        if (value.redBagTimeInfoMap != null
            && !TextUtils.isEmpty(value.redBagTimeInfoMap.redBagTimeInfo)
            && !TextUtils.isEmpty(value.redBagTimeInfoMap.stage)
        ) {
            roomIntent.redBagTimeInfoMap = RespChatRoomInCome.RedBagTimeInfoMapBean()
            roomIntent.redBagTimeInfoMap.redBagTimeInfo = value.redBagTimeInfoMap.redBagTimeInfo
            roomIntent.redBagTimeInfoMap.stage = value.redBagTimeInfoMap.stage
        }

        roomIntent.isCostUser = value.isCostUser
        roomIntent.chatRoomSendLotteryTicket = value.chatRoomSendLotteryTicket

        ActivityNavigator.enterChatRoomSimple(this, roomIntent)
    }

    /**
     * Returns the receiver unchanged, so the dialogs show typeName as it is.
     */
    private fun String.echoTypeName(): String {
        return this
    }

}
