/*
 * Fragment that shows a vertical feed of dynamic entries, chosen by the "type" and "value"
 * arguments that setFragmentArguments stores. createView inflates the layout, binds views and
 * registers on EventBus. bindViews builds the layout manager, spacing decoration and adapter over
 * dataList. initData reads the arguments, sets up the presenter and refreshes when the list is
 * empty. The presenter answers through the DynamicListView callbacks: showList for feed pages,
 * showDynamicList for the follow-suggestion grid, showEmpty, and per-row updates. initData relies
 * on the adapter that bindViews creates, and load-more relies on the presenter that initData
 * creates.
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
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicListAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicListEmptyAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.GridSpacingDecoration;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表：根据界面分类加载以及刷新。
 */
public class MyDynamicListFragment extends InflatedFragment implements
        DynamicListView, HomeView.HomeViewListener {
    /**
     * These are filled by the generated ViewBinder in createView and nulled again by
     * ButterKnife.unbind in onDestroyView.
     */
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

    /**
     * The adapter is built over dataList, and the click handler, the message-count event and
     * reportTopicInfo read dataList directly as the adapter's rows.
     */
    private DynamicListAdapter adapter;
    private DynamicListPresenter presenter;
    private ArrayList<DynamicListBean> dataList = new ArrayList<>();
    /**
     * type is the page category, such as "topic", "others", "choose", "latest" or "attention".
     * value is the topic id or user id that goes with it.
     */
    private String type;
    private String value;
    /**
     * Kept so setAvatarsAnimating can ask which positions are completely visible.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the views of the follow-suggestion layout that mViewStub inflates. It is built once,
     * in showDynamicList.
     */
    public class AttentionEmptyHolder {
        public final View emptyLayout;
        public final TextView changeText;
        public final RecyclerView recyclerView;
        public final Button attentionAllButton;
        public TextView descText;
        public TextView titleText;

        public AttentionEmptyHolder(View view) {
            emptyLayout = view.findViewById(R.id.layout_attention_empty);
            changeText = (TextView) view.findViewById(R.id.tv_get_another);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv);
            attentionAllButton = (Button) view.findViewById(R.id.btn_attention_all);
            descText = (TextView) view.findViewById(R.id.tv_attention_desc);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            DensityUtils.setTextOutline(titleText, 0.22F);
        }
    }

    /**
     * Stays null until showDynamicList first inflates the stub. A ViewStub can be inflated only
     * once, hence the null check there. showList uses non-null to know there is an empty layout to
     * hide.
     */
    private AttentionEmptyHolder emptyHolder;

    @Override
    public View getScrollView() {
        return rcv;
    }

    @Override
    protected void initData() {
        // Despite its name, clearView only loads type and value from the arguments, and they must
        // be known before the adapter and presenter are configured.
        clearView();
        adapter.setPageSource(type);
        presenter = new DynamicListPresenter();
        presenter.attachView(this);
        // "topic" scopes the presenter to a topic id. "others" scopes it to a user id and adds
        // 60dp of bottom padding with clipping off, so the last rows can scroll clear of whatever
        // overlaps the bottom.
        if (TextUtils.equals(type, "topic")) {
            presenter.setTopicId(value);
        } else if (TextUtils.equals(type, "others")) {
            presenter.setUserId(value);
            int dpToPx = DensityUtils.dpToPx(getActivity(), 60);
            rcv.setPadding(0, 0, 0, dpToPx);
            rcv.setClipToPadding(false);
        }
        presenter.setCategory(type);
        // The refresh happens only when nothing is loaded yet, so re-running initData with rows
        // still held does not reload the page.
        if(CollectionUtils.isNullOrEmpty(dataList)) {
            presenter.refresh();
        }
    }

    public void clearView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            value = bundle.getString("value");
        }
    }

    /**
     * The network-error layout is reused as the empty state, with its refresh button hidden. The
     * text comes from the "empty_text" argument, falling back to the default when it is missing or
     * empty. rcv becomes INVISIBLE, so it keeps its layout space.
     */
    @Override
    public void showEmpty() {
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_skill_mulite_tags);
        layoutNetworkError.setVisibility(View.VISIBLE);
        btnNetworkRefresh.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        String defaultEmptyText = "还木有动态~";
        if (bundle != null) {
            tvEmptyText.setText(TextUtils.isEmpty(getArguments().getString("empty_text")) ? defaultEmptyText : getArguments().getString("empty_text"));
        } else {
            tvEmptyText.setText("还木有动态~");
        }
        rcv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


    /**
     * showLoading() and the callback's hideLoading() bracket the room request; the room opens only when
     * the response is non-null.
     */
    public void requestChatRoomEnter(String roomId) {
        showLoading();
        // The callback undoes showLoading in every case, including a null response.
        ChatRoomOpenPresenter.enterRoom(roomId, "25", chatRoomInCome -> {
            hideLoading();
            if (chatRoomInCome != null) {
                // The response's showTxt is cached under DEFAULT_TEXT_KEY before the room is
                // opened.
                MemoryCache.put("DEFAULT_TEXT_KEY", chatRoomInCome.showTxt);
                openChatRoom(chatRoomInCome);
            }
        });
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void finishRefresh() {
        // Only ends the adapter's load-more state; row data is not touched here.
        adapter.loadMoreComplete();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in createView. The unbind that follows nulls the bound
        // views, so later visibility callbacks check rcv before using it.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(EventFreshTopicDynamic event) {
    }

    /**
     * A message-count header is kept as row 0 only on the "choose" page, for events whose type is
     * not 1 and whose count is positive, and only when rows already exist. For example, count 3
     * with an image entry at row 0 inserts a new TYPE_MSG bean holding 3. If row 0 is already
     * TYPE_MSG, its obj is overwritten in place instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventDynamicMsgCount event) {
        if (event.type != 1 && event.count > 0 && TextUtils.equals(type, "choose") && adapter != null && !CollectionUtils.isNullOrEmpty(dataList)) {
            DynamicListBean dynamicFreshBean = dataList.get(0);
            if (dynamicFreshBean.type == DynamicListBean.TYPE_MSG) {
                dynamicFreshBean.obj = event.count;
            } else {
                DynamicListBean bean = new DynamicListBean();
                bean.type = DynamicListBean.TYPE_MSG;
                bean.obj = event.count;
                adapter.addData(0, bean);
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        // Avatar border animations are paused while the page is hidden.
        super.onSupportInvisible();
        setAvatarsAnimating(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // An empty list is refreshed only when views are bound and initData has created the
        // presenter. Otherwise the animations resume.
        if (dataList.isEmpty()) {
            if (adapter != null && rcv != null && presenter != null) {
                presenter.refresh();
            }
        } else {
            setAvatarsAnimating(true);
        }
    }

    /**
     * This acts only when hosted in MainActivity, and only on completely visible rows. If no row
     * is completely visible, both positions are -1, the single pass finds no holder and nothing
     * happens.
     */
    private void setAvatarsAnimating(boolean animating) {
        if (getContext2() instanceof MainActivity) {
            if (layoutManager == null) {
                return;
            }
            if (rcv == null || rcv.getChildCount() == 0) {
                return;
            }
            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (rcv.findViewHolderForAdapterPosition(i) instanceof BaseViewHolder) {
                    BaseViewHolder helper = (BaseViewHolder) rcv.findViewHolderForAdapterPosition(i);
                    if (helper != null) {
                        AvatarView avatarView = null;
                        // Not every row type has an avatarView that is an AvatarView, so lookup or
                        // cast failures are caught and that row is skipped.
                        try {
                            avatarView = (AvatarView) helper.getView(R.id.avatarView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (avatarView != null) {
                            if (animating) {
                                AvatarView animatingView = avatarView;
                                // Resuming waits 2000 ms on the view's handler, while pausing
                                // takes effect at once.
                                avatarView.postDelayed(() -> animatingView.resumeBorderAnimation(), 2000);
                            } else {
                                avatarView.pauseBorderAnimation();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 配置fragment的属性
     *
     * @param type      fragment的类型
     * @param pageValue fragment的值（话题id或用户id）
     * @param emptyText 列表为空时显示的文字
     */
    public void setFragmentArguments(String type, String pageValue, String emptyText) {
        // The keys written here are the ones clearView and showEmpty read back.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("value", pageValue);
        bundle.putString("empty_text", emptyText);
        setArguments(bundle);
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // The view is inflated without a parent. Registration is guarded because EventBus rejects
        // a second register of the same subscriber.
        view = inflater.inflate(R.layout.fragment_my_dynamic_list, null);
        ButterKnife.bind(this, view);
        //注册Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int screenHeightX = DensityUtils.getScreenRect(getContext2()).height() / 2;
        DensityUtils.dpToPx(getContext2(), 100);
        int screenHeightY = DensityUtils.getScreenRect(getContext2()).height() / 2;
        DensityUtils.dpToPx(getContext2(), 100);
        return view;
    }

    private void openChatRoom(RespChatRoomInCome respChatRoomInCome) {
        RoomEntranceController.getInstance().enterChatRoom(getContext2(), respChatRoomInCome);
    }

    @Override
    public void showMessage(String count) {
        // The count string is parsed to an int, and any parse failure, null included, becomes 0;
        // for example, "12" gives 12 and "abc" gives 0. The value is then broadcast with this
        // page's type as fromPage.
        EventFreshDynamicList event = new EventFreshDynamicList();
        int countInt;
        try {
            countInt = Integer.parseInt(count);
        } catch (Exception e) {
            countInt = 0;
        }
        event.itemCount = countInt;
        event.fromPage = type;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void bindViews(View view) {
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        // 禁止item动画
        rcv.setItemAnimator(null);
        // 间隔
        final int spacing = DensityUtils.dpToPx(getContext2(), 5);
        // Only image, transmit and new-user rows get a 5dp bottom gap; every other type gets none.
        // onDraw fills exactly that gap under the same three types with a transparent paint.
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = rcv.getChildAdapterPosition(view);
                int type = adapter.getItemViewType(childPosition);
                if (type == DynamicListBean.TYPE_IMG || type == DynamicListBean.TYPE_TRANSMIT || type == DynamicListBean.TYPE_NEW_USER) {
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = 0;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    int childPosition = parent.getChildAdapterPosition(view);
                    int type = adapter.getItemViewType(childPosition);
                    if (type == DynamicListBean.TYPE_IMG || type == DynamicListBean.TYPE_TRANSMIT || type == DynamicListBean.TYPE_NEW_USER) {
                        c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + spacing, paint);
                    }
                }
            }
        });
        adapter = new DynamicListAdapter(dataList);
        // Child clicks open the detail page only for the three feed entry types, whose obj holds a
        // DynamicNewInfoListBean. When hosted in OtherProfileActivityV2, an extra profile-page
        // event is logged first. The page type is passed on as the source.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicListBean listBean = dataList.get(position);
                int itemViewType = listBean.getItemType();
                if (itemViewType == DynamicListBean.TYPE_IMG || itemViewType == DynamicListBean.TYPE_TRANSMIT || itemViewType == DynamicListBean.TYPE_NEW_USER) {
                    RespNewDynamicList.DynamicNewInfoListBean dynamicInfo =
                            (RespNewDynamicList.DynamicNewInfoListBean) listBean.obj;
                    if(getActivity() instanceof OtherProfileActivityV2) {
                        UserApi.saveBehaviorLocally("个人页面", "", "点击", "点击动态", "动态内容", dynamicInfo.userId);
                    }
                    trackDynamicClick(dynamicInfo, "详情");
                    ActivityNavigator.openDynamicDetail(getContext2(), dynamicInfo.id, "", type);
                }
            }
        });
        rcv.setAdapter(adapter);
        // The alpha entrance animation plays only the first time each row appears.
        adapter.openLoadAnimation(new com.chad.library.adapter.base.animation.AlphaInAnimation());
        adapter.isFirstOnly(true);
        // Load-more is tied to rcv and delegates to the presenter, which exists only after
        // initData.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, rcv);
        DynamicListAdapter.OnDynamicActionListener actionListener = new DynamicListAdapter.OnDynamicActionListener() {
            @Override
            public void onFlowerSent(RespNewDynamicList.DynamicNewInfoListBean info, int position) {
                presenter.sendFlower(info, position);
                trackDynamicClick(info, "送花");
            }

            @Override
            public void onHeartClick(RespNewDynamicList.DynamicNewInfoListBean info, int position) {
                // The heart toggles: a dynamic with isHeart 1 sends "2", and any other value sends
                // "1".
                presenter.heartDynamic(info,
                        info.isHeart == 1 ? "2" : "1", position);
            }

            @Override
            public void onResClick(RespNewDynamicList.DynamicNewInfoListBean item, int pos, RespNewDynamicList.ResBean res) {
                // The resource price string is parsed to an int before it is handed to payForGift.
                presenter.payForGift(res.giftId, res.id, item.userId, Integer.parseInt(res.price), item, res, pos);
            }

        };
        adapter.setActionListener(actionListener);
    }

    /**
     * Clicks are logged only for the "latest", "choose" and "attention" pages. Other page types
     * log nothing.
     */
    private void trackDynamicClick(RespNewDynamicList.DynamicNewInfoListBean info, String attr) {
        if (TextUtils.equals(type, "latest")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态", "最新", attr, info.id, info.userId);
        } else if (TextUtils.equals(type, "choose")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态", "精选", attr, info.id, info.userId);
        } else if (TextUtils.equals(type, "attention")) {
            UserApi.saveBehaviorLocally("发现", null, "点击", "动态", "关注", attr, info.id, info.userId);
        }
    }


    @Override
    public void showHeartDynamic(RespHeartDynamic changedBean, RespNewDynamicList.DynamicNewInfoListBean dynamicInfoListBean, int pos) {
        // A payload is passed, so the adapter can re-bind just the heart part of that row.
        adapter.notifyItemChanged(pos, "heart");
    }

    @Override
    public void showSendFlower(RespSendFlower result, int pos) {
        adapter.notifyItemChanged(pos, "flower");
    }

    @Override
    public void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean item1, RespNewDynamicList.ResBean item, int pos) {
        // The payload carries the resource's index in images; for example, the third image gives
        // "payImg,2", and a resource not in the list gives "payImg,-1".
        int i = item1.images.indexOf(item);
        adapter.notifyItemChanged(pos, "payImg," + i);
    }

    @Override
    public void showList(RespNewDynamicList respNewDynamicList, boolean isFirstFetch) {
        // A feed result replaces the follow-suggestion layout if it was ever inflated.
        if (emptyHolder != null) {
            rcv.setVisibility(View.VISIBLE);
            emptyHolder.emptyLayout.setVisibility(View.GONE);
        }
        if (isFirstFetch) {
            // A first fetch replaces all rows or shows the empty state, then passes topic details
            // up to the host.
            if (!CollectionUtils.isNullOrEmpty(respNewDynamicList.adapterDatas)) {
                rcv.setVisibility(View.VISIBLE);
                layoutNetworkError.setVisibility(View.GONE);
                adapter.replaceData(respNewDynamicList.adapterDatas);
            } else {
                showEmpty();
            }
            finishLoadMore();
            reportTopicInfo();
        } else {
            adapter.addData((Collection) respNewDynamicList.adapterDatas);
            // Paging ends when the server returns fewer raw entries than rows. For example, rows
            // 20 with 12 returned calls loadMoreEnd, while 20 returned keeps loading. The count
            // comes from dynamicNewInfoList, not adapterDatas.
            if (respNewDynamicList.dynamicNewInfoList.size() < respNewDynamicList.rows) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showDynamicList(RespNewDynamicList respNewDynamicList) {
        // The stub is inflated only on the first call, and later calls reuse the same holder.
        if (emptyHolder == null) {
            View subshell = mViewStub.inflate();
            emptyHolder = new AttentionEmptyHolder(subshell);
        }
        // The feed and error layouts are hidden so that only the suggestion grid and its message
        // show.
        rcv.setVisibility(View.GONE);
        layoutNetworkError.setVisibility(View.GONE);
        emptyHolder.emptyLayout.setVisibility(View.VISIBLE);
        emptyHolder.descText.setText(respNewDynamicList.attentionNoSendMsg);
        final int spanCount = 3;
        emptyHolder.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // The spacing decoration is added only when none exists, so repeated calls do not stack
        // the gaps. A new adapter and new listeners are installed on every call.
        if (emptyHolder.recyclerView.getItemDecorationCount() <= 0) {
            // 间隔
            final int spacing = DensityUtils.dpToPx(getContext(), 5);
            emptyHolder.recyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
        }
        DynamicListEmptyAdapter adapter = new DynamicListEmptyAdapter(getContext2(), respNewDynamicList.attentionList);
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener<RespNewDynamicList.AttentionUser>() {

            @Override
            public void onItemClick(View view, int holderType, RespNewDynamicList.AttentionUser entry, int position) {
                // A user whose seat status is 1 or 2 opens that chat room. Any other status, or a
                // user with no room info, opens the profile instead.
                if (entry.chatRoomInfoMap != null) {
                    RespNewDynamicList.ChatRoomInfoMapBean chatRoomInfo = entry.chatRoomInfoMap;
                    int userStatus = chatRoomInfo.userSeatStatus;
                    if (userStatus == 1) {
                        requestChatRoomEnter(chatRoomInfo.roomId);
                    } else if (userStatus == 2) {
                        requestChatRoomEnter(chatRoomInfo.roomId);
                    } else {
                        ActivityNavigator.openOtherProfile(getContext2(), entry.userId);
                    }
                } else {
                    ActivityNavigator.openOtherProfile(getContext2(), entry.userId);
                }
            }
        });
        emptyHolder.recyclerView.setAdapter(adapter);
        // Following needs at least one selected user: empty ids show a toast and stop. Otherwise
        // the selected ids string goes to followUser.
        emptyHolder.attentionAllButton.setOnClickListener(v -> {
            UserApi.saveBehaviorLocally("发现", "", "点击", "动态感兴趣的人");
            String selectIds = adapter.getSelectedIds();
            if (TextUtils.isEmpty(selectIds)) {
                ToastUtils.showToast("请选择要关注的人");
                return;
            }
            presenter.followUser(selectIds);
        });
        emptyHolder.changeText.setOnClickListener(v -> {
            // Fetches another batch by refreshing through the presenter, which answers again
            // through showDynamicList or showList.
            presenter.refresh();
            UserApi.saveBehaviorLocally("发现", "", "点击", "动态感兴趣的人", "换一换");
        });
    }

    private void reportTopicInfo() {
        // This runs only on a "topic" page hosted by TopicDynamicActivity. If row 0 carries a
        // TopicInfo, its id, name and types are passed to updateTopic.
        if (TextUtils.equals(type, "topic") && !CollectionUtils.isNullOrEmpty(dataList) && getActivity() instanceof TopicDynamicActivity) {
            TopicDynamicActivity activity = (TopicDynamicActivity) getActivity();
            DynamicListBean item = dataList.get(0);
            Object obj = item.obj;
            if (obj instanceof RespNewDynamicList.TopicInfo) {
                RespNewDynamicList.TopicInfo info = (RespNewDynamicList.TopicInfo) obj;
                activity.updateTopic(info.id, info.name, info.type, info.dynamicType);
            }
        }
    }

}
