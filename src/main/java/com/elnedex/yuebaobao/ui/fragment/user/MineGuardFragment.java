/*
 * Shows a paged guard ranking whose rows are linked to member and nobility records. bindViews
 * registers with EventBus, creates the presenter and wires pull-to-refresh. initData needs that
 * presenter: it builds the adapter, passes AppSettings.getToken() as the target user id and
 * requests the first rank page. The presenter answers through showList, which merges the lookups
 * and then replaces or appends rows. An EventRefreshHotList event or a pull triggers
 * presenter.refresh. onDestroyView unbinds the views and unregisters from EventBus, pairing the
 * registration made in bindViews.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventRefreshHotList;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.GuardRankPresenter;
import com.elnedex.yuebaobao.presenter.view.GuardRankView2;
import com.elnedex.yuebaobao.ui.adapter.GuardListAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineGuardFragment extends InflatedFragment implements GuardRankView2, BaseRecyclerAdapter.OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener<RespGuardRankList.GuardListBean> {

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
    private LinearLayoutManager layoutManager;

    private GuardRankPresenter presenter;

    private GuardListAdapter adapter;
    /**
     * Given to the adapter at construction and not read again in this class.
     */
    private List<RespGuardRankList.GuardListBean> guardList = new ArrayList<>();

    @Override
    protected void initData() {
        adapter = new GuardListAdapter(getActivity(), guardList);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);
        // Sets the presenter's target user id from AppSettings.getToken() before the first
        // request.
        presenter.setTargetUserId(AppSettings.getToken());
        mPtr.startRefreshing();
        // The first page comes from loadGuardRank, the same call onLoadMore uses, while pulls and
        // events go through refresh.
        presenter.loadGuardRank();
    }

    public void clearView() {
        // Null-checked because it may run after ButterKnife.unbind has cleared the views.
        if (null != mLayoutNetworkError && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Gives the presenter this fragment's lifecycle.
        return getLifecycle();
    }

    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        // Runs after a load-more page and resets the adapter's load state.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Fragment的生命周期和Activity的同步, 可能已经被销毁, 要检查控件是否已经为空
        if (null != mPtr) {
            mPtr.stopRefreshing();
        }
        // adapter可能还未初始化
        if (null != adapter) {
            adapter.enableLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregisters alongside the view unbind, matching the register in bindViews, so each view
        // creation holds one registration.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新热力榜
     */
    @Subscribe
    public void onEventMainThread(EventRefreshHotList event) {
        // Any EventRefreshHotList posted while this fragment is registered reloads the list
        // through presenter.refresh.
        loadData();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_guard_list, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        // Registered here and released in onDestroyView, so the subscription follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);

        presenter = new GuardRankPresenter();
        presenter.setView(this);

        mPtr.setOnYbbRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void showList(RespGuardRankList result, boolean isRefresh) {
        if (!CollectionUtils.isNullOrEmpty(result.guardList)) {
            // 关联用户信息和爵位
            if (!CollectionUtils.isNullOrEmpty(result.memberList)) {
                // The first matching member for each row wins; a row with no match keeps its
                // previous respMember.
                for (RespGuardRankList.GuardListBean guardListBean : result.guardList) {
                    for (RespMember respMember : result.memberList) {
                        if (TextUtils.equals(guardListBean.userId, respMember.userId)) {
                            guardListBean.respMember = respMember;
                            break;
                        }
                    }
                }

            }

            // Same scan for nobility records, filling respNobility.
            if (!CollectionUtils.isNullOrEmpty(result.jueweiList)) {
                for (RespGuardRankList.GuardListBean guardListBean : result.guardList) {
                    for (RespNobility respNobility : result.jueweiList) {
                        if (TextUtils.equals(guardListBean.userId, respNobility.userId)) {
                            guardListBean.respNobility = respNobility;
                            break;
                        }
                    }
                }
            }


        }

        if (isRefresh) {
            clearView();
            // Refresh result: stops the pull indicator and re-enables paging before the size check
            // below decides.
            finishLoadMore();

            // An empty refresh clears the old data and shows the empty view.
            if (CollectionUtils.isNullOrEmpty(result.guardList)) {
                adapter.setData(new ArrayList<>());
                showEmptyView();
            } else {
                adapter.setData(result.guardList);
            }
        } else {
            // An empty load-more page appends nothing, but finishRefresh still resets the load
            // state.
            if (!CollectionUtils.isNullOrEmpty(result.guardList)) {
                adapter.addData(result.guardList);
            }
            finishRefresh();
        }

        // Paging continues only after a full page. A null or empty list, or for example 12 items
        // when rows is 20, disables it; 20 of 20 keeps it on.
        if (CollectionUtils.isNullOrEmpty(result.guardList) || result.guardList.size() < result.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        // Runs after the data and paging state are settled.
        adapter.addPlaceholders();

    }

    /**
     * Shows the layout without checking the current list, since it is called only when a refresh
     * came back empty.
     */
    private void showEmptyView() {

        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);

        mTvEmptyText.setText(R.string.guard_empty);
    }

    @Override
    public void onItemClick(View view, int position, RespGuardRankList.GuardListBean data, int type) {
        // 拉黑状态下不打开主页
        switch (data.blackState) {
            // blackState 1 or 2 does nothing; any other value opens the profile for userId.
            case 1:
                break;
            case 2:
                break;
            default:
                ActivityNavigator.openOtherProfile(getActivity(), data.userId);
        }
    }

    @Override
    public void onLoadMore(RecyclerView rv) {
        // The next page uses the same presenter call as the first load in initData.
        presenter.loadGuardRank();
    }

}
