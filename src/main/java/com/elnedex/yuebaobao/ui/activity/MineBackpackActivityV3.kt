/*
 * Shows the user's backpack as a tabbed pager of item categories loaded through
 * BackpackTitlePresenter, with a detail panel that slides up when a BackpackFragment reports an
 * item click. The presenter calls back into showResult for the categories and into showTaskInfo
 * for task items. showItemDetail fills the panel, and showButtons builds its action buttons from a
 * JSON array. A button click closes the panel and dispatches on the button type to rooms, web
 * pages, item-use dialogs or fixed screens. The giftDetailsVisible flag, currentPageIndex and the
 * single countDownTimer tie these paths together, and back navigation closes the panel before it
 * leaves the screen.
 */
package com.elnedex.yuebaobao.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.ciciyy.cc.R
import com.google.gson.reflect.TypeToken
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.annotation.Priority
import com.elnedex.yuebaobao.app.CommonInfoProvider
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.GsonUtil
import com.elnedex.yuebaobao.eventbus.EventDismissGfitDetailWindow
import com.elnedex.yuebaobao.eventbus.EventRefreshAccount
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.net.bean.resp.BackpackBtnBean
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTaskInfo
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTitle
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.presenter.BackpackTitlePresenter
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter
import com.elnedex.yuebaobao.presenter.view.BackpackTitleView
import com.elnedex.yuebaobao.room.control.RoomEntranceController
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter
import com.elnedex.yuebaobao.ui.adapter.RewardListAdapter
import com.elnedex.yuebaobao.ui.fragment.BackpackFragment
import com.elnedex.yuebaobao.ui.view.TitleView
import com.elnedex.yuebaobao.ui.widget.dialog.AccountPromptDialog
import com.elnedex.yuebaobao.ui.widget.dialog.AccountSelectionDialog
import com.elnedex.yuebaobao.ui.widget.dialog.UseAccountDialog
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.StringFlagStore
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer
import kotlinx.android.synthetic.main.activity_layout_backpack_v3.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Random

/**
 * Backpack screen with a pager of item categories and a slide-up detail panel for the selected
 * item. The first category, "全部", is always added on the client.
 */
