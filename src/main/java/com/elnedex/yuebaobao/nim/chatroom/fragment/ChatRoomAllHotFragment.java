/*
 * Shows a chat room's contribution ranking in a pull-to-refresh list, with a total amount.
 * createView inflates and binds the views, bindViews creates the presenter and wires refresh, and
 * initData reads the arguments, builds the adapter and starts the first load. The presenter pushes
 * results back through showList. showList attaches member and nobility data to each entry, fills
 * or extends the adapter and decides whether more pages may load. The first load and
 * pull-to-refresh both go through loadData, while load-more requests from the adapter go through
 * onLoadMore.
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
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.ChatRoomInComePresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomInComeView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomInComeNewAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献榜
 */

public class ChatRoomAllHotFragment extends InflatedFragment implements ChatRoomInComeView, BaseRecyclerAdapter.OnLoadMoreListener, ChatRoomInComeNewAdapter.UserClickListener {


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
    @Bind(R.id.totalTv)
    TextView mTotalTv;
    @Bind(R.id.totalLay)
    LinearLayout mTotalLay;

    private ChatRoomInComeNewAdapter adapter;
    /**
     * roomId and chatRoomType come from the arguments and are sent with each click record in
     * onUserClick; roomId is also passed to presenter.setSourcePage.
     */
    private String roomId;
    private String chatRoomType;
    private ChatRoomInComePresenter presenter;
    //点击事件是否可用
    private boolean clickable;
    /**
     * Starts empty and is then replaced from the arguments; initData compares it with the
     * signed-in user's id to decide whether the total row is shown.
     */
    private String userId = "";

    /**
     * Reads the fragment arguments and wires the adapter. It needs the presenter and the
     * RecyclerView's layout manager that bindViews sets up. The adapter wraps incomeList, which
     * field initialisation creates, so the list already exists here.
     */
    @Override
    protected void initData() {
        userId = getArguments().getString("userId");
        adapter = new ChatRoomInComeNewAdapter(getActivity(), incomeList);
        adapter.setUserClickListener(this);
        roomId = getArguments().getString("roomId");
        chatRoomType = getArguments().getString("CHAT_ROOM_TYPE");
        clickable = getArguments().getBoolean("clickable");
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.clickable = clickable;
        mRv.setAdapter(adapter);
        presenter.setSourcePage(roomId);
        // The spinner is started by hand here; finishRefresh ends it when a refresh result arrives.
        mPtr.startRefreshing();
        loadData();
        // Only the signed-in user's own list makes the total row visible; otherwise its visibility
        // is left as inflated.
        if (TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId()))
            mTotalLay.setVisibility(View.VISIBLE);
    }


    /**
     * Undoes showEmpty: hides the shared empty/error layout and brings the list back.
     */
    public void clearView() {
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
        mRv.setVisibility(View.VISIBLE);
    }


    /**
     * Reuses the network error layout as the empty state, swapping in the contribution image and
     * text, hiding its retry button, and hides the list.
     */
    @Override
    public void showEmpty() {
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.controbute_empty);
        mTvEmptyText.setTextColor(Color.GRAY);
        mBtnNetworkRefresh.setVisibility(View.GONE);
        mRv.setVisibility(View.GONE);
    }

    /**
     * Returns the inherited view field rather than calling the framework's getView.
     */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void finishLoadMore() {
        adapter.resetLoadState();
    }

    @Override
    public void finishRefresh() {
        mPtr.stopRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.fragment_chat_room_hot_new, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this.view, this.view);
        presenter = new ChatRoomInComePresenter();
        presenter.setView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        mPtr.setOnYbbRefreshListener(() -> loadData());
    }


    /**
     * The adapter is built around this list in initData; after that, showList feeds data through
     * the adapter's setData and addData.
     */
    private List<RespChatRoomInComeList.CostListBean> incomeList = new ArrayList<>();

    @Override
    public void showList(RespChatRoomInComeList result, boolean isRefresh) {
        // Links each cost entry to the first member and the first nobility record with the same
        // userId; an entry without a match keeps what it held. With 20 entries and 20 members,
        // this takes up to 400 comparisons per list.
        if (!CollectionUtils.isNullOrEmpty(result.costList)) {
            if (!CollectionUtils.isNullOrEmpty(result.memberList)) {
                for (RespChatRoomInComeList.CostListBean costListBean : result.costList) {
                    for (RespMember memberBean : result.memberList) {
                        if (TextUtils.equals(costListBean.userId, memberBean.userId)) {
                            costListBean.respMember = memberBean;
                            break;
                        }
                    }
                }
            }
            if (!CollectionUtils.isNullOrEmpty(result.jueweiList)) {
                for (RespChatRoomInComeList.CostListBean costListBean : result.costList) {
                    for (RespNobility jueweiBean : result.jueweiList) {
                        if (TextUtils.equals(costListBean.userId, jueweiBean.userId)) {
                            costListBean.respNobility = jueweiBean;
                            break;
                        }
                    }
                }
            }

        }

        if (isRefresh) {
            if (CollectionUtils.isNullOrEmpty(result.costList)) {
                showEmpty();
            } else {
                clearView();
            }

            //需要结束刷新动画
            finishRefresh();

            // A null costList becomes an empty list, so a refresh with no entries still clears the
            // adapter.
            ArrayList<RespChatRoomInComeList.CostListBean> datas = result.costList == null
                    ? new ArrayList<>() : new ArrayList<>(result.costList);

            adapter.setData(datas);

            // A page shorter than result.rows counts as the last one: with rows 20, 15 entries
            // disable load more and 20 keep it enabled.
            if (datas.size() < result.rows) {
                adapter.disableLoadMore();
            } else {
                adapter.enableLoadMore();
            }
        } else {
            finishLoadMore();
            adapter.addData(result.costList);
            // The same last-page rule applies to an appended page, counted on that page alone and
            // not on the whole list.
            if (result.costList.size() < result.rows) {
                adapter.disableLoadMore();
            } else {
                adapter.enableLoadMore();
            }
        }
        // Placeholders are added after either path, and the total is rewritten from every result.
        adapter.addPlaceholders();
        mTotalTv.setText(String.valueOf(result.totalCostMoney));
    }

    /**
     * Forwards the adapter's load-more request to presenter.loadMore.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        presenter.loadMore();
    }

    /**
     * Opens the tapped user's profile, then records the click locally with the room id and type
     * read from the arguments.
     */
    @Override
    public void onUserClick(String userId) {
        ActivityNavigator.openOtherProfile(getContext(), userId);

        UserApi.saveBehaviorLocally("聊天室页面", "",
                "点击聊天室厅内榜单列表头像", roomId, chatRoomType,
                "贡献榜", userId);
    }
}
