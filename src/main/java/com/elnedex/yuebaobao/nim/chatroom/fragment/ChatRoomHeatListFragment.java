/*
 * Shows one paged ranking list for a chat room and acts as the view for HeatRankPresenter. The
 * fragment asks the presenter for data, and the presenter pushes pages back through showList. The
 * calls must run in this order: createView binds the views, bindViews creates the presenter and
 * sets up the list and pull-to-refresh, and initData reads the arguments, configures the adapter
 * and presenter and requests the first page. showList copies member and nobility records onto each
 * entry. It then replaces the adapter data on a refresh or appends on a later page, and turns
 * load-more on or off by comparing the page size with rows. Pull-to-refresh leads to
 * presenter.refresh and the adapter's footer to presenter.loadMore.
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

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomHeatList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.HeatRankPresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomHeatView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomHeatListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomHeatListFragment extends InflatedFragment implements ChatRoomHeatView, BaseRecyclerAdapter.OnLoadMoreListener, ChatRoomHeatListAdapter.UserClickListener {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;
    private ChatRoomHeatListAdapter adapter;
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    /**
     * Id of the user whose list this is; initData overwrites the "" default with the argument,
     * which can be null if the key is absent.
     */
    private String userId = "";
    /**
     * Handed to the adapter's constructor in initData.
     */
    private List<RespChatRoomHeatList.HeatListBean> dataList = new ArrayList<>();
    private HeatRankPresenter presenter;

    @Bind(R.id.totalTv)
    TextView mTotalTv;
    @Bind(R.id.totalLay)
    LinearLayout mTotalLay;

    private String roomId;
    private String chatRoomType;
    private int type;
    private boolean clickable;

    @Override
    protected void initData() {
        userId = getArguments().getString("userId");
        adapter = new ChatRoomHeatListAdapter(getActivity(), dataList);
        adapter.setUserClickListener(this);
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        // Defaults to 1 when the parent did not pass a type.
        type = getArguments().getInt("type",1);
        clickable = getArguments().getBoolean("clickable");

        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);

        // Set before the adapter is attached to the list.
        adapter.clickable = clickable;
        mRv.setAdapter(adapter);

        // The presenter exists only after bindViews, and it needs the room and type before the
        // refresh that loadData starts below.
        presenter.setRoomId(roomId);
        presenter.setType(type);

        mPtr.autoRefresh();
        loadData();

        // The total is shown only when viewing one's own list
        if (TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
            mTotalLay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Used by showList when a refreshed page has entries: hides the empty panel and shows the
     * list.
     */
    public void clearView() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) mLayoutNetworkError.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty state, not a spinner: the empty image, the heat_empty text in gray, no retry
     * button and a hidden list. showList calls it when a refreshed page has no entries.
     */
    @Override
    public void showLoading() {
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.heat_empty);
        mTvEmptyText.setTextColor(Color.GRAY);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mRv.setVisibility(View.GONE);
    }

    /**
     * Returns the inherited view field, which is also the root that bindViews binds.
     */
    @Override
    public View getView() {
        return view;
    }

    /**
     * Gives the presenter this fragment's Lifecycle.
     */
    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    public void loadData() {
        presenter.refresh();
    }

    /**
     * Called from the append branch of showList; it only resets the adapter's load-more state.
     */
    @Override
    public void finishRefresh() {
        adapter.resetLoadState();
    }

    /**
     * Called from the refresh branch of showList; it ends the pull-to-refresh indicator.
     */
    @Override
    public void finishLoadMore() {
        mPtr.refreshComplete();
    }

    /**
     * After unbind, every bound view field is null, so no method that touches views may run until
     * the views are bound again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_chat_room_heat_list, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this.view, this.view);

        // The presenter is created here and not in initData, so bindViews must run before initData
        // uses it.
        presenter = new HeatRankPresenter();
        presenter.attachView(this);

        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(ll);
        mPtr.setOnYbbRefreshListener(() -> ChatRoomHeatListFragment.this.loadData());
    }

    @Override
    public void showList(RespChatRoomHeatList list, boolean isClear) {
        // Enrichment is skipped when heatList is null or empty, and each of the two passes also
        // needs its side list to be non-empty.
        if (!CollectionUtils.isNullOrEmpty(list.heatList)) {
            if (!CollectionUtils.isNullOrEmpty(list.memberList)) {
                for (RespChatRoomHeatList.HeatListBean bean : list.heatList) {
                    for (RespMember member : list.memberList) {
                        // The first matching member wins. TextUtils.equals treats two null ids as
                        // equal, so an entry with a null userId takes the first member that also
                        // has a null id.
                        if (TextUtils.equals(bean.userId, member.userId)) {
                            bean.respMember = member;
                            break;
                        }
                    }
                }
            }

            if (!CollectionUtils.isNullOrEmpty(list.jueweiList)) {
                for (RespChatRoomHeatList.HeatListBean bean : list.heatList) {
                    for (RespNobility nobility : list.jueweiList) {
                        if (TextUtils.equals(bean.userId, nobility.userId)) {
                            bean.respNobility = nobility;
                            break;
                        }
                    }
                }
            }
        }

        // A refresh replaces the list. An empty result shows the empty state, and a non-empty one
        // shows the list.
        if (isClear) {
            if (CollectionUtils.isNullOrEmpty(list.heatList)) {
                showLoading();
            } else {
                clearView();
            }
            finishLoadMore();

            if (list.heatList != null) {
                // The entries are copied into a new list before the adapter receives them.
                ArrayList<RespChatRoomHeatList.HeatListBean> data = new ArrayList<>(list.heatList);
                adapter.setData(data);
                // A short page means no more pages. For example, with rows = 20, a page of 15
                // entries disables load-more, while a page of 20 keeps it on until a later page
                // comes back short.
                if (list.heatList.size() < list.rows) {
                    adapter.disableLoadMore();
                } else {
                    adapter.enableLoadMore();
                }
            } else {
                adapter.disableLoadMore();
            }
        } else {
            finishRefresh();
            // As in the refresh branch, a null heatList on a later page turns load-more off.
            if (list.heatList != null) {
                adapter.addData(list.heatList);
                if (list.heatList.size() < list.rows) {
                    adapter.disableLoadMore();
                } else {
                    adapter.enableLoadMore();
                }
            } else {
                adapter.disableLoadMore();
            }
        }

        // Runs after both branches, whether the page replaced the list or was appended.
        adapter.addPlaceholders();
        // Updated on every page, even when mTotalLay stays hidden because the list belongs to
        // another user.
        mTotalTv.setText(String.valueOf(list.totalHeat));
    }

    /**
     * Triggered by the adapter's load-more footer, which initData registers.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    /**
     * The userId parameter is the clicked entry's id and shadows the field that holds the list
     * owner's id. It opens that user's profile and then logs the click.
     */
    @Override
    public void onUserClick(String userId) {
        ActivityNavigator.openOtherProfile(getContext(), userId);
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击聊天室厅内榜单列表头像", roomId, chatRoomType, "人气榜",userId);
    }
}
