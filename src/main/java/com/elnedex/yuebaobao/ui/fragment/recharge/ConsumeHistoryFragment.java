/*
 * Shows the user's consumption records as a paged list with pull-to-refresh, an empty state and a
 * network-error state. bindViews sets up the RecyclerView and attaches a ConsumeHistoryPresenter;
 * initData then reads the "from" argument, builds the adapter and starts the first load. The
 * presenter answers through showList or showNetError. Reloads from initData, pull-to-refresh, the
 * retry button and EventConsume events all go through loadData, which sets the current type as the
 * filter before reloading.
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

import com.elnedex.yuebaobao.eventbus.EventConsume;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespConsumeHistory;
import com.elnedex.yuebaobao.presenter.ConsumeHistoryPresenter;
import com.elnedex.yuebaobao.presenter.view.ConsumeHistoryView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ConsumeHistoryAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消费记录
 *
 */
public class ConsumeHistoryFragment extends InflatedFragment implements ConsumeHistoryView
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
    private LinearLayoutManager layoutManager;
    private ConsumeHistoryAdapter adapter;
    private ConsumeHistoryPresenter presenter;
    /**
     * Filter passed to the presenter as a string: 0 by default, 10 when the fragment is opened
     * with from == 1, and replaced by each EventConsume.
     */
    private int type = 0;  //筛选类型
    /** 消费记录 */
    private List<RespConsumeHistory.CostListBean> costList = new ArrayList<>();

    /**
     * Makes mPtr INVISIBLE and hides the retry button; in this class only onEventMainThread makes
     * mPtr visible again.
     */
    private void showEmptyState() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_recharge_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("还木有消费明细喔~");
        mPtr.setVisibility(View.INVISIBLE);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, inflate);
        // Paired with unregister in onDestroyView, because greenrobot EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    protected void bindViews(View rootView) {
        //初始化rv
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        //初始化mvp
        presenter = new ConsumeHistoryPresenter();
        presenter.attachView(this);
        mPtr.setOnYbbRefreshListener(()->loadData());
    }

    @Override
    protected void initData() {
        // Needs a "from" argument, so getArguments() must not be null. With from = 1, type becomes
        // 10 and the first load uses filter "10".
        int from = getArguments().getInt("from");
        if (from == 1) {
            type = 10;
        }
        presenter.setKind(from);

        adapter = new ConsumeHistoryAdapter(getActivity(), costList);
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
    public void showList(RespConsumeHistory bean, boolean isRefresh) {
        if (isRefresh) {
            clearView();
            adapter.setData(bean.costList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(bean.costList)) {
                showEmptyState();
            } else {
                mLayoutNetworkError.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(bean.costList);
            finishRefresh();
        }

        // A page shorter than rows means no more pages, so load-more is turned off; a full page
        // keeps it on. A null list counts as a short page, matching the empty check above.
        if (bean.costList == null || bean.costList.size() < bean.rows) {
            // Example: with rows = 20, a page of 7 items turns paging off, while a page of 20
            // keeps it on.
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
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError() {
        // Only an empty or null costList gets the error panel and retry button; otherwise the
        // failure leaves the screen and the spinner as they are.
        if (CollectionUtils.isNullOrEmpty(costList)) {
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
        // type + "" turns the int filter into the string that setFilter takes.
        presenter.setFilter(type + "");
        presenter.reload();
    }

    @Override
    public void finishRefresh() {
        // Reached from the load-more path of showList; it only resets the adapter's load state.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Reached from the refresh path; it stops the spinner and re-enables load-more, which
        // showList may turn off again for a short page.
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
        // From here on the bound view fields are null until createView binds them again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 筛选的状态类型
     */
    @Subscribe
    public void onEventMainThread(EventConsume event) {
        // A new filter makes the list visible again, in case the empty state hid it, then reloads
        // with the new type.
        type = event.type;
        mPtr.setVisibility(View.VISIBLE);
        mPtr.startRefreshing();
        loadData();
    }
}
