/*
 * Shows a feed of dynamic posts in a RecyclerView whose behaviour depends on a "type" string
 * ("topic", "others", "choose", "latest", "attention") and a "value" taken from the fragment
 * arguments. createView inflates the layout, binds the views and registers on EventBus. bindViews
 * builds the list, adapter, listeners and pull-to-refresh. initData then reads the arguments and
 * creates a DynamicListPresenter, which answers through the DynamicListView callbacks: showList,
 * showDynamicList, showEmpty and the per-row result methods. initData uses the adapter made in
 * bindViews, so bindViews must run first. EventBus events trigger a delayed refresh of topic feeds
 * and put a message-count row at the top of the "choose" feed.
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

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventDynamicMsgCount;
import com.elnedex.yuebaobao.eventbus.EventFreshDynamicList;
import com.elnedex.yuebaobao.eventbus.EventFreshTopicDynamic;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.DynamicListPresenter;
import com.elnedex.yuebaobao.presenter.view.DynamicListView;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.TopicDynamicActivity;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.adapter.DynamicListAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicListEmptyAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.GridSpacingDecoration;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicListFragment extends InflatedFragment implements DynamicListView, HomeView.HomeViewListener {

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
    @Bind(R.id.view_stub)
    ViewStub mViewStub;
    @Bind(R.id.ptr)
    YbbRefreshLayout ptr;
    /**
     * Created in bindViews over dataList and null until then, which is why the event handlers and
     * onSupportVisible check it.
     */
    private DynamicListAdapter adapter;
    /**
     * Created in the constructor, so it outlives the view. The click listener and the
     * message-count handler read rows from it by adapter position, which only lines up while the
     * adapter works on this same list.
     */
    private ArrayList<DynamicListBean> dataList;
    private DynamicListPresenter presenter;
    /**
     * Read from the "type" argument. It selects the presenter setup, the tracking labels and which
     * events this fragment reacts to.
     */
    private String fragmentType;
    /**
     * Holds the topic id for a "topic" feed and the user id for an "others" feed.
     */
    private String fragmentValue;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the latest delayed refresh posted on ptr, so that onDestroy and onDestroyView can
     * remove it before it runs.
     */
    private Runnable refreshTask;
    /**
     * Built lazily the first time showDynamicList inflates the ViewStub. A ViewStub can be
     * inflated only once, so later calls reuse this holder.
     */
    private EmptyHolder emptyHolder;

    public DynamicListFragment() {
        dataList = new ArrayList<>();
    }

    /**
     * 请求到新话题信息转发给activity
     */
    private void forwardTopicInfo() {
        // Runs after each refresh. It acts only when the first row's obj is a TopicInfo. Any other
        // first row, an empty list or a different host activity leaves the activity untouched.
        if (TextUtils.equals(fragmentType, "topic") &&
                !CollectionUtils.isNullOrEmpty(dataList) && getActivity() instanceof TopicDynamicActivity) {
            TopicDynamicActivity topicDynamicActivity = (TopicDynamicActivity) getActivity();
            Object obj = dataList.get(0).obj;
            if (obj instanceof RespNewDynamicList.TopicInfo) {
                RespNewDynamicList.TopicInfo topicInfo = (RespNewDynamicList.TopicInfo) obj;
                topicDynamicActivity.updateTopic(topicInfo.id, topicInfo.name, topicInfo.type, topicInfo.dynamicType);
            }
        }
    }

    @Override
    public View getScrollView() {
        return rcv;
    }

    /**
     * The order matters here: arguments first, then the page source, then the presenter with its
     * topic or user id and category, and finally the first load.
     */
    @Override
    protected void initData() {

        //读取 type value 参数
        clearView();

        adapter.setPageSource(fragmentType);

        //初始化presenter
        presenter = new DynamicListPresenter();
        presenter.attachView(this);
        if (TextUtils.equals(fragmentType, "topic")) {
            presenter.setTopicId(fragmentValue);
        } else if (TextUtils.equals(fragmentType, "others")) {
            presenter.setUserId(fragmentValue);
            // Only the "others" feed gets 60dp of bottom padding. Because clipToPadding is false,
            // rows can scroll into that padding instead of stopping above it.
            rcv.setPadding(0, 0, 0, DensityUtils.dpToPx(getActivity(), 60));
            rcv.setClipToPadding(false);
        }
        presenter.setCategory(fragmentType);

        //如果缓存数据为空加载第一页数据
        if (CollectionUtils.isNullOrEmpty(dataList)) {
            presenter.refresh();
        }
    }

    /**
     * Reads "type" and "value" from the arguments set by setTypeAndValue. With no arguments, both
     * fields keep their previous values, which are null on the first call.
     */
    public void clearView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getString("type");
            fragmentValue = bundle.getString("value");
        }
    }

    @Override
    public void showEmpty() {
        // This shows the empty-state panel, not a spinner. The refresh button is
        // hidden and the list is made invisible. The arguments may supply "empty_text", and a
        // missing or empty value falls back to the default text.
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_skill_mulite_tags);
        // The network-error layout doubles as the empty panel. Only its image, its text and the
        // refresh button's visibility differ from the error case.
        layoutNetworkError.setVisibility(View.VISIBLE);
        btnNetworkRefresh.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle == null)
            tvEmptyText.setText("还木有动态~");
        else {
            if (!TextUtils.isEmpty(getArguments().getString("empty_text")))
                tvEmptyText.setText(getArguments().getString("empty_text"));
            else {
                tvEmptyText.setText("还木有动态~");
            }
        }
        rcv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * loading is hidden whatever the result. A non-null result stores its showTxt in MemoryCache
     * under "DEFAULT_TEXT_KEY" before RoomEntranceController enters the room. A null result does
     * nothing more.
     */
    public void fetchChatRoom(String roomId) {
        showLoading();
        ChatRoomOpenPresenter.enterRoom(roomId, "25", inCome -> {
            hideLoading();
            if (inCome != null) {
                MemoryCache.put("DEFAULT_TEXT_KEY", inCome.showTxt);
                showChatRoomInCome(inCome);
            }
        });
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void finishRefresh() {
        adapter.loadMoreComplete();
    }

    /**
     * Stops the pull-to-refresh indicator. showList calls this at the end of every refresh result.
     */
    @Override
    public void finishLoadMore() {
        ptr.stopRefreshing();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * ButterKnife.unbind in onDestroyView sets ptr to null. When that has already run, this check
     * turns the removal into a no-op.
     */
    @Override
    public void onDestroy() {
        if (refreshTask != null && ptr != null) {
            ptr.removeCallbacks(refreshTask);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call in createView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        // The pending refresh task is removed before unbinding, because after unbind ptr is null
        // and the task can no longer be reached through it.
        if (refreshTask != null && ptr != null) {
            ptr.removeCallbacks(refreshTask);
        }
        ButterKnife.unbind(this);
    }

    /**
     * Only "topic" feeds react. The refresh is posted on ptr with a 1000 ms delay. Each event
     * overwrites refreshTask, so only the most recently posted task can be removed later.
     */
    @Subscribe
    public void onEventMainThread(EventFreshTopicDynamic eventFreshTopicDynamic) {
        if (TextUtils.equals(fragmentType, "topic")) {
            refreshTask = () -> {
                ptr.startRefreshing();
                presenter.refresh();
            };
            ptr.postDelayed(refreshTask, 1000);
        }
    }

    /**
     * fragment 切换到不可见状态被调用
     */
    @Override
    public void onSupportInvisible() {
        // Pauses the avatar border animations of visible rows when the fragment is hidden.
        super.onSupportInvisible();
        updateAvatarAnimation(false);
    }


    /**
     * 更新可见的item,开启动画
     */
    @Override
    public void onSupportVisible() {
        // With no rows, the spinner is started and a refresh requested. The null checks skip this
        // until bindViews and initData have created the views, adapter and presenter. With rows
        // present, the avatar animations are resumed instead.
        super.onSupportVisible();
        if (dataList.isEmpty()) {//如果数据为空
            if (null != adapter && null != rcv && null != ptr && null != presenter) {
                ptr.startRefreshing();
                presenter.refresh();
            }
        } else {
            updateAvatarAnimation(true);
        }
    }

    private void showChatRoomInCome(RespChatRoomInCome inCome) {
        RoomEntranceController.getInstance().enterChatRoom(getContext2(), inCome);
    }

    /**
     * true resumes the animations after a 2000 ms delay, false pauses them at once. Both work only
     * when the host is MainActivity and the list has children.
     */
    private void updateAvatarAnimation(boolean bool) {
        //只有最外层 MainActivity 里面的嵌套的fragment 需要
        if (!(getContext2() instanceof MainActivity))
            return;
        if (layoutManager == null || rcv == null || rcv.getChildCount() == 0) return;
        // The loop walks only the currently laid-out positions. Holders that are not of type BaseViewHolder,
        // or that lack an avatarView, are skipped.
        int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Both ends count only fully visible rows, so a row partly scrolled off keeps its current
        // animation state.
        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
            AvatarView avatarView = null;
            if (rcv.findViewHolderForAdapterPosition(i) instanceof BaseViewHolder) {
                BaseViewHolder holder = (BaseViewHolder) rcv.findViewHolderForAdapterPosition(i);
                if (holder == null) continue;
                try {
                    // If the view under R.id.avatarView is not an AvatarView, the cast throws. The
                    // exception is logged, avatarView stays null and the row is skipped.
                    avatarView = (AvatarView) holder.getView(R.id.avatarView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (avatarView == null) continue;
                if (bool) {
                    avatarView.postDelayed(avatarView::resumeBorderAnimation, 2000);
                } else {
                    avatarView.pauseBorderAnimation();
                }
            }
        }
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    /**
     * totalRows becomes itemCount. For example, "12" gives 12, while null, "" or "12a" make
     * parseInt throw, which is caught, so the count is 0. The event carries fragmentType so
     * receivers can tell which feed sent it.
     */
    @Override
    public void showMessage(String totalRows) {
        EventFreshDynamicList freshEvent = new EventFreshDynamicList();
        try {
            freshEvent.itemCount = Integer.parseInt(totalRows);
        } catch (Exception e) {
            freshEvent.itemCount = 0;
        }
        freshEvent.fromPage = fragmentType;
        EventBus.getDefault().post(freshEvent);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    /**
     * Replaces the whole argument bundle, so an earlier "empty_text" entry is dropped.
     * Fragment.setArguments requires this call to come before the fragment's state is saved.
     */
    public void setTypeAndValue(String type, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("value", value);
        setArguments(bundle);
    }

    /**
     * 精选列表头部显示动态消息条数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventDynamicMsgCount event) {
        // Events of type 1 are ignored. Others apply only to a non-empty "choose" feed with a
        // positive count. For example, count 3 over a normal first row inserts a TYPE_MSG row
        // holding 3 at position 0. A later count of 5 then overwrites that row's obj in place.
        if (event.type == 1)
            return;
        if (event.count <= 0
                || !TextUtils.equals(fragmentType, "choose")
                || null == adapter
                || CollectionUtils.isNullOrEmpty(dataList))
            return;

        DynamicListBean bean = dataList.get(0);
        if (bean.type == DynamicListBean.TYPE_MSG) {
            bean.obj = event.count;
        } else {
            DynamicListBean dynamicListBean = new DynamicListBean();
            dynamicListBean.type = DynamicListBean.TYPE_MSG;
            dynamicListBean.obj = event.count;
            adapter.addData(0, dynamicListBean);
        }
    }

    /**
     * Inflates with a null root. The registration check matters because createView can run again
     * for a recreated view, and EventBus throws when the same subscriber registers twice.
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_dynamic_list_v2, null);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int screenHeight = DensityUtils.getScreenRect(getContext2()).height() / 2;
        int mTransferHeight = DensityUtils.dpToPx(getContext2(), 100);
        screenHeight = DensityUtils.getScreenRect(getContext2()).height() / 2;
        mTransferHeight = DensityUtils.dpToPx(getContext2(), 100);
        return view;
    }

    @Override
    protected void bindViews(View bindView) {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        // With no item animator, notifyItemChanged calls with the "heart", "flower" and "payImg"
        // payloads redraw rows without a change animation.
        rcv.setItemAnimator(null);
        final int space = DensityUtils.dpToPx(getContext2(), 5);
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Post rows of type TYPE_IMG, TYPE_TRANSMIT and TYPE_NEW_USER get a 5dp gap below
                // them. Every other row type gets none.
                int itemPosition = rcv.getChildAdapterPosition(view);
                int viewType = adapter.getItemViewType(itemPosition);
                if (viewType == DynamicListBean.TYPE_IMG || viewType == DynamicListBean.TYPE_TRANSMIT || viewType == DynamicListBean.TYPE_NEW_USER) {
                    outRect.bottom = space;
                } else {
                    outRect.bottom = 0;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // The paint is transparent, so the rectangles drawn into the gaps leave the list
                // background showing.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.FILL);
                for (int index = 0; index < parent.getChildCount(); index++) {
                    View child = parent.getChildAt(index);

                    int position = parent.getChildAdapterPosition(child);
                    int itemType = adapter.getItemViewType(position);
                    if (itemType == DynamicListBean.TYPE_IMG || itemType == DynamicListBean.TYPE_TRANSMIT || itemType == DynamicListBean.TYPE_NEW_USER) {
                        c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
                    }
                }
            }
        });
        adapter = new DynamicListAdapter(dataList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's position indexes dataList directly. Rows of the three post types
                // are cast to DynamicNewInfoListBean, and any other row type ignores the click.
                DynamicListBean dynamicListBean = dataList.get(position);
                int type = dynamicListBean.getItemType();
                if (type == DynamicListBean.TYPE_IMG || type == DynamicListBean.TYPE_TRANSMIT || type == DynamicListBean.TYPE_NEW_USER) {
                    RespNewDynamicList.DynamicNewInfoListBean obj = (RespNewDynamicList.DynamicNewInfoListBean) dynamicListBean.obj;
                    if (getActivity() instanceof OtherProfileActivityV2) {
                        UserApi.saveBehaviorLocally("个人页面", "", "点击", "点击动态", "动态内容", obj.userId);
                    }
                    trackDynamicClick(obj, "详情");
                    ActivityNavigator.openDynamicDetail(getContext2(), obj.id, "", fragmentType);
                }
            }
        });
        rcv.setAdapter(adapter);
        adapter.setAdapterAnimation(new com.chad.library.adapter.base.animation.AlphaInAnimation());
        adapter.setAnimationEnabled(true);
        // Load-more is attached to rcv. Its result comes back through showList with isRefresh
        // false.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, rcv);
        adapter.setActionListener(new DynamicListAdapter.OnDynamicActionListener() {
            @Override
            public void onFlowerSent(RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
                presenter.sendFlower(bean, position);
                trackDynamicClick(bean, "送花");
            }

            @Override
            public void onHeartClick(RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
                // Toggles the like: isHeart 1 sends "2", and any other value sends "1".
                presenter.heartDynamic(bean, bean.isHeart == 1 ? "2" : "1", position);
            }

            @Override
            public void onResClick(RespNewDynamicList.DynamicNewInfoListBean item, int position, RespNewDynamicList.ResBean image) {
                presenter.payForGift(image.giftId, image.id, item.userId, Integer.parseInt(image.price), item, image, position);
            }
        });
        ptr.setOnYbbRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        // The spinner starts right away. The first request itself is made by initData when
        // dataList is empty.
        ptr.startRefreshing();

    }

    /**
     * Only the "latest", "choose" and "attention" feeds record the click, each under its own
     * label. Other feed types record nothing.
     */
    private void trackDynamicClick(RespNewDynamicList.DynamicNewInfoListBean obj, String btnName) {
        if (TextUtils.equals(fragmentType, "latest")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态", "最新", btnName, obj.id, obj.userId);
        } else if (TextUtils.equals(fragmentType, "choose")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态", "精选", btnName, obj.id, obj.userId);
        } else if (TextUtils.equals(fragmentType, "attention")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态", "关注", btnName, obj.id, obj.userId);
        }
    }

    /**
     * 点赞
     */
    @Override
    public void showHeartDynamic(RespHeartDynamic data, RespNewDynamicList.DynamicNewInfoListBean item, int position) {
        // Refreshes only the row at position. The "heart" payload reaches the adapter's payload
        // bind so it can tell which part changed.
        adapter.notifyItemChanged(position, "heart");
    }

    /**
     * 献花回调
     */
    @Override
    public void showSendFlower(RespSendFlower respSendFlower, int position) {

        adapter.notifyItemChanged(position, "flower");
    }

    /**
     * 付费图片回调
     */
    @Override
    public void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean item, RespNewDynamicList.ResBean image, int position) {
        // For example, the third image of the post gives the payload "payImg,2". An image not
        // found in item.images gives "payImg,-1".
        int index = item.images.indexOf(image);
        adapter.notifyItemChanged(position, "payImg," + index);
    }

    /**
     * Used when the followed feed is empty. It hides the list and error panel and shows the stub
     * layout with recommended users from data.attentionList. Each call builds a new empty adapter
     * and replaces the earlier click listeners.
     */
    @Override
    public void showDynamicList(RespNewDynamicList data) {
        if (emptyHolder == null) {
            View view = mViewStub.inflate();
            emptyHolder = new EmptyHolder(view);
        }
        rcv.setVisibility(View.GONE);
        layoutNetworkError.setVisibility(View.GONE);
        emptyHolder.layout.setVisibility(View.VISIBLE);
        emptyHolder.descText.setText(data.attentionNoSendMsg);

        //setAttentionList
        emptyHolder.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The holder's RecyclerView persists across calls. Without this check, every call would
        // add another spacing decoration and the gaps would grow. The value used is 5dp, despite
        // the variable name.
        if (!(emptyHolder.recyclerView.getItemDecorationCount() > 0)) {
            int dp10 = DensityUtils.dpToPx(getContext(), 5);
            emptyHolder.recyclerView.addItemDecoration(new GridSpacingDecoration(dp10));
        }
        DynamicListEmptyAdapter emptyAdapter = new DynamicListEmptyAdapter(getContext2(), data.attentionList);
        emptyAdapter.setOnItemClickListener((v, type, o, position) -> {
            RespNewDynamicList.AttentionUser user = (RespNewDynamicList.AttentionUser) o;
            RespNewDynamicList.ChatRoomInfoMapBean chatRoomInfoMap = user.chatRoomInfoMap;
            if (chatRoomInfoMap != null) {
                // Seat status 1 or 2 enters that user's chat room. Any other status, or no room
                // info, opens the profile instead.
                if (chatRoomInfoMap.userSeatStatus == 1) {
                    fetchChatRoom(chatRoomInfoMap.roomId);
                } else if (chatRoomInfoMap.userSeatStatus == 2) {
                    fetchChatRoom(chatRoomInfoMap.roomId);
                } else {
                    ActivityNavigator.openOtherProfile(getContext2(), user.userId);
                }
            } else {
                ActivityNavigator.openOtherProfile(getContext2(), user.userId);
            }

        });
        emptyHolder.recyclerView.setAdapter(emptyAdapter);
        emptyHolder.followAllButton.setOnClickListener(v -> {
            UserApi.saveBehaviorLocally("发现", "", "点击", "动态感兴趣的人");
            // An empty selection only shows a toast. Otherwise the selected ids go to
            // presenter.followUser as one string.
            String ids = emptyAdapter.getSelectedIds();
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showToast("请选择要关注的人");
            } else {
                presenter.followUser(ids);
            }
        });
        emptyHolder.refreshText.setOnClickListener(v -> {
            presenter.refresh();
            ptr.startRefreshing();
            UserApi.saveBehaviorLocally("发现", "", "点击", "动态感兴趣的人", "换一换");

        });
        // Stops the spinner started by the refresh that led here, including the one from the "换一换"
        // text.
        ptr.stopRefreshing();
    }

    /**
     * A refresh with rows replaces the list. A refresh without rows shows the empty panel. Either
     * way the spinner stops and topic info is forwarded.
     */
    @Override
    public void showList(RespNewDynamicList data, boolean isRefresh) {
        if (emptyHolder != null) {
            rcv.setVisibility(View.VISIBLE);
            emptyHolder.layout.setVisibility(View.GONE);
        }
        if (isRefresh) {
            if (!CollectionUtils.isNullOrEmpty(data.adapterDatas)) {
                // Uses replaceRows on refresh and addData on load-more, so which of these replaces
                // the list depends on the adapter.
                adapter.replaceRows(data.adapterDatas);
                rcv.setVisibility(View.VISIBLE);
                layoutNetworkError.setVisibility(View.GONE);
            } else {
                showEmpty();
            }
            finishLoadMore();
            forwardTopicInfo();
        } else {
            // The end-of-feed test compares the returned post count with data.rows. For example,
            // with rows 20, a page of 12 posts calls loadMoreEnd and stops further loading, while
            // a full page of 20 calls loadMoreComplete.
            adapter.addData(data.adapterDatas);
            //是否还有数据
            if (data.dynamicNewInfoList.size() < data.rows) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Keeps the views of the inflated stub layout so showDynamicList can reuse them. titleText
     * gets a text outline of 0.22f when the holder is built.
     */
    public class EmptyHolder {
        public final TextView refreshText;
        public final RecyclerView recyclerView;
        public final View layout;
        public final Button followAllButton;
        public TextView descText;
        public TextView titleText;

        public EmptyHolder(View view) {
            layout = view.findViewById(R.id.layout_attention_empty);
            refreshText = (TextView) view.findViewById(R.id.tv_get_another);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv);
            followAllButton = (Button) view.findViewById(R.id.btn_attention_all);
            descText = (TextView) view.findViewById(R.id.tv_attention_desc);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            DensityUtils.setTextOutline(titleText, 0.22f);
        }
    }

}
