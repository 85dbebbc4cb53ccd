/*
 * Shows one chat-room category as a paged, pull-to-refresh list and routes taps into a room.
 * bindViews reads the category from the arguments. initData builds the presenter and an adapter
 * over chatRoomList, and the presenter then calls back into showRoomList, showResult, showLoading
 * and hideLoading with each page. showRoomList merges banners, a location-permission entry and
 * server-placed recommendations into each page before handing it to the adapter, while
 * recommendMap and recommendOffset carry recommendation positions from one page to the next. A tap
 * checks the IM login, logs the click, and either enters a cached room or opens it through
 * ChatRoomOpenPresenter.
 */
package com.elnedex.yuebaobao.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ciciyy.cc.R

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventLocationSuccess
import com.elnedex.yuebaobao.im.ImLoginManager
import com.elnedex.yuebaobao.model.HTabEntity
import com.elnedex.yuebaobao.net.bean.resp.RespAllAttention
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList
import com.elnedex.yuebaobao.presenter.ChatRoomListPresenter2
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter
import com.elnedex.yuebaobao.presenter.view.AttentionListView
import com.elnedex.yuebaobao.room.control.RoomEntranceController
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter
import com.elnedex.yuebaobao.ui.adapter.ChatRoomDetailsListAdapterV2
import com.elnedex.yuebaobao.ui.fragment.base.DirectViewFragment
import com.elnedex.yuebaobao.ui.fragment.tab.ChatRoomTabFragment
import com.elnedex.yuebaobao.ui.view.RefreshListener
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util2.MemoryCache
import com.tencent.bugly.crashreport.CrashReport

import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 聊天室列表
 */
