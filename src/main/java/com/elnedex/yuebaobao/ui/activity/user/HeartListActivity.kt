/*
 * Shows a paged list of users who hearted the current user and lets the user heart each one back.
 * HeartListPresenter does the loading. The first load and pull-to-refresh call refresh, and
 * scrolling to the end calls reload. The presenter answers through showList, where reset decides
 * whether the page replaces or extends the list. A heart-back tap records the row in selectedHeart
 * and calls sendHeartBack, and onHeartBackSuccess then marks that same row and redraws it.
 */
package com.elnedex.yuebaobao.ui.activity.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ciciyy.cc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespHeartList
import com.elnedex.yuebaobao.presenter.HeartListPresenter
import com.elnedex.yuebaobao.presenter.view.HeartListView
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.HeartAdapter2
import com.elnedex.yuebaobao.ui.view.RefreshListener
import com.elnedex.yuebaobao.ui.view.TitleView
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.LoginStateManager
import kotlinx.android.synthetic.main.activity_heart_list.*

class HeartListActivity : BaseActivity(), HeartListView {
    /**
     * 点击的心动的人，会进行本地去手动缓存
     * */
    private var selectedHeart: RespHeartList.HeartBean? = null
    // Initial backing list handed to HeartAdapter2; later pages go in through the adapter's
    // setNewData and addData.
    private val hearts = ArrayList<RespHeartList.HeartBean>()// 数据源
    private var adapter: HeartAdapter2? = null
    // Built with this activity as its view, so its callbacks land in the overrides below.
    val presenter = HeartListPresenter(this)

    fun setSelectedHeart(selectedHeart: RespHeartList.HeartBean?) {
        this.selectedHeart = selectedHeart
    }

    override fun initData() {
        // The first page is requested and the refresh indicator started together; stopRefreshing
        // in showList, finishRefresh or finishLoadMore stops it.
        presenter.refresh()
        ptr.startRefreshing()
    }

    override fun initView() {
        layout_title.setTitleText(intent?.getStringExtra("title"))
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = HeartAdapter2(hearts)
        rv.adapter = adapter

        // 取消条目变更动画
        rv.itemAnimator!!.setChangeDuration(0L)
        //RecyclerView item子控件点击事件
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // A child click inside a row opens that row's user profile by userId.
                val bean = baseAdapter.getItem(position) as RespHeartList.HeartBean
                ActivityNavigator.openOtherProfile(getContext2(), bean.userId)
            }
        })

        adapter!!.setListener(object : HeartAdapter2.HeartClickListener {
            override fun onHeartClick(itemBean: RespHeartList.HeartBean) {
                // The row is stored before the request so that the success callback knows which
                // row to update. Only the latest tapped row is kept, and a row without a userId is
                // stored but sends nothing.
                setSelectedHeart(itemBean)
                itemBean.userId?.let { userID -> presenter.sendHeartBack(userID) }
            }
        })

        layout_title.setOnActionClickListener(object : TitleView.ActionClickListener {
            override fun onBackClick(view: View?) {
                finishActivity()
            }

            override fun onExtraClick(view: View?) {

            }
        })
        adapter!!.setLoadMoreView(SimpleLoadMoreView())
        adapter!!.setEnableLoadMore(true)
        adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Scrolling to the end asks for more through reload, and showList appends the
                // result when reset is false.
                presenter.reload()
            }
        }, rv)

        ptr.setOnYbbRefreshListener(object : RefreshListener {
            override fun onRefresh() {
                presenter.refresh()
            }
        })
    }

    override fun onHeartBackSuccess() {
        selectedHeart?.apply {
            // The flag is set on the stored object itself, then the row is found again by indexOf
            // in the adapter data and redrawn without a crossfade because the change duration is
            // zero.
            throbbingFlag = "1"
            adapter!!.notifyItemRangeChanged(adapter!!.data.indexOf(selectedHeart), 1)
        }
    }

    /**
     * 报错数据，展示错误布局
     * */
    override fun showEmpty() {
        // The empty state reuses the network-error layout with its own image and text; hideEmpty
        // swaps the visibility back.
        rv.visibility = View.GONE
        layout_network_error.visibility = View.VISIBLE
        iv_empty_image.setImageResource(R.mipmap.icon_empty_message)
        tv_empty_text.text = "暂时没有人对你心动呢~";
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun getContext2(): Context {
        return this
    }

    override fun getLifecycleProvider(): Lifecycle {
        return lifecycle
    }

    /**
     * 根据参数展示数据
     * */
    override fun showList(heartList: RespHeartList?, reset: Boolean) {

        // A null response is ignored entirely, so neither the refresh indicator nor the load-more
        // state changes.
        heartList?.let {
            if (reset) {
                // A reset page stops the refresh indicator, then either replaces the list or shows
                // the empty state when it has no items.
                ptr.stopRefreshing()
                if (!CollectionUtils.isNullOrEmpty(it.heartList)) {
                    adapter!!.setNewData(it.heartList)
                } else {
                    showEmpty()
                }
            } else {
                adapter!!.addData(it.heartList)
            }
            // More pages are assumed while the returned page is as long as rows; for example
            // rows 20 with 20 items allows another load, while 20 with 15 ends paging.
            if (it.rows <= it.heartList.size) {
                adapter!!.loadMoreComplete()
            }else{
                adapter!!.loadMoreEnd()
            }
        }
    }

    override fun finishLoadMore() {
        ptr.stopRefreshing()
    }

    // Sets the layout itself and clears the heart-unread flag on every creation, so opening this
    // list counts as reading it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_list)
        setTitleBarColor()

        //设置阅读主题未已读
        LoginStateManager.getInstance().setHeartUnread(false)
    }

    override fun hideEmpty() {
        layout_network_error.visibility = View.GONE
        rv.visibility = View.VISIBLE
    }

    override fun showLoading5() {
        showLoadingDialog()
    }

    override fun finishRefresh() {
        ptr.stopRefreshing()
    }
}
