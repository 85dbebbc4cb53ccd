/*
 * Shows a room's chat messages in a compact RecyclerView and keeps it scrolled to the newest
 * message unless the user has dragged away. After inflation it fills the list from the queue
 * center's history and registers with RoomDataObserver for messages and index selections, then
 * unregisters on detach. Each message callback updates the adapter and then calls
 * refreshNewMsgHint, which either scrolls to the bottom or shows the new-message hint, based on
 * the shared isScrolling flag set by the scroll listener. onIndexSelected searches backwards for a
 * message mentioning the user and, after a layout pass plus a delay, may show a popup that scrolls
 * to it. onFinishInflate must run before any callback, because the adapter and layout manager are
 * lateinit.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.room.data.ChatRoomManager
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.RoomMsgListener
import com.elnedex.yuebaobao.room.callback.SelectionListener
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.ui.adapter.ChatRoomMsgAdapter
import com.elnedex.yuebaobao.ui.view.ImageTextView
import com.elnedex.yuebaobao.ui.widget.pop.AtMePopup
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.DensityUtils
import net.lucode.hackware.magicindicator.UIUtil

class RoomSmallMessageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) , RoomMsgListener , SelectionListener {
    /**
     * Index of the mention found by onIndexSelected, kept between calls; the value 0 is treated as
     * "nothing found".
     */
    var mIndexOfAtMsg = 0
    /**
     * Unregisters both listeners that init registered, so the observer stops calling this view
     * once it is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomDataObserver.getInstance().setRoomMsgListener(this, false)
        RoomDataObserver.getInstance().setSelectionListener(this, false)
    }

    /**
     * Assigned in setupRecyclerView; reading it before onFinishInflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private var popup: AtMePopup? = null

    private lateinit var mMsgAdapter: ChatRoomMsgAdapter

    /**
     * Set by a user drag and cleared only when scrolling settles near the bottom or when
     * refreshNewMsgHint auto-scrolls.
     */
    private var isScrolling: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Called here because setup looks up child views by id, and they exist only after
        // inflation.
        init()
    }
    
    /**
     * 是否距离底部太远
     *
     */
    private fun isFarFromBottom(): Boolean {
        val recyclerView = this.findViewById<RecyclerView>(R.id.rv_chat_room_msg_small)
        if (recyclerView?.layoutManager == null) {
            return false
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Example with 10 messages: last visible position 7 gives 7 < 8, so far; position 8 gives
        // not far. Without a layout manager it returns false.
        return layoutManager.findLastVisibleItemPosition() < mMsgAdapter.getData().size - 2
    }

    /**
     * 初始化recycleView
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        this.findViewById<RecyclerView>(R.id.rv_chat_room_msg_small)?.layoutManager = layoutManager

        // A 3 dp gap, applied as the top offset of every item.
        val space = DensityUtils.dpToPx(context, 3)
        this.findViewById<RecyclerView>(R.id.rv_chat_room_msg_small)
                ?.addItemDecoration(TopSpaceItemDecoration(space))

        // Android 5.0 及以下关闭列表动画
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // Zero durations plus no change animations make item updates appear instantly on these
            // older API levels.
            this.findViewById<RecyclerView>(R.id.rv_chat_room_msg_small)?.itemAnimator?.run {
                addDuration = 0L
                changeDuration = 0L
                moveDuration = 0L
                removeDuration = 0L
                (this as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
        }

        // Copies the history into a new list, so the adapter's list is separate from the one the
        // queue center returns.
        val msgList = ArrayList<RoomMsg>()
        RoomDataQueueCenter.instance
                .getHistory()
                .let { msgList.addAll(it) }
        mMsgAdapter = (ChatRoomMsgAdapter(msgList))

        this.findViewById<RecyclerView>(R.id.rv_chat_room_msg_small)?.adapter = mMsgAdapter
        this.findViewById<RecyclerView>(R.id.rv_chat_room_msg_small)
                ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recycler: RecyclerView, newScrollState: Int) {
                        super.onScrollStateChanged(recycler, newScrollState)
                        if (newScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true
                        } else if (newScrollState == RecyclerView.SCROLL_STATE_IDLE && !isFarFromBottom()) {
                            this@RoomSmallMessageView.findViewById<ImageTextView>(R.id.tv_new_msg_small)
                                    ?.visibility = View.GONE
                            isScrolling = false
                        }
                    }
                })
        this.findViewById<ImageTextView>(R.id.tv_new_msg_small)?.setOnClickListener {
            //跳转到最近一条消息
            this@RoomSmallMessageView.findViewById<ImageTextView>(R.id.tv_new_msg_small)
                    ?.visibility = View.GONE
            // Jumps to the last item (itemCount - 1) with its top aligned to the list's top.
            val msgSize = mMsgAdapter.itemCount
            layoutManager.scrollToPositionWithOffset(msgSize - 1,0)
        }
         // isScrolling starts false, so this first call scrolls to the newest history message.
         refreshNewMsgHint()
    }

    /**
     * 加载数据
     */
    private fun init() {
        setupRecyclerView()
        RoomDataObserver.getInstance().setRoomMsgListener(this, true)
        RoomDataObserver.getInstance().setSelectionListener(this, true)

    }
    
    
    private class TopSpaceItemDecoration(private val topSpace: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = this@TopSpaceItemDecoration.topSpace
        }
    }
    
    
    /**
     * 更新列表-提示有新消息
     *
     */
    private fun refreshNewMsgHint() {
        // Index of the last message; this is -1 when the list is empty.
        val msgSize = mMsgAdapter.getData().size - 1
        // Auto-scrolls unless the user has dragged and is still far from the bottom; both
        // conditions are needed to keep the position.
        if (!isScrolling || !isFarFromBottom()) {
            layoutManager.scrollToPositionWithOffset(msgSize,0)
            this.findViewById<ImageTextView>(R.id.tv_new_msg_small)?.visibility = View.GONE
            isScrolling = false
        } else if (layoutManager.findLastVisibleItemPosition() <= msgSize) {
            if (this.findViewById<ImageTextView>(R.id.tv_new_msg_small)?.visibility == View.VISIBLE) {
                return
            }
            this.findViewById<ImageTextView>(R.id.tv_new_msg_small)?.visibility = View.VISIBLE
        }

    }

    /**
     * 有信息接收到
     * @param msg
     */
    override fun onMsgReceived(msg: RoomMsg) {
        // Appends a single message at the end before re-evaluating the scroll position.
        mMsgAdapter.addData(msg)
        refreshNewMsgHint()
    }

    override fun onMsgsAppended(msgList: ArrayList<RoomMsg>) {
        // Replaces the whole list with the given messages.
        mMsgAdapter.replaceData(msgList)
        refreshNewMsgHint()
    }

    override fun onMsgsLoaded(msgs: ArrayList<RoomMsg>, previousCount: Int, loadedCount: Int) {

        // When previousCount is 0, the batch is inserted at position 0, ahead of any existing
        // items; otherwise it is appended at the end.
        if (previousCount == 0) {
            mMsgAdapter.addData(previousCount, msgs)
        } else {
            mMsgAdapter.addData(msgs as Collection<RoomMsg>)
        }

        refreshNewMsgHint()
    }

    //定位到消息列表相应位置
    override fun onIndexSelected(atUuid: Int) {

        // Runs only while a pending mention id exists and the list holds at least 5 messages.
        if (!TextUtils.isEmpty(ChatRoomManager.getInstance().atMeUuid)) {
            if (mMsgAdapter.getData() != null) {
                if (mMsgAdapter.getData().size >= 5) {
                    // Walks from newest to oldest. A message whose content contains "@" plus the
                    // user's region stores its index, clears the pending id and ends the search.
                    // Reaching the message whose uuid equals the pending id clears the id and
                    // returns without a popup.
                    for (i in mMsgAdapter.getData().size - 1 downTo 0) {
                        val yebbUser = UserAccountProvider.instance()
                        val region = yebbUser.region
                        if (!TextUtils.isEmpty(mMsgAdapter.getData().get(i).content)){
                            if (mMsgAdapter.getData().get(i).content.toString().contains("@${region}")) {

                                mIndexOfAtMsg = i
                                ChatRoomManager.getInstance().atMeUuid = ""
                                break
                            }
                        }

                        if (mMsgAdapter.getData().get(i).uuid == ChatRoomManager.getInstance().atMeUuid) {
                            ChatRoomManager.getInstance().atMeUuid = ""
                            return
                        }
                    }
                    // No mention was found, or the stored index is 0.
                    if (mIndexOfAtMsg == 0) {
                        return
                    }
                    if (layoutManager != null) {
                        rootView?.run {
                            //布局完毕后
                            this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    rootView.postDelayed(object : Runnable {
                                        override fun run() {

                                            // 定位并显示出气泡
                                            val index = layoutManager.findFirstVisibleItemPosition()
                                            // The popup appears only when the mention is above the
                                            // visible area; the index moves back one, with a floor
                                            // of 0. Example: mention at 3, first visible 6, so the
                                            // popup scrolls to 2.
                                            if (mIndexOfAtMsg < index) {
                                                mIndexOfAtMsg--
                                                if (mIndexOfAtMsg < 0) {
                                                    mIndexOfAtMsg = 0
                                                }
                                                showAtPopup(this@RoomSmallMessageView.context, mIndexOfAtMsg)
                                            }
                                        }

                                    }, 500)

                                    // Removes itself after the first layout, so the delayed check
                                    // runs once per selection.
                                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            })
                        }
                    }
                }
            }
        }
    }


    private fun showAtPopup(context: Context, index: Int) {
        if (AppPrefs.isAnonymous() || AppUtils.isContextAlive(context))
            return

        // Prevents stacking a second popup while one is showing.
        if (popup != null && popup!!.isShowing)
            return

        rootView.post {
            popup = AtMePopup(context)
            popup!!.isOutsideTouchable = false
            popup!!.isTouchable = true
            // The negative y offset lifts the popup 50 dp from where showAsDropDown would place it
            // below rootView.
            popup!!.showAsDropDown(rootView, 0,
                    -UIUtil.dip2px(context, 50.0))
            popup!!.setListener(object : OnItemSelectListener<Int> {


                override fun onItemSelected(option: Int) {

                    if (null != layoutManager) {
                        layoutManager.run {
                            this.scrollToPosition(index)
                            // Brings the item on screen, then aligns it to the top of the list.
                            this.scrollToPositionWithOffset(index, 0)
                        }
                    }
                }
            })
        }
    }

    fun clearMessages() {
        // Replaces the data with an empty list; isScrolling and the hint's visibility stay
        // unchanged.
        mMsgAdapter.setNewData(ArrayList())
    }

    /**
     * Has no effect; the argument is ignored.
     */
    fun setViewShown(shown: Boolean) {}

}
