/*
 * Shows one home-page service category as a paged list. The arguments pick the filters, a
 * presenter fetches pages, and showHomeTabs either replaces or appends the adapter data and turns
 * load-more on or off from the page-end flag. When hosted in MainActivity it also posts each
 * delivered page on the event bus and counts exposures through updateExposure and one shared
 * tracker: list scrolling reports visible users, and the adapter's range callback reports chat
 * rooms. The tracker is flushed when the fragment is hidden or back is pressed. createView and
 * bindViews must run before initData, which uses the tracker and adapter they create.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventGetSubPageData;
import com.elnedex.yuebaobao.eventbus.EventHomeFilter;
import com.elnedex.yuebaobao.eventbus.EventRecommentScale;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ExposureTracker;
import com.elnedex.yuebaobao.model.MulitTypeBean;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.presenter.HomeTabPresenter;
import com.elnedex.yuebaobao.presenter.view.HomeTabView2;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.adapter.HomeServiceTypeAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.TouchRecyclerView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.RandomChatRoomDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务类型
 */
public class HomeServiceTypeFragment extends BaseFragment implements HomeTabView2 {
    @Bind(R.id.rcv)
    TouchRecyclerView mRcv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;

    private HomeTabPresenter mPresenter;
    private LinearLayoutManager mLayoutManager;
    private HomeServiceTypeAdapter mAdapter;
    /**
     * Handed to the adapter in bindViews; onSupportVisible treats an empty list as nothing loaded
     * yet and asks for a page.
     */
    private List<MulitTypeBean> items = new ArrayList<>();
    private ExposureTracker<RespHomeTabV20> mExposureTracker;
    /**
     * Created only when the host is MainActivity; user exposure from list scrolling is measured
     * against this pair, which holds -1 until a first range is recorded.
     */
    private int[] mVisibleRange; // 当前可见区域,交换使用
    /**
     * The adapter's range callback keeps its own pair here, so chat-room counting does not move
     * the user-counting pair.
     */
    private int[] mLastVisibleRange;
    /**
     * True from startRefresh until the next showHomeTabs; while set, scroll and adapter range
     * changes record no exposure.
     */
    private boolean mLoadingMore;
    /**
     * Cleared by the first page delivery and set again whenever pending exposure is flushed on
     * back or on becoming invisible.
     */
    private boolean mNeedRefresh = true;
    private String mBigType;
    private boolean mDefPage; // 默认选中服务页
    /**
     * Null means no change is pending; onSupportVisible applies a non-null value to the adapter
     * once and then clears it.
     */
    private Boolean mPendingLoadMore;