@Priority(R.layout.activity_layout_backpack_v3)
class MineBackpackActivityV3 : BaseActivity(), BackpackTitleView,
    BackpackFragment.OnBackpackItemClickListener {

    /**
     * Set at the start of each slide, before the animation finishes, so it tells which way the
     * panel is heading. The guards in showGiftDetails and hideGiftDetails combine it with the
     * view's actual visibility.
     */
    private var giftDetailsVisible = false
    /**
     * Tab titles, kept index-aligned with fragments and the pager positions; showResult clears and
     * refills both lists.
     */
    private val titles = ArrayList<String>()
    /**
     * Pages handed to FragmentPagerListAdapter. Each one is created with its category id and with
     * this activity as its click listener.
     */
    private val fragments = ArrayList<BackpackFragment>()
    /**
     * Position of the page on screen. showResult resets it to 0, and onPageSelected updates it.
     */
    private var currentPageIndex = 0
    private var rewardList = ArrayList<RespBackpackTaskInfo.RewardListBean>()
    private var rewardAdapter: RewardListAdapter? = null
    /**
     * Created in initView with this activity as its view. It is used later for loadTaskInfo and
     * openPack.
     */
    private var presenter: BackpackTitlePresenter? = null
    /**
     * Only one countdown reference is kept. startCountDown replaces it, and the cancels in the
     * panel methods stop the last one stored.
     */
    private var countDownTimer: CountDownTimer? = null

    fun isGiftDetailsVisible(): Boolean = giftDetailsVisible

    /**
     * Slides the detail panel up from its own measured height to 0 over 200 ms. Any running
     * countdown from the previous item is cancelled first, so it stops writing into tv_conditions.
     */
    private fun showGiftDetails() {
        countDownTimer?.cancel()
        // The panel is already up and visible, so another slide-in would make it jump back down
        // and replay.
        if (giftDetailsVisible && cl_gift_details.visibility == View.VISIBLE) {
            return
        }
        giftDetailsVisible = true
        // The slide starts at measuredHeight, so the panel begins one full height below its rest
        // position. That height comes from the last measure pass.
        val slideInAnimator = ObjectAnimator.ofFloat(
            cl_gift_details, "TranslationY", cl_gift_details.measuredHeight.toFloat(), 0f
        )
        slideInAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // The panel becomes visible only when the animation starts, so it appears already
            // offset by its height and then slides into place.
            override fun onAnimationStart(animation: Animator?) {
                cl_gift_details.visibility = View.VISIBLE
            }

        })

        // The 200 ms set on the AnimatorSet applies to its single child, and showItemDetail waits
        // the same delay.
        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.play(slideInAnimator)
        animatorSet.start()
    }

    /**
     * Slides the panel back down by its measured height and sets it to GONE when the animation
     * ends. The guide arrows are hidden first so they never stay on screen without the panel.
     */
    private fun hideGiftDetails() {
        // The arrows are hidden before the guard, so they disappear even when the call returns
        // early.
        iv_finish.visibility = View.GONE
        iv_get.visibility = View.GONE
        countDownTimer?.cancel()
        // While a hide is running, the flag is already false but the view stays VISIBLE until the
        // animation ends, so repeated calls stop here.
        if (!giftDetailsVisible && cl_gift_details.visibility == View.VISIBLE) {
            return
        }
        // The flag is cleared before the slide-out, so a show request during the slide passes the
        // guard in showGiftDetails.
        giftDetailsVisible = false
        val slideOutAnimator = ObjectAnimator.ofFloat(
            cl_gift_details, "TranslationY", 0f, cl_gift_details.measuredHeight.toFloat()
        )
        slideOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                cl_gift_details.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })

        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.play(slideOutAnimator)
        animatorSet.start()
    }

    override fun initView() {
        setStatusBarColor2(R.color.white)
        // Registered here and unregistered in onDestroy. Both calls must stay paired.
        EventBus.getDefault().register(this)
        v_system_holder.applyStatusBar()
        // The view must be set before loadTitles, since results come back through showResult and
        // the other BackpackTitleView methods.
        presenter = BackpackTitlePresenter().apply {
            setView(this@MineBackpackActivityV3)
        }
        // Categories arrive through showResult, and the pager is built there.
        presenter?.loadTitles()

        titlelayout.setOnActionClickListener(object : TitleView.ActionClickListener {
            override fun onExtraClick(v: View?) {
            }

            override fun onBackClick(v: View?) {
                // Back closes the detail panel first and only leaves the screen when the panel is
                // not shown.
                if (isGiftDetailsVisible()) {
                    hideGiftDetails()
                } else {
                    finishActivity()
                }

            }

        })
        // Logs the tap locally, then opens the default attire screen. The panel state is left
        // unchanged.
        tv_dress_up.setOnClickListener { view ->
            UserApi.saveBehaviorLocally("我的背包", null, "点击右上角个性装扮按钮")
            ActivityNavigator.openAttireDefault(this@MineBackpackActivityV3)
        }
        // The task reward list shares rewardList with its adapter, so showTaskInfo changes that
        // list in place and never replaces it.
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rewardAdapter = RewardListAdapter(rewardList)
        rv.adapter = rewardAdapter
    }

    override fun initData() {
    }

    /**
     * Follows the same rule as the title bar's back button: an open panel is closed and the screen
     * stays.
     */
    override fun onBackPressed() {
        if (giftDetailsVisible) {
            hideGiftDetails()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * These overrides supply the lifecycle and context that BackpackTitleView asks of its host,
     * and all of them return this activity.
     */
    override fun getLifecycleProvider(): Lifecycle = lifecycle

    override fun getContext(): Context = this

    override fun getContext3(): Context = this

    /**
     * Rebuilds the titles and fragments from scratch, so both lists stay index-aligned with the
     * pager positions. A null or empty category list shows the empty state instead.
     */
    override fun showResult(data: RespBackpackTitle) {
        if (!CollectionUtils.isNullOrEmpty(data.propGiftTypeList)) {
            // Clearing both lists first lets a later response replace the pages instead of
            // appending to them.
            titles.clear()
            fragments.clear()
            currentPageIndex = 0
            ll_empty.visibility = View.GONE
            viewpager.visibility = View.VISIBLE
            // Index 0 is the "全部" page with an empty id, and every server category moves up by one
            // position. For example, a response [A, B] gives pages ["全部", A, B].
            data.propGiftTypeList.add(0, RespBackpackTitle.PropGiftTypeListBean().apply {
                id = ""
                typeName = "全部"
            })
            val backpackFragments: BackpackFragment.Companion = BackpackFragment.Companion
            // Each fragment receives its category id, which is "" for the first page, and reports
            // item clicks back to onItemClick.
            for (bean in data.propGiftTypeList) {
                titles.add(bean.typeName)
                val fragment = backpackFragments.newInstance(bean.id)
                fragment.setListener(this@MineBackpackActivityV3)
                fragments.add(fragment)
            }
            if (fragments.size <= 0) {
                return
            }
            indicator.setupPackedTabs(
                titles.toTypedArray(),
                ContextCompat.getColor(mContext, R.color.c_fe5958),
                ContextCompat.getColor(mContext, R.color.item_describe_text_color),
                15, 12, true
            )
            indicator.bindViewPager(viewpager)
            // The adapter reads the same fragments list, so pager position i shows fragments[i]
            // under titles[i].
            viewpager.adapter = FragmentPagerListAdapter(supportFragmentManager, fragments)
            // Page 0 is shown first, so it is logged here. Later pages are logged from
            // onPageSelected.
            UserApi.saveBehaviorLocally("我的背包", "", "浏览${titles[0]}", "")
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the index current so refreshCurrentFragment and the delayed call in
                    // showItemDetail reach the fragment on screen.
                    currentPageIndex = position
                    // getTabTitles returns the same titles list, so the log names the tab that was
                    // just selected.
                    UserApi.saveBehaviorLocally("我的背包", "", "浏览${getTabTitles()[position]}", "")
                }
            })
        } else {
            ll_empty.visibility = View.VISIBLE
            viewpager.visibility = View.GONE
        }

    }

    /**
     * An empty String from a fragment means "close the panel". Any other data opens the panel with
     * that item.
     */
    override fun onItemClick(v: View?, data: Any, url: String?) {
        if (data is String && TextUtils.isEmpty(data)) {
            hideGiftDetails()
        } else {
            // showGiftDetails runs before any field is filled and first cancels the stored timer,
            // so a countdown for the previous item cannot overwrite tv_conditions after this item
            // sets it.
            showGiftDetails()
            showItemDetail(v, data, url)
        }
    }

    /**
     * Fills the panel for either an identity item or a prop item. Identity items are always logged
     * with type 107.
     */
    fun showItemDetail(v: View?, data: Any, url: String?) {
        // The auction click and the browse log below capture itemId and type. Both stay null when
        // data is neither item type, and the log then receives the text "null" as its type.
        var itemId: String? = null
        var type: Int? = null
        if (data is RespBackpackList.IdentityListBean) {
            tv_name.text = data.propName
            // Both item kinds request their icon at ImageStyle.SIZE_300 through resolveImageUrl.
            GlideApp.with(this).load(ImageUrlUtils.resolveImageUrl(data.imageIcon, ImageStyle.SIZE_300))
                .into(iv_gift_icon)
            // Identity prices are always shown in 钻. For example, price 20 gives "20钻", and a
            // price of 0 or less hides the row.
            if (data.price > 0) {
                tv_value.text = "${data.price}钻"
                tv_value.visibility = View.VISIBLE
            } else {
                tv_value.text = ""
                tv_value.visibility = View.GONE
            }
            tv_describe.text = data.propInfo
            // The auction link is shown only for items whose isRare is "1".
            tv_auction.visibility = if ("1" == data.isRare) {
                View.VISIBLE
            } else {
                View.GONE
            }
            itemId = data.id
            showButtons(data, data.propBtn)
            type = 107
            tv_conditions.visibility = View.GONE
            tv_conditions_status.visibility = View.GONE
        } else if (data is RespBackpackList.PropListBean) {
            // For props, propId is the id used by the auction link and the log, and propType
            // becomes the logged type.
            itemId = data.propId
            type = data.propType
            tv_auction.visibility = if ("1" == data.isRare) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // buildPropName adds the duration and the count, while identity items show propName as
            // it is.
            tv_name.text = buildPropName(data)
            GlideApp.with(this).load(ImageUrlUtils.resolveImageUrl(data.imageIcon, ImageStyle.SIZE_300))
                .into(iv_gift_icon)
            if (data.price > 0) {
                tv_value.visibility = View.VISIBLE
                // isMoney "2" prices the item in 金币, and any other value prices it in 钻石. For
                // example, price 50 with isMoney "2" shows "50金币".
                val unit = if ("2" == data.isMoney) {
                    "金币"
                } else {
                    "钻石"
                }
                tv_value.text = "${data.price}$unit"
            } else {
                tv_value.text = ""
                tv_value.visibility = View.GONE
            }
            tv_describe.text = data.propInfo
            // 1002 loads task conditions and rewards. 1001 counts down to openTime. Every other
            // type hides the condition rows and the reward list.
            when (data.propType) {
                1002 -> {
                    // The condition rows and rewards are shown by showTaskInfo when the presenter
                    // answers.
                    presenter?.loadTaskInfo(data.propId)
                }
                1001 -> {
                    rv.visibility = View.GONE
                    // The remaining time is openTime minus now in milliseconds. For example, an
                    // openTime 90 s ahead gives 90000, and the timer ticks every second.
                    startCountDown(data.openTime - System.currentTimeMillis())
                }
                else -> {
                    tv_conditions.visibility = View.GONE
                    tv_conditions_status.visibility = View.GONE
                    rv.visibility = View.GONE
                }
            }
            // For both item kinds, the buttons are set from the item's propBtn JSON after the type
            // branch.
            showButtons(data, data.propBtn)
        }

        // The click handler is rebound for every item, so it sends the id and url of the item now
        // shown.
        tv_auction.setOnClickListener {
            // A tap does nothing when the shown item has no id.
            itemId?.apply {
                UserApi.saveBehaviorLocally("我的背包", "", "点击物品信息弹窗内去拍卖按钮", "")
                // Fill the item id and the current user id into the auction page URL
                val webUrl: String? = url?.replace("\${projectId}", this)
                ActivityNavigator.openHtmlWebViewNoFullscreen(this@MineBackpackActivityV3, webUrl?.replace("\${userId}", CommonInfoProvider.getUserId()), "")
            }
        }

        UserApi.saveBehaviorLocally("我的背包", "", "浏览物品信息弹窗", type.toString(), itemId)
        // The 200 ms delay matches the panel animation, so the current page's fragment adjusts its
        // list after the panel has moved.
        DensityUtils.getMainHandler().postDelayed(object : Runnable {
            override fun run() {
                v?.apply {
                    // This runs after the delay against the page that is current at that moment,
                    // so switching pages within 200 ms targets the new page. The clicked view is
                    // passed on to that fragment.
                    getTabFragments()[currentPageIndex].setFixHideForRecyclerView(v)
                }
            }

        }, 200)
    }

    /**
     * Adds the duration and then the count. For example, name "Rose" with day "7" and propNum 3
     * gives "Rose*7天 *3". A count of 1 is not appended.
     */
    private fun buildPropName(data: RespBackpackList.PropListBean): String {
        var propName = data.propName
        if (!TextUtils.isEmpty(data.day)) {
            propName = "$propName*${data.day}天 "
        }
        if (data.propNum > 1) {
            propName = "$propName*${data.propNum}"
        }
        return propName
    }

    fun showError() {
    }

    /**
     * hideLoading delegates to hideLoading2, and showEmpty delegates to showLoading3, both from
     * BaseActivity.
     */
    override fun hideLoading() {
        hideLoading2()
    }

    override fun showEmpty() {
        showLoading3()
    }

    /**
     * Shows the task text and refills the shared reward list in place. An empty reward list hides
     * the row.
     */
    override fun showTaskInfo(resp: RespBackpackTaskInfo) {
        tv_conditions.visibility = View.VISIBLE
        tv_conditions_status.visibility = View.VISIBLE
        tv_conditions.text = resp.taskInfo
        val taskList = resp.rewardList
        if (!CollectionUtils.isNullOrEmpty(taskList)) {
            rewardList.clear()
            // addAll into the same list object keeps the adapter's reference valid, and
            // notifyDataSetChanged then redraws every row.
            rewardList.addAll(taskList)
            rv.visibility = View.VISIBLE
            rewardAdapter?.notifyDataSetChanged()
        } else {
            rv.visibility = View.GONE
        }
    }

    /**
     * One button goes to tv_btn4 alone. Two or more fill tv_use, tv_more and tv_use_2 in list
     * order. An empty jsonStr hides all four.
     */
    private fun showButtons(data: Any, jsonStr: String?) {
        // Both guide arrows are reset on every call, so an arrow shown for a previous item never
        // carries over.
        iv_get.visibility = View.GONE
        iv_finish.visibility = View.GONE
        if (TextUtils.isEmpty(jsonStr)) {
            tv_btn4.visibility = View.GONE
            tv_more.visibility = View.GONE
            tv_use.visibility = View.GONE
            tv_use_2.visibility = View.GONE
        } else {
            // The item's buttons arrive as a JSON array
            val list = GsonUtil.fromJsonToList(jsonStr, BackpackBtnListType().type) as ArrayList<BackpackBtnBean>
            if (list.size == 1) {
                tv_btn4.visibility = View.VISIBLE
                tv_btn4.text = list[0].name
                tv_more.visibility = View.GONE
                tv_use.visibility = View.GONE
                tv_use_2.visibility = View.GONE
                // The new-user guide arrow shows once. The flag is cleared the first time a
                // single-button item is opened. "去完成" points the finish arrow, and any other name
                // points the get arrow.
                if (AppPrefs.isNewUserGoBag()) {
                    if (TextUtils.equals(list[0].name, "去完成")) {
                        iv_finish.visibility = View.VISIBLE
                        AppPrefs.setNewUserGoBag(false)
                    } else {
                        iv_get.visibility = View.VISIBLE
                        AppPrefs.setNewUserGoBag(false)
                    }
                }
            } else {
                tv_btn4.visibility = View.GONE
                // For example, three entries give tv_use the first name, tv_more the second and
                // tv_use_2 the third, and two entries hide tv_use_2. An empty JSON array also
                // reaches this branch and hides every button.
                if (list.size > 1) {
                    tv_more.visibility = View.VISIBLE
                    tv_use.visibility = View.VISIBLE
                    tv_use.text = list[0].name
                    tv_more.text = list[1].name
                } else {
                    tv_more.visibility = View.GONE
                    tv_use.visibility = View.GONE
                }
                if (list.size > 2) {
                    tv_use_2.visibility = View.VISIBLE
                    tv_use_2.text = list[2].name
                } else {
                    tv_use_2.visibility = View.GONE
                }
            }
            // Each listener indexes list at click time. A button without a matching entry is set
            // to GONE by the branches above, so it never receives a click.
            tv_use.setOnClickListener { onBackpackBtnClick(data, list[0]) }
            tv_more.setOnClickListener { onBackpackBtnClick(data, list[1]) }
            tv_use_2.setOnClickListener { onBackpackBtnClick(data, list[2]) }
            tv_btn4.setOnClickListener { onBackpackBtnClick(data, list[0]) }
        }
    }

    fun getTabTitles(): ArrayList<String> = titles

    fun getTabFragments(): ArrayList<BackpackFragment> =  fragments

    fun getCurrentPageIndex(): Int = currentPageIndex

    fun setCurrentPageIndex(currentPageIndex: Int) {
        this.currentPageIndex = currentPageIndex
    }

    /**
     * Depends on currentPageIndex being a valid index into fragments.
     */
    fun refreshCurrentFragment() {
        fragments[currentPageIndex].refreshAdapter()
    }

    /**
     * Closes the panel, then acts on the button type: 1 enters a room, 2 opens a web page, 3 uses
     * the item, and 4 to 7 open fixed screens.
     */
    fun onBackpackBtnClick(data: Any, backpackBtnBean: BackpackBtnBean) {
        iv_finish.visibility = View.GONE
        iv_get.visibility = View.GONE
        // The log records amId for prop items and id for identity items, together with the button
        // name.
        if (data is RespBackpackList.PropListBean) {
            UserApi.saveBehaviorLocally("我的背包", "", "点击物品信息弹窗内按钮", data.amId, backpackBtnBean.name)
        } else if (data is RespBackpackList.IdentityListBean) {
            UserApi.saveBehaviorLocally("我的背包", "", "点击物品信息弹窗内按钮", data.id, backpackBtnBean.name)
        }
        hideGiftDetails()
        when (backpackBtnBean.type) {
            "1" -> {
                // content holds one or more comma-separated room ids.
                val roomIdStr = backpackBtnBean.content
                joinRandomChatRoom(roomIdStr)
            }
            "2" -> {
                val webUrl: String? = backpackBtnBean.content
                ActivityNavigator.openHtmlWebViewNoFullscreen(
                    this@MineBackpackActivityV3,
                    webUrl?.replace("\${userId}", CommonInfoProvider.getUserId()),
                    ""
                )
            }
            "3" -> {
                // Type 3 acts on the item itself. Props and identity items take different flows,
                // and any other data does nothing.
                if (data is RespBackpackList.PropListBean) {
                    // The part of propId before the first "_" selects the flow. For example,
                    // "107_88" gives "107", which opens the account prompt instead of opening a
                    // pack.
                    val propIdParts = data.propId.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val propType = propIdParts[0]
                    if ("107" == propType) {
                        // Both prop paths pass amId, and propId is only used to pick the flow.
                        val dialog = AccountPromptDialog(mContext, data.amId)
                        dialog.showDialog(
                            (mContext as AppCompatActivity).supportFragmentManager,
                            "AccountPromptDialog"
                        )
                    } else {
                        presenter?.openPack(data.amId)
                    }
                } else if (data is RespBackpackList.IdentityListBean) {
                    // For identity items, status "2" opens the use dialog and status "1" opens the
                    // account selection dialog. Other statuses do nothing.
                    if ("2" == data.status) {
                        val useAccountDialog = UseAccountDialog(
                            data.propName,
                            data.identityIdSelect, data.id
                        )
                        useAccountDialog.show(
                            (mContext as AppCompatActivity).supportFragmentManager,
                            "UseAccountDialog"
                        )
                    } else if ("1" ==  data.status) {
                        val dialog = AccountSelectionDialog(
                            mContext,
                            data.propType,
                            data.id,
                            data.identityIdContent
                        )
                        dialog.show(
                            (mContext as AppCompatActivity).supportFragmentManager,
                            "AccountSelectionDialog"
                        )
                    }
                }
            }
            "4" -> {
                ActivityNavigator.openRecharge(this@MineBackpackActivityV3)
            }
            "5" -> {
                ActivityNavigator.openTraceOff(this@MineBackpackActivityV3)
            }
            "6" -> {
                ActivityNavigator.openMainWithTab(this@MineBackpackActivityV3, 0)
            }
            "7" -> {
                ActivityNavigator.openMainWithTab(this@MineBackpackActivityV3, 2)
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The shared flag store is cleared when this screen is destroyed.
        StringFlagStore.getInstance().clear()
    }

    @Subscribe
    fun onMainEvent(event: EventDismissGfitDetailWindow) {
        // Refreshes the visible page before closing the panel, so the list reflects whatever the
        // dismissed window changed.
        refreshCurrentFragment()
        hideGiftDetails()
    }


    override fun onRestart() {
        super.onRestart()
        // Coming back from another screen, such as recharge or a web page, asks listeners to
        // reload account data.
        EventBus.getDefault().post(EventRefreshAccount())
    }

    /**
     * Picks one id at random. For example, "12,34" enters room 12 or room 34 with equal chance. A
     * string without commas always enters that single room.
     */
    fun joinRandomChatRoom(roomIdStr: String) {
        // split keeps empty parts, so a trailing comma adds an empty id to the draw. For example,
        // "12," gives ["12", ""].
        val roomIds = roomIdStr.split(",")
        ChatRoomOpenPresenter.enterRoom(
            roomIds[Random().nextInt(roomIds.size)],
            "10",
            object : ChatRoomOpenPresenter.RoomInComeCallback {
                // A null result is dropped with no message to the user.
                override fun onResult(roomInCome: RespChatRoomInCome?) {
                    if (roomInCome != null) {
                        // The room's showTxt is cached under a fixed key before the room is
                        // entered, so it is available once the room opens.
                        MemoryCache.put("DEFAULT_TEXT_KEY", roomInCome.showTxt)
                        openChatRoom(roomInCome)
                    }
                }
            })
    }


    private fun openChatRoom(data: RespChatRoomInCome) {
        RoomEntranceController.getInstance().enterChatRoom(mContext, data)
    }

    /**
     * A TypeToken subclass keeps the ArrayList<BackpackBtnBean> element type, which Gson needs to
     * build BackpackBtnBean objects.
     */
    private class BackpackBtnListType : TypeToken<java.util.ArrayList<BackpackBtnBean>>()

    /**
     * A null duration leaves the condition row visible with its old text. Zero or a past openTime
     * shows "可开启" at once.
     */
    fun startCountDown(duration: Long?) {
        tv_conditions.visibility = View.VISIBLE
        val millis = duration ?: return
        if (millis > 0) {
            // The timer is stored so showGiftDetails and hideGiftDetails can cancel it before
            // another item reuses tv_conditions.
            countDownTimer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tv_conditions.text =
                        TimeUtils.formatCountdownToOpen(millisUntilFinished)
                }
            }
            countDownTimer?.start()
        } else {
            // No timer starts on this branch, and countDownTimer keeps its previous reference.
            tv_conditions.text = "可开启"
        }
    }
}
