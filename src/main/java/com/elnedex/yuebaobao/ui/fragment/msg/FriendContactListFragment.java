/*
 * Shows the friend list in a pull-to-refresh RecyclerView and loads it page by page through
 * FriendsManagePresenter, which reports each page back through showList. A first page replaces the
 * adapter data, a later page is appended, and a short page turns load-more off. An empty first
 * page shows a lazily inflated ViewStub. An EventBus subscription, registered in createView and
 * dropped in onDestroyView, updates each friend's attention state and removes rows that are no
 * longer followed. Tapping a row opens a chat, and tapping an avatar opens a profile.
 */
package com.elnedex.yuebaobao.ui.fragment.msg;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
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

import com.bumptech.glide.Glide;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.net.bean.resp.RespRemoveFan;
import com.elnedex.yuebaobao.presenter.FriendsManagePresenter;
import com.elnedex.yuebaobao.presenter.view.MyContactListView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.MyContactAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendContactListFragment extends InflatedFragment implements MyContactListView, BaseRecyclerAdapter.OnItemClickListener<Object>, MyContactAdapter.ContactActionListener, RefreshListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.view_stub)
    ViewStub mViewStub;

    /**
     * These stay null until the stub is inflated; showEmptyView and clearView check
     * networkErrorLayout for null to tell whether inflation has happened.
     */
    RelativeLayout networkErrorLayout;
    ImageView emptyImage;
    TextView emptyText;

    private MyContactAdapter adapter;
    /**
     * Handed to the adapter when it is built; onEventMainThread reads it and casts each element to
     * FriendEntity.
     */
    private List<Object> friendList = new ArrayList<>();
    private FriendsManagePresenter presenter;

    /**
     * A ViewStub can be inflated only once, because a second inflate throws after the stub has
     * left its parent, so callers inflate only while networkErrorLayout is still null.
     */
    private void inflateEmptyView() {
        View view = mViewStub.inflate();
        emptyImage = view.findViewById(R.id.iv_empty_image);
        emptyText = view.findViewById(R.id.tv_empty_text);
        Button btnNetworkRefresh = view.findViewById(R.id.btn_network_refresh);
        networkErrorLayout = view.findViewById(R.id.layout_network_error);
    }

    /**
     * Inflates the stub on first use, then shows the layout with the empty-list image and text;
     * showList calls this only when a first page has no friends.
     */
    private void showEmptyView() {
        if (networkErrorLayout == null) {
            inflateEmptyView();
        }
        emptyImage.setImageResource(R.mipmap.ic_contact_list_empty);
        networkErrorLayout.setVisibility(View.VISIBLE);
        emptyText.setText("\u8fd8\u6ca1\u6709\u670b\u53cb\u54e6,\u8d76\u7d27\u8ddf\u5b9d\u5b9d\u7ea6\u8d77\u6765\u5427?");
    }

    /**
     * Uses presenter, created in bindViews, and mRv, set by binding. The load-more listener asks
     * the presenter for the next page. startRefreshing shows the spinner, and reset is the same
     * call that pull-to-refresh makes through onRefresh.
     */
    @Override
    protected void initData() {
        adapter = new MyContactAdapter(getActivity(), friendList);

        FooterView footerView = new FooterView(getContext());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView view) {
                presenter.loadFriends();
            }
        });

        adapter.setOnItemClickListener(this);
        adapter.setActionListener(this);
        mRv.setAdapter(adapter);
        // The user id is fixed to "1" here, while NameCardSelectFragment passes its "type"
        // argument instead.
        presenter.setUserId("1");

        mPtr.setOnYbbRefreshListener(this);
        mPtr.startRefreshing();
        presenter.reset();
    }

    /**
     * Inflates the stub first if needed, so hiding the empty view also works before any empty
     * state was shown.
     */
    public void clearView() {
        if (networkErrorLayout == null) {
            inflateEmptyView();
        }
        networkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {
        presenter.reset();
    }

    /**
     * showList calls this after appending a page; it only resets the adapter's load state and
     * leaves the refresh spinner alone.
     */
    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    /**
     * showList calls this after a first page; it stops the pull-to-refresh spinner, and does
     * nothing when the fragment is detached or mPtr is null after unbinding.
     */
    @Override
    public void finishLoadMore() {
        if (isAdded()) {
            if(mPtr!=null) mPtr.stopRefreshing();
        }
    }

    /**
     * Unbinding sets mRv, mPtr and mViewStub to null. The unregister then undoes the registration
     * made in createView, so later events no longer reach onEventMainThread.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the friend whose userId matches the event and stores the new attention value. If that
     * value is anything but "1", the row at the same index is removed from the adapter,
     * placeholders are added again, and the search stops. With "1" only the field changes and the
     * loop goes on. A null event or an empty list returns at once.
     */
    @Subscribe
    public void onEventMainThread(EventAttentionState eventAttentionState) {
        if (eventAttentionState == null) {
            return;
        }

        if (CollectionUtils.isNullOrEmpty(friendList)) {
            return;
        }

        for (int i = 0; i < friendList.size(); i++) {
            RespMyContactList.FriendEntity fansEntity = ((RespMyContactList.FriendEntity) friendList.get(i));
            if (TextUtils.equals(eventAttentionState.userId, fansEntity.userId)) {
                fansEntity.isAttention = eventAttentionState.isAttention;
                if (!TextUtils.equals(fansEntity.isAttention, "1")) {
                    if (null != adapter) {
                        adapter.removeItemAt(i);
                        adapter.addPlaceholders();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroyView; the layout is
     * inflated without a parent.
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view_2, null, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);
        // initData uses the presenter, so bindViews must run before it.
        this.presenter = new FriendsManagePresenter();
        presenter.setView(this);

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                // Gives a row a divider-height bottom offset unless its adapter position equals
                // the item count, in which case the offset is zero.
                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount()) {
                    rect.set(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.divider_height));
                } else {
                    rect.set(0, 0, 0, 0);
                }
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Applies only when isNotAdChannel returns false. Glide requests pause while the
                // list is dragged or settling and resume once it is idle, so images load only
                // after scrolling stops.
                if (!ContextUtils.isNotAdChannel(getActivity())) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            Glide.with(getActivity()).resumeRequests();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            Glide.with(getActivity()).pauseRequests();
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            //「手指刚离开屏幕」//如果此时 滑动停止则转换为 SCROLL_STATE_IDLE如果有惯性则进入SCROLL_STATE_SETTLING
                            Glide.with(getActivity()).pauseRequests();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void showList(RespMyContactList contactList, boolean isNew) {
        // Attaches to each friend the first memberList entry with the same userId; a friend with
        // no match keeps its current respMember. For example, friend B with members [A, B, B] gets
        // the first B.
        if (!CollectionUtils.isNullOrEmpty(contactList.friendList) && !CollectionUtils.isNullOrEmpty(contactList.memberList)) {
            for (RespMyContactList.FriendEntity user : contactList.friendList) {
                for (RespMember respMember : contactList.memberList) {
                    if (TextUtils.equals(user.userId, respMember.userId)) {
                        user.respMember = respMember;
                        break;
                    }
                }
            }
        }
        // Same first-match join by userId, this time filling respNobility from jueweiList.
        if (!CollectionUtils.isNullOrEmpty(contactList.friendList) && !CollectionUtils.isNullOrEmpty(contactList.jueweiList)) {
            for (RespMyContactList.FriendEntity user : contactList.friendList) {
                for (RespNobility respJuewei : contactList.jueweiList) {
                    if (TextUtils.equals(user.userId, respJuewei.userId)) {
                        user.respNobility = respJuewei;
                        break;
                    }
                }
            }
        }
        // A first page clears the empty view, replaces the data and stops the spinner, then shows
        // the empty view again if it had no friends. Any later page is appended.
        if (isNew) {
            //隐藏无数据状态
            clearView();
            adapter.setData(contactList.friendList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(contactList.friendList)) {
                showEmptyView();
            }
        } else {
            adapter.addData(contactList.friendList);
            finishRefresh();
        }

        // A page shorter than rows is taken as the last one. For example, rows=20 and 12 items
        // turns load-more off. A null friendList is treated as the last page.
        if (contactList.friendList == null || contactList.friendList.size() < contactList.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Override
    public void showContacts(String data, int pageIndex, int pageSize, boolean isInit) {

    }

    /**
     * Only type 1 rows are handled here. A row whose userId equals AppSettings.getToken() does
     * nothing. The two fixed ids go to openHelperChat, and every other id opens the chat room.
     */
    @Override
    public void onItemClick(View view, int position, Object data, int type) {
        if (type == 1) {
            RespMyContactList.FriendEntity entity = (RespMyContactList.FriendEntity) data;
            if (TextUtils.equals(entity.userId, AppSettings.getToken())) {
                return;
            }
            if (TextUtils.equals(entity.userId, "33333333") || TextUtils.equals(entity.userId, "12345678")) {
                // 助手聊天
                ActivityNavigator.openHelperChat(getActivity(), entity.userId, entity.nickName, entity.headImg);
            } else {
                ActivityNavigator.openChatRoomAfterInfo(getActivity(), entity.userId, entity.nickName, entity.headImg, null);
            }
        }
    }

    @Override
    public void onAttentionClick(int isAttention, int position) {

    }

    /**
     * The same two fixed ids open no profile; any other avatar opens that user's profile.
     */
    @Override
    public void onAvatarClick(RespMyContactList.FriendEntity userInfo) {
        if (TextUtils.equals(userInfo.userId, "33333333") || TextUtils.equals(userInfo.userId, "12345678")) {
            return;
        }
        // 打开个人信息
        ActivityNavigator.openOtherProfile(getActivity(), userInfo.userId);
    }

    @Override
    public void onRemoveFanSuccess(RespRemoveFan respRemoveFan) {

    }
}
