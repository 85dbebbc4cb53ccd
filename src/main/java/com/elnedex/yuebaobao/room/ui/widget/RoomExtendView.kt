/*
 * Right-hand room panel that hosts a ViewPager with a member or seat list page, plus a parking
 * page for non-audio rooms whose type isn't 25. The first forced refresh builds the pages, and
 * later forced refreshes reselect the current page. While attached, it listens to the shared data
 * observer and updates a member list adapter on each refresh callback.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.room.callback.RefreshListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.ui.adapter.ViewListPagerAdapter2
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout
import kotlinx.android.synthetic.main.layout_room_right_muliti_view.view.*

class RoomExtendView(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener, RefreshListener {
    
    // Pages in pager order: index 0 is the member or seat list, and index 1 is the parking page
    // when one is added. It stays uninitialised until setupViews runs, so readers check
    // isInitialized.
    private lateinit var viewList: ArrayList<View>
    
    override fun initView() {
        View.inflate(context, R.layout.layout_room_right_muliti_view, this)
        v_system_holder.applyStatusBar()
        // Registers for refresh callbacks; onDetachedFromWindow unregisters it.
        RoomDataObserver.getInstance().setActionListener(this, true)
    }
    
    private fun setupViews() {
        viewList = ArrayList()
        // Only the creator of a multi-live room gets the seat list; everyone else gets the member
        // list with the chat room's manager id, which may be null.
        if (RoomDataCenter.getInstance().isMultiLive && RoomDataCenter.getInstance().isCreator) {
            // 创建麦位列表
            val roomMultiPeopleView = RoomMultiPeopleView(context, null, 0)
            viewList.add(roomMultiPeopleView)
        } else {
            // 创建成员列表页
            val roomManagerId =
                    RoomDataCenter.getInstance().inCome?.chatRoomInfo?.managerUserId
            val roomPeopleView = RoomPeopleView(context, roomManagerId, false)
            viewList.add(roomPeopleView)
        }
        
        // 音频房没有tab
        if (!RoomDataCenter.getInstance().isAudioRoom) {
            // May append the parking page to viewList, so it must run before the adapter is built
            // from that list.
            setupIndicator()
        }
        
        // 设置适配器
        val adapter = ViewListPagerAdapter2(viewList)
        view_pager?.adapter = adapter
        view_pager?.addOnPageChangeListener(this)
        magic_indicator?.bindViewPager(view_pager)
        
        //刷新第一页数据
        onPageSelected(0)
    }
    
    override fun onRefresh() {
        //刷新数据
        if (!::viewList.isInitialized || viewList.isEmpty()) {
            return
        }
        // Only a member list page has an adapter to refresh; a seat list page is left alone.
        if (viewList[0] is RoomPeopleView) {
            (viewList[0] as RoomPeopleView).notifyAdapter()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomDataObserver.getInstance().setActionListener(this, false)
    }
    
    override fun onPageScrollStateChanged(state: Int) {

    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    
    // A first pass updates every page by index, then the selected position's state is reapplied.
    // For example, position 0 ends with the member page visible, while position 1 hides it and
    // refreshes parking twice.
    override fun onPageSelected(position: Int) {
        viewList.forEachIndexed { index, view ->
            // 成员列表
            if (index == 0) {
                if (view is RoomPeopleView) {
                    view.setPageVisible(true)
                } else if (view is RoomMultiPeopleView) {
                    view.refreshCurrentPage()
                }
            } else {
                // 1 停车位
                if (viewList[0] is RoomPeopleView) {
                    (viewList[0] as RoomPeopleView).setPageVisible(false)
                } else if (viewList[0] is RoomMultiPeopleView) {
                    (viewList[0] as RoomMultiPeopleView).refreshCurrentPage()
                }
                
                if (view is RoomParkingView) {
                    view.refresh()
                }
            }
        }
        
        // Any nonzero position expects a RoomParkingView at index 1.
        if (position == 0) {
            // 成员列表
            if (viewList[0] is RoomPeopleView) {
                (viewList[0] as RoomPeopleView).setPageVisible(true)
            } else {
                if (viewList[0] is RoomMultiPeopleView) {
                    (viewList[0] as RoomMultiPeopleView).refreshCurrentPage()
                }
            }
        } else {
            // 停车位
            (viewList[1] as RoomParkingView).refresh()
        }
    }
    
    /**
     * 设置indicator
     */
    fun setupIndicator() {
        
        // Type 25 shows only the online list tab; other types add a parking page and a second tab.
        if (25 != RoomDataCenter.getInstance().roomType) {
            // 如果不是25 则显示停车位
            val parkingView = RoomParkingView(context, RoomDataCenter.getInstance().roomId ?: "")
            viewList.add(parkingView)
            
            // 设置indicator
            magic_indicator?.setupEvenImageIndicatorTabs(
                    arrayOf("在线列表", "停车位"), Color.WHITE, Color.WHITE, 19, 17, true, -1, 23, 4, 12f)
            
        } else {
            // 此房间 只显示在线列表
            magic_indicator?.setupEvenImageIndicatorTabs(
                    arrayOf("在线列表"), Color.WHITE, Color.WHITE, 19, 17, true, -1, 23, 4, 12f)
            
        }
    }
    
    /**
     * 刷新页面
     */
    fun refresh(force: Boolean) {
        // Calls that aren't forced do nothing.
        if (force) {
            if (::viewList.isInitialized && viewList.isNotEmpty()) {
                onPageSelected(currentPage)
            } else {
                setupViews()
            }
        }
    }
    
    // Falls back to 0 when the pager view is missing.
    val currentPage: Int
        get() = view_pager?.currentItem ?: 0
}
