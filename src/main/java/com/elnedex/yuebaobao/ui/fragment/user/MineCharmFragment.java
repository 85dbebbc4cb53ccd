/*
 * Lists the user's charm ranking with pull-to-refresh, paging and an empty/network-error panel,
 * and serves as the CharmRankView that CharmRankPresenter reports to. createView inflates and
 * binds the views. bindViews sets the layout manager, creates the presenter and hooks
 * pull-to-refresh. initData, which uses that presenter, builds the adapter and starts the first
 * refresh. showList attaches member and nobility data to each rank item by userId, replaces or
 * appends adapter data, and switches paging on or off by comparing the page size with rank.rows.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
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

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.presenter.CharmRankPresenter;
import com.elnedex.yuebaobao.presenter.view.CharmRankView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmRank;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.adapter.MineCharmAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的魅力值
 */
public class MineCharmFragment extends InflatedFragment implements CharmRankView, BaseRecyclerAdapter.OnItemClickListener<RespCharmRank.MyCharmRankListBean>, BaseRecyclerAdapter.OnLoadMoreListener {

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
    /**
     * The starting list handed to the adapter; showEmptyView and showNetError decide whether to
     * show the panel by reading this list.
     */
    private List<RespCharmRank.MyCharmRankListBean> charmList = new ArrayList<>();
    private MineCharmAdapter adapter;
    private CharmRankPresenter presenter;

    /**
     * Wires the adapter with a FooterView as its load-more indicator, then shows the spinner and
     * requests the first page.
     */
    @Override
    protected void initData() {
        adapter = new MineCharmAdapter(getActivity(), charmList);
        adapter.setOnItemClickListener(this);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        mRv.setAdapter(adapter);

        mPtr.startRefreshing();
        presenter.refresh();
    }

    //=============================================看到空白页面=======================================


    private void showEmptyView() {
        // Only an empty list gets the panel; finishLoadMore stops the spinner, and the retry
        // button restarts a full refresh.
        if (CollectionUtils.isNullOrEmpty(charmList)) {
            finishLoadMore();

            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mTvEmptyText.setText("暂无魅力数据");
            mBtnNetworkRefresh.setOnClickListener(v -> {
                mPtr.startRefreshing();
                presenter.refresh();
            });
        }
    }


    /**
     * Hides the empty/error panel so that fresh refresh data is not covered by it.
     */
    public void clearView() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) mLayoutNetworkError.setVisibility(View.GONE);
    }

    //======================================视图回调方法=======================================
    @Override
    public void showNetError() {
        // A failure while a list is already on screen keeps that list and shows no panel.
        if (!CollectionUtils.isNullOrEmpty(charmList)) {
            return;
        }

        finishLoadMore();

        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        // Unlike showEmptyView, this makes the retry button visible explicitly.
        mBtnNetworkRefresh.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.network_error_text);
        mBtnNetworkRefresh.setOnClickListener(v -> {
            mPtr.startRefreshing();
            presenter.refresh();
        });
    }

    /**
     * Gives the presenter the fragment's lifecycle.
     */
    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Called after a page is appended, to reset the adapter's load-more state.
     */
    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // The null checks let this run before initData has made the adapter, or after
        // onDestroyView has unbound mPtr.
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
        if (adapter != null) {
            adapter.enableLoadMore();
        }
    }


    //======================================InflatedFragment的生命周期=================================
    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The layout manager is set before the isAdded check, so the list has one even when the
        // presenter setup is skipped.
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        if (!isAdded()) return;
        presenter = new CharmRankPresenter();
        presenter.setView(this);

        // A pull gesture already shows the spinner, so only the presenter refresh is needed.
        mPtr.setOnYbbRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view tree is gone; finishLoadMore's null checks depend
        // on this.
        ButterKnife.unbind(this);
    }
    //================================实现数据传输的回调方法=============================================

    @Override
    public void showList(RespCharmRank rank, boolean isRefresh) {
        // Each rank item gets the first member whose userId matches; for example an item with
        // userId "a" takes the memberList entry for "a", and the break stops at the first match.
        if (!CollectionUtils.isNullOrEmpty(rank.myCharmRankList)) {

            if (!CollectionUtils.isNullOrEmpty(rank.memberList)) {
                for (RespCharmRank.MyCharmRankListBean rankListBean : rank.myCharmRankList) {
                    for (RespMember member : rank.memberList) {
                        if (TextUtils.equals(rankListBean.userId, member.userId)) {
                            rankListBean.respMember = member;
                            break;
                        }
                    }
                }
            }

            // The same first-match join fills respNobility from jueweiList.
            if (!CollectionUtils.isNullOrEmpty(rank.jueweiList)) {
                for (RespCharmRank.MyCharmRankListBean rankListBean : rank.myCharmRankList) {
                    for (RespNobility jueweiInfo : rank.jueweiList) {
                        if (TextUtils.equals(rankListBean.userId, jueweiInfo.userId)) {
                            rankListBean.respNobility = jueweiInfo;
                            break;
                        }
                    }
                }
            }
        }

        if (isRefresh) {
            clearView();
            // 清除魅力榜单前三的挂件数据
            clearTopThreeDress(rank);
            // A refresh replaces the adapter data; the top-three dress data is cleared first,
            // after the join has attached respMember.
            adapter.setData(rank.myCharmRankList);
            finishLoadMore();

            if (CollectionUtils.isNullOrEmpty(rank.myCharmRankList)) {
                showEmptyView();
            }

        } else {
            // A load-more page is appended to the existing data instead.
            adapter.addData(rank.myCharmRankList);
            finishRefresh();
        }

        // A short page marks the end of the list: with rows 20, a page of 15 turns load-more off,
        // a page of 20 keeps it on, and a null list turns it off.
        if (rank.myCharmRankList == null || rank.myCharmRankList.size() < rank.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    /**
     * 清除魅力榜单前三的挂件数据
     */
    private void clearTopThreeDress(RespCharmRank rank) {
        // Works on at most the first three items: with 2 items the loop runs twice. A null item
        // ends the loop, an item without respMember is skipped, and the beans are changed in
        // place.
        if (rank.myCharmRankList == null) return;
        int rankSize = rank.myCharmRankList.size();
        if (rankSize > 3) rankSize = 3;

        for (int i = 0; i < rankSize; i++) {
            if (rank.myCharmRankList.get(i) == null) break;
            if (rank.myCharmRankList.get(i).respMember == null) continue;
            rank.myCharmRankList.get(i).respMember.dressId = null;
            rank.myCharmRankList.get(i).respMember.headDressImgUrl = null;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, RespCharmRank.MyCharmRankListBean bean, int viewType) {
        // 拉黑状态为1或2时不跳转
        if (bean.blackState == 1 || bean.blackState == 2) {
            return;
        }
        // Opens the profile of the clicked item's user by its userId.
        ActivityNavigator.openOtherProfile(getActivity(), bean.userId);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Called by the adapter's load-more footer; it asks the presenter for the next page.
        presenter.loadMore();
    }

}