    @Override
    protected void initData() {
        mPresenter = new HomeTabPresenter();
        mPresenter.attachView(this);

        Bundle extras = getArguments();
        if (extras != null) {
            String sex = extras.getString("sex", "0");
            mBigType = extras.getString("bigType", "20");
            mExposureTracker.setSource(mBigType);
            String smallType = extras.getString("smallType", "0");
            String isResult = extras.getString("isResult", "2");
            mDefPage = extras.getBoolean("defPage", false);
            mAdapter.setPageSource(mBigType);
            mPresenter.setFilters(sex, mBigType, smallType, isResult);
        }
        // Pull-to-refresh calls the presenter's loadNextPage; the first load below calls it too,
        // after setting mLoadingMore.
        mPtr.setOnYbbRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadNextPage();
            }
        });
        startRefresh();
    }

    private void postRecommendScale(boolean show) {
        EventBus.getDefault().post(new EventRecommentScale(show));
    }

    /**
     * Posted 60 ms after a drag starts, so only a drag still going after that posts the show
     * event; onDragStopped removes it if it has not run yet.
     */
    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            postRecommendScale(true);
        }
    };

    //region MVP view
    @Override
    public void showHomeTabs(RespHomeTabV20 result, boolean pageEnd, boolean isRefresh) {
        // A page can arrive after the host activity is gone; returning early keeps it away from
        // the views and the child fragment manager.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        // 首次显示.
        if (mNeedRefresh) {
            mNeedRefresh = false;
        }

        List<MulitTypeBean> currentData = mAdapter.getItems();
        List<MulitTypeBean> newData = result.mDatas;

        // 首页导航H5地址
        AppSettings.setTopNavWebUrl(result.firstPageTopNavWebUrl);

        // A refresh replaces the adapter data wholesale, hides the title, lets the default page
        // publish its filter options and stops the refresh spinner; an empty result also calls
        // showEmpty.
        if (isRefresh) {
            mAdapter.showTitle = false;
            postFilterEvent(result);
            onDataRefreshed();
            mAdapter.setData(newData);
            mAdapter.notifyDataSetChanged();
            finishRefresh();

            if (CollectionUtils.isNullOrEmpty(newData)) {
                showEmpty();
            }
        }  else {
            // Any other result is appended to the existing data, and only the inserted range is
            // notified.
            mAdapter.appendData(newData);
            mAdapter.notifyItemRangeInserted(currentData.size() - 2, result.mDatas.size());
            finishLoadMore();
        }

        // Cleared here so that scroll-driven exposure counting resumes once a page is shown.
        mLoadingMore = false;

        if (pageEnd) {
            mAdapter.disableLoadMore();
        } else {
            mAdapter.enableLoadMore();
        }

        // The chat-room dialog appears only while the fragment is visible, so a page loaded in the
        // background shows none.
        if (result.randomChatRoom != null && isVisible()) {
            RandomChatRoomDialog dialog = new RandomChatRoomDialog(result.randomChatRoom);
            dialog.show(getChildFragmentManager(), "HomeGuideDialog");
        }

        // Posts the adapter's full data, the presenter's current page and the load-more state for
        // MainActivity listeners, then restarts exposure counting from the users now on screen.
        if (getActivity() instanceof MainActivity) {
            EventGetSubPageData event = new EventGetSubPageData();
            event.summaryId = mBigType;
            event.datas = mAdapter.getData();
            event.rowStart = mPresenter.page;
            event.enableLoadmore = mAdapter.isLoadMoreEnabled();
            EventBus.getDefault().post(event);

            // 重置计数
            mVisibleRange[0] = -1;
            mVisibleRange[1] = -1;
            mLastVisibleRange[0] = -1;
            mLastVisibleRange[1] = -1;

            // With both pairs at -1, updateExposure takes the first-range branch and counts every
            // fully visible user, e.g. positions 0 to 4 on a fresh list.
            updateExposure(mLayoutManager.findFirstCompletelyVisibleItemPosition(), mLayoutManager.findLastCompletelyVisibleItemPosition(), mVisibleRange);
        }

        // The drag listener is installed once, by the first refresh that finds none attached;
        // later refreshes keep that one.
        if (isRefresh && mRcv != null && mRcv.getScrollListener() == null) {
            mRcv.setScrollListener(new TouchRecyclerView.ScrollStateListener() {
                @Override
                public void onDragStarted() {
                    mRcv.postDelayed(mRefreshRunnable, 60);
                }

                @Override
                public void onDragStopped() {
                    if (mRefreshRunnable != null && mRcv != null) {
                        mRcv.removeCallbacks(mRefreshRunnable);
                    }
                    postRecommendScale(false);
                }
            });
        }

    }

    /**
     * Only a page created with defPage true forwards the sex and category options and the floating
     * banners; other categories post nothing here.
     */
    private void postFilterEvent(RespHomeTabV20 result) {
        if (mDefPage) {
            EventHomeFilter eventHomeFilter = new EventHomeFilter();
            eventHomeFilter.sexs = result.sexOptions;
            eventHomeFilter.bigType = result.bigTypeOptions;
            eventHomeFilter.floatingWindowBannerList = result.floatingWindowBannerList;
            EventBus.getDefault().post(eventHomeFilter);
        }
    }

    /**
     * Hook run during a refresh before the new data is set; it does nothing here.
     */
    public void onDataRefreshed() {
    }

    @Override
    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showList(Object list, boolean isFirstPage) {
    }


    @Override
    public void finishLoadMore() {
    }

    @Override
    public void finishRefresh() {
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (mPtr != null) {
            if (refresh) {
                mPtr.startRefreshing();
            } else {
                mPtr.stopRefreshing();
            }
        }
    }

    public Context getHostContext() {
        return getContext();
    }
    //endregion

    private void startRefresh() {
        mLoadingMore = true;
        mAdapter.enableLoadMore();
        mPresenter.loadNextPage();
    }

    @Override
    public boolean handleBack() {
        // In MainActivity, back flushes pending exposure first; whether back was handled is left
        // to the base class, as the flush handles no navigation.
        if (mExposureTracker != null && getActivity() instanceof MainActivity) {
            mExposureTracker.flush();
            mNeedRefresh = true;
        }
        return super.handleBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stops banner autoplay and, in MainActivity, flushes the counted exposures before the page
     * leaves view.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setBannerAutoPlay(false);
        if (mExposureTracker != null && getActivity() instanceof MainActivity) {
            mExposureTracker.flush();
            mNeedRefresh = true;
        }
    }

    /**
     * With no items yet, requests a page if the presenter, adapter and list exist; otherwise
     * applies any pending load-more state and restarts banner autoplay.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 自动加载数据
        if (items.isEmpty()) {
            if (mPresenter != null &&
                    mAdapter != null &&
                    mRcv != null) {
                mPresenter.loadNextPage();
            }
        } else {
            if (mPendingLoadMore != null &&
                    mAdapter != null) {
                if (mPendingLoadMore) {
                    mAdapter.enableLoadMore();
                } else {
                    mAdapter.disableLoadMore();
                }
                mPendingLoadMore = null;
            }

            setBannerAutoPlay(true);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_home_service_type, null);
        ButterKnife.bind(this, rootView);
        // The tracker is created here because initData sets its source and needs it to exist
        // already.
        mExposureTracker = new ExposureTracker<>("index");
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        mLayoutManager = new LinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false);
        mRcv.setLayoutManager(mLayoutManager);
        mAdapter = new HomeServiceTypeAdapter(getHostContext(), items);
        // Ranges reported by the adapter are measured against mLastVisibleRange, which
        // updateExposure uses for chat-room counting.
        mAdapter.setScrollListener(new HomeServiceTypeAdapter.OnScrollRangeListener() {
            @Override
            public void onScrollRange(int start, int end) {
                if (!mLoadingMore) {
                    updateExposure(start, end, mLastVisibleRange);
                }
            }
        });
        mRcv.setAdapter(mAdapter);
        FooterView footerView = new FooterView(getActivity());
        mAdapter.setLoadMoreView(footerView);
        mAdapter.enableLoadMore();
        // Reaching the footer calls the presenter's refreshPage.
        mAdapter.setLoadMoreListener(recyclerView -> mPresenter.refreshPage());

        if (getActivity() instanceof MainActivity) {
            mVisibleRange = new int[]{-1, -1};
            mLastVisibleRange = new int[]{-1, -1};

            // Only completely visible rows count; rows partly shown at either edge are left out.
            mRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (!mLoadingMore) {
                        int startPos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int endPos = mLayoutManager.findLastCompletelyVisibleItemPosition();

                        updateExposure(startPos, endPos, mVisibleRange);
                    }
                }
            });
        }
    }

    /**
     * Moves the stored pair toward the new window, counts exposures over the moved pair, then
     * stores the new window. Sliding forward from [0,4] to [2,6] moves the pair to [4,6] and
     * counts 4 to 6. Sliding back from [2,6] to [0,4] moves it to [0,2] and counts 0 to 2.
     */
    private void updateExposure(int startPos, int endPos, int[] range) {
        // 避免重复计数
        if (range[0] == startPos && range[1] == endPos) {
            return;
        }

        // A pair of -1 marks a reset, so the whole new window is counted.
        if (range[0] == -1 || range[1] == -1) {
            range[0] = startPos;
            range[1] = endPos;
        } else {
            if (startPos > range[0] || endPos > range[1]) {
                // sliding forward
                range[0] = range[1];
                range[1] = endPos;

            } else if (startPos < range[0] || endPos < range[1]) {
                // sliding backward
                range[1] = range[0];
                range[0] = startPos;
            }

        }

        // 用户可见区域变化了，进行新的曝光计数
        // 适配器回调的区域统计聊天群，列表滚动的区域统计用户
        if (range != mVisibleRange) {
            // Chat rooms sit inside the first item of type 2. Every room is tracked once the pair
            // fits the room list: a pair of [0,3] with five rooms counts all five.
            List<MulitTypeBean> datas = mAdapter.getItems();
            MulitTypeBean chatroom = null;
            for (MulitTypeBean data : datas) {
                if (data != null && data.type == 2) {
                    chatroom = data;
                    break;
                }
            }

            if (chatroom != null) {
                RespHomeTabV2.ChatRoomData chatRoomData = (RespHomeTabV2.ChatRoomData) chatroom.obj;
                if (chatRoomData != null &&
                        !CollectionUtils.isNullOrEmpty(chatRoomData.roomList) &&
                        range[0] >= 0 &&
                        range[1] < chatRoomData.roomList.size()) {

                    for (int i = 0; i < chatRoomData.roomList.size(); i++) {
                        if (i < chatRoomData.roomList.size()) {
                            RespHomeTabV2.ChatRoomEntity chatRoomEntity = chatRoomData.roomList.get(i);
                            if (chatRoomEntity != null) {
                                mExposureTracker.track(2, chatRoomEntity.roomId, chatRoomEntity.dataSource);
                            }
                        }
                    }
                }
            }
        } else {
            // User rows are items of type 3; each index in the pair that is still inside the
            // adapter data is tracked once per call.
            for (int i = range[0] + 0; i <= range[1]; i++) {
                if (i < mAdapter.getItems().size()) {
                    MulitTypeBean bean = mAdapter.getItems().get(i);
                    if (bean != null) {
                        if (bean.type == 3) {
                            RespHomeTabV20.User user = (RespHomeTabV20.User) bean.obj;
                            mExposureTracker.track(1, user.userId, user.dataSource);
                        }
                    }
                }
            }
        }

        // Stores the actual window, not the moved pair, so the next call compares against what was
        // really visible.
        range[0] = startPos;
        range[1] = endPos;
    }

    /**
     * Looks at the view holders for layout positions 0 up to the child count and starts or stops
     * autoplay on each top or middle banner; banners laid out further down are not reached.
     */
    private void setBannerAutoPlay(boolean visible) {
        if (mLayoutManager != null && mRcv != null) {
            Banner banner = null;
            for (int i = 0; i < mRcv.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = mRcv.findViewHolderForLayoutPosition(i);
                if (holder != null) {
                    if (holder instanceof HomeServiceTypeAdapter.TopBannerHolder) {
                        banner = ((HomeServiceTypeAdapter.TopBannerHolder) holder).mVBanner;
                    } else if (holder instanceof HomeServiceTypeAdapter.MiddleBannerHolder) {
                        banner = ((HomeServiceTypeAdapter.MiddleBannerHolder) holder).mVBanner;
                    }

                    if (banner != null) {
                        if (visible) {
                            banner.startAutoPlay();
                        } else {
                            banner.stopAutoPlay();
                        }
                        // Reset so that a later holder without a banner does not act on this
                        // banner again.
                        banner = null;
                    }
                }
            }
        }
    }
}
