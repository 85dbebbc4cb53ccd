/*
 * Shows the end-of-room summary: the host's nickname and avatar, the duration as hh:mm:ss, a
 * count, a room type image and, if the server supplies them, a horizontal row of recommended
 * rooms. The host calls setListener and then showRoomEnd and showRecommendRooms in any order. Each
 * show method re-posts itself every 200 ms until onViewCreated has set viewCreated. Each one also
 * returns early when the activity is finishing, and reports exceptions through CrashReport instead
 * of throwing. The listener's onTick is the only way out: the close icon fires it, and so does a
 * successful entry into a recommended room.
 */
package com.elnedex.yuebaobao.room.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ciciyy.cc.R
import com.bumptech.glide.request.RequestOptions
import com.elnedex.view.glide.GlideApp
import cn.ciciyy.cc.R.id
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.friendchatroom.callback.RoomEndListener
import com.elnedex.yuebaobao.socket.message2.ChatRoomAttachment
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ChatRoomEndAdapter
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.tencent.bugly.crashreport.CrashReport

import java.util.Locale

class RoomEndFragment : BaseFragment() {

    /**
     * Stays null until setListener is called; until then, the close icon and the post-join step do
     * nothing.
     */
    private var listener: RoomEndListener? = null
    // fragment视图是否初始化完成
    private var viewCreated: Boolean = false


    override fun createView(inflater: LayoutInflater): View {
        // The layout is inflated with a null parent, so the root view's layout_* attributes are
        // not applied against a container.
        return inflater.inflate(R.layout.fragment_room_finish, null, false)
    }

    override fun bindViews(rootView: View?) {
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The summary scroll view starts visible and the recommendations block hidden;
        // showRecommendRooms reveals the block only when it gets a non-empty room list.
        val layoutRoomEnd = requireView().findViewById<ScrollView>(R.id.layout_room_end)
        layoutRoomEnd?.visibility = View.VISIBLE
        val llRecommendChatRoom = requireView().findViewById<LinearLayout>(R.id.ll_recommend_chat_room)
        llRecommendChatRoom.visibility = View.GONE
        val ivClose = requireView().findViewById<TouchDownImageView>(R.id.iv_finish_close)
        ivClose?.setOnClickListener { listener?.onTick() }
        // This is set last, after the views and close listener are ready, so the deferred show
        // calls go on only once requireView and findViewById can succeed.
        viewCreated = true
    }

    /**
     * A later call replaces the earlier listener; only one receives onTick.
     */
    fun setListener(listener: RoomEndListener) {
        this.listener = listener
    }

