/*
 * Screen that lists recommended online users in a pull-to-refresh RecyclerView with paging.
 * initView binds the views and wires pull-to-refresh and the back button. initData creates the
 * presenter and the adapter over userList, then starts the first refresh. The presenter reports
 * each page through showList and errors through onLoadFailed or onLoadMoreFailed. The activity
 * turns these into the refresh layout's spinner state and the adapter's load-more state.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;
import com.elnedex.yuebaobao.presenter.OnlineRecommendPresenter;
import com.elnedex.yuebaobao.presenter.view.OnlineRecommendView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.OnlineUserRecommendAdapter;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineUserRecommendActivity extends BaseActivity implements OnlineRecommendView, RefreshListener {

    private OnlineRecommendPresenter presenter;
    private OnlineUserRecommendAdapter adapter;
    private List<RespOnlineRecommend.UserEntity> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_online_user_recommend);
    }

    @Override
    protected void initData() {
        presenter = new OnlineRecommendPresenter();
        presenter.attachView(this);
        adapter = new OnlineUserRecommendAdapter(fragmentHost, userList);
        adapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView view) {
                // Fetches the next page when the adapter asks for more; that page comes back
                // through showList with refresh false.
                presenter.loadMore();
            }
        });
        adapter.setLoadMoreView(new FooterView(fragmentHost));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespOnlineRecommend.UserEntity>() {
            @Override
            public void onItemClick(View v, int position, RespOnlineRecommend.UserEntity data, int locationTag) {
                if (data == null) {
                    return;
                }

                // 记录一下来源
                MemoryCache.put("chatRoomFromPage", "profile");
                MemoryCache.put("chatRoomFromNick", data.nickName);
                // 主动进去房间
                if (!TextUtils.isEmpty(data.roomId) && (TextUtils.equals(data.userSeatStatus, "1") || TextUtils.equals(data.userSeatStatus, "2")
                        || TextUtils.equals(data.userSeatStatus, "3"))) {
                    ChatRoomNavigator.enterRoom(data.roomId, fragmentHost, "18", data.userId);
                } else { //跳到用户个人页
                    ActivityNavigator.toProfile(fragmentHost, data.userId, data.nickName, data.headImg, "");
                }
            }
        });
        // Unlike a row click, this listener always opens the profile, even for a user who is in a
        // room.
        adapter.setUserClickListener((userId, nickName, headImg) -> {
            ActivityNavigator.toProfile(fragmentHost, userId, nickName, headImg, "");
        });

        // mRv and mPtr are non-null only after ButterKnife.bind in initView, so these lines need
        // initView to have run first.
        mRv.setLayoutManager(new LinearLayoutManager(fragmentHost));
        mRv.setAdapter(adapter);
        // Starts the first page and shows the spinner at once; finishLoadMore stops it when the
        // page or a failure arrives.
        presenter.refresh();
        mPtr.startRefreshing();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPtr.setOnYbbRefreshListener(this);

        mLayoutTitle.setOnActionClickListener(new TitleView.DefaultActionListener() {
            @Override
            public void onBackClick(View v) {
                super.onBackClick(v);
                finishActivity();
            }
        });
    }

    @Override
    public void showList(RespOnlineRecommend bean, boolean refresh) {
        // Returns early if initData has not yet created the presenter.
        if (presenter == null) {
            return;
        }
        // A refresh hides the error layout and re-enables paging. If the page has users, they
        // replace the list; if it is empty, the empty state is shown and the old adapter data
        // stays as it was.
        if (refresh) {
            hideNetworkError();
            if (!CollectionUtils.isNullOrEmpty(bean.userArr)) {
                adapter.setData(bean.userArr);
            } else {
                showLoading();
            }
            adapter.enableLoadMore();

            finishLoadMore();
        } else {
            // A later page with users is appended, and finishRefresh resets the adapter's load
            // state; an empty page disables load more.
            if (!CollectionUtils.isNullOrEmpty(bean.userArr)) {
                adapter.addData(bean.userArr);
                finishRefresh();
            } else {
                adapter.disableLoadMore();
            }
        }

        // Runs after both branches, so placeholders are added on every call, including calls with
        // empty pages.
        adapter.addPlaceholders();
    }

    /**
     * Stops the pull-to-refresh spinner; it is called after a refreshed page and from
     * onLoadFailed.
     */
    @Override
    public void finishLoadMore() {
        mPtr.stopRefreshing();
    }

    /**
     * Resets the adapter's load-more state; it is called after an appended page and from
     * onLoadMoreFailed.
     */
    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Shows the empty state: it reveals the network-error layout with the empty text and hides
     * that layout's refresh button.
     */
    @Override
    public void showLoading() {
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("还没有人哦");
        mBtnNetworkRefresh.setVisibility(View.GONE);
    }

    /**
     * Called on every refreshed page, so an earlier empty state does not stay over new results.
     */
    public void hideNetworkError() {
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Bind(R.id.layout_title) TitleView mLayoutTitle;
    @Bind(R.id.rv) RecyclerView mRv;
    @Bind(R.id.ptr) YbbRefreshLayout mPtr;
    @Bind(R.id.iv_empty_image) ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text) TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh) Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error) RelativeLayout mLayoutNetworkError;

    @Override
    public void onLoadFailed() {
        finishLoadMore();
    }

    @Override
    public void onLoadMoreFailed() {
        finishRefresh();
    }

    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
