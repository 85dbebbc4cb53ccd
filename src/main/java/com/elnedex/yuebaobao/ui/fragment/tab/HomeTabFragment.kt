/*
 * Shows the home "nearby" tab: a banner carousel, a row of service buttons, a horizontal chat-room
 * list, a floating party pager and a pager that holds the nearby dynamic feed. initData attaches a
 * HomeNearPresenter and requests the tab; the presenter answers through the HomeNearView methods
 * overridden here, and showResult binds the header sections and then builds the feed fragment.
 * EventBus handlers, registered in bindViews and unregistered in onDestroyView, rebind the header
 * from EventHomeTabRefresh, reset scrolling when the first bottom tab is tapped, and show,
 * re-enable or scale the recommend button. The swipe view acts only as the loading indicator.
 */
package com.elnedex.yuebaobao.ui.fragment.tab

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ciciyy.cc.R

import com.google.android.material.appbar.AppBarLayout
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.eventbus.EventHomeTabRefresh
import com.elnedex.yuebaobao.eventbus.EventMainTabClick
import com.elnedex.yuebaobao.eventbus.EventRecommendBack
import com.elnedex.yuebaobao.eventbus.EventRecommendIsShow
import com.elnedex.yuebaobao.eventbus.EventRecommentScale
import com.elnedex.yuebaobao.model.BannerBean
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespHomeNearTab
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2
import com.elnedex.yuebaobao.net.bean.resp.RespNewServicesList
import com.elnedex.yuebaobao.presenter.HomeNearPresenter
import com.elnedex.yuebaobao.presenter.view.HomeNearView
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.GsonUtil
import com.elnedex.yuebaobao.room.ui.widget.popup.HomePublishPop
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.BannerPagerAdapter
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter
import com.elnedex.yuebaobao.ui.adapter.HomeServiceChatRoomAdapter
import com.elnedex.yuebaobao.ui.adapter.ServiceBtnAdapter
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment
import com.elnedex.yuebaobao.ui.fragment.dynamic.HomeNearDynamicFragment
import com.elnedex.yuebaobao.ui.view.banner.BannerImageLoader
import com.elnedex.yuebaobao.ui.view.banner.SmoothControlLayoutManager
import com.elnedex.yuebaobao.util.BannerActionHandler
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_home_tab.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/*
 * 描述  首页，附近
 */
class HomeTabFragment : InflatedFragment(), HomeNearView {

    /**
     * Feed fragments handed to the pager adapter; setupNearFragment appends to this list on every
     * successful load.
     */
    private val fragments = ArrayList<BaseFragment>()
    private var presenter: HomeNearPresenter? = null
    /**
     * Fragment that back presses and scroll-to-top are forwarded to; it is set to the latest
     * fragment created by setupNearFragment.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Kept index-aligned with bannerImageUrls: both are cleared and refilled together in
     * setupBanner, so a carousel position indexes the matching bean.
     */
    private var banners = java.util.ArrayList<BannerBean>()
    private val bannerImageUrls: ArrayList<String> = arrayListOf()

    private var publishWidth = 0
    private var publishHeight = 0
    private var headHeight = 0
    private var errorInflated = false
    private var errorView: View? = null
    private var errorImage: ImageView? = null
    private var retryView: View? = null
    private var partyInflated = false
    /**
     * Cleared after the first navigation guide scroll, so the guide runs at most once for this
     * fragment instance even when the header is rebound.
     */
    private var navPending = true

    /**
     * Loading is shown before the request so the swipe indicator is visible until showResult calls
     * hideLoading.
     */
    override fun initData() {
        showLoading()
        presenter = HomeNearPresenter()
        presenter?.attachView(this)
        presenter?.loadNearTab()
    }

    /**
     * Returns the live banners list, not a copy; the banner click handler reads the tapped bean
     * from it.
     */
    fun clearView(): java.util.ArrayList<BannerBean> {
        return banners
    }

    fun getPresenter(): HomeNearPresenter? {
        return presenter
    }

    fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    /**
     * Scrolls the current feed back to the top if it implements ScrollableFragment (a null
     * currentFragment fails the is check), then fully expands the app bar.
     */
    fun resetScroll() {
        currentFragment.let {
            if (it is ScrollableFragment) {
                it.scrollToTop()
            }
        }
        // barLayout is null once the view is gone, so the offset reset is skipped then.
        val layout = barLayout
        if (layout != null) {
            val params = layout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                val offset = behavior.topAndBottomOffset
                if (offset != 0) {
                    // A zero offset means the AppBarLayout is fully expanded, so the collapsed
                    // header scrolls back into view.
                    behavior.topAndBottomOffset = 0
                }
            }
        }
    }

    /**
     * The fragment's own lifecycle: AndroidX's saved-state restore needs it to start at
     * INITIALIZED and move through ON_CREATE, which the host activity's lifecycle does not.
     */
    override fun getLifecycle(): Lifecycle {
        return super.getLifecycle()
    }

    override fun onBackPressedSupport(): Boolean {
        // The nearby feed gets the first chance to consume back; otherwise the base class handles
        // it.
        if (currentFragment is HomeNearDynamicFragment) {
            return (currentFragment as HomeNearDynamicFragment).onBackPressedSupport()
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregisters what bindViews registers, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this)
        // The error ViewStub is part of the destroyed view. Resetting the flag lets showEmpty
        // inflate it again in the next view instead of touching stale references.
        errorInflated = false
        errorView = null
        errorImage = null
        retryView = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    @Subscribe
    fun onEvent(event: EventHomeTabRefresh) {
        //显示banner和chat room数据
        setupBanner(event.banner)
        setupNavigation(event.btnList)
        setupChatRoom(event.hotChatRoom)
        setupChatRoomParty(event.floatingWindowBannerList)
    }

    @Subscribe
    fun onEventMainThread(eventRecommendBack: EventRecommendBack?) {

        eventRecommendBack?.apply {
            // Makes the recommend button clickable again when the recommendation screen reports
            // back.
            iv_recommend_baobao.isEnabled = true
        }

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        reportEvent("附近", "", "浏览", null)
    }

    /**
     * 设置导航
     */
    private fun setupNavigation(btnList: List<RespNewServicesList.BtnListEntity>?) {
        if (!CollectionUtils.isNullOrEmpty(btnList)) {
            navRecycler?.isVisible = true
            val linearLayoutManager = SmoothControlLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            navRecycler?.layoutManager = linearLayoutManager

            if (navRecycler != null) {
                val serviceBtnAdapter = ServiceBtnAdapter(btnList)
                serviceBtnAdapter.itemClickListener = BannerItemClickListener()
                serviceBtnAdapter.bindToRecyclerView(navRecycler)
                val size = btnList!!.size
                //超过三个 并且暂未滚动过
                if (size > 3 && navPending) {
                    val currentId = linearLayoutManager.findLastVisibleItemPosition()
                    if (currentId != size) {
                        smoothScrollNav(navRecycler, size)
                    }
                    navPending = false
                }
            }
        } else {
            navRecycler?.isVisible = false
        }
    }

    /**
     * The party ViewStub is inflated on the first call only, and its bottom margin is then raised
     * by headLay's current height. Any exception is caught, so showResult still goes on to set up
     * the feed.
     */
    private fun setupChatRoomParty(floatingWindowBannerList: List<BannerBean>?) {
        try {
            if (!partyInflated) {
                view!!.findViewById<ViewStub?>(R.id.view_stub_chat_room_party)?.inflate()
                val partyLayout = layout_chat_room_party
                val partyLp = partyLayout?.layoutParams as ConstraintLayout.LayoutParams
                partyLp.bottomMargin = partyLp.bottomMargin + headLay.height
                layout_chat_room_party?.layoutParams = partyLp
                partyInflated = true
            }
            if (!CollectionUtils.isNullOrEmpty(floatingWindowBannerList)) {
                layout_chat_room_party?.isVisible = true
                val adapter = BannerPagerAdapter(getContext3(), floatingWindowBannerList)
                // Each call installs a fresh BannerPagerAdapter and reattaches the indicator to
                // the pager.
                vp_chat_room_party.adapter = (adapter)
                v_chat_room_party_indicator.setViewPager(vp_chat_room_party)
            } else {
                layout_chat_room_party?.isVisible = false
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * 绑定数据到view
     */
    private fun bindHomeNearTab(response: RespHomeNearTab) {
        //显示banner和chat room数据
        setupBanner(response.banner)
        setupNavigation(response.btnList)
        setupChatRoom(response.hotChatRoom)
        setupChatRoomParty(response.floatingWindowBannerList)
    }

    /**
     * 设置附近页面
     */
    private fun setupNearFragment(response: RespHomeNearTab) {
        val firstPageNearbySortEntity =
            GsonUtil.fromJson(response.firstPageNearbySort, RespHomeNearTab.FirstPageNearbySortEntity::class.java)

        if (firstPageNearbySortEntity != null && !TextUtils.isEmpty(firstPageNearbySortEntity.sort)) {
            // Example: sort "a,b,c" with defaultNearby "b" gives defaultPos 1; a defaultNearby
            // absent from the list makes indexOf return -1.
            val sortTypes = firstPageNearbySortEntity.sort.split(",")
            //获取默认显示的页面位置
            val defaultNearby = firstPageNearbySortEntity.defaultNearby
            var defaultPos = 0
            if (defaultNearby != null) {
                defaultPos = sortTypes.indexOf(defaultNearby)
            }
            //fragment生成
            val newFragment = HomeNearDynamicFragment()
            // Arguments are attached only when the response carries feed data; otherwise the
            // fragment is created with no bundle.
            if (!CollectionUtils.isNullOrEmpty(response.datas)) {
                val bundle = Bundle()
                bundle.putSerializable("data", response.datas as Serializable)
                bundle.putString("type", "HomeNear")
                newFragment.arguments = bundle
            }
            fragments.add(newFragment)
            currentFragment = newFragment

            // A new adapter over the whole fragments list is set on each load.
            viewPager?.adapter =
                FragmentPagerListAdapter(
                    childFragmentManager,
                    fragments
                )
            viewPager?.offscreenPageLimit = 3
            viewPager?.currentItem = defaultPos
        }
    }


    @Subscribe
    fun onEventMainThread(eventRecommendIsShow: EventRecommendIsShow) {

        // Hides the recommend button or shows it with its selector drawable, following the event
        // flag.
        if (!eventRecommendIsShow.isShow) {
            iv_recommend_baobao.visibility = View.GONE
        } else {
            iv_recommend_baobao.visibility = View.VISIBLE
            iv_recommend_baobao.setImageResource(R.drawable.selector_recommend_baobao_btn)

        }
    }

    override fun createView(inflater: LayoutInflater): View {
        // Inflated with a null parent and attachToRoot false; the base fragment is responsible for
        // placing the returned view.
        return inflater.inflate(R.layout.fragment_home_tab, null, false)
    }

    override fun bindViews(view: View?) {
        // Registration here pairs with the unregister in onDestroyView, so handlers only run while
        // a view exists.
        EventBus.getDefault().register(this)
        systemBar.applyStatusBarColor(Color.WHITE)
        search.setOnClickListener {
            UserApi.saveBehaviorLocally("首页V3", "", "点击", "搜索")
            ActivityNavigator.openHomeSearch(context)
        }

        publish.setOnClickListener {
            // A new popup is created on each tap and shown 2dp below the publish button.
            val homePublishPop = HomePublishPop(context)
            homePublishPop.isFocusable = true

            homePublishPop.showAsDropDown(publish, 0, DensityUtils.dpToPx(context, 2))

            UserApi.saveBehaviorLocally("附近", "", "点击首页右上角加号", null)

        }
        iv_recommend_baobao.setOnClickListener(NearbyRecommendClickListener)

        // These listeners re-record the header height and publish button size on every layout
        // pass.
        headLay.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> headHeight = v.height }
        barLayout.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            publishWidth = publish.width
            publishHeight = publish.height
        }
    }

    /**
     * 底部点击资源位
     */
    @Subscribe
    fun onEvent(event: EventMainTabClick) {
        if (event.tabIndex == 0) {
            //点击重置首页
            resetScroll()
        }
    }

    /**
     * 设置banner数据
     */
    private fun setupBanner(bannerBeen: List<BannerBean>?) {
        banners.clear()
        bannerImageUrls.clear()
        if (!CollectionUtils.isNullOrEmpty(bannerBeen)) {
            if (bannerBeen != null) {
                banners.addAll(bannerBeen)
            }
            banner?.isVisible = true
            //banner数据处理
            for (i in 0 until banners.size) {
                val imageUrl =
                    ImageUrlUtils.resolveImageUrl(
                        banners.get(i).img,
                        ImageStyle.SIZE_ORIGINAL
                    )
                bannerImageUrls.add(imageUrl)
            }
            // A count of 0 is treated as the first setup: loader, 15dp page margin and a 5000 ms
            // auto-play delay are configured before starting; later calls only swap the image
            // list.
            if (banner?.count!! == 0) {
                banner?.setImageLoader(BannerImageLoader())?.setPageMargin(DensityUtils.dpToPx(context, 15))
                    ?.setImages(bannerImageUrls)?.setDelayTime(5000)?.start()
            } else {
                banner?.update(bannerImageUrls)
            }

            // The listener is set again on each call; position indexes banners through clearView.
            banner?.setOnBannerListener { position ->
                val bannerBean = clearView()[position]
                BannerActionHandler.handleBanner(context, bannerBean, "4")
                reportEvent("附近", "", "点击大banner", position.toString(), bannerBean.title)
            }
        } else {
            banner?.isVisible = false
        }
        // Runs on every call, including when there are no banners; setupNavigation, which runs
        // next in both bind paths, swaps in its own layout manager when there are buttons.
        navRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    }

    /**
     * 推荐宝宝缩放
     */

    @Subscribe
    fun onEventMainThread(eventCallScale: EventRecommentScale) {

        // Scaling only applies while the button is visible.
        if (iv_recommend_baobao != null && iv_recommend_baobao.visibility == View.VISIBLE) {
            // The pivot sits at the left edge and vertical centre, so shrinking to 0.66 keeps the
            // button anchored to its left side.
            val scale = if (eventCallScale.isScale) 0.66f else 1.0f
            iv_recommend_baobao.pivotX = 0.0f
            iv_recommend_baobao.pivotY = iv_recommend_baobao.measuredHeight * 0.5f

            //执行缩放
            iv_recommend_baobao.scaleX = scale
            iv_recommend_baobao.scaleY = scale
        }
    }


    /**
     * 展示附近数据
     */
    override fun showResult(response: RespHomeNearTab) {
        // Order matters: the error view is hidden first, the header is bound before the feed
        // fragment is built, and the loader is dismissed last.
        hideErrorView()
        AppSettings.onEventIgnored(response.firstPageTopNavWebUrl)
        AppSettings.setSessionId(response.chatRoomTopNavWebUrl)
        bindHomeNearTab(response)
        setupNearFragment(response)
        hideLoading()
    }

    override fun showLoading() {
        // The swipe layout is visible only while loading, and hideLoading hides it again.
        swipe?.isVisible = true
        swipe?.setColorSchemeResources(R.color.refresh_color_1)
        swipe?.isRefreshing = true
    }

    override fun hideLoading() {
        swipe?.isRefreshing = false
        swipe?.isVisible = false
    }


    override fun showEmpty() {
        // The error ViewStub can only be inflated once, so the inflated views are cached and the
        // flag guards later calls until onDestroyView resets it.
        if (!errorInflated) {
            errorView = view!!.findViewById<ViewStub>(R.id.view_stub_error)!!.inflate()
            errorImage = errorView?.findViewById(R.id.iv_empty_image)
            retryView = errorView?.findViewById(R.id.btn_network_refresh)
            errorInflated = true
        }
        errorView?.visibility = View.VISIBLE
        errorImage?.setImageResource(R.mipmap.icon_empty_net_error)
        retryView?.visibility = View.VISIBLE
        // Retry requests the tab again through the same presenter; its answer comes back through
        // showResult or showEmpty.
        retryView?.setOnClickListener {
            getPresenter()?.loadNearTab()
        }
    }

    override fun getContext3(): Context? {
        return context
    }

    /**
     * 设置连麦交友
     */
    private fun setupChatRoom(chatRoom: RespHomeTabV2.ChatRoomData?) {
        if (context == null) return
        if (chatRoom != null && !CollectionUtils.isNullOrEmpty(chatRoom.roomList)) {

            //插入配置的房间
            if (!CollectionUtils.isNullOrEmpty(chatRoom.confRoomList)) {
                for (roomListBean in chatRoom.confRoomList) {
                    //位置在列表范围内时插入
                    if (roomListBean.sort <= chatRoom.roomList.size) {
                        chatRoom.roomList.add(roomListBean.sort - 1, roomListBean)
                    }
                }
            }
            moreRoomLay?.isVisible = true
            // A new adapter starts empty and receives the merged rooms through setRooms.
            val roomAdapter = HomeServiceChatRoomAdapter(ArrayList(), context)
            roomAdapter.itemClickListener = (ChatRoomRecommendClickListener)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            roomRecycler?.layoutManager = linearLayoutManager
            roomRecycler?.adapter = roomAdapter
            //设置数据
            roomAdapter.setRooms(chatRoom.roomList)
            roomAdapter.notifyDataSetChanged()

            secondTitle.text = chatRoom.chatRoomNickName
            moreRoomTv?.text = chatRoom.chatRoomDescription + " >"
            moreRoomTv?.setOnClickListener {
                ActivityNavigator.openMainChatRoomType(context, chatRoom.first_page_chat_room_to_go)
                UserApi.saveBehaviorLocally("附近", "", "点击连麦交友-查看更多", null)
            }
        } else {
            //连麦交友
            moreRoomLay?.isVisible = false
        }
    }

    /**
     * 点击导航弹引导
     */
    private fun smoothScrollNav(navRecycler: RecyclerView?, size: Int) {
        // Runs in GlobalScope, so the guide animation is not cancelled when this fragment's view
        // or lifecycle ends.
        GlobalScope.launch(block = ShowBtnGuideAnimCoroutine(navRecycler, size))
    }


    /**
     * Implemented by feed fragments that resetScroll can scroll back to the top.
     */
    interface ScrollableFragment {
        /**
         * 滚动到顶部
         */
        fun scrollToTop()
    }
}
