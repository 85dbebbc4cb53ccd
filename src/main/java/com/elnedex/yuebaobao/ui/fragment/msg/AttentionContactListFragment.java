/*
 * Shows the user's followed contacts as a pull-to-refresh list that pages in more entries as it
 * scrolls. createView inflates the layout, binds the views and registers for EventBus events, and
 * bindViews creates the FriendsManagePresenter, layout manager and scroll handling. initData uses
 * that presenter and those views to build the adapter and start the first load, so it must run
 * after bindViews. The presenter reports each page through showList. showList merges member and
 * nobility details into each friend, replaces the rows on a refresh or appends them otherwise, and
 * turns load-more on or off from the page size. EventAttentionState events drop a row once that
 * user is no longer followed.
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
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.adapter.MyContactAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 关注的列表
 */

public class AttentionContactListFragment extends InflatedFragment implements BaseLoadMoreAdapter.OnItemClickListener<Object>, MyContactListView, MyContactAdapter.ContactActionListener, RefreshListener {

    /**
     * Filled by the view binder when createView binds the layout, and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.view_stub)
    ViewStub mViewStub;

    /**
     * Filled lazily by initEmptyView; a null networkErrorLayout is the sign that the stub has not
     * been inflated yet.
     */
    ImageView emptyImage;
    TextView emptyText;
    RelativeLayout networkErrorLayout;

    private MyContactAdapter contactAdapter;
    /**
     * Handed to the adapter at construction; the event handler scans it to find the index of the
     * user whose row it removes.
     */
    private List<Object> contactList = new ArrayList<>();

    private FriendsManagePresenter contactPresenter;

