package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;
import com.elnedex.yuebaobao.presenter.ScoreIncomePresenter;
import com.elnedex.yuebaobao.presenter.view.ScoreIncomeListView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.MyGoldAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币收入明细: the gold the user earned, paged, refreshed by pulling (the spent side is
 * {@link MineUseIntergralFragment}).
 */
public class MineGetIntergralFragment extends BaseFragment implements ScoreIncomeListView, BaseRecyclerAdapter.OnLoadMoreListener {

    RecyclerView mRv;
    YbbRefreshLayout mPtr;
    ImageView mIvEmptyImage;
    TextView mTvEmptyText;
    Button mBtnNetworkRefresh;
    RelativeLayout mLayoutNetworkError;

    /**
     * showNetError tests this list for emptiness to decide whether to show the error.
     */
    private final List<Object> items = new ArrayList<>();
    private MyGoldAdapter adapter;
    private ScoreIncomePresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine_score_record, null, false);
        mRv = view.findViewById(R.id.rv);
        mPtr = view.findViewById(R.id.ptr);
        mIvEmptyImage = view.findViewById(R.id.iv_empty_image);
        mTvEmptyText = view.findViewById(R.id.tv_empty_text);
        mBtnNetworkRefresh = view.findViewById(R.id.btn_network_refresh);
        mLayoutNetworkError = view.findViewById(R.id.layout_network_error);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        presenter = new ScoreIncomePresenter();
        presenter.setView(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtr.setOnYbbRefreshListener(() -> presenter.refresh());
        // Retry reloads from the first page, like a pull.
        mBtnNetworkRefresh.setOnClickListener(v -> presenter.refresh());
    }

    @Override
    protected void initData() {
        adapter = new MyGoldAdapter(getActivity(), items);
        adapter.setLoadMoreView(new FooterView(getActivity()));
        adapter.setLoadMoreListener(this);
        mRv.setAdapter(adapter);
        mPtr.startRefreshing();
        presenter.refresh();
    }

    public void showScoreIncomeList(RespScoreIncomeList data, boolean isRefresh) {
        showList(data, isRefresh);
    }

    @Override
    public void showList(RespScoreIncomeList data, boolean isFirstPage) {
        List<RespScoreIncomeList.ScoreIncomeListBean> page = data.scoreIncomeList;
        if (isFirstPage) {
            mLayoutNetworkError.setVisibility(View.GONE);
            adapter.setData(page);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(page)) {
                mIvEmptyImage.setImageResource(R.mipmap.ic_score_default_empty);
                mLayoutNetworkError.setVisibility(View.VISIBLE);
                // The same layout serves the empty state and the error; the retry button is hidden
                // here and shown again in showNetError.
                mBtnNetworkRefresh.setVisibility(View.GONE);
                mTvEmptyText.setText("还没有获得金币记录哦~");
            }
        } else {
            adapter.addData(page);
            finishRefresh();
        }
        // Load-more stops only on an empty page, so one extra request is always made: 45 records
        // in pages of 20 take a fourth request that returns nothing.
        if (CollectionUtils.isNullOrEmpty(page)) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
    }

    /**
     * The list could not be loaded: with nothing shown yet, the network error with its retry
     * button appears.
     */
    public void showNetError() {
        // Stops the spinner and turns the footer back on, so scrolling to the end tries again.
        finishLoadMore();
        // When rows are already shown, they stay and no error is shown.
        if (items.isEmpty()) {
            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);
            mTvEmptyText.setText(R.string.network_error_text);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public void finishLoadMore() {
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Returns the same lifecycle as getLifecycleProvider.
     */
    public Lifecycle getLifecycleOwner() {
        return getLifecycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
