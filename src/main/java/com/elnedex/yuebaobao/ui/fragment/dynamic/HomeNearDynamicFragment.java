/*
 * Shows a list of dynamics in a RecyclerView with pull-to-refresh and load-more, and hands all
 * loading and actions to a DynamicListPresenter. The presenter answers through this fragment's
 * DynamicListView methods, such as showList, showDynamicList, showEmpty and the per-row heart,
 * flower and paid-image updates. Fragment arguments choose the mode ("type"), a topic or user id
 * ("value") and optional seed rows ("data"). createView binds views and registers for EventBus
 * events. bindViews builds the adapter and listeners, and it must run before initData, which uses
 * that adapter and starts the first refresh. EventBus events trigger delayed refreshes, an
 * unread-message header, and a refresh once location becomes available.
 */
package com.elnedex.yuebaobao.ui.fragment.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventAddDynamic;
import com.elnedex.yuebaobao.eventbus.EventDynamicMsgCount;
import com.elnedex.yuebaobao.eventbus.EventFreshDynamicList;
import com.elnedex.yuebaobao.eventbus.EventFreshTopicDynamic;
import com.elnedex.yuebaobao.eventbus.EventHomeTabRefresh;
import com.elnedex.yuebaobao.eventbus.EventLocationSuccess;
import com.elnedex.yuebaobao.eventbus.EventMainSubTab;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.presenter.DynamicListPresenter;
import com.elnedex.yuebaobao.presenter.view.DynamicListView;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.TopicDynamicActivity;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicListAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicListEmptyAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.HomeTabFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.GridSpacingDecoration;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, a home-view listener and a scrollable tab whose scrolling view
 * is rcv.
 */
public class HomeNearDynamicFragment extends BaseFragment implements DynamicListView, HomeView.HomeViewListener, HomeTabFragment.ScrollableFragment {
    /**
     * Built in bindViews over dataList. initData, the event handlers and the view callbacks all
     * dereference it.
     */
    private DynamicListAdapter dynamicAdapter;

    /**
     * Filled from the "data" argument in readArguments. While it is non-empty, initData skips the
     * network refresh and only moves the presenter's offset past these rows.
     */
    private ArrayList<DynamicListBean> dataList = new ArrayList<>();
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    @Bind(R.id.ptr)
    YbbRefreshLayout ptr;
    @Bind(R.id.view_stub)
    ViewStub mViewStub;
    /**
     * Stays true until the first refresh result. notifyHomeTabRefresh uses it to skip posting on
     * that first result and then clears it.
     */
    private boolean firstLoad = true;

    /**
     * Built the first time showDynamicList inflates the view stub, and reused after that. showList
     * checks it to swap the feed back into view.
     */
    private AttentionEmptyViews attentionViews;
    /**
     * Kept so that onDestroy can remove the pending delayed topic refresh posted on ptr.
     */
    private Runnable refreshRunnable;
    /**
     * Taken from the "type" argument. This class compares it against "topic", "others", "choose",
     * "HomeNear", "latest" and "attention".
     */
    private String dynamicType;
    private String typeValue;
    private DynamicListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once when the fragment instance is created. The location event refreshes only while
     * this is true, then clears it, so later location events do not refresh again.
     */
    boolean waitingLocation = AppSettings.hasNoLocation();

    /**
     * Passes topic details to the host TopicDynamicActivity. It acts only in "topic" mode with
     * rows present, and only when the first row's obj is a TopicInfo; otherwise it does nothing.
     */
    private void callbackTopicInfo() {
        if (TextUtils.equals(dynamicType, "topic") && !CollectionUtils.isNullOrEmpty(dataList) && getActivity() instanceof TopicDynamicActivity) {
            TopicDynamicActivity act = (TopicDynamicActivity) getActivity();
            Object obj = dataList.get(0).obj;
            if (obj instanceof RespNewDynamicList.TopicInfo) {
                RespNewDynamicList.TopicInfo info = (RespNewDynamicList.TopicInfo) obj;
                act.updateTopic(info.id, info.name, info.type, info.dynamicType);
            }
        }
    }

    @Override
    public View getScrollView() {
        return rcv;
    }