    /**
     * 显示结束页面
     */
    fun showRoomEnd(mMasterNickName: String, mMasterHeaderUrl: String, mRoomTypeImage: String, duration: Long, onLineCount: Int, awardCount: Int) {
        try {
            // If the view is not ready, the call re-posts itself with the same arguments every 200
            // ms until viewCreated is true, so data that arrives early is kept rather than
            // dropped.
            if (!viewCreated) {
                Handler().postDelayed({ showRoomEnd(mMasterNickName, mMasterHeaderUrl, mRoomTypeImage, duration, onLineCount, awardCount) }, 200)
                return
            }
            // The method returns without touching views when the hosting activity is finishing or
            // destroyed.
            if (context is FragmentActivity) {
                val activity = context as FragmentActivity?
                if (activity!!.isFinishing || activity.isDestroyed) {
                    return
                }
            }
            val masterNickName = requireView().findViewById<TextView>(R.id.tv_nick_name_end)
            masterNickName?.text = mMasterNickName


            // 加载头像
            GlideApp.with(this)
                    .load(ImageUrlUtils.resolveUrl(mMasterHeaderUrl, ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.iv_head_view_end))


            // 显示时长
            val hours = (duration / 60 / 60).toInt()
            // Duration is split as seconds into h:m:s, e.g. 3725 gives hours 1, remainder 125,
            // minutes 2, seconds 5, shown as 01:02:05; hours are not capped, so 100 hours prints
            // as 100.
            val remainder = duration - hours * 60 * 60
            val minutes = (remainder / 60).toInt()
            val seconds = (remainder - minutes * 60).toInt()
            val tvRoomJoinPeopleCount = requireView().findViewById<TextView>(R.id.tv_room_join_people_count)
            tvRoomJoinPeopleCount?.text = awardCount.toString()


            val tvRoomDuration = requireView().findViewById<TextView>(R.id.tv_room_duration)
            // A fixed locale keeps the output the same whatever the device language is.
            tvRoomDuration?.text = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)

            // 房间类型
            GlideApp.with(this)
                    .load(ImageUrlUtils.resolveUrl(mRoomTypeImage, ImageStyle.SIZE_ORIGINAL))
                    .into(requireView().findViewById<ImageView>(R.id.tv_chatname_type))


        } catch (e: Exception) {
            // Any exception, such as requireView failing, is reported and swallowed, so callers
            // never see it.
            CrashReport.postCatchedException(e)
        }

    }


    /**
     * 显示推荐房间
     */
    fun showRecommendRooms(attachment: ChatRoomAttachment) {
        try {
            // Uses the same 200 ms self-retry as showRoomEnd.
            if (!viewCreated) {
                // 放入消息队列中,指定时间后，重试, 避免丢弃消息
                android.os.Handler().postDelayed({ showRecommendRooms(attachment) }, 200)
                return
            }
            if (context is FragmentActivity) {
                val activity = context as FragmentActivity?
                if (activity!!.isFinishing || activity.isDestroyed) {
                    return
                }
            }
            // Unlike the later lookups, this one uses the nullable view and returns quietly if the
            // view or the recommendations block is missing.
            val llRecommendChatRoom = view?.findViewById<LinearLayout>(R.id.ll_recommend_chat_room)
            if (llRecommendChatRoom == null) {
                return
            }
            val context = getContext()
            // A null or empty room list shows the close button in place of the recommendations;
            // otherwise the recommendations are shown and the button is hidden.
            if (CollectionUtils.isNullOrEmpty(attachment.chatRoomList)) {
                requireView().findViewById<Button>(R.id.btn_close_room).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_recommend_chat_room).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_recommend_chat_room).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btn_close_room).visibility = View.GONE

                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                requireView().findViewById<RecyclerView>(R.id.rv_grid).layoutManager = linearLayoutManager
                val chatRoomListEntityList = attachment.chatRoomList
                val adapter = ChatRoomEndAdapter(context, chatRoomListEntityList)
                requireView().findViewById<RecyclerView>(R.id.rv_grid).adapter = adapter
                // The decoration adds spacing between the horizontal cards; see
                // RoomEndItemDecoration.
                requireView().findViewById<RecyclerView>(R.id.rv_grid).addItemDecoration(RoomEndItemDecoration(context))

                adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<RespChatRoomList.ChatRoomListEntity> {
                    override fun onItemClick(v: View?, position: Int, t: RespChatRoomList.ChatRoomListEntity?, viewType: Int) {
                        // The fragment's context is cast to Activity for the dialog. The dialog
                        // stays up during the entry request and is dismissed in onResult whatever
                        // the outcome.
                        val loadingDialog = LoadingDialog.create(context as Activity)
                        loadingDialog.show()
                        // Asks to enter the tapped room by its roomId; the answer comes back in
                        // onResult.
                        ChatRoomOpenPresenter.enterRoom(
                                t!!.roomId,
                                "99",
                                object : ChatRoomOpenPresenter.RoomInComeCallback {
                                    override fun onResult(come: RespChatRoomInCome?) {
                                        loadingDialog.dismiss()
                                        // A null result leaves the user on the end page with the
                                        // dialog already closed.
                                        if (come == null) {
                                            return
                                        }
                                        // showTxt is cached under DEFAULT_TEXT_KEY before
                                        // navigation starts.
                                        MemoryCache.put("DEFAULT_TEXT_KEY", come.showTxt)
                                        handleRoomJoined(come)
                                    }
                                }
                        )
                    }
                })
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }

    }

    /**
     * Opens the joined room through ActivityNavigator, then fires onTick, the same callback the
     * close icon uses.
     */
    private fun handleRoomJoined(come: RespChatRoomInCome) {
        // 进入房间
        ActivityNavigator.enterChatRoomSimple(context, come);
        // 关闭房间
        listener?.onTick()
    }


    /**
     * Gives every item except the last a 5 dp right gap: with 3 items, positions 0 and 1 get the
     * gap and position 2 gets none.
     */
    class RoomEndItemDecoration(private val context: Context?) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Needs an adapter on the list; showRecommendRooms sets one before adding this
            // decoration.
            val itemCount = parent.adapter!!.itemCount
            if (parent.getChildAdapterPosition(view) != itemCount - 1) {
                outRect.right = DensityUtils.dpToPx(context, 5)
            }
        }
    }
}
