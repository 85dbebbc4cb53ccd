/*
 * Shows blacklisted users in a paged, pull-to-refresh list and lets a long press remove one. The
 * activity is the view for BlackListPresenter: refreshData and onLoadMore ask the presenter for
 * the first or next page, and the presenter answers through showList, showNetError and
 * showBlackResult. initView must run before initData, because initData uses the bound views and
 * calls the presenter created in initView. One overlay, made of an icon, a text and a retry
 * button, stands in for the list both when it is empty and when a load fails with nothing shown.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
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

import com.elnedex.yuebaobao.presenter.BlackListPresenter;
import com.elnedex.yuebaobao.presenter.view.BlackListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.BlackListAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackList;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity
        implements BlackListView, BaseRecyclerAdapter.OnLoadMoreListener, BaseRecyclerAdapter.OnItemLongClickListener<RespBlackList.BlackListBean> {

    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    private LinearLayoutManager layoutManager;
    private BlackListPresenter presenter;
    private BlackListAdapter adapter;
    /**
     * Holds the row picked for removal, because showBlackResult receives only the server result
     * and uses this to know which item to drop from the adapter.
     */
    private RespBlackList.BlackListBean selectedItem;
    /**
     * Handed to the adapter at construction; showNetError and showBlackResult test this list to
     * decide whether to show the overlay.
     */
    private List<RespBlackList.BlackListBean> blackList = new ArrayList<>();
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

    @Override
    public void showEmptyList() {
        // Reuses the network-error overlay with the empty-list icon and no retry button; the list
        // becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_black_list);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("这里很安静");
        mPtr.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        adapter = new BlackListAdapter(this, blackList);
        FooterView view = new FooterView(fragmentHost);
        adapter.setLoadMoreView(view);
        adapter.setLoadMoreListener(this);
        adapter.setOnItemLongClickListener(this);
        mRv.setAdapter(adapter);
        // The spinner is started here because refreshData only calls the presenter and does not
        // show progress itself.
        mPtr.startRefreshing();
        refreshData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        presenter = new BlackListPresenter();
        presenter.setView(this);
        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
        mRv.setLayoutManager(layoutManager);
        mPtr.setOnYbbRefreshListener(() -> refreshData());
    }


    @Override
    public void showNetError() {
        // Once rows are on screen, a failed request changes nothing visible. Only when nothing is
        // listed does this stop the spinner and show the error overlay with its retry button.
        if (CollectionUtils.isNullOrEmpty(blackList)) {
            finishLoadMore();
            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mTvEmptyText.setText(R.string.network_error_text);
        }
    }

    @Override
    public void hideEmptyList() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }


    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }

    @OnClick(R.id.btn_network_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_network_refresh:
                mPtr.startRefreshing();
                refreshData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_black_list);
    }

    @Override
    public void showList(RespBlackList result, boolean isRefresh) {
        // A missing list is taken as an empty one.
        if (result.blackList == null) {
            result.blackList = new ArrayList<>();
        }
        // A refresh replaces the data, stops the pull spinner and re-enables paging, while a
        // load-more appends and resets the paging state. Example: a refresh returning 0 items with
        // rows=20 shows the empty overlay, and paging is then turned off below because 0 < 20.
        if (isRefresh) {
            hideEmptyList();
            adapter.setData(result.blackList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(result.blackList)) {
                showEmptyList();
            }
        } else {
            adapter.addData(result.blackList);
            finishRefresh();
        }
        // A page shorter than result.rows is taken as the last one. For example, 7 items with
        // rows=20 turns paging off.
        if (result.blackList.size() < result.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        // Redraws the whole list after the data change and the paging toggle, so the footer
        // matches the new state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    @Override
    public void onItemLongClick(View view, int position, RespBlackList.BlackListBean item, int type) {
        // The dialog offers a single option, so index 0 is the only choice that triggers removal;
        // selectedItem is set just before the request so the result handler can find the row.
        ListDialog dialog = new ListDialog();
        dialog.setItems(new String[]{"移出黑名单"});
        dialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer integer) {
                if (integer == 0) {
                    selectedItem = item;
                    presenter.removeFromBlackList(item.userId, 2);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "black");
    }

    @Override
    public void showBlackResult(RespBlackResult result) {
        adapter.removeData(selectedItem);
        ToastUtils.show("移除成功");
        // The emptiness check runs after the removal, so removing the last row brings up the empty
        // overlay.
        if (CollectionUtils.isNullOrEmpty(blackList)) {
            showEmptyList();
        }
    }

    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
