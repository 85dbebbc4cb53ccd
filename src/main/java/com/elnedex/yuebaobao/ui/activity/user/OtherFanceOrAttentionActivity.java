/*
 * Lists either the accounts another user follows or that user's followers, chosen by the "from"
 * extra, with pull-to-refresh, paging and follow buttons. initView binds the views, registers with
 * EventBus and creates FriendListPresenter. initData then relies on those to set the title and
 * query type, build the adapter and start the first refresh. The presenter reports back through
 * showList, showEmpty, finishRefresh, finishLoadMore and loadFriends. A successful follow posts an
 * EventAttentionState, and onEventMainThread applies such events from other screens to the
 * matching rows here.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.presenter.FriendListPresenter;
import com.elnedex.yuebaobao.presenter.view.FriendListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.OtherFanceOrAttentionAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespFriendListByUser;
import com.elnedex.yuebaobao.net.bean.resp.RespFriendListByUser.FriendListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherFanceOrAttentionActivity extends BaseActivity implements FriendListView, OtherFanceOrAttentionAdapter.FriendActionListener {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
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

    private String userId;
    private int fromType; // 1 是关注列表，其他是粉丝列表

    private OtherFanceOrAttentionAdapter adapter;
    private FriendListPresenter presenter;
    /**
     * dataList is passed to the adapter constructor, and onEventMainThread and loadFriends read it
     * to find rows by position.
     */
    private List<Object> dataList = new ArrayList<>();


    /**
     * Reuses the network error layout as the empty state by changing its image and text;
     * hideNetworkError hides it again.
     */
    private void showEmptyView() {
        if (mIvEmptyImage != null) {
            mIvEmptyImage.setImageResource(R.mipmap.ic_contact_list_empty);
        }

        if (mLayoutNetworkError != null) {
            mLayoutNetworkError.setVisibility(View.VISIBLE);
        }

        if (mTvEmptyText != null) {
            mTvEmptyText.setText("ta还没有朋友哦!");
        }

    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        // A missing "from" extra gives -1, which takes the follower branch below, as does any
        // value other than 1.
        fromType = getIntent().getIntExtra("from", -1);

        if (this.fromType == 1) {
            UserApi.saveBehaviorLocally("TA的关注列表页", "", "浏览", "");
        } else {
            UserApi.saveBehaviorLocally("TA的粉丝列表页", "", "浏览", "");
        }

        String type;
        // Query type "2" is used for the following list and "3" for the follower list; the type is
        // passed to the presenter together with userId.
        if (this.fromType == 1) { // 关注页面,
            mLayoutTitle.setTitleText("Ta的关注");
            type = "2";
        } else {
            mLayoutTitle.setTitleText("Ta的粉丝");
            type = "3";
        }

        presenter.setUserQuery(userId, type); // 对方的关注或者粉丝

        adapter = new OtherFanceOrAttentionAdapter(fragmentHost, dataList);
        adapter.pageType = fromType;
        FooterView footerView = new FooterView(this); //添加上拉加载更多视图
        adapter.setLoadMoreView(footerView);
        // Reaching the footer asks the presenter to load the friend list again for the next page.
        adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView rv) {
                presenter.loadFriendList();
            }
        });
        adapter.setActionListener(this);// 关注事件
        mRv.setAdapter(adapter);

        // Shows the refresh indicator before the first load, because refreshList itself only calls
        // the presenter.
        mPtr.startRefreshing();
        refreshList();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {

            }
        });

        // The presenter must exist before initData runs, since initData calls setUserQuery on it.
        presenter = new FriendListPresenter();
        presenter.attachView(this);

        // 初始化下拉刷新 上拉加载
        LinearLayoutManager llm = new LinearLayoutManager(fragmentHost);
        mRv.setLayoutManager(llm);


        mPtr.setOnYbbRefreshListener(new com.elnedex.yuebaobao.ui.view.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

        });

        //添加分割线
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
    }

    public void hideNetworkError() {
        if (mLayoutNetworkError != null) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    public void showLoadingView() {
        hideLoading();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }


    public void refreshList() {
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        // Resets the adapter's load-more state; showList calls this after appending a page.
        if (adapter != null) {
            adapter.resetLoadState();
        }
    }

    @Override
    public void finishLoadMore() {
        // Stops the pull-to-refresh indicator and re-enables load more; showList calls this after
        // a refresh.
        if (mPtr != null) {
            mPtr.stopRefreshing();
            adapter.enableLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_fance_or_attentionlist);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the view binding and the EventBus registration made in initView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventAttentionState atState) {
        if (atState == null) {
            return;
        }

        // Events from loadFriends carry the adapter's class name as their source. This check
        // therefore skips events from any screen that uses the same adapter class, including this
        // activity.
        if (TextUtils.equals(atState.eventSourcePage, adapter.getClass().getSimpleName())) {
            return;
        }
        // 找到该条数据并修改关注状态
        for (int i = 0; i < dataList.size(); i++) {
            Object o = dataList.get(i);
            // Every row with the event's userId is updated and redrawn with the item as payload,
            // so duplicate rows all change.
            if (o instanceof FriendListBean && TextUtils.equals(((FriendListBean) o).userId, atState.userId)) {
                ((FriendListBean) o).isAttention = atState.isAttention;
                adapter.notifyItemChanged(i, o);
            }
        }

    }

    @Override
    public void showList(RespFriendListByUser friendList, boolean isrefresh) {
        if (isrefresh) {
            hideNetworkError();
            // A refresh replaces all data. A non-empty in-room status list becomes one row holding
            // the whole list, and each friend follows as its own row.
            List<Object> des = new ArrayList<>();
            if (!CollectionUtils.isNullOrEmpty(friendList.userInRoomStatusList)) {
                des.add(friendList.userInRoomStatusList);
            }
            // A null friend list adds nothing here and is caught by the empty check below.
            if (friendList.friendList != null) {
                des.addAll(friendList.friendList);
            }
            adapter.setData(des);
            finishLoadMore();

            // The empty view shows whenever the friend list is null or empty, even if the in-room
            // row was added.
            if (CollectionUtils.isNullOrEmpty(friendList.friendList)) {
                showEmptyView();
            }

        } else {
            adapter.addData(friendList.friendList);
            finishRefresh();
        }
        // Paging stops when a page is shorter than rows. With rows 20, a page of 15 or a null list
        // disables load more, while a full page of 20 keeps it on.
        if (friendList.friendList == null || friendList.friendList.size() < friendList.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }

        adapter.addPlaceholders();
    }

    @Override
    public void onAvatarClick(FriendListBean item) {
        ActivityNavigator.openOtherProfile(fragmentHost, item.userId);
    }

    @Override
    public void onFollowClick(FriendListBean item, int position) {
        // The row position goes to the presenter along with the user id; loadFriends later
        // receives a position to update.
        presenter.followUser(item.userId, position);
        if (fromType == 1) {
            UserApi.saveBehaviorLocally("TA的关注列表页", "", "点击", "点击用户-关注", item.userId);
        } else {
            UserApi.saveBehaviorLocally("TA的粉丝列表页", "", "点击", "点击用户-关注", item.userId);
        }
    }



    @Override
    public void loadFriends(String isAttention, int position, boolean isJsonRespOldAttention, String userId) {
        // 刷新界面
        if (dataList.get(position) instanceof FriendListBean) {
            ((FriendListBean) dataList.get(position)).isAttention = isAttention;
            // A row is updated, redrawn, toasted and broadcast only when the item at that position
            // is a FriendListBean. The event's source name lets this activity's own subscriber
            // ignore it.
            adapter.notifyItemChangedAt(position);
            ToastUtils.showToast("关注成功");
            EventAttentionState state = new EventAttentionState();
            state.userId = userId;
            state.isAttention = isAttention;
            state.eventSourcePage = this.adapter.getClass().getSimpleName();
            EventBus.getDefault().post(state);
        }
    }

    @Override
    public android.content.Context getContext2() {
        // Returns the host that this activity also uses for navigation and for building the
        // adapter.
        return fragmentHost;
    }
}
