/*
 * Shows one ranking of chat room charm scores and loads further pages on demand. bindViews creates
 * the CharmRankPresenter2 and wires pull-to-refresh to presenter.refresh. initData then reads the
 * arguments, gives the adapter a footer for loading more, passes the room id and hot_list_type to
 * the presenter and starts the first fetch. The presenter answers through showList, which attaches
 * member and nobility records to each score row by user id and then either replaces or appends the
 * adapter data.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.presenter.CharmRankPresenter2;
import com.elnedex.yuebaobao.presenter.view.ChatRoomCharmView;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomCharmList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomCharmAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the adapter's load-more listener and as its user-click
 * listener.
 */
public class ChatRoomCharmListFragment extends InflatedFragment implements ChatRoomCharmView, BaseRecyclerAdapter.OnLoadMoreListener, ChatRoomCharmAdapter.OnUserClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;

    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;

    private ChatRoomCharmAdapter adapter;
    private CharmRankPresenter2 presenter;

    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.totalTv)
    TextView mTotalTv;
    @Bind(R.id.totalLay)
    LinearLayout mTotalLay;

    private String roomId;
    private String chatRoomType;
    private int hotListType;
    /**
     * Handed to the adapter at construction; later changes go through adapter.setData and addData.
     */
    private List<RespChatRoomCharmList.ScoreListBean> scoreList = new ArrayList<>();
    private String userId = "";
    private boolean clickable;

    @Override
    protected void initData() {
        userId = getArguments().getString("userId");
        adapter = new ChatRoomCharmAdapter(getActivity(), scoreList);
        adapter.setOnUserClickListener(this);
        roomId = getArguments().getString("roomId");
        hotListType = getArguments().getInt("hot_list_type");
        clickable = getArguments().getBoolean("clickable");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");

        //设置上拉加载更多
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.clickable = clickable;
        mRv.setAdapter(adapter);

        // presenter is assigned only in bindViews, so bindViews must have run before initData.
        presenter.setRoomId(roomId);
        presenter.setType(hotListType);
        mPtr.autoRefresh();
        presenter.fetchCharms();
        // The total score row appears only when the userId argument equals the signed-in user's
        // id; TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
            mTotalLay.setVisibility(View.VISIBLE);
        }
    }

    public void clearView() {
        // Undoes showLoading by putting the list back in place of the empty-state layout.
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
        mRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.controbute_empty);
        mTvEmptyText.setTextColor(Color.GRAY);
        mBtnNetworkRefresh.setVisibility(View.GONE);

        mRv.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Also serves as the pull-to-refresh callback set in bindViews.
     */
    public void refreshData() {
        this.presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        if (isAdded()) {
            mPtr.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_chat_room_charm_list, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this.view, this.view);
        // Creating the presenter here puts it in place before initData configures it and starts
        // the fetch.
        this.presenter = new CharmRankPresenter2();
        this.presenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        mPtr.setOnYbbRefreshListener(() -> refreshData());
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Results for the next page come back through showList with isRefreshing false.
        this.presenter.loadMore();
    }

    @Override
    public void showList(RespChatRoomCharmList data, boolean isRefreshing) {
        //数据组装
        if (!CollectionUtils.isNullOrEmpty(data.scoreList)) {
            if (!CollectionUtils.isNullOrEmpty(data.memberList)) {
                for (RespChatRoomCharmList.ScoreListBean scoreListBean : data.scoreList) {
                    for (RespMember member : data.memberList) {
                        if (TextUtils.equals(scoreListBean.userId, member.userId)) {
                            scoreListBean.respMember = member;
                            break;
                        }
                    }
                }
            }

            if (!CollectionUtils.isNullOrEmpty(data.jueweiList)) {
                for (RespChatRoomCharmList.ScoreListBean scoreListBean : data.scoreList) {
                    for (RespNobility respNobility : data.jueweiList) {
                        if (TextUtils.equals(scoreListBean.userId, respNobility.userId)) {
                            scoreListBean.respNobility = respNobility;
                            break;
                        }
                    }
                }
            }
        }

        if (data.scoreList == null) {
            data.scoreList = new ArrayList<>();
        }
        // A refresh replaces the list and switches the empty state; a load-more result appends to
        // the list.
        if (isRefreshing) {
            // A missing scoreList has been replaced by an empty list above, so the copy and size
            // calls below can read it.
            if (CollectionUtils.isNullOrEmpty(data.scoreList)) {
                showLoading();
            } else {
                clearView();
            }
            finishLoadMore();
            // A copy, so the adapter's list is separate from the response object.
            ArrayList<RespChatRoomCharmList.ScoreListBean> list = new ArrayList<>(data.scoreList);
            adapter.setData(list);
            // Fewer items than data.rows marks the last page: with rows 20, a page of 15 disables
            // loading more, while a page of 20 keeps it on.
            if (data.scoreList.size() < data.rows) {
                adapter.disableLoadMore();
            } else {
                adapter.enableLoadMore();
            }
        } else {
            if (data.scoreList.size() < data.rows) {
                adapter.disableLoadMore();
            } else {
                adapter.enableLoadMore();
            }
            adapter.addData(data.scoreList);
            finishRefresh();
        }
        // Runs after both kinds of update, so placeholders follow whichever set or append just
        // happened.
        adapter.addPlaceholders();
        mTotalTv.setText(String.valueOf(data.totalScore));
    }

    @Override
    public void onUserClick(String userId) {
        // Opens the profile, then logs the room id, chat room type and the clicked user's id.
        ActivityNavigator.openOtherProfile(getContext(), userId);
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击聊天室厅内榜单列表头像", roomId, chatRoomType,
                "魅力榜", userId);
    }
}
