/*
 * Shows the user's diamond income history as a paged list, with pull-to-refresh, a filter menu and
 * empty or network-error panels. initView binds the views and hooks up the refresh listener and
 * title actions. initData then builds the adapter over incomeList and asks the presenter for the
 * first page, so it relies on initView having run first. The presenter answers through the
 * IncomeDiamondHistoryView methods: showList for pages, and showNetError or onLoadFailed for
 * failures. A filter pick is stored in filterIndex and reloads the list through onRefresh, while
 * the adapter's load-more callback asks the presenter for the next page.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.presenter.IncomeDiamondHistoryPresenter;
import com.elnedex.yuebaobao.presenter.view.IncomeDiamondHistoryView;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondHistory;
import com.elnedex.yuebaobao.net.bean.resp.RespWindowItem;
import com.elnedex.yuebaobao.ui.activity.base.BaseDaggerActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.InComeDiamonHistoryAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.pop.IOSItemMenuPopWindowV2;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 钻石收益
 */
public class MineIncomeDiamonHistoryActivity extends BaseDaggerActivity implements IncomeDiamondHistoryView, BaseRecyclerAdapter.OnLoadMoreListener, RefreshListener {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    private LinearLayoutManager layoutManager;
    private InComeDiamonHistoryAdapter adapter;
    /**
     * Passed to the adapter at construction; showNetError reads it to decide whether anything is
     * already listed.
     */
    private List<RespIncomeDiamondHistory.IncomeListBean> incomeList = new ArrayList<>();

    /**
     * Index of the last item picked in the filter menu; it stays 0 until a choice is made.
     */
    private int filterIndex = 0;

    /**
     * Filled by injection; initData calls it right away, so injection has to be complete by then.
     */
    @Inject
    public IncomeDiamondHistoryPresenter presenter;

    @Override
    protected void initData() {
        adapter = new InComeDiamonHistoryAdapter(fragmentHost, incomeList);
        adapter.setLoadMoreView(new FooterView(fragmentHost));
        /**
         * 加载更多监听
         */
        adapter.setLoadMoreListener(this);

        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        // The indicator is started before the first request, and it keeps showing until showList's
        // refresh path or a failure callback stops it.
        mPtr.startRefreshing();
        presenter.loadIncomeHistory();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registers this activity as mPtr's refresh listener, the RefreshListener whose onRefresh
        // is implemented below.
        mPtr.setOnYbbRefreshListener(this);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                showFilterMenu();
            }
        });
    }

    @Override
    public void showNetError() {
        // The error panel appears only while incomeList is null or empty; when rows are already
        // listed, a failure changes nothing here and those rows stay on screen.
        if (CollectionUtils.isNullOrEmpty(incomeList)) {
            // finishLoadMore stops the refresh indicator and re-enables paging, so the screen does
            // not stay in a loading state behind the panel.
            finishLoadMore();
            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);
            mTvEmptyText.setText(R.string.network_error_text);
        }
    }

    public void hideNetworkError() {
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * filterIndex is passed to setPageSize, whose value the presenter sends as the income type, so
     * the menu index chosen in showFilterMenu filters the list, which then reloads from the start.
     */
    @Override
    public void onRefresh() {
        presenter.setPageSize(filterIndex);
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        // Called after an appended page and from onLoadFailed; it only resets the adapter's load
        // state and leaves the refresh indicator alone.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Stops the pull-to-refresh indicator and turns paging back on; showList may switch paging
        // off again right after, based on the page size.
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // The adapter's load-more callback, registered in initData.
        presenter.loadMore();
    }

    @OnClick({R.id.btn_network_refresh})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_network_refresh) {
            // Restarts the refresh indicator on mPtr, whose listener is this activity; the error
            // panel is hidden once a refreshed page reaches showList.
            mPtr.startRefreshing();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_income_diamon_history);
    }


    private void showFilterMenu() {
        List<RespWindowItem> items = AppUtils2.getBillFilters();
        IOSItemMenuPopWindowV2 window = new IOSItemMenuPopWindowV2(fragmentHost, items);
        // Alpha 0 makes the popup's background drawable fully transparent.
        window.getBackground().setAlpha(0);
        window.setCallback(new OnItemSelectListener<Integer>() {
            @Override
            public void onItemSelected(Integer index) {
                // The index must be stored before onRefresh is called, because onRefresh reads
                // filterIndex.
                filterIndex = index;
                onRefresh();
            }
        });
        window.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The shown popup is kept in the inherited popupWindow field.
        popupWindow = window;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus and then clears the bound views through the
        // binder's unbind.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void showList(RespIncomeDiamondHistory data, boolean isRefresh) {
        // A missing list is taken as an empty one.
        if (data.incomeList == null) {
            data.incomeList = new ArrayList<>();
        }
        if (isRefresh) {
            // A refreshed page replaces the whole list and hides any earlier error panel; when the
            // page is empty, the empty-state panel takes its place.
            hideNetworkError();
            adapter.setData(data.incomeList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(data.incomeList)) {
                showEmptyState();
            } else {
                hideEmptyState();
            }
        } else {
            // A later page is appended to the rows already shown.
            adapter.appendData(data.incomeList);
            finishRefresh();
        }
        // Fewer rows than the page size means the server has no more pages, so paging is switched
        // off; e.g. 7 items with rows = 20 disables load-more, and 20 of 20 keeps it on.
        if (data.incomeList.size() < data.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        // Runs after both branches, once the load-more state has been set.
        adapter.addPlaceholders();
    }

    private void showEmptyState() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_recharge_empty);
        // The empty state reuses the network-error layout with a different image and text, and it
        // hides the refresh button.
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("还木有收入明细喔~");
    }

    private void hideEmptyState() {
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // A failed load stops the indicator and resets the adapter's load state, but it leaves the
        // list and the panels unchanged.
        mPtr.stopRefreshing();
        finishRefresh();
    }

    @Override
    public android.content.Context getContext2() {
        // Returns fragmentHost, the same context used for the adapter and the popup.
        return fragmentHost;
    }
}
