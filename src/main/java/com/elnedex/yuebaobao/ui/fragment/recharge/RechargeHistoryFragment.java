/*
 * Shows the user's recharge records as a paged list with pull-to-refresh, an empty state and a
 * network-error state. bindViews prepares the RecyclerView and attaches a
 * RechargeHistoryPresenter; initData then reads "from", builds the adapter and triggers the first
 * load. The presenter reports back through showList and showLoading. EventRecharge events change
 * the filter type and reload. EventBus registration in createView is undone in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.fragment.recharge;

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
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventRecharge;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeHistory;
import com.elnedex.yuebaobao.presenter.RechargeHistoryPresenter;
import com.elnedex.yuebaobao.presenter.view.RechargeHistoryView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.RechargeHistoryAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充值记录
 *
 */
public class RechargeHistoryFragment extends InflatedFragment implements RechargeHistoryView
                                                                        , BaseRecyclerAdapter.OnLoadMoreListener {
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
    private RechargeHistoryPresenter presenter;
    private LinearLayoutManager layoutManager;
    private RechargeHistoryAdapter adapter;
    /**
     * Filter string source: 0 by default, 10 when from == 1, and overwritten by each
     * EventRecharge.
     */
    private int type = 0;  //筛选类型
    /** 充值记录 */
    private List<RespRechargeHistory.RechargeListBean> rechargeList = new ArrayList<>();

    /**
     * Makes mPtr INVISIBLE and hides the retry button; within this class only onEventMainThread
     * makes mPtr visible again.
     */
    private void showEmptyState() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_recharge_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("还木有充值明细喔~");
        mPtr.setVisibility(View.INVISIBLE);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, inflate);
        // Must stay paired with unregister in onDestroyView, because greenrobot EventBus refuses a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    protected void bindViews(View rootView) {
        //初始化rv
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        //初始化mvp
        presenter = new RechargeHistoryPresenter();
        presenter.attachView(this);
        // Pull-to-refresh calls presenter.refresh() directly, without the setFilter call that
        // loadData makes first.
        mPtr.setOnYbbRefreshListener(()->presenter.refresh());
    }

    @Override
    protected void initData() {
        // getArguments() must not be null. For from = 1, type becomes 10 and the first request
        // uses filter "10"; from also sets the presenter's and the adapter's mode.
        int from = getArguments().getInt("from");
        if (from == 1) {
            type = 10;
        }
        presenter.setMode(from);

        adapter = new RechargeHistoryAdapter(getActivity(), rechargeList);
        adapter.setMode(from);
        //设置footerView
        FooterView footerView = new FooterView(getContext());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);

        mRv.setAdapter(adapter);
        mPtr.startRefreshing();
        loadData();
    }

    @Override
    public void showList(RespRechargeHistory bean, boolean isRefresh) {
        if (isRefresh) {
            // Hides any error panel left over from an earlier failure before the new data is
            // shown.
            clearView();
            adapter.setData(bean.rechargeList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(bean.rechargeList)) {
                showEmptyState();
            }
        } else {
            adapter.addData(bean.rechargeList);
            finishRefresh();
        }

        // A null rechargeList counts as a short page and turns load-more off.
        if (bean.rechargeList == null || bean.rechargeList.size() < bean.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RecyclerView recycler) {
        presenter.loadMore();
    }

    public void clearView() {
        // The null check lets this run safely even after unbind has cleared the view fields.
        if (mLayoutNetworkError != null && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Despite its name, this shows the network-error panel with a retry button, and only when
        // rechargeList is null or empty; otherwise nothing changes.
        if (CollectionUtils.isNullOrEmpty(rechargeList)) {
            finishLoadMore();
            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);
            mTvEmptyText.setText(R.string.network_error_text);
        }
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycleProvider() {
        return this.getLifecycle();
    }

    public void loadData() {
        // The int filter becomes a string through type + "" before refresh is called.
        presenter.setFilter(type + "");
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        // Used on the load-more path of showList; it only resets the adapter's load state.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Used on the refresh path; it stops the spinner and re-enables load-more until showList
        // decides otherwise.
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }

    @OnClick(R.id.btn_network_refresh)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_network_refresh:
                mPtr.startRefreshing();
                loadData();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields are null after this until createView binds them again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 筛选的状态类型
     */
    @Subscribe
    public void onEventMainThread(EventRecharge event) {
        // Makes the list visible again, in case showEmptyState hid it, and reloads with the new
        // filter.
        type = event.type;
        mPtr.setVisibility(View.VISIBLE);
        mPtr.startRefreshing();
        loadData();
    }
}
