/*
 * Shows the user's withdrawal records as a paged list, with pull-to-refresh, load-more on scroll,
 * and one panel that serves as both the empty state and the network-error state. initView binds
 * the views and installs the list layout and listeners. initData creates a
 * WithdrawHistoryPresenter, builds the adapter and asks for the first page. The presenter answers
 * through showList, showNetError, finishRefresh and finishLoadMore. showList replaces the rows on
 * a refresh and appends them otherwise, then decides whether more pages exist. A menu on the title
 * bar changes the presenter's limit and reloads the list.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.presenter.WithdrawHistoryPresenter;
import com.elnedex.yuebaobao.presenter.view.WithdrawHistoryView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;
import com.elnedex.yuebaobao.ui.adapter.WithdrawHistoryAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.pop.ItemMenuPopWindow;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现明细
 */
public class WithdrawRecordActivity extends BaseActivity implements WithdrawHistoryView,
        BaseRecyclerAdapter.OnLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener<RespWithdrawHistory.DrawcashListBean> {
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;

    private WithdrawHistoryPresenter presenter;
    /**
     * This is the list handed to the adapter at creation. showNetError checks it to decide whether
     * the error panel should replace an empty screen.
     */
    private List<RespWithdrawHistory.DrawcashListBean> withdrawRecords = new ArrayList<>();
    private WithdrawHistoryAdapter adapter;

    /**
     * Reuses the network-error panel as the empty state, with an empty-record image and message.
     * The retry button is hidden because there is nothing to retry.
     */
    private void showEmptyView() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_recharge_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("还木有提现明细喔~");
    }

    private void hideNetworkError() {
        mLayoutNetworkError.setVisibility(View.GONE);
    }


    /**
     * Menu positions 0, 1 and 2 set the presenter limit to 12, 1 and 0. Any other position leaves
     * the limit unchanged, and every selection still reloads from the first page.
     */
    private void showMenuPopWindow() {
        final ItemMenuPopWindow itemMenuPopWindow = new ItemMenuPopWindow(fragmentHost, R.array.menu_withdraw_record);
        // Alpha 0 makes the popup's own background fully transparent.
        itemMenuPopWindow.getBackground().setAlpha(0);
        itemMenuPopWindow.setOnItemSelectListener((OnItemSelectListener<Integer>) value -> {
            switch (value) {
                case 0:
                    presenter.setLimit(12);
                    break;
                case 1:
                    presenter.setLimit(1);
                    break;
                case 2:
                    presenter.setLimit(0);
                    break;
            }
            // Clears any refresh indicator still showing before the filtered reload starts.
            mPtr.stopRefreshing();
            refreshData();
        });
        itemMenuPopWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.popupWindow = itemMenuPopWindow;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_withdraw_record);
    }

    @Override
    protected void initData() {
        // The presenter is created here, so refreshData, which the pull listener set in initView
        // calls, depends on initData having run. The adapter must also exist before the
        // presenter's callbacks touch it.
        presenter = new WithdrawHistoryPresenter();
        presenter.setView(this);
        presenter.loadHistory();

        adapter = new WithdrawHistoryAdapter(fragmentHost, withdrawRecords);
        FooterView footerView = new FooterView(fragmentHost);
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);

        // Stops any visible refresh indicator, then asks for a fresh first page using the current
        // limit.
        mPtr.stopRefreshing();
        refreshData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentHost);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, including the first, gets view_base_margin of space above it.
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.view_base_margin);
            }
        });

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
                showMenuPopWindow();
            }
        });

        mPtr.setOnYbbRefreshListener(() -> refreshData());
    }

    @Override
    public void showNetError() {
        // The error panel only appears when nothing is listed yet. If rows are already showing, a
        // failed load leaves them in place and the panel stays hidden.
        if (CollectionUtils.isNullOrEmpty(withdrawRecords)) {
            // finishLoadMore stops the refresh indicator and re-enables load-more, so the user can
            // retry by scrolling as well as with the button.
            finishLoadMore();
            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);
            mTvEmptyText.setText(R.string.network_error_text);
        }
    }


    /**
     * Unlike hideNetworkError, this changes visibility only when the panel is actually showing.
     */
    public void hideNetworkErrorIfVisible() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Ends the pull-to-refresh animation and turns load-more back on. showList may switch
        // load-more off again straight afterwards.
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    @Override
    public void showList(RespWithdrawHistory historyResult, boolean isRefresh) {
        // A refresh replaces the adapter's rows; any other result is appended to them. For
        // example, if rows is 10, a page of 10 items keeps load-more enabled, while a page of 4
        // disables it.
        if (isRefresh) {
            hideNetworkErrorIfVisible();
            adapter.setData(historyResult.drawcashList);
            // This enables load-more unconditionally, but the check below runs afterwards and has
            // the final say.
            finishLoadMore();
            // An empty or null first page shows the empty state. A non-empty page hides the shared
            // panel.
            if (CollectionUtils.isNullOrEmpty(historyResult.drawcashList)) {
                showEmptyView();
            } else {
                hideNetworkError();
            }
        } else {
            adapter.addData(historyResult.drawcashList);
            finishRefresh();
        }

        // A page shorter than rows is taken as the last page, so paging stops. A missing
        // drawcashList is also taken as the last page.
        if (historyResult.drawcashList == null || historyResult.drawcashList.size() < historyResult.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Override
    public void onItemClick(View view, int position, RespWithdrawHistory.DrawcashListBean item, int itemId) {
        // Only records of type 1, 2 or 12 open the detail screen. Taps on any other record do
        // nothing.
        if (item.type == 1
                || item.type == 2
                || item.type == 12
                ) {
            ActivityNavigator.openWithDrawDetail(fragmentHost, item);
        }
    }

    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
