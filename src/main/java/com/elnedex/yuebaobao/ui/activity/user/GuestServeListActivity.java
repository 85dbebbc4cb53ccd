/*
 * Shows a list of customer service contacts and opens a chat with the one tapped. initView wires
 * the views, a CustomServicePresenter and the list adapter, and initData asks the presenter for
 * the services. Results come back through the CustomServiceView callbacks such as showList. Pull
 * to refresh asks the presenter to load more, and an empty result swaps the list for an
 * empty-state panel.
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

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespCustomServiceList;
import com.elnedex.yuebaobao.net.bean.resp.RespCustomServiceList.CustomServiceListBean;
import com.elnedex.yuebaobao.presenter.CustomServicePresenter;
import com.elnedex.yuebaobao.presenter.view.CustomServiceView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.GuestServeListAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class GuestServeListActivity extends BaseActivity
        implements BaseRecyclerAdapter.OnItemClickListener<CustomServiceListBean>, CustomServiceView,
        TitleView.ActionClickListener {

    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    private GuestServeListAdapter adapter;
    private CustomServicePresenter presenter;
    private List<CustomServiceListBean> customServiceList = new ArrayList<>();
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;

    /**
     * Reuses the network error panel as the empty state: it shows the panel with the empty image
     * and text and hides its refresh button. The refresh layout is made INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    private void showEmptyView() {
        mIvEmptyImage.setImageResource(R.mipmap.ic_guest_serve_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mTvEmptyText.setText("非常抱歉!  客服跑火星去了~~~");
        mPtr.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        presenter.fetchServices();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The presenter is only created here, so initData, which calls fetchServices on it, needs
        // initView to have run first.
        presenter = new CustomServicePresenter();
        presenter.attachView(this);
        mLayoutTitle.setOnActionClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentHost);
        mRv.setLayoutManager(layoutManager);
        mPtr.setOnYbbRefreshListener(() -> onRefresh());
        adapter = new GuestServeListAdapter(fragmentHost, customServiceList);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);
    }

    /**
     * Bound to the pull gesture on mPtr in initView; it asks the presenter for more rows rather
     * than a fresh fetch.
     */
    public void onRefresh() {
        //下拉刷新
        presenter.loadMore();
    }

    @Override
    public void finishLoadMore() {
        //加载完毕
        mPtr.stopRefreshing();
        // Besides stopping the spinner, this reopens loading on the adapter, and showList calls it
        // on every non-empty result.
        adapter.enableLoadMore();
    }

    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    @Override
    public void onExtraClick(View view) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_serve_list);
        ButterKnife.bind(this);
        setTitleBarColor();
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void finishRefresh() {
        mPtr.stopRefreshing();
    }

    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }

    /**
     * 接口回调，更新客服数据
     * @param customServiceList
     * @param isLoadMore
     */
    @Override
    public void showList(RespCustomServiceList customServiceList, boolean isLoadMore) {
        //数据更新
        if (CollectionUtils.isNullOrEmpty(customServiceList.customServiceList)) {
            // A null list and an empty list, both caught by CollectionUtils.isNullOrEmpty, lead to
            // the same empty panel.
            showEmptyView();
        } else {
            mLayoutNetworkError.setVisibility(View.GONE);
            finishLoadMore();
            // setData runs before addPlaceholders, so the placeholders are added after the rows
            // just received.
            adapter.setData(customServiceList.customServiceList);
            adapter.addPlaceholders();
        }

    }

    @Override
    public void onItemClick(View view, int position, CustomServiceListBean customServiceListBean, int viewType) {
        // Opens the chat room with the tapped contact's user id, nickname and avatar; the last
        // argument is passed as null.
        ActivityNavigator.openChatRoomAfterInfo(fragmentHost, customServiceListBean.userId,
                customServiceListBean.nickName, customServiceListBean.headImg,
                null);
    }


}
