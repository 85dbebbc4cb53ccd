/*
 * Shows the user's backpack as a paginated three-column grid of props followed by identity items,
 * and reports the selected item to a host listener along with the response's auction URL.
 * onViewCreated builds a presenter filtered by the page id argument, wires the adapter, refresh
 * layout and touch handling, then starts the first load. The presenter answers through showList,
 * finishRefresh and finishLoadMore. EventBus subscriptions, registered in onViewCreated and
 * dropped in onDestroyView, trigger reloads or single-item redraws. View lookups go through a
 * per-id cache that is cleared when the view is destroyed.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventBackPackDot;
import com.elnedex.yuebaobao.eventbus.EventDismissGfitDetailWindow;
import com.elnedex.yuebaobao.eventbus.EventPropUse;
import com.elnedex.yuebaobao.eventbus.EventRefreshAccount;
import com.elnedex.yuebaobao.util.StringFlagStore;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList;
import com.elnedex.yuebaobao.presenter.BackpackPresenter2;
import com.elnedex.yuebaobao.presenter.view.BackpackListView;
import com.elnedex.yuebaobao.ui.adapter.BackPackListAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackpackFragment extends BaseFragment implements BackpackListView {

    /**
     * Holds the bundle key and the factory; creating the fragment through newInstance is what puts
     * the page id where onViewCreated reads it.
     */
    public static final BackpackFragment.Companion Companion = new BackpackFragment.Companion();

    /**
     * Bundle key for the page id; onViewCreated passes its value to presenter.setFilter, or null
     * when the fragment has no arguments.
     */
    @NotNull
    private static String pageIdKey = "PAGEID";

    /**
     * Created in onViewCreated, so it is null before then and every use checks for null.
     */
    @Nullable
    private BackPackListAdapter adapter;
    @Nullable
    private BackpackPresenter2 presenter;
    /**
     * Position of the last ACTION_DOWN on the grid, compared with the ACTION_UP position to tell a
     * tap from a drag.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Most recent response given to showList; a load-more page replaces it too, so propList and
     * auctionUrl here come from the latest page only.
     */
    @Nullable
    private RespBackpackList backpackList;
    @Nullable
    private OnBackpackItemClickListener listener;
    /**
     * Lazily created map from view id to view; a lookup that finds nothing stores null, so that id
     * is searched again on the next call.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Initial list handed to the adapter constructor in onViewCreated.
     */
    @NotNull
    private ArrayList<Object> items = new ArrayList<>();

    /**
     * Clears and rebinds only when something is selected (selectedPosition is not -1), so an
     * unselected grid is not rebound.
     */
    public final void refreshAdapter() {
        if (this.adapter != null && this.adapter.selectedPosition != -1) {
            this.adapter.clearSelection();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    public final BackPackListAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public final RespBackpackList getBackpackList() {
        return this.backpackList;
    }

    @Nullable
    public final OnBackpackItemClickListener getListener() {
        return this.listener;
    }

    @Nullable
    public final BackpackPresenter2 getPresenter() {
        return this.presenter;
    }

    public final float getTouchDownX() {
        return this.touchDownX;
    }

    public final float getTouchDownY() {
        return this.touchDownY;
    }

    public final void setTouchDownX(float touchDownX) {
        this.touchDownX = touchDownX;
    }

    public final void setTouchDownY(float touchDownY) {
        this.touchDownY = touchDownY;
    }

    @Override
    @NotNull
    public Lifecycle getLifecycleProvider() {
        return this.getLifecycle();
    }

    /**
     * showList calls this after appending a further page; it resets the adapter's load-more state
     * so another page can be requested, then hides the loading indicator.
     */
    @Override
    public void finishRefresh() {
        if (this.adapter != null) {
            this.adapter.resetLoadState();
        }

        this.dismissLoading();
    }

    /**
     * showList calls this after a first-page load, stopping the pull-to-refresh spinner and hiding
     * the loading indicator.
     */
    @Override
    public void finishLoadMore() {
        YbbRefreshLayout refreshLayout = (YbbRefreshLayout) this._$_findCachedViewById(cn.ciciyy.cc.R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.stopRefreshing();
        }

        this.dismissLoading();
    }

    /**
     * Redraws the item whose id matches the prop of the event.
     */
    @Subscribe
    public final void nofityDot(@NotNull EventBackPackDot event) {
        // Prop items are matched on propId and identity items on id; any other item leaves propId
        // null. Only the first match is redrawn, then the loop returns.
        List list = this.adapter != null ? this.adapter.getItems() : null;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            String propId = null;
            if (item instanceof RespBackpackList.IdentityListBean) {
                propId = ((RespBackpackList.IdentityListBean) item).id;
            } else if (item instanceof RespBackpackList.PropListBean) {
                propId = ((RespBackpackList.PropListBean) item).propId;
            }

            if (TextUtils.equals(event.propId, propId)) {
                if (this.adapter != null) {
                    this.adapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Stops the adapter's countdown timers, ends the EventBus registration made in onViewCreated,
     * and empties the view cache so views of the destroyed layout are not returned later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null) {
            this.adapter.cancelCountDownTimers();
        }

        EventBus.getDefault().unregister(this);
        this._$_clearFindViewByIdCache();
    }

    /**
     * After a prop is used, shows a loading indicator, drops the selection and reloads from the
     * first page; finishLoadMore hides the indicator once showList receives the data.
     */
    @Subscribe
    public final void onEventItemRefresh(@NotNull EventPropUse event) {
        this.showLoading4();
        if (this.adapter != null) {
            this.adapter.clearSelection();
        }

        if (this.presenter != null) {
            this.presenter.refresh();
        }
    }

    /**
     * Same reload as for a used prop, but without the loading indicator.
     */
    @Subscribe
    public final void onEventRefreshData(@NotNull EventRefreshAccount event) {
        if (this.adapter != null) {
            this.adapter.clearSelection();
        }

        if (this.presenter != null) {
            this.presenter.refresh();
        }
    }

    /**
     * When the fragment becomes visible with a listener and a non-empty prop list, it reselects
     * position 0 and reports the first prop with the auction URL, so the host's view of the
     * selection matches the grid.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (this.listener != null) {
            if (this.backpackList != null && !CollectionUtils.isNullOrEmpty(this.backpackList.propList)) {
                if (this.adapter != null) {
                    this.adapter.clearSelection();
                }

                if (this.adapter != null) {
                    this.adapter.addPlaceholders();
                }

                RespBackpackList list = this.backpackList;
                if (list != null) {
                    OnBackpackItemClickListener itemClickListener = this.listener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(null, list.propList.get(0), list.auctionUrl);
                    }
                }

                if (this.adapter != null) {
                    this.adapter.setSelectedPosition(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the presenter exists before the click, load-more and refresh listeners
        // that fetch it, and the first refresh comes only after the adapter is attached.
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        this.presenter = new BackpackPresenter2();
        if (this.presenter != null) {
            this.presenter.setView(this);
        }

        if (this.presenter != null) {
            Bundle arguments = this.getArguments();
            this.presenter.setFilter(arguments != null ? arguments.getString(pageIdKey) : null);
        }

        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
        if (recyclerView != null) {
            // Three columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        }

        this.adapter = new BackPackListAdapter(this.getContext(), this.items);
        FooterView footerView = new FooterView(this.getContext());
        // Bottom margin of 50dp on the load-more footer.
        footerView.setMarginBottom(DensityUtils.dpToPx(this.getActivity(), 50));
        if (this.adapter != null) {
            this.adapter.setLoadMoreView(footerView);
        }

        if (this.adapter != null) {
            // Asks the presenter for the next page; the result comes back through showList with
            // refresh set to false.
            this.adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
                @Override
                public final void onLoadMore(RecyclerView recyclerView) {
                    BackpackPresenter2 presenter = BackpackFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadBackpack();
                    }
                }
            });
        }

        if (this.adapter != null) {
            // On a tap, first scrolls a partly hidden cell fully into view, then selects it,
            // rebinds only that position, and passes the item and the current auction URL to the
            // listener.
            this.adapter.setOnItemClickListener(new BackPackListAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(View v, int position) {
                    BackpackFragment.this.setFixHideForRecyclerView(v);
                    BackPackListAdapter adapter = BackpackFragment.this.getAdapter();
                    if (adapter != null) {
                        adapter.setSelectedPosition(position);
                    }

                    adapter = BackpackFragment.this.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChangedAt(position);
                    }

                    adapter = BackpackFragment.this.getAdapter();
                    if (adapter != null) {
                        Object item = adapter.getItem(position);
                        if (item != null) {
                            OnBackpackItemClickListener itemClickListener = BackpackFragment.this.getListener();
                            if (itemClickListener != null) {
                                RespBackpackList list = BackpackFragment.this.getBackpackList();
                                itemClickListener.onItemClick(v, item, list != null ? list.auctionUrl : null);
                            }
                        }
                    }
                }
            });
        }

        recyclerView = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
        if (recyclerView != null) {
            // Item spacing of 11.5dp, rounded, and 2dp.
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPxRounded(this.getContext(), 11.5F), DensityUtils.dpToPx(this.getContext(), 2)));
        }

        recyclerView = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        YbbRefreshLayout refreshLayout = (YbbRefreshLayout) this._$_findCachedViewById(cn.ciciyy.cc.R.id.refresh_layout);
        if (refreshLayout != null) {
            // Pull-to-refresh reloads from the first page.
            refreshLayout.setOnYbbRefreshListener(new RefreshListener() {
                @Override
                public final void onRefresh() {
                    BackpackPresenter2 presenter = BackpackFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.refresh();
                    }
                }
            });
        }

        recyclerView = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
        if (recyclerView != null) {
            // Without an item animator, the single-item rebinds on selection and in nofityDot
            // redraw without a change animation.
            recyclerView.setItemAnimator(null);
        }

        recyclerView = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
        if (recyclerView != null) {
            // A tap on the list (moving at most 5px) dismisses the gift detail window
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        BackpackFragment.this.setTouchDownX(event.getX());
                        BackpackFragment.this.setTouchDownY(event.getY());
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Both axes must move at most 5px: down at (100, 200) and up at (104, 197)
                        // gives 4 and 3, so the event is posted; up at (106, 200) gives 6, so it
                        // is not.
                        if (v.getId() != 0 && Math.abs(BackpackFragment.this.getTouchDownX() - event.getX()) <= (float) 5 && Math.abs(BackpackFragment.this.getTouchDownY() - event.getY()) <= (float) 5) {
                            EventBus.getDefault().post(new EventDismissGfitDetailWindow());
                        }
                    }

                    // Returning false leaves the event to the RecyclerView, so scrolling and item
                    // taps still work.
                    return false;
                }
            });
        }

        // First load, with the spinner shown until finishLoadMore stops it.
        if (this.presenter != null) {
            this.presenter.refresh();
        }

        YbbRefreshLayout refreshLayout2 = (YbbRefreshLayout) this._$_findCachedViewById(cn.ciciyy.cc.R.id.refresh_layout);
        if (refreshLayout2 != null) {
            refreshLayout2.startRefreshing();
        }
    }

    /**
     * Scrolls the list so that a partly hidden item becomes fully visible.
     */
    public final void setFixHideForRecyclerView(@NotNull View view) {
        // getLocalVisibleRect gives the visible part in the cell's own coordinates. With a height
        // of 300 and 80px clipped at the top, the rect spans 80 to 300, so the list scrolls by
        // -80. With 80px clipped at the bottom, the rect spans 0 to 220, so it scrolls by 80. A
        // fully visible cell, or one whose left edge is clipped, is not scrolled.
        int viewHeight = view.getHeight();
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        int top = rect.top;
        if (top > 0 && rect.left == 0 && rect.bottom == viewHeight) {
            ((RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv)).smoothScrollBy(0, -top);
        } else if (rect.top == 0 && rect.left == 0 && rect.bottom < viewHeight) {
            ((RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv)).smoothScrollBy(0, viewHeight - rect.bottom);
        }
    }

    @Override
    @NotNull
    protected View createView(@NotNull LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the returned view.
        return inflater.inflate(R.layout.fragment_backpack, null);
    }

    @Override
    public void showList(@NotNull RespBackpackList data, boolean refresh) {
        // Timers are cancelled before the data is replaced or extended, so none keeps running
        // against the old items.
        if (this.adapter != null) {
            this.adapter.cancelCountDownTimers();
        }
        this.backpackList = data;

        // Every id in newPropId is enabled in StringFlagStore.
        if (!CollectionUtils.isNullOrEmpty(data.newPropId)) {
            StringFlagStore.getInstance().enableAll(data.newPropId);
        }

        // Props come before identity items, so on a first-page load position 0 is a prop when any
        // props exist.
        ArrayList<Object> list = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(data.propList)) {
            list.addAll(data.propList);
        }
        if (!CollectionUtils.isNullOrEmpty(data.identityList)) {
            list.addAll(data.identityList);
        }

        if (refresh) {
            // An empty first page shows the empty view, hides the grid and stops the spinner, then
            // returns before the load-more toggle and placeholders are applied.
            if (CollectionUtils.isNullOrEmpty(list)) {
                LinearLayout empty = (LinearLayout) this._$_findCachedViewById(cn.ciciyy.cc.R.id.empty);
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
                RecyclerView rv = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
                if (rv != null) {
                    rv.setVisibility(View.GONE);
                }
                if (refresh) {
                    this.finishLoadMore();
                } else {
                    this.finishRefresh();
                }
                return;
            }

            LinearLayout empty = (LinearLayout) this._$_findCachedViewById(cn.ciciyy.cc.R.id.empty);
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
            RecyclerView rv = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rv);
            if (rv != null) {
                rv.setVisibility(View.VISIBLE);
            }

            // Only a visible fragment pushes the first item to the listener and selects position
            // 0; a hidden one leaves this to onSupportVisible.
            if (this.isSupportVisible()) {
                if (list.size() > 0) {
                    if (this.listener != null) {
                        this.listener.onItemClick(null, list.get(0), data.auctionUrl);
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.onItemClick(null, "", data.auctionUrl);
                    }
                }
                if (this.adapter != null) {
                    this.adapter.setSelectedPosition(0);
                }
            }

            if (this.adapter != null) {
                this.adapter.setData(list);
            }
            this.finishLoadMore();
        } else {
            if (this.adapter != null) {
                this.adapter.addData(list);
            }
            this.finishRefresh();
        }

        // The page size is compared with props and identity items counted together. With pageSize
        // 20, a page of 12 disables load-more as the last page, while a page of 20 keeps it on.
        if (this.presenter.pageSize > list.size()) {
            if (this.adapter != null) {
                this.adapter.disableLoadMore();
            }
        } else {
            if (this.adapter != null) {
                this.adapter.enableLoadMore();
            }
        }

        if (this.adapter != null) {
            // Placeholders are added after the data on every path that reaches here.
            this.adapter.addPlaceholders();
        }
    }

    public final void setListener(@NotNull OnBackpackItemClickListener mListener) {
        this.listener = mListener;
    }

    @Override
    protected void initData() {
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed; otherwise it caches each
     * lookup.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void bindViews(@NotNull View view) {
    }

    /**
     * Gets a null view when the selection is made by code, as in showList and onSupportVisible,
     * rather than by a tap; the url comes from the latest response.
     */
    public interface OnBackpackItemClickListener {
        void onItemClick(@Nullable View view, @NotNull Object propListBean, @Nullable String url);
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final String getPageIdKey() {
            return pageIdKey;
        }

        @NotNull
        public final BackpackFragment newInstance(@NotNull String pageId) {
            BackpackFragment fragment = new BackpackFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getPageIdKey(), pageId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
