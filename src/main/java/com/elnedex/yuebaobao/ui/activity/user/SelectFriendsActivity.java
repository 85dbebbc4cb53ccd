/*
 * Shows the user's friend list page by page in a swipe-to-refresh RecyclerView and returns the one
 * friend the user picks to the caller. initView binds the views and builds the adapter and its
 * load-more footer; initData then attaches that adapter, creates ContactListPresenter2 and starts
 * a refresh. A pull or the retry button calls presenter.reset, and reaching the footer calls
 * presenter.loadContacts. Pages handed to showList either replace or extend the adapter's data.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.presenter.ContactListPresenter2;
import com.elnedex.yuebaobao.presenter.view.MyContactListRefreshView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectFriendsListAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendsActivity extends BaseActivity implements MyContactListRefreshView, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.title)
    TitleView mTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.layout_refresh)
    YbbRefreshLayout mPtr;

    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;

    /**
     * Created in initView over the friends list, so initView must run before initData attaches it
     * to mRv.
     */
    private SelectFriendsListAdapter adapter;
    private List<RespMyContactList.FriendEntity> friends = new ArrayList<>();
    private ContactListPresenter2 presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
    }

    public void hideNetworkError() {
        if (mLayoutNetworkError != null) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding first nulls the view fields, which is why the view callbacks below check for
        // null before touching them.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        presenter = new ContactListPresenter2();
        presenter.setView(this);
        mRv.setAdapter(adapter);

        // Shows the refresh indicator, then requests the first page by calling onRefresh directly.
        mPtr.startRefreshing();
        onRefresh();
    }

    /**
     * 获取数据
     */
    @Override
    public void onRefresh() {
        // This only asks the presenter to start over; the list itself is replaced in showList when
        // isRefresh is true.
        presenter.reset();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitleBarColor();
        adapter = new SelectFriendsListAdapter(SelectFriendsActivity.this, friends);
        mTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
                // getSelectedEntity returns the chosen friend; a null result or one without a
                // userId returns no result and leaves the screen open.
                RespMyContactList.FriendEntity user = adapter.getSelectedEntity();
                if (user == null || TextUtils.isEmpty(user.userId)) {
                    ToastUtils.show("还没有选择好友");
                    return;
                }
                // The chosen entity goes back under the key selectFriendUser, so the calling
                // screen must read that same key.
                Intent intent = new Intent();
                intent.putExtra("selectFriendUser", user);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView's item animator being a SimpleItemAnimator. Turning
        // off change animations stops rows from cross-fading when they are rebound.
        SimpleItemAnimator anim = (SimpleItemAnimator) mRv.getItemAnimator();
        anim.setSupportsChangeAnimations(false);
        mPtr.setOnRefreshListener(this);
        // 设置 footer
        FooterView footer = new FooterView(this);
        adapter.setLoadMoreView(footer);
        adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recycler) {
                presenter.loadContacts();
            }
        });
    }

    @Override
    public void finishRefresh() {
        // Clears the adapter's load-more state; showList calls this after appending a later page,
        // while finishLoadMore is the method that stops the pull spinner.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
    }

    /**
     * Reuses the network-error layout as the empty state by swapping in the empty-list image and
     * text. It returns early once the views are unbound.
     */
    private void showEmptyView() {
        if (mIvEmptyImage == null) {
            return;
        }
        mIvEmptyImage.setImageResource(R.mipmap.ic_attention_list_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("还没有朋友哦,赶紧跟宝宝约起来吧?");
    }


    /**
     * Retry from the error or empty layout: shows the spinner if the views are still bound, then
     * reloads from the first page.
     */
    @OnClick(R.id.btn_network_refresh)
    public void onViewClicked() {
        if (mPtr != null) {
            mPtr.startRefreshing();
        }
        onRefresh();
    }

    @Override
    public void showList(RespMyContactList respMyFriends, boolean isRefresh) {
        // A missing list is taken as an empty one.
        if (respMyFriends.friendList == null) {
            respMyFriends.friendList = new ArrayList<>();
        }

        // Attaches profile data: for each member, the first friend with the same userId gets it as
        // respMember. Friends with no matching member are left unchanged.
        if (!CollectionUtils.isNullOrEmpty(respMyFriends.friendList) && !CollectionUtils.isNullOrEmpty(respMyFriends.memberList)) {
            for (RespMember member : respMyFriends.memberList) {
                for (RespMyContactList.FriendEntity f : respMyFriends.friendList) {
                    if (TextUtils.equals(member.userId, f.userId)) {
                        f.respMember = member;
                        break;
                    }
                }
            }
        }

        // 移除 userId 为 33333333 的条目
        boolean removed = false;
        // Only the first matching entry is removed. The loop stops right after the removal, so the
        // shrunken list is never indexed past its end.
        if (!CollectionUtils.isNullOrEmpty(respMyFriends.friendList)) {
            int size = respMyFriends.friendList.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals("33333333", respMyFriends.friendList.get(i).userId)) {
                    respMyFriends.friendList.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        // A refresh replaces the adapter data, hides the error layout and stops the spinner, then
        // shows the empty state if nothing is left. A later page is appended instead.
        if (isRefresh) {
            hideNetworkError();
            adapter.setData(respMyFriends.friendList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(respMyFriends.friendList)) {
                showEmptyView();
            }
        } else {
            adapter.addData(respMyFriends.friendList);
            finishRefresh();
        }
        // 如果小于1页，不再加载
        if (respMyFriends.friendList.size() < (removed ? respMyFriends.rows - 1 : respMyFriends.rows)) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        adapter.addPlaceholders();
    }

    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