    @Override
    protected void initData() {
        dynamicAdapter.setPageSource(dynamicType);
        presenter = new DynamicListPresenter();
        presenter.attachView(this);
        // Fills dynamicType, typeValue and dataList, which the mode checks and the refresh
        // decision below depend on.
        readArguments();
        if (TextUtils.equals(dynamicType, "topic")) {
            presenter.setTopicId(typeValue);
        } else if (TextUtils.equals(dynamicType, "others")) {
            presenter.setUserId(typeValue);
            // In "others" mode the list gets 60dp of bottom padding with clipping off, so the last
            // rows can scroll up past that strip while content still draws into it.
            rcv.setPadding(0, 0, 0, DensityUtils.dpToPx(getActivity(), 60));
            rcv.setClipToPadding(false);
        }

        presenter.setCategory(dynamicType);
        // A fresh fragment with no seed rows shows the spinner and asks for the first page.
        if (rcv != null && ptr != null && presenter != null && dataList.isEmpty()) {
            ptr.startRefreshing();
            presenter.refresh();
        } else {
            // With seed rows, paging continues after them. For example, 20 seeded rows set the
            // offset to 20 before the adapter redraws.
            presenter.setOffset(dataList.size());
            dynamicAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    /**
     * A missing Bundle leaves all three values unset. A missing or empty "data" list adds nothing,
     * and any rows that are not TYPE_IMG are dropped before they are appended.
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            dynamicType = args.getString("type");
            typeValue = args.getString("value");
            ArrayList<DynamicListBean> list = (ArrayList<DynamicListBean>) args.getSerializable("data");
            dataList.addAll(filterNormalItems(list));
        }
    }

    public void hideNetworkError() {
        layoutNetworkError.setVisibility(View.GONE);
    }

    /**
     * Reuses the network-error layout as the empty state: it hides the retry button and shows the
     * nearby-empty image and text.
     */
    @Override
    public void showEmpty() {
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_near_dynamic);
        layoutNetworkError.setVisibility(View.VISIBLE);
        btnNetworkRefresh.setVisibility(View.GONE);
        tvEmptyText.setText("暂无附近动态哦~");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Opens the given room through ChatRoomNavigator with a fixed source code string.
     */
    public void reportClick(String roomId) {
        ChatRoomNavigator.openRoom(roomId, getContext2(), "28");
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void finishRefresh() {
        // Despite the name, ends the adapter's current load-more round rather than the pull
        // refresh.
        dynamicAdapter.loadMoreComplete();
    }

    /**
     * Stops the pull-to-refresh spinner despite the name; the refresh branch of
     * showList calls it when it is done.
     */
    @Override
    public void finishLoadMore() {
        ptr.stopRefreshing();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // The topic refresh is posted on ptr, so it is removed from that same view's queue.
        if (null != refreshRunnable && null != ptr) {
            ptr.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in createView. That registration checks isRegistered first,
        // so a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(EventAddDynamic ev) {
        if (presenter != null) {
            DensityUtils.getMainHandler().postDelayed(() -> {
                if (ptr == null) return;
                ptr.startRefreshing();
                presenter.refreshWithExtra(ev.dynamicId);
                EventBus.getDefault().post(new EventMainSubTab(0));
            }, 1000);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        updateAvatarAnimations(false);

    }

    @Override
    public void onSupportVisible() {
        // If the adapter has no rows, retries the initial refresh under the same conditions as
        // initData. Otherwise it resumes the avatar border animations.
        super.onSupportVisible();
        if (dynamicAdapter != null && CollectionUtils.isNullOrEmpty(dynamicAdapter.getData())) {
            if (rcv != null && ptr != null && presenter != null && dataList.isEmpty()) {
                ptr.startRefreshing();
                presenter.refresh();
            }
        } else {
            updateAvatarAnimations(true);
        }
    }

    @Override
    public void scrollToTop() {
        if (rcv != null) {
            rcv.scrollToPosition(0);
        }
    }

    /**
     * Acts only when hosted in MainActivity with children laid out. It walks the fully visible
     * positions (for example 2 to 5); for each row holder that has an avatar, it pauses the
     * animation at once or resumes it after 2 seconds.
     */
    private void updateAvatarAnimations(boolean animate) {
        if (getContext2() instanceof MainActivity) {
            if (layoutManager != null && rcv != null && rcv.getChildCount() != 0 && dynamicAdapter != null) {
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                int last = layoutManager.findLastCompletelyVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    BaseViewHolder holder;
                    AvatarView avatar = null;
                    if (rcv.findViewHolderForAdapterPosition(i) instanceof BaseViewHolder && (holder = (BaseViewHolder) rcv.findViewHolderForAdapterPosition(i)) != null) {
                        try {
                            // Rows without an AvatarView under this id are skipped: an exception
                            // from the lookup or the cast is printed and leaves avatar null.
                            avatar = (AvatarView) holder.getView(R.id.avatarView);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (null != avatar) {
                            final AvatarView finalAvatar = avatar;
                            if (animate) {
                                avatar.postDelayed(() -> {
                                    finalAvatar.resumeBorderAnimation();
                                }, 2000);
                            } else {
                                avatar.pauseBorderAnimation();
                            }
                        }

                    }

                }
            }
        }
    }

    // Keeps only items of type 0, in list order
    public ArrayList<DynamicListBean> filterNormalItems(List<DynamicListBean> all) {
        ArrayList<DynamicListBean> subList = new ArrayList<>();
        // A null or empty input yields a new empty list, never null.
        if (!CollectionUtils.isNullOrEmpty(all)) {
            for (int i = 0; i < all.size(); i++) {
                switch (all.get(i).getItemType()) {
                    case DynamicListBean.TYPE_IMG:
                        subList.add(all.get(i));
                        break;
                    default:
                        break;
                }
            }
        }
        return subList;
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Subscribe
    public void onEventMainThread(EventFreshTopicDynamic ev) {
        if (TextUtils.equals(dynamicType, "topic")) {
            refreshRunnable = () -> {
                if (ptr == null) return;
                ptr.startRefreshing();
                presenter.refresh();
            };
            ptr.postDelayed(refreshRunnable, 1000);
        }

    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflates with no parent, then binds the annotated fields before anything reads them.
        rootView = inflater.inflate(R.layout.fragment_home_near_dynamic, null);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        int screenHeight = DensityUtils.getScreenRect(getContext2()).height();
        int halfH = screenHeight / 2;
        int threshold = DensityUtils.dpToPx(getContext2(), 100);
        int single = DensityUtils.getScreenRect(getContext2()).height() / 2;
        int buffer = DensityUtils.dpToPx(getContext2(), 100);
        return rootView;
    }

    /**
     * Events of type 1 are ignored. Only "choose" mode with a positive count, an adapter and at
     * least one row acts on the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventDynamicMsgCount event) {
        if (event.type == 1) {
            return;
        }
        if (event.count > 0 && TextUtils.equals(dynamicType, "choose") &&
                dynamicAdapter != null &&
                !CollectionUtils.isNullOrEmpty(dataList)) {
            DynamicListBean unreadHeaderEntity = dataList.get(0);
            // If the first row is already a TYPE_MSG header, its count is replaced in place.
            // Otherwise a new header row carrying the count is inserted at adapter position 0.
            if (unreadHeaderEntity.type == DynamicListBean.TYPE_MSG) {
                unreadHeaderEntity.obj = event.count;
            } else {
                unreadHeaderEntity = new DynamicListBean();
                unreadHeaderEntity.type = DynamicListBean.TYPE_MSG;
                unreadHeaderEntity.obj = event.count;
                dynamicAdapter.addData(0, unreadHeaderEntity);
            }
        }

    }

    @Override
    public void showMessage(String itemCount) {
        EventFreshDynamicList ev = new EventFreshDynamicList();
        try {
            ev.itemCount = Integer.parseInt(itemCount);
        } catch (Exception ex) {
            ev.itemCount = 0;
        }
        ev.fromPage = dynamicType;
        EventBus.getDefault().post(ev);
    }

    @Override
    protected void bindViews(View rootView) {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        // With no item animator, payload rebinds such as the heart and flower updates redraw
        // without change animations.
        rcv.setItemAnimator(null);
        final int dividerH = DensityUtils.dpToPx(getContext2(), 4);
        final int dividerColor = Color.parseColor("#f6f6f6");
        // Both callbacks apply the same type test. Image, transmit and new-user rows get a 4dp
        // bottom offset, and onDraw fills that gap with the divider colour under each such visible
        // child.
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = rcv.getChildAdapterPosition(view);
                int itemType = dynamicAdapter.getItemViewType(position);
                if (itemType == DynamicListBean.TYPE_IMG ||
                        itemType == DynamicListBean.TYPE_TRANSMIT ||
                        itemType == DynamicListBean.TYPE_NEW_USER) {
                    outRect.bottom = dividerH;
                } else {
                    outRect.bottom = 0;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(dividerColor);
                paint.setStyle(Paint.Style.FILL);

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(view);
                    int itemType = dynamicAdapter.getItemViewType(position);
                    if (itemType == DynamicListBean.TYPE_IMG ||
                            itemType == DynamicListBean.TYPE_TRANSMIT ||
                            itemType == DynamicListBean.TYPE_NEW_USER) {
                        c.drawRect(view.getLeft(),
                                view.getBottom(),
                                view.getRight(),
                                view.getBottom() + dividerH,
                                paint);
                    }

                }
            }
        });
        dynamicAdapter = new DynamicListAdapter(dataList);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data by click position.
                DynamicListBean entity = (DynamicListBean) adapter.getData().get(position);
                int itemType = entity.getItemType();
                // Only the three dynamic row types open detail. Inside OtherProfileActivityV2 the
                // click is also saved locally with the author id, then it is reported and the
                // detail page opens with this fragment's type as its source.
                if (itemType == DynamicListBean.TYPE_IMG ||
                        itemType == DynamicListBean.TYPE_TRANSMIT ||
                        itemType == DynamicListBean.TYPE_NEW_USER) {
                    RespNewDynamicList.DynamicNewInfoListBean dynamic = (RespNewDynamicList.DynamicNewInfoListBean) entity.obj;
                    if (getActivity() instanceof OtherProfileActivityV2) {
                        UserApi.saveBehaviorLocally("个人页面", "", "点击", "点击动态", "动态内容", dynamic.userId);
                    }
                    reportDynamicEvent(dynamic, "详情");
                    ActivityNavigator.openDynamicDetail(getContext2(), dynamic.id, "", dynamicType);
                }
            }
        });
        rcv.setAdapter(dynamicAdapter);
        // In "HomeNear" mode the adapter starts loading more while 10 rows still remain before the
        // end.
        if (TextUtils.equals(dynamicType, "HomeNear")) {
            dynamicAdapter.setPreLoadNumber(10);
        }
        dynamicAdapter.openLoadAnimation(new com.chad.library.adapter.base.animation.AlphaInAnimation());
        // The alpha appearance animation plays only the first time each position is shown.
        dynamicAdapter.isFirstOnly(true);
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, rcv);
        dynamicAdapter.setOnDynamicActionListener(new DynamicListAdapter.OnDynamicActionListener() {
            @Override
            public void onFlowerSent(RespNewDynamicList.DynamicNewInfoListBean dynamicBean, int position) {
                presenter.sendFlower(dynamicBean, position);
                reportDynamicEvent(dynamicBean, "送花");
            }

            @Override
            public void onHeartClick(RespNewDynamicList.DynamicNewInfoListBean dynamicBean, int position) {
                // Toggles the heart: a dynamic with isHeart 1 sends "2", and any other value sends
                // "1".
                presenter.heartDynamic(dynamicBean,
                        dynamicBean.isHeart == 1 ? "2" : "1",
                        position);
            }

            @Override
            public void onResClick(RespNewDynamicList.DynamicNewInfoListBean dynamicBean, int position, RespNewDynamicList.ResBean resBean) {
                // resBean.price must be numeric text, because Integer.parseInt throws on anything
                // else before the presenter is called.
                presenter.payForGift(
                        resBean.giftId,
                        resBean.id,
                        dynamicBean.userId,
                        Integer.parseInt(resBean.price),
                        dynamicBean,
                        resBean,
                        position
                );
            }
        });
        // A pull-down only asks the presenter to refresh. The spinner stops later in
        // finishLoadMore or showDynamicList.
        ptr.setOnYbbRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();

            }
        });
    }

    /**
     * The first result passes silently. Every later refresh posts its banner, button list,
     * floating banners and hot chat room to the home tab.
     */
    private void notifyHomeTabRefresh(RespNewDynamicList newDynamicList) {
        if (firstLoad) {
            firstLoad = false;
        } else {
            EventHomeTabRefresh ev = new EventHomeTabRefresh();
            ev.banner = newDynamicList.banner;
            ev.btnList = newDynamicList.btnList;
            ev.floatingWindowBannerList = newDynamicList.floatingWindowBannerList;
            ev.hotChatRoom = newDynamicList.hotChatRoom;
            EventBus.getDefault().post(ev);
        }
    }

    @Subscribe
    public void onEventMainThread(EventLocationSuccess event) {
        if (null != presenter && waitingLocation && !AppSettings.hasNoLocation()) {
            ptr.startRefreshing();
            presenter.refresh();
            waitingLocation = false;
        }
    }

    /**
     * Saves a local click record with the dynamic and author ids, but only in "latest", "choose"
     * or "attention" mode, each with its own label; other modes record nothing.
     */
    private void reportDynamicEvent(RespNewDynamicList.DynamicNewInfoListBean bean, String eventTag) {
        if (TextUtils.equals(dynamicType, "latest")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态",
                    "最新"
                    , eventTag, bean.id, bean.userId);
        } else if (TextUtils.equals(dynamicType, "choose")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态",
                    "精选"
                    , eventTag, bean.id, bean.userId);
        } else if (TextUtils.equals(dynamicType, "attention")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态",
                    "关注"
                    , eventTag, bean.id, bean.userId);
        }
    }

    @Override
    public void showHeartDynamic(RespHeartDynamic d, RespNewDynamicList.DynamicNewInfoListBean dynamicBean, int position) {
        // The "heart" payload rebinds only that part of the row at the given position.
        dynamicAdapter.notifyItemChanged(position, "heart");
    }

    @Override
    public void showSendFlower(RespSendFlower f, int position) {
        dynamicAdapter.notifyItemChanged(position, "flower");
    }


    @Override
    public void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean dynamic, RespNewDynamicList.ResBean res, int position) {
        // The payload carries the paid image's index within the dynamic's images. For example, the
        // third image gives "payImg,2", and a res not in the list gives "payImg,-1".
        int index = dynamic.images.indexOf(res);
        dynamicAdapter.notifyItemChanged(position, "payImg," + index);

    }

    @Override
    public void showDynamicList(RespNewDynamicList data) {
        if (attentionViews == null) {
            View view = mViewStub.inflate();
            attentionViews = new AttentionEmptyViews(view);
        }
        rcv.setVisibility(View.GONE);
        layoutNetworkError.setVisibility(View.GONE);
        attentionViews.layoutEmpty.setVisibility(View.VISIBLE);
        attentionViews.tvAttentionDesc.setText(data.attentionNoSendMsg);
        attentionViews.rvAttention.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The 5dp spacing decoration is added only once, though a new layout manager and adapter
        // are set on each call.
        if (attentionViews.rvAttention.getItemDecorationCount() <= 0) {
            int spacing = DensityUtils.dpToPx(getContext(), 5);
            attentionViews.rvAttention.addItemDecoration(new GridSpacingDecoration(spacing));
        }
        DynamicListEmptyAdapter adapter = new DynamicListEmptyAdapter(getContext2(), data.attentionList);
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener<RespNewDynamicList.AttentionUser>() {
            @Override
            public void onItemClick(View view, int position, RespNewDynamicList.AttentionUser data, int viewId) {
                if (data.chatRoomInfoMap != null) {
                    RespNewDynamicList.ChatRoomInfoMapBean chat = data.chatRoomInfoMap;
                    // Seat status 1 and 2 both enter the user's chat room through reportClick;
                    // any other status, or no room info, opens the user's profile.
                    if (chat.userSeatStatus == 1) {
                        reportClick(chat.roomId);
                    } else if (chat.userSeatStatus == 2) {
                        reportClick(chat.roomId);
                    } else {
                        ActivityNavigator.openOtherProfile(getContext2(), data.userId);
                    }
                } else {
                    ActivityNavigator.openOtherProfile(getContext2(), data.userId);
                }
            }
        });
        attentionViews.rvAttention.setAdapter(adapter);
        attentionViews.btnAttentionAll.setOnClickListener(view -> {
            UserApi.saveBehaviorLocally("发现", "", "点击", "动态感兴趣的人");

            // The selected user ids come from getSelectedIds; an empty result shows a prompt
            // instead of following.
            String chooseIds = adapter.getSelectedIds();
            if (TextUtils.isEmpty(chooseIds)) {
                ToastUtils.showToast("请选择要关注的人");
            } else {
                presenter.followUser(chooseIds);
            }

        });
        attentionViews.tvGetAnother.setOnClickListener(view -> {
            // Requests a fresh page whose result comes back through showList or showDynamicList,
            // and shows the spinner meanwhile.
            presenter.refresh();
            ptr.startRefreshing();
            UserApi.saveBehaviorLocally("发现", "", "点击", "动态感兴趣的人", "换一换");


        });
        ptr.stopRefreshing();

    }

    @Override
    public void showList(RespNewDynamicList data, boolean isRefresh) {
        // Undoes showDynamicList's swap if the suggestion layout was ever shown.
        if (null != attentionViews) {
            rcv.setVisibility(View.VISIBLE);
            attentionViews.layoutEmpty.setVisibility(View.GONE);

        }
        if (isRefresh) {
            final List<DynamicListBean> rows = data.adapterDatas;
            if (!CollectionUtils.isNullOrEmpty(rows)) {
                // location guide item while no location is available
                if (TextUtils.equals(dynamicType, "HomeNear") && AppSettings.hasNoLocation()) {
                    DynamicListBean guildBean = new DynamicListBean();
                    guildBean.type = DynamicListBean.TYPE_LOCATION;
                    data.adapterDatas.add(0, guildBean);
                }
                dynamicAdapter.setNewData(filterNormalItems(data.adapterDatas));
                notifyHomeTabRefresh(data);
                hideNetworkError();
            } else {
                dynamicAdapter.setNewData(new ArrayList<DynamicListBean>());
                showEmpty();
            }
            finishLoadMore();
            callbackTopicInfo();
        } else {
            if (!CollectionUtils.isNullOrEmpty(data.adapterDatas)) {
                dynamicAdapter.addData((Collection) filterNormalItems(data.adapterDatas));
            }
            // "HomeNear" ends paging only on an empty page. Other modes end when a page holds
            // fewer dynamics than the rows value: for example, 7 of 10 ends and 10 of 10
            // continues.
            if (TextUtils.equals(dynamicType, "HomeNear")) {
                if (!CollectionUtils.isNullOrEmpty(data.adapterDatas)) {
                    dynamicAdapter.loadMoreComplete();
                } else {
                    dynamicAdapter.loadMoreEnd();
                }
            } else {
                if (data.dynamicNewInfoList.size() < data.rows) {
                    dynamicAdapter.loadMoreEnd();
                } else {
                    dynamicAdapter.loadMoreComplete();
                }
            }

        }
    }

    /**
     * Holds views from the inflated stub layout, each looked up once, and gives tvTitle a 0.22
     * text outline.
     */
    public class AttentionEmptyViews {
        public TextView tvTitle;
        public final Button btnAttentionAll;
        public final TextView tvGetAnother;

        public final RecyclerView rvAttention;

        public TextView tvAttentionDesc;

        public final View layoutEmpty;

        public AttentionEmptyViews(View view) {
            layoutEmpty = view.findViewById(R.id.layout_attention_empty);
            tvGetAnother = view.findViewById(R.id.tv_get_another);
            rvAttention = view.findViewById(R.id.rv);
            btnAttentionAll = view.findViewById(R.id.btn_attention_all);
            tvAttentionDesc = view.findViewById(R.id.tv_attention_desc);
            tvTitle = view.findViewById(R.id.tv_title);
            DensityUtils.setTextOutline(tvTitle, 0.22f);
        }
    }
}
