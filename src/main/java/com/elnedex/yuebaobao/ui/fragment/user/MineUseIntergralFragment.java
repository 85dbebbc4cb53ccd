/*
 * Lists the user's score spending records in a pull-to-refresh RecyclerView through MyGoldAdapter.
 * A ScoreCostPresenter delivers pages to showList and failures to showNetError. bindViews creates
 * and attaches the presenter and sets up the list and pull listener. initData then builds the
 * adapter and makes the first request with loadScoreCosts, pulls use refresh, and the footer uses
 * loadMore. The empty and error states share one panel and differ only in image, text and whether
 * the retry button shows.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.LayoutInflater;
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

import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreCostList;
import com.elnedex.yuebaobao.presenter.ScoreCostPresenter;
import com.elnedex.yuebaobao.presenter.view.ScoreCostListView;
import com.elnedex.yuebaobao.ui.adapter.MyGoldAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */
public class MineUseIntergralFragment extends BaseFragment implements ScoreCostListView, BaseRecyclerAdapter.OnLoadMoreListener, HomeView.HomeViewListener {

    private LinearLayoutManager layoutManager;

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
    private MyGoldAdapter adapter;

    private ScoreCostPresenter presenter;

    /**
     * The list given to MyGoldAdapter at construction; showNetError tests it to decide whether the
     * error panel may replace the screen.
     */
    private List<Object> items = new ArrayList<>();

    //重置为空
    private void showEmptyState() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_score_default_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        // The retry button is hidden here, while showNetError shows it, because both states use
        // the same panel.
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("还没有使用金币记录哦~");
    }

    @Override
    public View getScrollView() {
        // Hands the RecyclerView to HomeView as the view that scrolls.
        return mRv;
    }

    @Override
    protected void initData() {
        adapter = new MyGoldAdapter(getActivity(), items);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        mRv.setAdapter(adapter);
        mPtr.startRefreshing();
        // The first request goes through loadScoreCosts, while later pulls call refresh.
        presenter.loadScoreCosts();
    }

    public void hideNetworkError() {
        // The null check lets this run after unbind has cleared the views.
        if (mLayoutNetworkError != null && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError() {
        // A failure replaces the screen only while the list is empty; with rows already showing,
        // nothing is displayed. finishLoadMore runs first to stop the pull indicator.
        if (CollectionUtils.isNullOrEmpty(items)) {
            finishLoadMore();
            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);
            mTvEmptyText.setText(R.string.network_error_text);
        }
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // The guards let this run before initData creates the adapter or after onDestroyView
        // clears mPtr, which can happen when showNetError calls it.
        if(mPtr != null) {
            mPtr.stopRefreshing();
        }
        if(adapter != null) {
            adapter.enableLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This fragment never registers with EventBus, so only the views are unbound here.
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine_score_record, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        presenter = new ScoreCostPresenter();
        // Attached before any request, since initData and the pull listener both call into the
        // presenter.
        presenter.setView(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        mPtr.setOnYbbRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }


        });
    }


    @Override
    public void showList(RespScoreCostList data, boolean isRefresh) {
        if(isRefresh) {
            hideNetworkError();
            adapter.setData(data.scoreCostList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(data.scoreCostList)) {
                showEmptyState();
            }
        } else {
            adapter.addData(data.scoreCostList);
            finishRefresh();
        }
        // A short page ends paging. For example, with rows 20, 12 records disable the footer,
        // while 20 keep it active for the next page.
        if(data.scoreCostList.size() < data.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Override
    public void onLoadMore(RecyclerView adapter) {
        // Triggered by the footer set in initData; it asks the presenter for the next page, which
        // showList appends.
        presenter.loadMore();
    }
}
