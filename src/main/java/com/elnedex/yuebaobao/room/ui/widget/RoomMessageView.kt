/*
 * Shows the room's chat messages in a RecyclerView, fed from RoomDataQueueCenter history and from
 * RoomDataObserver callbacks. The callbacks are registered when the view is created and
 * unregistered on detach. The adapter is built lazily by the first refreshMessages(true); until
 * then every message callback is ignored, as is every callback while viewShown is false. After
 * each change, updateNewMsgIndicator either scrolls to the last message or, when the user has
 * dragged the list up, keeps the position and shows the new-message banner, which jumps to the end
 * when tapped.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.room.callback.RefreshListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.RoomMsgListener
import com.elnedex.yuebaobao.room.data.RoomDataQueueCenter
import com.elnedex.yuebaobao.room.model.RoomMsg
import com.elnedex.yuebaobao.room.ui.adapter.ChatRoomMsgAdapter
import com.elnedex.yuebaobao.util.DensityUtils
import kotlinx.android.synthetic.main.layout_chatroom_msg2.view.*

class RoomMessageView : ConstraintLayout, RoomMsgListener, RefreshListener {

    private lateinit var msgAdapter: ChatRoomMsgAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var viewShown = true

    // Set to true when the user drags. It is cleared when the list settles at the bottom or when
    // updateNewMsgIndicator auto-scrolls.
    private var userScrolling = false

    // True when the last visible item is more than one row above the end. With 10 messages,
    // lastPosition is 8, so a last visible index of 7 or lower counts as scrolled up, while 8 or 9
    // does not.
    private fun checkScrolledUp(): Boolean {
        if (rv_chat_room_msg == null || rv_chat_room_msg.layoutManager == null) return false

        val layoutManager = rv_chat_room_msg.layoutManager as LinearLayoutManager
        val first = layoutManager.findLastVisibleItemPosition()
        val lastPosition = msgAdapter.getData().size - 2
        return first < lastPosition
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(context)
        rv_chat_room_msg?.layoutManager = layoutManager;
        val dividerHeight = DensityUtils.dpToPx(context, 3)
        rv_chat_room_msg?.addItemDecoration(ItemSpacingDecoration(dividerHeight))

        // The adapter gets its own mutable list built from the current history.
        val msgs: MutableList<RoomMsg> = mutableListOf()
        msgs.addAll(RoomDataQueueCenter.instance.getHistory())
        msgAdapter = ChatRoomMsgAdapter(msgs)
        rv_chat_room_msg?.adapter = msgAdapter
        rv_chat_room_msg?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging marks the list as user-scrolled. Coming to rest at the bottom hides the
                // banner and resumes auto-scroll; coming to rest higher up changes nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!checkScrolledUp()) {
                        tv_new_msg?.visibility = View.GONE
                        userScrolling = false
                    }
                }
            }
        })
        tv_new_msg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tv_new_msg?.visibility = View.GONE
                val size = msgAdapter.itemCount
                // Jumps straight to the last item without animation.
                layoutManager.scrollToPositionWithOffset(size - 1, 0)
            }
        })
        updateNewMsgIndicator()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // Both shorter constructors chain here, so every instance inflates the layout and registers
    // its listeners.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.layout_chatroom_msg2, this);
        v_system_holder.applyStatusBar()

        // Registration happens only here, and onDetachedFromWindow removes it, so a view
        // re-attached after a detach no longer gets callbacks.
        RoomDataObserver.instance.setActionListener(this, true)
        RoomDataObserver.instance.setRoomMsgListener(this, true)
    }

    // Auto-scrolls unless the user has dragged and the list is still scrolled up. For example,
    // after a drag that ends at the bottom, the next message scrolls into view.
    private fun updateNewMsgIndicator() {
        val lastPosition = msgAdapter.getData().size - 1
        if (userScrolling && checkScrolledUp()) {
            if (layoutManager.findLastVisibleItemPosition() <= lastPosition) {
                if (tv_new_msg == null || tv_new_msg?.visibility != View.VISIBLE) {
                    tv_new_msg?.visibility = View.VISIBLE
                }
            }
        } else {
            layoutManager.scrollToPositionWithOffset(lastPosition, 0)
            tv_new_msg?.visibility = View.GONE
            userScrolling = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomDataObserver.instance.setActionListener(this, false)

        RoomDataObserver.instance.setRoomMsgListener(this, false)
    }

    // Only records the flag, without reloading, unlike refreshMessages.
    fun setViewShown(shown: Boolean) {
        viewShown = shown;
    }

    // A hidden view only records the flag; the first shown call builds the list, later ones reload
    // the history.
    fun refreshMessages(shown: Boolean) {
        viewShown = shown
        if (!shown) return
        if (this::msgAdapter.isInitialized) {
            val msgs = ArrayList<RoomMsg>()
            msgs.addAll(RoomDataQueueCenter.instance.getHistory())
            msgAdapter.setNewData(msgs)
            updateNewMsgIndicator()
        } else {
            setupRecycler()
        }
    }

    // Hands the full list to replaceData instead of appending it.
    override fun onMsgsAppended(data: ArrayList<RoomMsg>) {
        if (!viewShown) return

        if (this::msgAdapter.isInitialized) {
            msgAdapter.replaceData(data)
            updateNewMsgIndicator()
        }
    }

    // Appends the loaded batch to the adapter.
    override fun onMsgsLoaded(data: ArrayList<RoomMsg>, from: Int, to: Int) {
        if (!viewShown) return
        if (this::msgAdapter.isInitialized) {
            msgAdapter.addData(data as Collection<RoomMsg>)
            updateNewMsgIndicator()
        }
    }

    override fun onMsgReceived(data: RoomMsg) {
        if (!viewShown) return
        if (this::msgAdapter.isInitialized) {
            msgAdapter.addData(data)
            updateNewMsgIndicator()
        }
    }

    // Intentionally empty.
    override fun onRefresh() {

    }

    //Customize Divider
    class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * Every item, the first included, gets a top gap of 3 dp, set in setupRecycler.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = spacing
        }
    }

}
