/*
 * Shows the user's fans as a pull-to-refresh list that pages in more entries as it scrolls, with
 * actions on each fan row. Long-pressing a fan opens a one-item menu and then a confirmation; the
 * presenter then removes the fan, and onRemoveFanSuccess drops the row or reloads the list.
 * Tapping the attention control of a fan not yet followed asks the presenter to follow that fan,
 * and showContacts marks the row. createView only inflates the layout; bindViews binds the views,
 * registers for EventBus and creates the presenter, which initData uses to start the first load.
 * showList merges member and nobility details into each fan and sets load-more from the page size.
 * Any EventAttentionState reloads the whole list.
 */
package com.elnedex.yuebaobao.ui.fragment.msg;

import android.content.DialogInterface;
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
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 粉丝的列表
 */

public class FansContactListFragment extends InflatedFragment implements BaseLoadMoreAdapter.OnItemClickListener<Object>, MyContactListView, MyContactAdapter.ContactActionListener, RefreshListener {

    /**
     * Filled when bindViews calls ButterKnife.bind, and nulled by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    @Bind(R.id.view_stub)
    ViewStub mViewStub;

    /**
     * Filled lazily by initEmptyView; a null networkErrorLayout means the stub has not been
     * inflated yet.
     */
    ImageView emptyImage;
    TextView emptyText;
    RelativeLayout networkErrorLayout;

    private MyContactAdapter contactAdapter;
    private List<Object> contactList = new ArrayList<>();

    private FriendsManagePresenter contactPresenter;
    /**
     * The fan picked in the remove menu. onRemoveFanSuccess compares the response with it to
     * decide between removing the row locally and reloading the list.
     */
    private RespMyContactList.FriendEntity selectedFriend;

