/*
 * Shows the user's paged list of score gifts in a pull-to-refresh RecyclerView, fed by a
 * ScoreGiftPresenter that calls back into showList. createView inflates the layout, binds the
 * views and registers with EventBus. bindViews sets the layout manager, creates the presenter with
 * type 0, and adds the item spacing and pull listener. initData then builds the adapter over the
 * gifts list and starts the first refresh, so it relies on mRv and presenter already being set. An
 * EventGiftType event of type 1 switches the gift type and reloads the list from the first page.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.graphics.Rect;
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

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventGiftType;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespScorGiftList;
import com.elnedex.yuebaobao.presenter.ScoreGiftPresenter;
import com.elnedex.yuebaobao.presenter.view.ScoreGiftListView;
import com.elnedex.yuebaobao.ui.adapter.MineScoreGiftListAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 金币礼物列表
 */

public class MineScoreGiftFragment extends BaseFragment implements ScoreGiftListView, BaseRecyclerAdapter.OnLoadMoreListener {


    /**
     * The list handed to the adapter at construction; the fragment itself never reads or changes
     * it afterwards.
     */
    private List<RespScorGiftList.ScoreGiftListBean> gifts = new ArrayList<>();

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
    private MineScoreGiftListAdapter adapter;
    private ScoreGiftPresenter presenter;
    private LinearLayoutManager layoutManager;

    //重置为空
    private void showEmptyState() {
        // Reuses the network-error panel as the empty state by making it visible and swapping its
        // image and text; the retry button's visibility is left as it was.
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mIvEmptyImage.setImageResource(R.mipmap.ic_empty_gift_integral);
        mTvEmptyText.setText("你竟然还没有金币礼物~");
    }

    @Override
    protected void initData() {
        adapter = new MineScoreGiftListAdapter(getActivity(), gifts);
        FooterView footerView = new FooterView(getContext());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespScorGiftList.ScoreGiftListBean>() {
            @Override
            public void onItemClick(View view, int viewType, RespScorGiftList.ScoreGiftListBean data, int position) {
                ActivityNavigator.openOtherProfile(getActivity(), data.toUserId);
            }
        });
        mRv.setAdapter(adapter);
        // The indicator is shown before the first request, and finishLoadMore stops it once
        // showList receives the refreshed page.
        mPtr.startRefreshing();
        presenter.refresh();
    }

    public void hideNetworkError() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void finishRefresh() {
        // Called from showList after an appended page; it resets the adapter's load-more state
        // rather than touching the pull indicator.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Called after a refreshed page: it stops the pull indicator and re-enables paging, though
        // showList may disable paging again right after.
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Drops the EventBus subscription made in createView, so events stop reaching the fragment
        // once its views are unbound; registration follows the view lifecycle, not the fragment's.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventGiftType type) {
        // Only type 1 events apply here; giftType goes to the presenter before refresh so the
        // reload is made for the new gift type.
        if (type != null) {
            if (type.type == 1) {
                presenter.setType(type.giftType);
                mPtr.startRefreshing();
                presenter.refresh();
            }
        }
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied
        // until the view is attached.
        View view = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        presenter = new ScoreGiftPresenter();
        presenter.attachView(this);
        // Type 0 is the starting filter until an EventGiftType event sets another one.
        presenter.setType(0);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount()) {
                    outRect.set(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.divider_height));
                }else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        // Pulling down asks the presenter for the first page again, the same call initData makes.
        mPtr.setOnYbbRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void showList(RespScorGiftList data, boolean isRefresh) {
        if (isRefresh) {
            hideNetworkError();
            adapter.setData(data.scoreGiftList);
            finishLoadMore();
            // Checked after setData and finishLoadMore, so an empty first page still replaces the
            // old rows and stops the indicator before the empty panel appears.
            if (CollectionUtils.isNullOrEmpty(data.scoreGiftList)) {
                showEmptyState();
            }
        } else {
            adapter.addData(data.scoreGiftList);
            finishRefresh();
        }
        // A page shorter than rows marks the last page. For example, with rows 20, a page of 12
        // disables loading more, while a page of 20 leaves it on so the footer can ask for the
        // next page.
        if(data.scoreGiftList.size() < data.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        // Runs last for both refreshed and appended pages, after the load-more flag has been set.
        adapter.addPlaceholders();
    }

    @Override
    public void onLoadMore(RecyclerView adapter) {
        // Triggered by the load-more footer set up in initData; it asks the presenter for the
        // following page, which lands in showList's append branch.
        presenter.loadMore();
    }
}
