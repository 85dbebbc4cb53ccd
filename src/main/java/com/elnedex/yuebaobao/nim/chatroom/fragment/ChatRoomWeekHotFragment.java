/*
 * Shows a room's contribution ranking as a paged pull-to-refresh list, backed by
 * ChatRoomIncomePresenter. createView inflates and binds the layout, and bindViews creates the
 * presenter and wires pull-to-refresh to reload. initData then reads the fragment arguments,
 * builds the adapter and starts the first fetch, so it needs what the other two set up. The
 * presenter answers through showList, which joins member and nobility details onto each cost
 * entry, replaces or appends the page and toggles load-more. It also answers through the finish
 * and error callbacks that stop the indicators. Tapping an avatar opens that user's profile and
 * records a behaviour event.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.presenter.ChatRoomIncomePresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomInComeListView;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomInComeNewAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomWeekHotFragment extends InflatedFragment implements ChatRoomInComeListView, BaseRecyclerAdapter.OnLoadMoreListener, ChatRoomInComeNewAdapter.UserClickListener {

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

    private ChatRoomInComeNewAdapter adapter;
    /**
     * Initial list handed to the adapter constructor; later pages reach the adapter through
     * setData and addData.
     */
    private List<RespChatRoomInComeList.CostListBean> costList = new ArrayList<>();
    private ChatRoomIncomePresenter presenter;
    private String roomId;
    private String chatRoomType;
    /**
     * Read from the hot_list_type argument and passed on through presenter.setKind.
     */
    private int hotListType;
    private boolean clickable;
    @Bind(R.id.totalTv)
    TextView mTotalTv;

    @Bind(R.id.totalLay)
    LinearLayout mTotalLay;


    /**
     * Compared with the session user id in initData; only on a match is the total layout made
     * visible, otherwise it keeps the visibility the layout gives it.
     */
    private String userId = "";

    @Override
    protected void initData() {
        // Requires non-null arguments, and the presenter, mRv and mPtr already created by
        // createView and bindViews.
        userId = getArguments().getString("userId");
        adapter = new ChatRoomInComeNewAdapter(getActivity(), costList);
        adapter.setUserClickListener(this);
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        hotListType = getArguments().getInt("hot_list_type");
        clickable = getArguments().getBoolean("clickable");
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.clickable = clickable;
        mRv.setAdapter(adapter);
        presenter.setQuery(roomId);
        presenter.setKind(hotListType);
        // Shows the refresh indicator, then fetch asks the presenter for the first page with the
        // query and kind just set.
        mPtr.autoRefresh();
        presenter.fetch();
        if (TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
            mTotalLay.setVisibility(View.VISIBLE);
        }
    }


    public void clearView() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
        mRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Despite its name, shows the empty state: the empty-contribution image, grey text, no
        // retry button and a hidden list. showList calls it when a first page has no entries.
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
    public androidx.lifecycle.Lifecycle getViewLifecycle() {
        // Returns the fragment's own lifecycle, not the view lifecycle.
        return ChatRoomWeekHotFragment.this.getLifecycle();
    }

    public void refresh() {
        presenter.reload();
    }

    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Stops the pull-to-refresh indicator, but only while the fragment is attached to an
        // activity.
        if (isAdded()) {
            mPtr.refreshComplete();
        }
    }

    @Override
    public void showLoadError() {
        // A failed first load only stops the refresh indicator; the list and empty state stay as
        // they were.
        finishLoadMore();
    }

    @Override
    public void showLoadMoreError() {
        finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 初始化视图
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_chat_room_hot_new, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置视图监听
     */
    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(ChatRoomWeekHotFragment.this.view, ChatRoomWeekHotFragment.this.view);
        presenter = new ChatRoomIncomePresenter();
        presenter.attachView(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        mPtr.setOnYbbRefreshListener(this::refresh);
    }


    @Override
    public void showList(RespChatRoomInComeList list, boolean clear) {
        // Joins side data by userId. Each cost entry gets the first memberList entry and the first
        // jueweiList entry with the same userId, and is left unchanged when none match. Both joins
        // are nested loops, so the cost is the number of cost entries times the list size.
        if (!CollectionUtils.isNullOrEmpty(list.costList)) {
            if (!CollectionUtils.isNullOrEmpty(list.memberList)) {
                for (RespChatRoomInComeList.CostListBean bean : list.costList) {
                    for (RespMember m : list.memberList) {
                        if (TextUtils.equals(bean.userId, m.userId)) {
                            bean.respMember = m;
                            break;
                        }
                    }
                }
            }
            if (!CollectionUtils.isNullOrEmpty(list.jueweiList)) {
                for (RespChatRoomInComeList.CostListBean bean : list.costList) {
                    for (RespNobility nobility : list.jueweiList) {
                        if (TextUtils.equals(bean.userId, nobility.userId)) {
                            bean.respNobility = nobility;
                            break;
                        }
                    }
                }
            }
        }
        // clear marks a first page or a reload: the adapter's data is replaced and the empty state
        // is chosen from it. Otherwise the page is appended.
        if (clear) {
            if (CollectionUtils.isNullOrEmpty(list.costList)) {
                showLoading();
            } else {
                clearView();
            }
            finishLoadMore();
            // Copies the list so the adapter does not share the response's list. A null costList
            // becomes an empty list.
            ArrayList objectList = list.costList == null ? new ArrayList<>() : new ArrayList<>(list.costList);
            adapter.setData(objectList);
            // A page shorter than rows is taken as the last one. Example: with rows = 20, a page
            // of 20 entries keeps load-more on, while 13 entries turns it off.
            if (list.costList == null || list.costList.size() < list.rows) {
                adapter.disableLoadMore();
            } else {
                adapter.enableLoadMore();
            }
        } else {
            // Same last-page test for an appended page: this page's size against rows.
            if (list.costList.size() < list.rows) {
                adapter.disableLoadMore();
            } else {
                adapter.enableLoadMore();
            }
            adapter.addData(list.costList);
            finishRefresh();
        }
        // Runs after both branches; the total always shows totalCostMoney from the latest
        // response.
        adapter.addPlaceholders();
        mTotalTv.setText(String.valueOf(list.totalCostMoney));
    }


    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    @Override
    public void onUserClick(String userId) {
        ActivityNavigator.openOtherProfile(getContext(), userId);
        // Records the click locally with the room id, the room type and the clicked user id, next
        // to fixed labels.
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击聊天室厅内榜单列表头像", roomId, chatRoomType, "贡献榜", userId);
    }
}