    private void initEmptyView() {
        // ViewStub.inflate can run only once, so callers call this method only while
        // networkErrorLayout is still null.
        View view = mViewStub.inflate();
        //空布局
        emptyImage = (ImageView) view.findViewById(R.id.iv_empty_image);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_text);
        Button emptyRefresh = (Button) view.findViewById(R.id.btn_network_refresh);
        networkErrorLayout = (RelativeLayout) view.findViewById(R.id.layout_network_error);
    }

    private void showEmptyView() {
        // Inflates the stub on first use, then shows the empty picture and message.
        if (networkErrorLayout == null) {
            initEmptyView();
        }

        emptyImage.setImageResource(R.mipmap.ic_contact_list_empty);
        networkErrorLayout.setVisibility(View.VISIBLE);
        emptyText.setText("还没有朋友哦,赶紧跟宝宝约起来吧?");
    }

    @Override
    protected void initData() {
        contactAdapter = new MyContactAdapter(getActivity(), contactList);

        FooterView footerView = new FooterView(getContext());
        contactAdapter.setLoadMoreView(footerView);
        contactAdapter.setLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Asks the presenter for the next page when the adapter's footer triggers loading.
                contactPresenter.loadFriends();
            }
        });

        contactAdapter.setOnItemClickListener(this);
        contactAdapter.setActionListener(this);
        // Passes false to setHideAttention; taps on a row's attention control reach
        // onAttentionClick through the action listener set above.
        contactAdapter.setHideAttention(false);

        mRv.setAdapter(contactAdapter);

        // Set before reset at the end of initData, so it is in place for the first load.
        contactPresenter.setUserId("3");
        contactAdapter.setOnItemLongClickListener(new BaseLoadMoreAdapter.OnItemLongClickListener<Object>() {
            @Override
            public void onItemLongClick(View view, int i, Object o, int itemType) {
                // Only friend rows (itemType 1) react to a long press. The two fixed user ids get
                // a toast instead of the remove menu.
                if (itemType == 1) {
                    final RespMyContactList.FriendEntity friendEntity = (RespMyContactList.FriendEntity) o;
                    if (TextUtils.equals(friendEntity.userId, "33333333") || TextUtils.equals(friendEntity.userId, "12345678")) {
                        ToastUtils.show("官方客服不可移除");
                    } else {
                        showRemoveOptions(friendEntity);
                    }
                }
            }
        });

        // Shows the spinner and loads the first page; finishRefresh stops the spinner when the
        // page arrives.
        mPtr.startRefreshing();
        contactPresenter.reset();
    }

    public void clearView() {
        // Inflates the stub if needed, so the layout can be hidden even before any empty view was
        // shown.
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

    @Override
    public void onRefresh() {
        contactPresenter.reset();
    }

    @Override
    public void finishLoadMore() {
        contactAdapter.resetLoadState();
    }

    @Override
    public void finishRefresh() {
        // Skips the views if the presenter answers after the fragment is detached. The load-more
        // state is left to showList's page-size check.
        if (isAdded()) {
            mPtr.stopRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields; unregistering matches the register call in bindViews.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventAttentionState event) {
        if (event == null || CollectionUtils.isNullOrEmpty(contactList)) {
            return;
        }
        mPtr.startRefreshing();
        contactPresenter.reset();
    }

    private void showRemoveOptions(final RespMyContactList.FriendEntity friendEntity) {
        // The menu has a single entry, so the callback ignores the index. It records the fan in
        // selectedFriend and asks for confirmation.
        ListDialog listDialog = new ListDialog();
        listDialog.setItems(new String[]{"移除这个粉丝"});
        listDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer i) {
                selectedFriend = friendEntity;
                showRemoveConfirm(friendEntity);
            }
        });
        listDialog.show(getChildFragmentManager(), "delete");
    }

    private void showRemoveConfirm(final RespMyContactList.FriendEntity friendEntity) {
        // The confirm button sends removeFan for this fan's userId, and the result comes back
        // through onRemoveFanSuccess; the cancel button only dismisses the dialog.
        DialogFactory.createTwoButtonTextDialog(
                getContext(),
                "移除后不可恢复",
                "确定",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        hideLoading();
                        contactPresenter.removeFan(friendEntity.userId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Only inflates; binding views and registering for events happen in bindViews.
        return inflater.inflate(R.layout.common_recycler_view_2, null, false);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);

        // EventBus throws on a second registration of the same object, so the check lets bindViews
        // run again while this fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);

        mPtr.setOnYbbRefreshListener(this);

        // The presenter is created here because initData, which runs afterwards, uses it for the
        // first load.
        contactPresenter = new FriendsManagePresenter();
        contactPresenter.setView(this);

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a bottom spacing of R.dimen.divider_height below list rows.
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
                // Image requests pause while the list scrolls and resume when it stops; nothing
                // runs once the activity is destroyed, because Glide.with fails for a destroyed
                // activity.
                if (AppUtils.isActivityDestroyed(getActivity())) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
    }

    @Override
    public void showContacts(String isAttention, int position, int type, boolean isSearch) {
        RespMyContactList.FriendEntity friendEntity = (RespMyContactList.FriendEntity) contactList.get(position);
        friendEntity.isAttention = isAttention;
        contactAdapter.notifyItemChangedAt(position);

        ToastUtils.show("关注成功");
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
    public void onRemoveFanSuccess(RespRemoveFan removeFan) {
        if (selectedFriend == null || removeFan == null || !TextUtils.equals(removeFan.getFansUserId(), selectedFriend.userId)) {
            mPtr.startRefreshing();
            contactPresenter.reset();
        } else {
            contactAdapter.removeData(selectedFriend);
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
            // On a refresh the rows are replaced, and the empty layout is hidden until the new
            // content decides whether it is needed.
            clearView();

            //填充正在直播
            List<Object> contacts = new ArrayList<>();
            // The whole live-status list is added as one item ahead of the fans, so when it is
            // present each fan sits one position lower.
            if (!CollectionUtils.isNullOrEmpty(contactResult.userInRoomStatusList)) {
                contacts.add(contactResult.userInRoomStatusList);
            }
            contacts.addAll(contactResult.friendList);


            contactAdapter.setData(contacts);
            finishRefresh();
            //空布局
            if (CollectionUtils.isNullOrEmpty(contactResult.friendList)) {
                showEmptyView();
            }

        } else {
            contactAdapter.addData(contactResult.friendList);
            finishLoadMore();
        }


        // A page shorter than rows counts as the last one. With rows 20, a page of 12 disables
        // load-more and a page of 20 keeps it on.
        if (contactResult.friendList.size() < contactResult.rows) {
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
        RespMyContactList.FriendEntity friendEntity = (RespMyContactList.FriendEntity) contactAdapter.getItem(position);
        if (!TextUtils.equals(friendEntity.isAttention, "1")) {
            contactPresenter.followUser(friendEntity.userId, position, type);
        }
    }
}
