/*
 * Shows a chat room's gift list as a four-column grid, with pull-to-refresh and load-more paging
 * run by GiftListPresenter. The roomId and type arguments are read in bindViews, which also builds
 * the adapter and presenter. initData, which BaseFragment runs right after bindViews, asks for the
 * first page. The presenter answers through showList, which replaces or appends items and switches
 * the empty state and paging. Refresh comes from pull-down, from the retry button and from
 * initData; loading more comes from the adapter's footer.
 */
package com.elnedex.yuebaobao.ui.fragment.income;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGiftList;
import com.elnedex.yuebaobao.nim.chatroom.adapter.GiftListAdapter;
import com.elnedex.yuebaobao.presenter.GiftListPresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomGiftView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.GridSpacingDecoration;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftListFragment extends BaseFragment implements ChatRoomGiftView, RefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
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
    private GiftListPresenter presenter;
    private List<RespChatRoomGiftList.GiftListEntity> gifts = new ArrayList<>();
    private GiftListAdapter adapter;
    /**
     * Read from the "type" argument and passed to both the adapter, as its currency type, and the
     * presenter.
     */
    private int type;

    @Override
    protected void initData() {
        mPtr.setOnYbbRefreshListener(this);
        presenter.refresh();
        mPtr.startRefreshing();
    }

    public void hideNetworkError() {
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("还没有礼物");
        mBtnNetworkRefresh.setVisibility(View.GONE);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        mPtr.stopRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_network_refresh)
    public void onViewClicked() {
        presenter.refresh();
        mPtr.startRefreshing();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent; BaseFragment returns it as the fragment's root view.
        return inflater.inflate(R.layout.fragment_chat_room_gift_list, null, false);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRv.setLayoutManager(layoutManager);
        // item间隔
        int gap = DensityUtils.dpToPxRounded(getContext(), 7.5f);
        mRv.addItemDecoration(new GridSpacingDecoration(gap));

        // 每个item宽度
        int left = mRv.getPaddingLeft() + mRv.getPaddingRight();
        int columnSize = layoutManager.getSpanCount();
        // Item width is the screen width less the side padding and twice the gap for each of the
        // three inner spaces, split over four columns. For example, with a 1080 px screen, no
        // padding and a 20 px gap: (1080 - 0 - 20 * 3 * 2) / 4 = 240 px.
        int seaWidth = (DensityUtils.getScreenRect(getContext()).width() - left - gap * (columnSize - 1) * 2) / columnSize;

        // The fragment must be created with arguments, or getArguments returns null and this
        // throws. A missing "type" reads as 0.
        Bundle bundle = getArguments();
        String roomId = bundle.getString("roomId");
        type = bundle.getInt("type");

        adapter = new GiftListAdapter(getContext(), gifts, seaWidth);
        adapter.setCurrencyType(type);
        mRv.setAdapter(adapter);

        FooterView footerView = new FooterView(getContext());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        // The presenter is created and attached here, before initData calls refresh on it.
        presenter = new GiftListPresenter();
        presenter.attachView(this);
        presenter.setType(type);
        presenter.setRoomId(roomId);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    @Override
    public void showList(RespChatRoomGiftList chatRoomGiftList, boolean isRefresh) {
        if (!chatRoomGiftList.giftList.isEmpty()) {
            if (isRefresh) {
                hideNetworkError();
                adapter.setData(chatRoomGiftList.giftList);
                finishLoadMore();
                adapter.enableLoadMore();
            } else {
                adapter.addData(chatRoomGiftList.giftList);
                finishRefresh();
            }
        } else {
            if (isRefresh) {
                showLoading();
                finishLoadMore();
            } else {
                adapter.resetLoadState();
                adapter.disableLoadMore();
            }
        }
        // Runs after every branch, so placeholders are added for each result, including an empty
        // one.
        adapter.addPlaceholders();
    }
}