class ChatRoomListFragment : DirectViewFragment(), AttentionListView,
    BaseRecyclerAdapter.OnItemClickListener<RespChatRoomList.ChatRoomListEntity>,
    ChatRoomDetailsListAdapterV2.ChatRoomActionListener {

    /**
     * 网络错误刷新按钮
     */
    private var retryButton: Button? = null

    /**
     * 空
     */
    private var emptyTextView: TextView? = null

    /**
     * 空
     */
    private var emptyImage: ImageView? = null

    /**
     * 网络错误
     */
    private var networkErrorLayout: RelativeLayout? = null

    /**
     * 网络错误
     */
    private var netErrorViewStub: ViewStub? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: YbbRefreshLayout? = null
    internal var presenter: ChatRoomListPresenter2? = null
    /**
     * Category key read from the CHAT_ROOM_TYPE argument and always compared as a string. "0"
     * drives tabs, recommendations and room type 8, "997" the location-permission entry, and "999"
     * the choice between room types 21 and 20.
     */
    private var chatRoomType: String? = null
    private var adapter: ChatRoomDetailsListAdapterV2? = null
    /**
     * Remembers whether the last showResult prepended the attention header, so initData can
     * restore the adapter's location flag for category 999 when it reuses rows already loaded.
     */
    private var showAttentionHeader = false
    /**
     * Number of rows already produced for category "0" across pages, inserted recommendations
     * included; buildRoomList subtracts it from a recommendation's 1-based num to get an index
     * within the current page.
     */
    private var recommendOffset = 0

    private val chatRoomList: ArrayList<RespChatRoomList.ChatRoomListEntity> = arrayListOf()
    /**
     * Recommendations keyed by their num, so iteration runs in ascending position; entries survive
     * load-more pages and are cleared only on refresh.
     */
    private val recommendMap = TreeMap<Int, RespChatRoomList.ChatRoomListEntity>()
    /**
     * Category echoed by the most recent response; onItemClick parses it as an integer for the
     * behavior log.
     */
    private var requestRoomType: String = ""

    private fun showRoomTypePrompt() {
        if (!TextUtils.equals(24.toString(), chatRoomType)) {
            DensityUtils.dpToPx(context!!, 5)
        }
    }

    private var tabFragment: ChatRoomTabFragment? = null
    /**
     * The tab fragment is optional; when it is null, setupTabs still stores the switch maps but
     * updates no tabs.
     */
    fun setTabFragment(tabFragment: ChatRoomTabFragment?) {
        this.tabFragment = tabFragment
    }

    private fun setupTabs(list: RespChatRoomList) {
        //设置tab
        val chatRoomSortList = list.chatRoomSortList
        // Tabs are rebuilt only for category "0" and only when the response carries a sort list;
        // otherwise the tab bar and switches are left as they are.
        if (TextUtils.equals(chatRoomType, 0.toString()) && !CollectionUtils.isNullOrEmpty(
                chatRoomSortList
            )
        ) {
            var sortIndex = 0

            // Three switch maps keyed by roomType; a value is true only when its flag string is
            // exactly "1", and a repeated roomType keeps the last entry's value.
            val mAllRewardShowMap = HashMap<String, Boolean>()
            val mFilterShowMap = HashMap<String, Boolean>()
            //红包
            val mRedBagMap = HashMap<String, Boolean>()

            val tabEntityList = ArrayList<HTabEntity>()
            for (bean in chatRoomSortList!!) {
                //生成tab
                val tabEntity = HTabEntity()
                // Positions start at 2, so the first sort entry gets position 2, the second 3, and
                // so on.
                tabEntity.position = sortIndex + 2
                tabEntity.tabId = bean.roomType
                tabEntity.tabName = bean.typeName
                tabEntity.tabIcon = bean.filterImg
                tabEntity.tabTypeImage = bean.typeImage
                tabEntityList.add(tabEntity)
                //总榜单
                mAllRewardShowMap[bean.roomType] = "1" == bean.allRewardShow
                //发红包按钮
                mFilterShowMap[bean.roomType] = "1" == bean.redBagBtnShow
                //领红包
                mRedBagMap[bean.roomType] = "1" == bean.redbagReceiveBtnShow

                sortIndex++
            }

            AppSettings.setFeatureSwitches(mAllRewardShowMap) // 设置tabId的总榜单分榜单
            AppSettings.setTagSwitches(mFilterShowMap)
            AppSettings.setTabSwitches(mRedBagMap)

            // The tab fragment receives the fixed "0" and a hasAttentionLive flag that is true
            // only for "1".
            tabFragment?.updateTabs(
                tabEntityList,
                0.toString(),
                TextUtils.equals("1", list.hasAttentionLive)
            )
        }
    }

    @SuppressLint("AutoDispose", "CheckResult")
    override fun onLocationRequested() {
        // The registration check keeps repeated calls from registering twice; onDestroyView undoes
        // it, and until then onEventMainThread receives location success.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ActivityNavigator.disposeHelper(context)
    }

    /**
     * 拿到列表刷新的结果，并处理对应view
     */
    override fun initData() {
        // Before bindViews has found the refresh layout there is nothing to wire, so setup is
        // skipped.
        if (refreshLayout == null)
            return
        refreshLayout!!.setOnYbbRefreshListener(object : RefreshListener {
            override fun onRefresh() {
                presenter?.refreshRooms()
            }
        })

        // A full rebuild happens when the presenter, the adapter, the loaded rows or the adapter's
        // items are missing; otherwise the existing adapter is just reattached to the recycler
        // view.
        if (presenter == null || chatRoomList.isEmpty()
            || adapter == null || CollectionUtils.isNullOrEmpty(adapter!!.getItems())
        ) {
            if (presenter == null) {
                // The presenter is created once and kept across view rebuilds, but it is given the
                // current category on every rebuild.
                presenter = ChatRoomListPresenter2().also {
                    it.setView(this)
                }
            }
            presenter!!.setRoomType(chatRoomType)
            // The new adapter is built over chatRoomList and asks the presenter for the next page
            // when load-more fires.
            adapter = ChatRoomDetailsListAdapterV2(context, chatRoomList).also {
                it.setTabId(chatRoomType)
                it.setOnItemClickListener(this)
                it.setListener(this)
                it.enableLoadMore()
                it.setLoadMoreView(FooterView(context))
                it.setLoadMoreListener(object : BaseRecyclerAdapter.OnLoadMoreListener {
                    override fun onLoadMore(recyclerView: RecyclerView) {
                        presenter?.loadNextRoomPage()
                    }
                })
                recyclerView!!.adapter = it
            }
            // With no rows, the spinner is shown and the first page requested; with rows already
            // present, the spinner is stopped and placeholders are re-added without reloading.
            if (chatRoomList.isEmpty()) {
                //刷新动画转着，但是内容没数据时才请求 优化体验
                refreshLayout?.startRefreshing()
                presenter?.reloadFirstPage()
            } else {
                //刷新动画停了，这时候加载数据，
                if (TextUtils.equals(chatRoomType, 999.toString())) {
                    adapter?.setLocationEnabled(showAttentionHeader)
                }
                refreshLayout?.stopRefreshing()
                adapter!!.addPlaceholders()
            }
        } else {
            // The retained adapter is reattached between starting and stopping the refresh
            // animation; no request is made on this path.
            adapter?.apply {
                refreshLayout?.startRefreshing()
                recyclerView!!.adapter = this
                refreshLayout?.stopRefreshing()
            }
        }
    }

    /**
     * 显示列表，隐藏错误页
     */
    fun showContent() {
        recyclerView?.visibility = View.VISIBLE
        networkErrorLayout?.visibility = View.GONE
    }

    /**
     * 列表数据无返回时，展示提示
     */
    override fun showLoading() {
        // Shows the empty page in place of the list: the list is hidden and the empty image, text
        // and retry button are displayed.
        if (recyclerView == null) {
            return
        }
        // networkErrorLayout doubles as the flag for whether the ViewStub was inflated, since a
        // stub inflates only once; bindViews resets it to null for each new view.
        if (networkErrorLayout == null) {
            //1、加载layout
            netErrorViewStub!!.inflate()
            //2、赋值
            networkErrorLayout = rootView.findViewById<View>(R.id.layout_network_error) as RelativeLayout
            emptyImage = rootView.findViewById<View>(R.id.iv_empty_image) as ImageView
            emptyTextView = rootView.findViewById<View>(R.id.tv_empty_text) as TextView
            retryButton = rootView.findViewById<View>(R.id.btn_network_refresh) as Button
        }
        recyclerView!!.visibility = View.GONE
        networkErrorLayout!!.visibility = View.VISIBLE
        emptyImage!!.setImageResource(R.mipmap.ic_home_chatroom_attention_empty)
        emptyTextView!!.text = "当前没有聊天室哦～去推荐看看吧"
        retryButton!!.apply {
            visibility = View.VISIBLE
            // Retry starts the refresh animation through showEmpty and then requests the first
            // page again.
            setOnClickListener {
                showEmpty()
                presenter?.reloadFirstPage()
            }
        }
    }

    override fun hideLoading() {
        refreshLayout?.stopRefreshing()
    }

    /**
     * showEmpty and hideLoading only start and stop the refresh animation; the empty page itself
     * comes from showLoading.
     */
    override fun showEmpty() {
        refreshLayout?.startRefreshing()
    }

    override fun getLifecycleProvider(): Lifecycle {
        return lifecycle
    }

    override fun onAttentionClicked(position: Int) {
        UserApi.saveBehaviorLocally(
            "聊天室列表页",
            "",
            "点击",
            "关注",
            "一键关注"
        )
        //一键关注
        //先拼接用户id，以|为分隔符
        var smartId = ""
        // Builds a pipe-separated list of manager ids: ids "a", "b", "c" give "a|b|c|", which is
        // trimmed below to "a|b|c". The continue skips a room only when its manager id is empty,
        // equals the token and the room is already attended.
        if (!CollectionUtils.isNullOrEmpty(chatRoomList)) {
            for (roomInfo in chatRoomList) {
                if (TextUtils.isEmpty(roomInfo.managerUserId) && TextUtils.equals(
                        roomInfo.managerUserId,
                        AppSettings.getToken()
                    )
                ) {
                    if (TextUtils.equals(
                            roomInfo.isAttention,
                            "1"
                        )
                    ) {
                        continue
                    }
                }
                smartId += roomInfo.managerUserId + "|"
            }
        }
        //去除最后的分隔符
        if (!TextUtils.isEmpty(smartId)) {
            smartId = smartId.substring(0, smartId.length - 1)
        }
        // The clicked position is passed along so showAllAttention can remove that row once the
        // request returns.
        presenter?.loadAllAttention(smartId, position)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventLocationSuccess) {
        if (refreshLayout != null) {
            refreshLayout!!.startRefreshing()
            presenter?.refreshRooms()
        }
    }

    fun scrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun createView(inflater: LayoutInflater?): View {
        return inflater!!.inflate(R.layout.fragment_chat_room_list, null, false)
    }


    /**
     * 绑定视图ID和viewId
     * 设置基础属性等
     *
     * @param view 视图
     */
    override fun bindViews(view: View?) {
        if (view == null) {
            return
        }

        // Cleared so showLoading inflates the ViewStub from this new view instead of reusing views
        // from an earlier one.
        networkErrorLayout = null
        recyclerView = view.findViewById(R.id.rv)
        refreshLayout = view.findViewById(R.id.layout_refresh) //刷新
        netErrorViewStub = view.findViewById(R.id.view_stub_net_error) // 空或错误
        if (recyclerView == null) {
            return
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.recycleChildrenOnDetach = true
        // Arguments must be present; the category read here drives every type-specific branch in
        // this class.
        chatRoomType = arguments!!.getString("CHAT_ROOM_TYPE")
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.clipToPadding = true

        showRoomTypePrompt()
    }

    override fun onItemClick(
        view: View?,
        viewType: Int,
        data: RespChatRoomList.ChatRoomListEntity?,
        position: Int
    ) {
        // The location-permission entry and rows without a room id cannot be opened, so taps on
        // them do nothing.
        if (data == null) {
            return
        }
        if (data.locationPermission) return

        if (TextUtils.isEmpty(data.roomId)) return
        val status = NIMClient.getStatus()
        // If IM is neither logged in nor logging in, a login is started with the stored password
        // when a database record exists; room entry below goes on without waiting for it.
        if (status != StatusCode.LOGINED
            && status != StatusCode.LOGINING
        ) {
            // 恢复时没有登录，显示没有登录网易云的话先执行登录网易云的动作
            // 再执行跳转房间的操作
            // 检测登录信息，执行登录网易云
            val provider = UserSession.getInstance()
            val userDataInDatabase = provider.loadFromDb()
            if (userDataInDatabase != null) {
                val userPassword = userDataInDatabase.imPwd
                ImLoginManager.doImLogin(provider.userId, userPassword)
            }
        }
        // The logged position is 1-based within chatRoomList, and 0 when the row is not found
        // there.
        UserApi.saveBehaviorLocally(
            "聊天室列表页_" + ImageUrlUtils.getCategoryName(
                requestRoomType.toInt()
            ),
            "",
            "点击进入聊天室",
            data.roomId,
            data.roomType,
            (chatRoomList.indexOf(data) + 1).toString(),
            data.distance
        )

        // The source marker is stored in MemoryCache only when the CHAT_ROOM_NAME argument equals
        // 附近.
        if (!TextUtils.isEmpty(arguments?.getString("CHAT_ROOM_NAME"))
            && "附近" == arguments?.getString("CHAT_ROOM_NAME")
        ) {
            MemoryCache.put("chatRoomFromNear", "（来自附近直播）")
        }

        //如果已经有当前room的缓存，直接进入，否则调用相关接口
        RoomEntranceController.getInstance().findCachedRoomInfo(context, data.roomId)?.apply {
            //进入房间
            ActivityNavigator.enterChatRoomSimple(context, ChatRoomManager.getInstance().getInCome())
        } ?: run {
            // Used only when findCachedRoomInfo returns null; a cached room is entered directly
            // with ChatRoomManager's stored income instead.
            openRoom(data)
        }
    }

    /**
     * 因为数据添加有规则，所以增加一个方法处理
     * 构造合适的数据集合
     */
    private fun buildRoomList(
        list: RespChatRoomList?,
        isRefresh: Boolean
    ): ArrayList<RespChatRoomList.ChatRoomListEntity> {
        // A null response yields an empty list, and so does a response without rooms, even if it
        // carries recommendations.
        list ?: return ArrayList()
        val addList = ArrayList<RespChatRoomList.ChatRoomListEntity>()
        if (!CollectionUtils.isNullOrEmpty(list.chatRoomList)) {
            // For category "997" and on refresh only, a missing location permission prepends a
            // marker row with locationPermission set and logs "1"; a granted permission only logs
            // "2".
            if (TextUtils.equals(
                    chatRoomType,
                    997.toString()
                ) && isRefresh
            ) {
                //如果是附近tab，判断位置权限
                if (!checkPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    val tempBean = RespChatRoomList.ChatRoomListEntity()
                    tempBean.locationPermission = true
                    addList.add(tempBean)

                    UserApi.saveBehaviorLocally(
                        "聊天室列表页",
                        "",
                        "浏览",
                        chatRoomType,
                        1.toString()
                    )
                } else {
                    UserApi.saveBehaviorLocally(
                        "聊天室列表页",
                        "",
                        "浏览",
                        chatRoomType,
                        2.toString()
                    )
                }
            }
            addList.addAll(list.chatRoomList)

            //推荐item数据处理
            if (TextUtils.equals(chatRoomType, "0")) {
                //推荐tab
                if (isRefresh) {
                    // A refresh restarts position counting, so recommendations from earlier pages
                    // no longer apply.
                    recommendMap.clear()
                    recommendOffset = 0
                }
                if (!CollectionUtils.isNullOrEmpty(list.recommend)) {
                    for (recommend in list.recommend) {
                        recommendMap[recommend.num] = recommend
                    }
                }
                // Each key is a 1-based position over all pages. With offset 0 and 10 rooms, num 3
                // goes to index 2, and the page ends with 11 rows, so the offset becomes 11. On a
                // next page of 10 rooms, num 15 maps to 14 - 11 = index 3, while num 3 (position
                // 2, below 11) is not inserted again. Ascending order matters because each insert
                // grows addList.
                if (recommendMap.keys.size > 0) {
                    for (key in recommendMap.keys) {
                        try {
                            val realPosition = key - 1
                            // The range includes addList.size, so a recommendation can be appended
                            // just after the last row; any failure in add is reported and the loop
                            // moves on.
                            if (realPosition in recommendOffset..recommendOffset + addList.size) {
                                addList.add(realPosition - recommendOffset, recommendMap[key]!!)
                            }
                        } catch (e: Throwable) {
                            CrashReport.postCatchedException(Throwable("recommend list error: " + e.message))
                        }
                    }
                }
                // The offset grows by the whole page, inserted recommendations included.
                recommendOffset += addList.size
            }
        }
        return addList
    }

    override fun showAllAttention(attention: RespAllAttention?, position: Int) {
        //去除关注成功的一条
        try {
            // The row at the clicked position is removed first, then every remaining room is
            // marked as attended; any exception is reported rather than thrown.
            adapter?.removeItem(position)
            if (!CollectionUtils.isNullOrEmpty(chatRoomList)) {
                for (item in chatRoomList) {
                    item.isAttention = "1"
                }
            }
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun showResult(list: RespChatRoomList?) {
        // Without a response or an adapter, the empty page is shown and the spinner stopped.
        if (list == null || adapter == null) {
            showLoading()
            hideLoading()
            return
        }
        requestRoomType = list.requestRoomType
        //直到数据返回，才显示列表，体验更好
        showContent()
        // When isAttention is not "1", a marker row with isNull = 1 goes to index 0 of the
        // response list and the adapter's location flag is turned on; showRoomList clears such
        // markers on its next refresh.
        if ("1" != list.isAttention) {
            val temp = RespChatRoomList.ChatRoomListEntity()
            temp.isNull = 1
            list.chatRoomList.add(0, temp)
            adapter!!.setLocationEnabled(true)
            showAttentionHeader = true
        } else {
            adapter!!.setLocationEnabled(false)
            showAttentionHeader = false
        }

        //正常情况
        adapter!!.setData(list.chatRoomList)
        adapter!!.addPlaceholders()
        // This result is treated as a single page, so load-more is switched off after the data is
        // set.
        adapter?.setLoadMoreViewEnabled(false)
        adapter?.disableLoadMore()
        hideLoading()
    }

    override fun showRoomList(list: RespChatRoomList?, isRefresh: Boolean) {
        hideLoading()
        adapter ?: return
        list ?: return
        requestRoomType = list.requestRoomType
        // An empty refresh shows the empty page; an empty later page only stops further load-more.
        if (CollectionUtils.isNullOrEmpty(list.chatRoomList)) {
            if (isRefresh) {
                showLoading()
            } else {
                adapter!!.disableLoadMore()
            }
            return
        }

        //直到数据返回，才显示列表，体验更好
        showContent()

        buildRoomList(list, isRefresh).apply {
            if (isRefresh) {
                setupTabs(list)
                // 多张banner
                if (!CollectionUtils.isNullOrEmpty(list.secondBanner) && list.secondBanner.size > 1) {
                    // secondBanner becomes a row only when it holds more than one banner; a single
                    // banner adds no row.
                    val left = RespChatRoomList.ChatRoomListEntity()
                    left.topBannerList = list.secondBanner
                    this.add(0, left)
                }

                // 榜单
                if (!CollectionUtils.isNullOrEmpty(list.banner)) {
                    // Inserted at 0 after the top banner, so the page starts with the banner row,
                    // then the top-banner row, then the built rooms.
                    val left = RespChatRoomList.ChatRoomListEntity()
                    left.bannerList = list.banner
                    this.add(0, left)
                }

                //清除占位、榜单和权限错误
                for (i in chatRoomList.size - 1 downTo 0) {
                    // Walks backwards so removeAt does not shift indexes still to be visited; it
                    // drops marker, banner, top-banner and permission rows left in chatRoomList
                    // before the new page is set.
                    val entity = chatRoomList[i]
                    if (entity.isNull == 1) {
                        chatRoomList.removeAt(i)
                    } else if (!CollectionUtils.isNullOrEmpty(entity.bannerList)) {
                        chatRoomList.removeAt(i)
                    } else if (!CollectionUtils.isNullOrEmpty(entity.topBannerList)) {
                        chatRoomList.removeAt(i)
                    } else if (entity.locationPermission) {
                        chatRoomList.removeAt(i)
                    }
                }

                // A refresh replaces all data and re-enables load-more; a later page is appended
                // instead and its load state reset.
                adapter!!.setData(this)
                adapter!!.enableLoadMore()
            } else {
                // 加载更多的时候不处理榜单
                adapter!!.addData(this)
                adapter!!.resetLoadState()
            }

            //增加空白占位
            adapter!!.addPlaceholders()
        }
    }

    private fun openRoom(data: RespChatRoomList.ChatRoomListEntity) {
        showLoading4()
        val roomType = AtomicReference<String?>()
        // Room type sent when opening: category "999" gives "21" when the adapter's location flag
        // is on and "20" otherwise, and needs the adapter to exist; "0" gives "8"; any other
        // category gives "19".
        if (TextUtils.equals(999.toString(), chatRoomType)) {
            roomType.set(
                if (adapter?.isLocationEnabled() ?: throw NullPointerException()) {
                    "21"
                } else "20"
            )
        } else if (TextUtils.equals(
                0.toString(),
                chatRoomType
            )
        ) {
            roomType.set("8")
        } else {
            roomType.set("19")
        }

        // The chosen type reaches RoomJoinCallback through the same AtomicReference, together with
        // this fragment and the tapped row.
        ChatRoomOpenPresenter.openRoomWithCallback(
            context,
            data.roomId,
            "",
            roomType.get(),
            "",
            "",
            "",
            RoomJoinCallback(this, data, roomType)
        )
    }

    internal fun enterRoom(come: RespChatRoomInCome) {
        // Entry is skipped when the fragment has no activity or the activity is finishing or
        // destroyed.
        activity?.apply {
            if (isFinishing) return@apply
            if (isDestroyed) return@apply
            RoomEntranceController.getInstance().enterChatRoom(this, come)
        }
    }
}
