package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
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

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventGiftType;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondGiftList;
import com.elnedex.yuebaobao.presenter.DiamondGiftPresenter;
import com.elnedex.yuebaobao.presenter.view.DiamondGiftListView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.MineRedGiftListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 钻石礼物列表: the diamond gifts sent and received, paged, refreshed by pulling; a row opens the
 * other user's profile.
 */
public class MineDiamondGiftFragment extends BaseFragment implements DiamondGiftListView, BaseRecyclerAdapter.OnLoadMoreListener {

    private final List<RespDiamondGiftList.DiamondGiftListBean> gifts = new ArrayList<>();

    RecyclerView mRv;
    YbbRefreshLayout mPtr;
    ImageView mIvEmptyImage;
    TextView mTvEmptyText;
    Button mBtnNetworkRefresh;
    RelativeLayout mLayoutNetworkError;

    private MineRedGiftListAdapter adapter;
    private DiamondGiftPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view, null, false);
        mRv = view.findViewById(R.id.rv);
        mPtr = view.findViewById(R.id.ptr);
        mIvEmptyImage = view.findViewById(R.id.iv_empty_image);
        mTvEmptyText = view.findViewById(R.id.tv_empty_text);
        mBtnNetworkRefresh = view.findViewById(R.id.btn_network_refresh);
        mLayoutNetworkError = view.findViewById(R.id.layout_network_error);
        // Registration happens per view and is undone in onDestroyView; registering a subscriber
        // twice makes EventBus throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new DiamondGiftPresenter();
        presenter.setView(this);
        // This fragment starts on gift type 0; events whose type is 0 change the gift type and
        // reload from the first page.
        presenter.setGiftType(0);
        mPtr.setOnYbbRefreshListener(() -> presenter.refresh());
    }

    @Override
    protected void initData() {
        adapter = new MineRedGiftListAdapter(getActivity(), gifts);
        adapter.setLoadMoreView(new FooterView(getContext()));
        adapter.setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespDiamondGiftList.DiamondGiftListBean>() {
            @Override
            public void onItemClick(View view, int viewType, RespDiamondGiftList.DiamondGiftListBean data, int position) {
                String me = UserSession.getInstance().getUserId();
                ActivityNavigator.openOtherProfile(getActivity(), TextUtils.equals(data.fromUserId, me) ? data.toUserId : data.fromUserId);
            }
        });
        mRv.setAdapter(adapter);
        // The spinner shows before the first request, and finishLoadMore stops it once page one
        // arrives.
        mPtr.startRefreshing();
        presenter.refresh();
    }

    public void showDiamondGiftList(RespDiamondGiftList data, boolean isRefresh) {
        showList(data, isRefresh);
    }

    @Override
    public void showList(RespDiamondGiftList data, boolean isFirstPage) {
        // The first page hides the error layout, replaces the rows and stops the pull spinner; an
        // empty page reuses that layout for the empty picture.
        if (isFirstPage) {
            mLayoutNetworkError.setVisibility(View.GONE);
            adapter.setData(data.diamondGiftList);
            // Here finishLoadMore stops the pull spinner; later pages call finishRefresh, which
            // resets the load-more footer.
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(data.diamondGiftList)) {
                mLayoutNetworkError.setVisibility(View.VISIBLE);
                mIvEmptyImage.setImageResource(R.mipmap.ic_empty_gift_integral);
                mTvEmptyText.setText("你竟然还没有钻石礼物~");
            }
        } else {
            adapter.addData(data.diamondGiftList);
            finishRefresh();
        }
        // A page shorter than rows is taken as the last: with rows 20, a page of 13 turns
        // load-more off, while exactly 20 asks again, and that page may come back empty.
        if (data.diamondGiftList == null || data.diamondGiftList.size() < data.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Subscribe
    public void onEventMainThread(EventGiftType type) {
        // A null event or one for another type is ignored.
        if (type != null && type.type == 0) {
            presenter.setGiftType(type.giftType);
            mPtr.startRefreshing();
            presenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadGifts();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