    /**
     * ViewStub.inflate works only once, because the stub replaces itself in the hierarchy, so
     * callers inflate only while networkErrorLayout is still null.
     */
    private void initEmptyView() {
        View view = mViewStub.inflate();
        //空布局
        emptyImage = (ImageView) view.findViewById(R.id.iv_empty_image);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_text);
        Button emptyRefresh = (Button) view.findViewById(R.id.btn_network_refresh);
        networkErrorLayout = (RelativeLayout) view.findViewById(R.id.layout_network_error);
    }

    /**
     * Inflates the stub on first use, then shows the empty picture and message inside the error
     * layout.
     */
    private void showEmptyView() {
        if (networkErrorLayout == null) {
            initEmptyView();
        }

        emptyImage.setImageResource(R.mipmap.ic_contact_list_empty);
        networkErrorLayout.setVisibility(View.VISIBLE);
        emptyText.setText("还没有朋友哦,赶紧跟宝宝约起来吧?");
    }

    @Override
    protected void initData() {
        // The adapter gets contactList and this fragment as click and action listener; FooterView
        // is the row shown while more items load.
        contactAdapter = new MyContactAdapter(getActivity(), contactList);
        contactAdapter.setOnItemClickListener(this);
        contactAdapter.setActionListener(this);

        FooterView footerView = new FooterView(getContext());
        contactAdapter.setLoadMoreView(footerView);
        contactAdapter.setLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Asks the presenter for the next page when the adapter's footer triggers loading.
                contactPresenter.loadFriends();
            }
        });

        mRv.setAdapter(contactAdapter);

        // Set before reset below, so the value is in place for the first load.
        contactPresenter.setUserId("2");

        // Shows the refresh spinner and asks the presenter for the first page; finishRefresh stops
        // the spinner when that page arrives.
        mPtr.startRefreshing();
        contactPresenter.reset();
    }

    /**
     * Hides the empty or error layout before new rows are shown, inflating the stub first so this
     * works even if no empty view was ever shown.
     */
    public void clearView() {
        if (networkErrorLayout == null) {
            initEmptyView();
        }
        networkErrorLayout.setVisibility(View.GONE);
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
    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    /**
     * Pull-to-refresh callback, registered in bindViews; reset reloads the list from the first
     * page.
     */
    @Override
    public void onRefresh() {
        contactPresenter.reset();
    }

    @Override
    public void finishLoadMore() {
        // Ends the adapter's load-more state after an appended page, so the footer can trigger the
        // next load.
        contactAdapter.resetLoadState();
    }

    @Override
    public void finishRefresh() {
        // The presenter can answer after the fragment is detached, and then the views are left
        // untouched. Load-more is enabled here, but showList runs its page-size check after
        // calling this method, so that check decides the final state.
        if (isAdded()) {
            mPtr.stopRefreshing();
            contactAdapter.enableLoadMore();
        }
    }

    @Override
    public void showContacts(String isAttention, int position, int type, boolean isSearch) {
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields; unregistering matches the register call in
        // createView.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventAttentionState event) {
        if (event == null || CollectionUtils.isNullOrEmpty(contactList)) {
            return;
        }

        for (int i = 0; i < contactList.size(); i++) {
            Object o = contactList.get(i);
            if (o instanceof RespMyContactList.FriendEntity) {
                RespMyContactList.FriendEntity entity = (RespMyContactList.FriendEntity) o;
                if (TextUtils.equals(event.userId, entity.userId) && !TextUtils.equals(event.isAttention, "1")) {
                    if (contactAdapter != null) {
                        contactAdapter.removeItemAt(i);
                        contactAdapter.addPlaceholders();
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view_2, null, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Sets up the list and the presenter before initData, which relies on both.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);

        contactPresenter = new FriendsManagePresenter();
        contactPresenter.setView(this);

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount()) {
                    outRect.set(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.divider_height));
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image requests are paused while the list scrolls and resumed when it stops.
                // Glide.with fails for a destroyed activity, so nothing runs once the fragment is
                // detached or its activity is destroyed.
                if (!isAdded() || AppUtils.isActivityDestroyed(getActivity())) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });

        mPtr.setOnYbbRefreshListener(this);
    }

    @Override
    public void onItemClick(View view, int i, Object o, int itemType) {
        if (itemType == 1) {
            RespMyContactList.FriendEntity friend = (RespMyContactList.FriendEntity) o;
            if (TextUtils.equals(friend.userId, AppSettings.getUserId())) {
                return;
            }

            if (TextUtils.equals(friend.userId, "33333333") || TextUtils.equals(friend.userId, "12345678")) {
                ActivityNavigator.openHelperChat(getActivity(), friend.userId, friend.nickName, friend.headImg);
            } else {
                ActivityNavigator.openChatRoomAfterInfo(getActivity(), friend.userId, friend.nickName, friend.headImg, null);
            }
        }
    }

    @Override
    public void showList(RespMyContactList contactResult, boolean isRefresh) {
        //填充富信息
        if (!CollectionUtils.isNullOrEmpty(contactResult.friendList)) {
            if (!CollectionUtils.isNullOrEmpty(contactResult.memberList)) {
                for (RespMyContactList.FriendEntity friend : contactResult.friendList) {
                    for (RespMember respMember : contactResult.memberList) {
                        if (TextUtils.equals(friend.userId, respMember.userId)) {
                            friend.respMember = respMember;
                            break;
                        }
                    }
                }
            }
            if (!CollectionUtils.isNullOrEmpty(contactResult.jueweiList)) {
                for (RespMyContactList.FriendEntity friend : contactResult.friendList) {
                    for (RespNobility respNobility : contactResult.jueweiList) {
                        if (TextUtils.equals(friend.userId, respNobility.userId)) {
                            friend.respNobility = respNobility;
                            break;
                        }
                    }
                }
            }
        }

        if (isRefresh) {
            // On a refresh the rows are replaced and the empty layout is hidden again before the
            // new content decides whether it is needed.
            contactAdapter.recommendPending = true;
            clearView();

            //填充正在直播
            List<Object> contacts = new ArrayList<>();
            if (!CollectionUtils.isNullOrEmpty(contactResult.userInRoomStatusList)) {
                contacts.add(contactResult.userInRoomStatusList);
            }
            if (contactResult.friendList != null) {
                contacts.addAll(contactResult.friendList);
            }


            contactAdapter.setData(contacts);
            finishRefresh();
            //空布局
            if (CollectionUtils.isNullOrEmpty(contactResult.friendList)) {
                showEmptyView();
            }

        } else {
            // Appends the next page; finishLoadMore then lets the footer load again.
            contactAdapter.addData(contactResult.friendList);
            finishLoadMore();
        }


        // A page shorter than rows is taken as the last one. With rows 20, a page of 15 friends
        // disables load-more and a full page of 20 keeps it on; a null friend list also disables
        // it.
        if (contactResult.friendList == null || contactResult.friendList.size() < contactResult.rows) {
            contactAdapter.disableLoadMore();
        } else {
            contactAdapter.enableLoadMore();
        }

        contactAdapter.addPlaceholders();
    }

    @Override
    public void onAvatarClick(RespMyContactList.FriendEntity friendEntity) {
        if (TextUtils.equals(friendEntity.userId, "33333333") || TextUtils.equals(friendEntity.userId, "12345678")) {
        } else {
            ActivityNavigator.openOtherProfile(getActivity(), friendEntity.userId);
        }
    }

    @Override
    public void onAttentionClick(int position, int type) {
    }

    @Override
    public void onRemoveFanSuccess(RespRemoveFan removeFan) {

    }
}
