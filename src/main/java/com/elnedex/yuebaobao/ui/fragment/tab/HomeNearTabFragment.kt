/*
 * Shows the "nearby" home tab. initData shows the refresh spinner, creates a HomeNearPresenter
 * with this fragment attached as its view, and asks it for the tab data. The presenter answers
 * through showResult or showEmpty. showResult fills the chat-room banner strip and builds a
 * ViewPager around a HomeNearDynamicFragment. bindViews registers with EventBus so that refresh
 * events refill the banners and a click on main tab 0 resets the app bar. The matching unregister
 * happens in onDetach. The error-stub view references are dropped in onDestroyView so the next
 * view inflates its own stub.
 */
package com.elnedex.yuebaobao.ui.fragment.tab

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import cn.ciciyy.cc.R
import com.google.android.material.appbar.AppBarLayout
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.net.GsonUtil
import com.elnedex.yuebaobao.common.stat.BehaviorStat
import com.elnedex.yuebaobao.eventbus.EventHomeTabRefresh
import com.elnedex.yuebaobao.eventbus.EventMainTabClick
import com.elnedex.yuebaobao.eventbus.EventShowRecommendPop
import com.elnedex.yuebaobao.model.BannerBean
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespHomeNearTab
import com.elnedex.yuebaobao.presenter.HomeNearPresenter
import com.elnedex.yuebaobao.presenter.view.HomeNearView
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.BannerPagerAdapter
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment
import com.elnedex.yuebaobao.ui.fragment.dynamic.HomeNearDynamicFragment
import com.elnedex.yuebaobao.util.CollectionUtils
import kotlinx.android.synthetic.main.fragment_home_dynamic.*
import kotlinx.android.synthetic.main.fragment_home_dynamic.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class HomeNearTabFragment : InflatedFragment(), HomeNearView {
    
    /**
     * Created in initData and null before then, so every caller, including the retry listener,
     * goes through a safe call.
     */
    var presenter: HomeNearPresenter? = null
        private set
    /**
     * The page that resetAppBar and onBackPressedSupport forward to, when it implements Scrollable
     * or is a HomeNearDynamicFragment.
     */
    private var currentFragment: BaseFragment? = null
    
    /**
     * Written by the layout-change listeners set up in bindViews.
     */
    private var publishWidth: Int = 0
    private var publishHeight: Int = 0
    private var headHeight: Int = 0
    /**
     * A ViewStub can be inflated only once, so this flag keeps showEmpty from inflating twice. It
     * is cleared in onDestroyView because the next view brings a fresh stub.
     */
    private var mErrorViewInflated = false
    private var mEmptyView: View? = null
    private var mErrorImg: ImageView? = null
    private var mRetryView: View? = null
    /**
     * A one-time inflation guard for the chat-room banner stub, as in showEmpty.
     */
    private var mIsChatRoomPartyInflated: Boolean = false
    
    
    /**
     * setupViewPager appends to this list, so each call to showResult adds one more near page to
     * the adapter's list.
     */
    private val fragments = ArrayList<BaseFragment>()
    

    /**
     * Implemented by pages that can scroll their own content back to the top when resetAppBar
     * runs.
     */
    interface Scrollable {
        fun scrollToTop()
    }

    override fun hideLoading() {
        swipe?.isRefreshing = false
        swipe?.visibility = View.GONE
    }

    override fun showLoading() {
        swipe?.visibility = View.VISIBLE
        swipe?.setColorSchemeResources(R.color.refresh_color_1)
        swipe?.isRefreshing = true
    }
    
    /**
     * attachView must come before loadNearTab so that the presenter has a view to report the
     * result or the failure to.
     */
    override fun initData() {
        showLoading()
        presenter = HomeNearPresenter()
        presenter?.attachView(this)
        presenter?.loadNearTab()
    }

    fun hideEmptyView() {
        mEmptyView?.visibility = View.GONE
    }

    override fun getContext3(): Context? {
        return context
    }



    override fun createView(inflater: LayoutInflater): View = inflater.inflate(R.layout.fragment_home_dynamic, null, false)

    /**
     * greenrobot EventBus throws if the same subscriber is registered twice, and bindViews can run
     * again for a new view while the fragment is still registered.
     */
    override fun bindViews(view: View?) {
        /* 注册 Event */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        systemBar.applyStatusBarColor(Color.WHITE)

        publish.setOnClickListener(PublishClickListener)
        iv_recommend_baobao.setOnClickListener(RecommendClickListener)

        // Updated on every layout pass, so headHeight follows the header's latest height.
        headLay.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> headHeight = v.height }
        barLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            publishWidth = publish.width
            publishHeight = publish.height
        }
    }

    /* 主Tab的刷新事件监听 */
    @Subscribe
    fun onEvent(event: EventHomeTabRefresh) {
        // Reuses the banner path from showResult with the list carried by the event.
        showChatRoomBanners(event.floatingWindowBannerList)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        reportEvent("附近", "", "浏览", null)
    }

    /**
     * Clears any earlier error view first, then fills the banners and pages. The spinner is hidden
     * last, even when setupViewPager returns early.
     */
    override fun showResult(data: RespHomeNearTab) {
        hideEmptyView()
        AppSettings.onEventIgnored(data.firstPageTopNavWebUrl)
        AppSettings.setSessionId(data.chatRoomTopNavWebUrl)
        applyTabBanners(data)
        setupViewPager(data)
        hideLoading()
    }

    private fun applyTabBanners(data: RespHomeNearTab) {
        showChatRoomBanners(data.floatingWindowBannerList)
    }


    private fun setupViewPager(data: RespHomeNearTab) {
        // firstPageNearbySort arrives as a JSON string. When it fails to parse or has an empty
        // sort, no page is built.
        val firstPageNearbySort = GsonUtil.fromJson(data.firstPageNearbySort, RespHomeNearTab.FirstPageNearbySortEntity::class.java)
        if (firstPageNearbySort == null || TextUtils.isEmpty(firstPageNearbySort.sort)) {
            return
        }

        var currentShowPageIndex = 0
        // For example, a sort of "a,b,c" with defaultNearby "b" gives index 1. A defaultNearby
        // that is not in the list gives indexOf's -1.
        val types = firstPageNearbySort.sort.split(",")

        firstPageNearbySort.defaultNearby?.let {
            currentShowPageIndex = types.indexOf(it)
        }

        val nearFragment = HomeNearDynamicFragment()
        // The "type" key picks the near list in the fragment (with no type it loads nothing, not even
        // after a new post); "data" is added only when there are preloaded rows.
        val args = Bundle()
        if (!CollectionUtils.isNullOrEmpty(data.datas)) {
            args.putSerializable("data", data.datas as Serializable)
        }
        args.putString("type", "HomeNear")
        nearFragment.arguments = args
        fragments.add(nearFragment)

        // childFragmentManager nests the pages inside this fragment, so they follow its lifecycle.
        viewPager?.adapter = FragmentPagerListAdapter(childFragmentManager, fragments)
        viewPager?.offscreenPageLimit = 3
        viewPager?.currentItem = currentShowPageIndex
    }


    @Subscribe
    fun onEvent(event: EventMainTabClick) {
        // Only index 0 triggers the reset.
        if (event.tabIndex == 0) {
            resetAppBar()
        }
    }

    fun resetAppBar() {
        if (currentFragment is Scrollable) {
            (currentFragment as Scrollable).scrollToTop()
        }
        // 把AppBarLayout 滑动到原位
        barLayout?.let {
            val layoutParams = it.layoutParams
            val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behavior is AppBarLayout.Behavior) {
                // An offset of 0 is the fully expanded position. It is written only when it
                // differs from 0.
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }
        }
    }

    /* 数据加载异常界面显示 */
    override fun showEmpty() {
        if (!mErrorViewInflated) {
            // The retry button and the image are looked up once and kept, so later calls only
            // toggle their visibility.
            mEmptyView = view.view_stub_error.inflate()
            mErrorImg = mEmptyView?.findViewById(R.id.iv_empty_image)
            mRetryView = mEmptyView?.findViewById(R.id.btn_network_refresh)
            mErrorViewInflated = true
        }

        mEmptyView?.visibility = View.VISIBLE
        mErrorImg?.setImageResource(R.mipmap.icon_empty_net_error)
        mRetryView?.visibility = View.VISIBLE

        // The listener is replaced on each call. A retry asks the presenter again, and the
        // presenter answers through showResult or showEmpty.
        mRetryView?.setOnClickListener { presenter?.loadNearTab() }
    }

    override fun getLifecycle(): Lifecycle {
        // The fragment's own lifecycle: AndroidX's saved-state restore needs it to start at
        // INITIALIZED and move through ON_CREATE, which the host activity's lifecycle does not.
        return super.getLifecycle()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back presses go to the near page when it is current. Otherwise the base handling
        // applies.
        return if (currentFragment is HomeNearDynamicFragment) {
            (currentFragment as HomeNearDynamicFragment).onBackPressedSupport()
        } else super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting these fields makes showEmpty inflate the stub of the new view instead of
        // touching views from the destroyed one.
        mErrorViewInflated = false
        mEmptyView = null
        mErrorImg = null
        mRetryView = null
    }

    override fun onDetach() {
        super.onDetach()
        /* 反注册 Event */
        EventBus.getDefault().unregister(this)
    }


    /**
     * A stateless singleton that takes its context from the clicked view, so it holds no reference
     * to the fragment.
     */
    private object PublishClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityNavigator.openSendDynamicV2(view.context, "homepage")
            BehaviorStat.saveBehaviorLocally("附近", "", "点击首页右上角加号", null)
        }
    }

    private object RecommendClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Posts an event for a listener elsewhere to show the recommendation popup, then
            // records the click locally.
            EventBus.getDefault().post(EventShowRecommendPop())
            BehaviorStat.saveBehaviorLocally("附近", "", "每日推荐", null)
        }
    }

    private fun showChatRoomBanners(bannerData: List<BannerBean>?) {
        try {
            // The banner sits above the header, so its bottom margin grows by headLay's current
            // height. For example, a margin of 16 with a header of 120 becomes 136. This happens
            // only once.
            if (!mIsChatRoomPartyInflated) {
                view.view_stub_chat_room_party?.inflate()
                // 横幅位于头部之上，底部间距加上头部高度
                val layoutParams = layout_chat_room_party?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin += headLay.height
                layout_chat_room_party?.layoutParams = layoutParams
                mIsChatRoomPartyInflated = true
            }
            // An empty or null list hides the strip. Otherwise a new adapter replaces the previous
            // banners and the indicator is re-bound to the pager.
            if (!CollectionUtils.isNullOrEmpty(bannerData)) {
                layout_chat_room_party?.visibility = View.VISIBLE
                vp_chat_room_party.adapter = BannerPagerAdapter(getContext3(), bannerData)
                v_chat_room_party_indicator.setViewPager(vp_chat_room_party)
            } else {
                layout_chat_room_party?.visibility = View.GONE
            }
        } catch (ex: java.lang.Exception) {
            /* 什么都不做 */
        }

    }
}
