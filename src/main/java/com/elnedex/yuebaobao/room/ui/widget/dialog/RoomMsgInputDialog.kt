/*
 * Shows a bottom dialog where a room member types a chat message and sends it either as a plain
 * message or as a paid danmaku. initViews wires up the input field, the danmaku switch and the
 * price radio group. It also fetches the quick-message list and attaches a SoftKeyboardHelper
 * whose onResize callback closes the dialog when the keyboard hides. Every send goes through
 * sendText, or a quick-message tap, into sendMsg, which hands the text, the danmaku flag and a
 * price to the RoomController matching the user's role. The danmaku labels are rebuilt from
 * AppSettings.propList at startup and on each EventDanmaPropNum event, and the unsent text is
 * written back to AppSettings on dismiss.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.nim.chatroom.friends.controller.RoomMsgDispatcher
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.eventbus.EventDanmaPropNum
import com.elnedex.yuebaobao.api.ApiRequests
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomManager
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomFastList
import com.elnedex.yuebaobao.nim.chatroom.adapter.FastMsgAdapter
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.control.RoomController
import com.elnedex.yuebaobao.room.control.RoomCreatorController
import com.elnedex.yuebaobao.ui.view.ResizeLayout
import com.elnedex.yuebaobao.ui.widget.dialog.BaseBottomAnimDialog
import com.elnedex.yuebaobao.util.ClickThrottle
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.DeviceInfo
import com.elnedex.yuebaobao.util.LogHelper
import com.elnedex.yuebaobao.util.SoftKeyboardHelper
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kotlinx.android.synthetic.main.dialog_room_msg_input.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RoomMsgInputDialog : BaseBottomAnimDialog(), View.OnClickListener, ResizeLayout.OnResizeListener {
    /**
     * Created in initViews when the fragment has an activity; onDismiss detaches it, releases it
     * and sets it back to null.
     */
    private var keyboardHelper: SoftKeyboardHelper? = null
    /**
     * Current danmaku price, which the radio group sets to 10, 50 or 100; sendText matches it
     * against prop prices and compares it with the diamond balance. It starts at 10, which matches
     * the first option.
     */
    private var danmuPrice = 10

    override fun getLayout(): Int {
        return R.layout.dialog_room_msg_input
    }

    /**
     * 设置艾特功能
     *
     * @param userId 被艾特用户的id
     */
    fun insertMention(userId: String?) {
        // Null ids and the current user's own id are ignored; otherwise the raw id, not a
        // nickname, is appended with a space on each side, and the cursor is moved to the end.
        if (userId == null) {
            return
        }

        //判断一下是否是自己本人，如果是自己本人，就不添加"@"
        val userSession = UserAccountProvider.instance()
        if (TextUtils.equals(userSession.userId, userId)) {
            return
        }

        editTextMessage!!.append(" @$userId ")

        // The map is stored on the view under tag key 100002 and replaces any earlier map, so only
        // the most recently mentioned id is kept there.
        val mentionNames: MutableMap<String, String> = HashMap<String, String>()
        mentionNames.put("userId", userId)
        //把@的人的id放到tag里
        editTextMessage!!.setTag(100002, mentionNames)
        editTextMessage!!.setSelection(editTextMessage!!.getText().length)
        editTextMessage!!.requestFocus()
    }

    /**
     * EventBus registration comes first so prop-count events can refresh the price labels; it is
     * undone in onDetach.
     */
    override fun initViews() {
        //必须要注册用来接收道具包变化的通知的EventBus.
        EventBus.getDefault().register(this)

        // When DeviceInfo.hasLightSensor reports true, the keyboard area is held to at least half
        // the screen height; the same check later decides whether tapping that area also dismisses
        // the dialog.
        if (DeviceInfo.hasLightSensor(context)) {
            layout_key_board!!.setMinimumHeight(DensityUtils.getScreenRect(context).height() / 2)
        }

        //恢复上次保存的输入内容
        editTextMessage!!.setText(AppSettings.getRoomId())

        // The field is first filled with the text onDismiss saved through AppSettings.setRoomId; a
        // non-empty "content" argument is then appended after it as " @name ".
        val arguments = arguments
        val atNickname: String = arguments?.getString("content") ?: ""
        if (!TextUtils.isEmpty(atNickname)) {
            editTextMessage!!.append(" @")
            editTextMessage!!.append(atNickname)
            editTextMessage!!.append(" ")
        }
        // Moves the cursor to the end so that typing continues after the restored text and any
        // mention.
        editTextMessage!!.setSelection(editTextMessage!!.getText().length)
        // Both IME_ACTION_SEND and IME_ACTION_UNSPECIFIED are consumed and call sendText; any
        // other action returns false and gets default handling.
        editTextMessage!!.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText()
                return@OnEditorActionListener true
            }
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                sendText()
                return@OnEditorActionListener true
            }
            false
        })
        editTextMessage!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Passes the after count as the state argument, so mention clean-up runs only when
                // characters are removed and nothing replaces them.
                handleMentionDelete(this, s, after, start)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Tapping the keyboard area hides the soft input, and it closes the dialog when
        // hasLightSensor is false; the null checks guard against taps after the view or context is
        // gone.
        layout_key_board!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (editTextMessage == null || context == null) {
                    return
                }

                DensityUtils.hideSoftInput(context, editTextMessage)
                if (!DeviceInfo.hasLightSensor(context)) {
                    dismiss()
                }
            }
        })
        // Distance in pixels that the danmaku price bar slides; 40dp becomes 120px at density 3.
        val danmuOffset = DensityUtils.dpToPx(context, 40)
        // Turning the switch on slides danmuLay up from 40dp below into place, and turning it off
        // slides it back down, each over 200ms; the hint text changes with it.
        btn_open_danmaku!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, b: Boolean) {
                if (b) {
                    editTextMessage!!.setHint("已开启弹幕模式")
                    val animator = ObjectAnimator.ofFloat(danmuLay, "translationY", danmuOffset.toFloat(), 0f)
                    animator.setDuration(200)
                    animator.start()
                } else {
                    editTextMessage!!.setHint("说点什么吧～")
                    val animator = ObjectAnimator.ofFloat(danmuLay, "translationY", 0f, danmuOffset.toFloat())
                    animator.setDuration(200)
                    animator.start()
                }
            }
        })
        // A checked id other than rb_1, rb_2 or rb_3 leaves danmuPrice unchanged.
        rg_danmu_prise!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_1 -> {
                        danmuPrice = 10
                    }
                    R.id.rb_2 -> {
                        danmuPrice = 50
                    }
                    R.id.rb_3 -> {
                        danmuPrice = 100
                    }
                }
            }
        })

        tv_send_msg!!.setOnClickListener(this)
        emojiIv!!.setOnClickListener(this)

        // A positive "danmakuLevel" argument switches danmaku mode on, which also runs the
        // slide-in animation above.
        if (arguments != null) {
            //传入弹幕等级时默认开启弹幕
            if (arguments.getInt("danmakuLevel", 0) > 0) {
                btn_open_danmaku!!.setChecked(true)
            }
        }

        // Asks the window to keep the soft keyboard visible while the dialog is shown.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        refreshDanmuPrices()
        loadFastMsgList()

        val activity = activity
        // The helper watches layout_key_board for keyboard changes and reports them to onResize;
        // padding adjustment is turned off.
        keyboardHelper = activity?.let { SoftKeyboardHelper(it, layout_key_board) }
        keyboardHelper!!.setResizeListener(this)
        keyboardHelper!!.setAdjustPadding(false)
        keyboardHelper!!.attach()
        DensityUtils.focusAndShowSoftInput(context, editTextMessage)
    }

    private fun handleMentionDelete(watcher: TextWatcher, s: CharSequence,
                                    state: Int, start: Int) {
        val mentionSelect = " @"
        val mentionSelectSpace = " @" + " "


        if (s.contains("@") && state < 1) {
            // The watcher is detached because setText below would otherwise trigger
            // beforeTextChanged again and re-enter this method.
            editTextMessage!!.removeTextChangedListener(watcher)
            val tempStr = s.toString()
            // Adding one makes the prefix include the character being deleted.
            val startIndex = (start + 1)


            //通过昵称匹配查找
            val chatRoomManager = RoomManager.RoomManagerHolder.getInstance().getChatRoomManager(ChatRoomManager.getInstance().roomId)

            var isDeleteFlag = false

            // Each member's nickname is tried in turn; a later match can overwrite text already
            // set by an earlier one.
            if (chatRoomManager != null) {
                for (mutableEntry in chatRoomManager.entries) {
                    val mutableEntryValue = "${mutableEntry.value.nickName}"


                    val indexOfAt = " @$mutableEntryValue"

                    // The mention must appear somewhere in the text up to and including the
                    // deleted character before its exact position is checked.
                    isDeleteFlag = tempStr.substring(0, startIndex).contains(indexOfAt)
                    if (isDeleteFlag) {
                        val mentionString = tempStr.substring(
                                startIndex - indexOfAt.length, startIndex)

                        if (mentionString == mentionSelect + mutableEntryValue) {
                            val targetStr = tempStr.substring(0,
                                    startIndex - mentionSelect.length - mutableEntryValue.length)
                            editTextMessage!!.setText(targetStr)
                        } else {
                            // Covers deleting the trailing space after a mention. Example: in "hi
                            // @Amy ", deleting index 7 gives startIndex 8, the substring from 2 to
                            // 8 is " @Amy ", and the field becomes "hi".
                            val mentionStringSpace = tempStr.substring(startIndex - mentionSelectSpace.length - mutableEntryValue.length, startIndex)
                            if (mentionStringSpace == mentionSelect + mutableEntryValue + " ") {
                                val targetStr = tempStr.substring(0, startIndex - mentionSelectSpace.length - mutableEntryValue.length)
                                editTextMessage!!.setText(targetStr)
                            }
                        }
                        editTextMessage!!.setSelection(editTextMessage!!.getText().length)
                    }
                }
            }

            // Focus is restored and the same watcher is re-attached, so later edits are checked
            // again.
            editTextMessage!!.requestFocus()
            editTextMessage!!.addTextChangedListener(watcher)
        }
    }

    /**
     * The request is disposed at ON_DESTROY; API and network errors are ignored, so the
     * quick-message row simply stays as it was.
     */
    private fun loadFastMsgList() {
        ApiRequests.getChatRoomFastList()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : ResultSubscriber<RespChatRoomFastList>() {
                    override fun onSuccess(t: RespChatRoomFastList?) {
                        showFastList(t)
                    }

                    override fun onApiError(code: Int, message: String?, data: Any?) {
                        // 不处理
                    }

                    override fun onNetError(error: String?) {
                        // 不处理
                    }
                })
    }

    /**
     * Posted when the danmaku prop counts change; it refreshes the free-count labels.
     */
    @Subscribe
    public fun onEvent(event: EventDanmaPropNum) {
        refreshDanmuPrices()
    }

    /**
     * Pairs with the register call in initViews, so this instance stops receiving events once it
     * leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closes the dialog when the keyboard hides, but only while the fragment is added and not
     * detached. Returning false leaves other handling in SoftKeyboardHelper unchanged.
     */
    override fun onResize(keyboardShown: Boolean): Boolean {
        //键盘收起时关闭dialog
        if (!keyboardShown) {
            if (isAdded && isDetached == false) {
                dismiss()
            }
        }

        return false
    }

    /**
     * Empty text is ignored, and text above 300 width units from ImageUrlUtils.getWidthUnits is
     * rejected with a toast. A danmaku is sent when the user holds a type "401" prop at the chosen
     * price or has enough diamonds. Otherwise the plain message goes out with a level-based price
     * code.
     */
    private fun sendText() {
        val msg = editTextMessage!!.getText().toString()
        if (TextUtils.isEmpty(msg)) {
            return
        }

        if (ImageUrlUtils.getWidthUnits(msg) > 300) {
            ToastUtils.showText(("文字太多了"))
            return
        }

        //如果开启开关
        if (btn_open_danmaku!!.isChecked) {
            //有道具不用钻石
            if (!CollectionUtils.isNullOrEmpty(AppSettings.propList)) {
                // Only a prop of type "401" whose price equals danmuPrice and whose count is above
                // zero qualifies; the first such prop sends immediately.
                for (propsBean in AppSettings.propList) {
                    if (TextUtils.equals(propsBean.propType, "401")) {
                        val price = propsBean.price
                        if (price != null && price == danmuPrice && propsBean.propNum > 0) {
                            sendMsg(msg, true, danmuPrice)
                            return
                        }
                    }
                }
            }
            //判断余额是否足够
            if (danmuPrice > UserAccountProvider.instance().diamond) {
                // Example: with danmuPrice 50 and 30 diamonds, the controller's not-enough handler
                // runs and nothing is sent.
                roomController.onDiamondNotEnough()
            } else {
                sendMsg(msg, true, danmuPrice)
            }
        } else {
            //注意哦热评弹幕的判断等级是 1000 12  9  6
            var price = 0
            // Levels 12 to 999 map to -10003, 9 to 11 to -10002, and 6 to 8 to -10001; lower
            // levels, levels of 1000 or more, and a level string that fails to parse all keep 0.
            // Example: level "10" gives -10002.
            try {
                val userSession = UserAccountProvider.instance()
                val level = Integer.valueOf(userSession.level)

                if (level < 1000) {
                    if (level >= 12) {
                        price = -10003
                    } else if (level >= 9) {
                        price = -10002
                    } else if (level >= 6) {
                        price = -10001
                    }
                }
            } catch (e1: Exception) {
                LogHelper.logError(e1.message)
            }
            sendMsg(msg, false, price)
        }
    }

    /**
     * Evaluated on each access, so creators get RoomCreatorController and everyone else gets
     * RoomAudienceController, based on the room state at call time.
     */
    private val roomController: RoomController
        get() = if (ChatRoomManager.getInstance().isCreator) {
            RoomCreatorController.getInstance()
        } else {
            RoomAudienceController.getInstance()
        }

    /**
     * After handing the message to the controller, the field is cleared and the send button is
     * disabled. A coroutine re-enables the button on the main thread 2000ms later, which limits
     * typed sends to one every two seconds.
     */
    private fun sendMsg(msg: String, isDanmu: Boolean, price: Int) {
        roomController.sendMessage(msg, isDanmu, price)
        editTextMessage!!.setText("")

        // 倒计时
        val job = GlobalScope.launch {
            // The safe call on tv_send_msg inside the coroutine tolerates the view being gone by
            // the time the delay ends.
            delay(2000)
            withContext(Dispatchers.Main) {
                tv_send_msg?.isEnabled = true
                if (isActive) {
                    cancel()
                }
            }
        }
        job.start()
        tv_send_msg?.isEnabled = false
    }

    /**
     * 打开房间面板
     */
    private fun openRoomPanel() {
        roomController.openRoomPanel()
    }

    /**
     * The emoji button closes this dialog and then asks the controller to open the room panel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.emojiIv -> {
                dismiss()
                openRoomPanel()
            }
            R.id.tv_send_msg -> {
                sendText()
            }
        }
    }

    /**
     * The current text is saved through AppSettings.setRoomId so that initViews can restore it
     * next time; then the keyboard is hidden and the helper is torn down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (editTextMessage != null && context != null) {
            val editTextRoomId = editTextMessage!!.getText().toString()
            AppSettings.setRoomId(editTextRoomId)

            DensityUtils.hideSoftInput(context, editTextMessage)
        }
        keyboardHelper?.let {
            it.detach()
            it.release()
            keyboardHelper = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The guard skips the refresh when the synthetic rb_1 view is not available or the fragment is
     * not attached. Each option shows its free prop count when it is above zero and its diamond
     * price otherwise.
     */
    private fun refreshDanmuPrices() {
        // 属性未初始化 或者 dialog未显示 时刷新会出错
        if (rb_1 == null || !isAdded || isDetached) {
            return
        }
        if (!CollectionUtils.isNullOrEmpty(AppSettings.propList)) {
            var freeNormalCount = 0
            var freeMiddleCount = 0
            var freeSeniorCount = 0
            // Only type "401" props priced at 10, 50 or 100 count; if several props share a price,
            // the last one in the list sets the count.
            for (propsBean in AppSettings.propList) {
                if (TextUtils.equals(propsBean.propType, "401") && propsBean.price != null && propsBean.price == 10) {
                    freeNormalCount = propsBean.propNum
                    continue
                }
                if (TextUtils.equals(propsBean.propType, "401") && propsBean.price != null && propsBean.price == 50) {
                    freeMiddleCount = propsBean.propNum
                    continue
                }
                if (TextUtils.equals(propsBean.propType, "401") && propsBean.price != null && propsBean.price == 100) {
                    freeSeniorCount = propsBean.propNum
                }
            }

            if (freeNormalCount > 0) {
                val sp = SpannableString("普通弹幕\n${freeNormalCount}条免费")
                // Sets the first four characters, the option title, to 10dp; the count or price
                // line after the newline keeps the default size.
                sp.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                rb_1.text = sp
            } else {
                val sp = SpannableString("普通弹幕\n${10}钻/条")
                sp.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                rb_1.text = sp
            }

            if (freeMiddleCount > 0) {
                val sp = SpannableString("中级弹幕\n${freeMiddleCount}条免费")
                sp.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                rb_2.text = sp
            } else {
                val sp = SpannableString("中级弹幕\n${50}钻/条")
                sp.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                rb_2.text = sp
            }

            if (freeSeniorCount > 0) {
                val sp = SpannableString("高级弹幕\n${freeSeniorCount}条免费")
                sp.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                rb_3.text = sp
            } else {
                val sp = SpannableString("高级弹幕\n${100}钻/条")
                sp.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                rb_3.text = sp
            }
        } else {
            // With no props at all, each option shows its fixed diamond price: 10, 50 and 100.
            val sp1 = SpannableString("普通弹幕\n${10}钻/条")
            sp1.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rb_1.text = sp1
            val sp2 = SpannableString("中级弹幕\n${50}钻/条")
            sp2.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rb_2.text = sp2
            val sp3 = SpannableString("高级弹幕\n${100}钻/条")
            sp3.setSpan(AbsoluteSizeSpan(10, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rb_3.text = sp3
        }
    }

    /**
     * Stops at a null response.
     */
    fun showFastList(fastList: RespChatRoomFastList?) {
        if (fastList == null) {
            return
        }
        // The dispatcher is switched on or off from isNew before any display checks, so it updates
        // even when the list is hidden.
        RoomMsgDispatcher.instance.setActive(TextUtils.equals(fastList.isNew, "1"))
        // The list is shown only when chatRoomFastContentIsShow and isNew are both "1" and
        // fastList has at least one entry.
        if (!TextUtils.equals(fastList.chatRoomFastContentIsShow, "1") || !TextUtils.equals(fastList.isNew, "1") || fastList.fastList == null || fastList.fastList.isEmpty()) {
            return
        }
        val hotCommentsLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRcvFastMsg?.setLayoutManager(hotCommentsLinearLayoutManager)

        val dataList: MutableList<String> = ArrayList()
        for (fastBean in fastList.fastList) {
            dataList.add(fastBean.description)
        }
        mRcvFastMsg?.setVisibility(if (CollectionUtils.isNullOrEmpty(dataList)) View.GONE else View.VISIBLE)
        if (CollectionUtils.isNullOrEmpty(dataList)) {
            return
        }
        // The adapter and decoration are created only the first time; later calls just replace the
        // adapter's data.
        if (mRcvFastMsg?.getAdapter() == null) {
            val fastMsgAdapter = FastMsgAdapter(dataList)
            mRcvFastMsg?.setAdapter(fastMsgAdapter)
            // Gives every item a 10dp right gap except the last, whose position equals
            // dataList.size - 1.
            mRcvFastMsg?.addItemDecoration((object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (mRcvFastMsg.getChildAdapterPosition(view) == (dataList.size - 1)) {
                        outRect.right = DensityUtils.dpToPx(context, 0)
                    } else {
                        outRect.right = DensityUtils.dpToPx(context, 10)
                    }
                }
            }))
            // A tap that ClickThrottle allows sends the phrase as a plain message at price 0,
            // hides the keyboard and closes the dialog; a throttled tap only shows a toast.
            fastMsgAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (ClickThrottle.isClickAllowed()) {
                        val `object` = adapter.getItem(position) as String?
                        if (`object` != null)
                            sendMsg(`object`, false, 0)
                        DensityUtils.hideSoftInput(context, editTextMessage)
                        dismiss()
                    } else {
                        ToastUtils.showMessage(" 请勿频繁发送消息！")
                    }
                }
            })

        } else {
            //刷新
            val adapter = mRcvFastMsg.getAdapter() as FastMsgAdapter
            // Replaces the existing adapter's items with the newly fetched phrases.
            adapter.setNewData(dataList)
        }
    }
}
