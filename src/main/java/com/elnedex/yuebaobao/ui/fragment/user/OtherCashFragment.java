/*
 * Shows a paged list of income entries for the user id passed in the fragment's arguments, with
 * pull-to-refresh, load-more and an empty state. bindViews registers for EventBus, sets the layout
 * manager and creates the IncomeListPresenter. initData then builds the adapter and triggers the
 * first reload, so bindViews must come first. Each page comes back through showList, which
 * attaches member and nobility records to entries by userId and then replaces or appends the
 * adapter data. Tapping an entry opens that user's profile unless its blackState is 1 or 2.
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

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventRefreshHotList;
import com.elnedex.yuebaobao.net.bean.resp.RespInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.IncomeListPresenter;
import com.elnedex.yuebaobao.presenter.view.IncomeListView;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.OtherHotAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherCashFragment extends BaseFragment
        implements IncomeListView, BaseRecyclerAdapter.OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener<RespInComeList.IncomeListBean> {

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

    private IncomeListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private OtherHotAdapter adapter;
    /**
     * Empty list the adapter starts with; pages arrive later through setData and addData.
     */
    private List<RespInComeList.IncomeListBean> incomeList = new ArrayList<>();

    @Override
    protected void initData() {
        // Arguments must be set before this runs; a missing userId key yields null.
        String userId = getArguments().getString("userId");

        adapter = new OtherHotAdapter(getActivity(), incomeList);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        mRv.setAdapter(adapter);
        // Page parameters are set before the first reload: 0 and the user id from the arguments.
        presenter.setParams(0, userId);

        // Shows the refresh indicator for the first load; finishLoadMore stops it when a refreshed
        // page arrives.
        mPtr.startRefreshing();
        refreshData();
    }

    private void showEmptyState() {
        // Reuses the network-error layout as the empty state, switching its image and text.
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.controbute_empty);
    }

    public void hideNetworkError() {
        // The null check covers calls made after onDestroyView has unbound the views.
        if (mLayoutNetworkError != null && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    public void refreshData() {
        presenter.reload();
    }

    @Override
    public void finishRefresh() {
        // Called after an appended page to reset the adapter's load state.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Called after a refreshed page: it stops the pull indicator and re-enables load-more,
        // with both members null-checked.
        if(mPtr != null) {
            mPtr.stopRefreshing();
        }
        if(adapter != null) {
            adapter.enableLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the bind in createView and the register in bindViews.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventRefreshHotList event) {
        // Any EventRefreshHotList event triggers the same presenter.reload as a pull.
        refreshData();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View rootView) {
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);
        presenter = new IncomeListPresenter();
        presenter.setView(this);
        // A pull gesture runs the same refreshData path as the initial load and the refresh event.
        mPtr.setOnYbbRefreshListener(this::refreshData);
    }

    @Override
    public void showList(com.elnedex.yuebaobao.net.bean.resp.RespInComeList resp, boolean refresh) {
        //是否为会员，是否有爵位
        if (!CollectionUtils.isNullOrEmpty(resp.incomeList)) {
            //用户是否为会员
            if (!CollectionUtils.isNullOrEmpty(resp.memberList)) {
                // Each entry takes the first member with a matching userId, found by linear
                // search, so n entries and m members cost up to n times m comparisons. Entries
                // with no match are left unchanged.
                for (RespInComeList.IncomeListBean incomeTemp : resp.incomeList) {
                    for (RespMember memberIn : resp.memberList) {
                        if (TextUtils.equals(incomeTemp.userId, memberIn.userId)) {
                            incomeTemp.respMember = memberIn;
                            break;
                        }
                    }
                }
            }
            //是否有爵位
            if (!CollectionUtils.isNullOrEmpty(resp.jueweiList)) {
                // Same first-match search for nobility records; both passes run only when
                // incomeList itself is non-empty.
                for (RespInComeList.IncomeListBean incomeTemp : resp.incomeList) {
                    for (RespNobility jueweiIn : resp.jueweiList) {
                        if (TextUtils.equals(incomeTemp.userId, jueweiIn.userId)) {
                            incomeTemp.respNobility = jueweiIn;
                            break;
                        }
                    }
                }
            }
        }

        // A refresh replaces the adapter data even when the page is empty, then shows the empty
        // state. An appended page adds only non-empty results.
        if (refresh) {
            hideNetworkError();
            adapter.setData(resp.incomeList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(resp.incomeList)) {
                showEmptyState();
            }
        } else {
            if (!CollectionUtils.isNullOrEmpty(resp.incomeList)) {
                adapter.addData(resp.incomeList);
            }
            finishRefresh();
        }

        // A page shorter than resp.rows is taken as the last one. For example, 7 rows when rows is
        // 20 turns load-more off. A missing incomeList also counts as the last page.
        if (resp.incomeList == null || resp.incomeList.size() < resp.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }

        // Placeholders are added after every page, whether it was refreshed or appended.
        adapter.addPlaceholders();

    }

    @Override
    public void onItemClick(View itemView, int viewType, RespInComeList.IncomeListBean data, int position) {
        // Entries with blackState 1 or 2 ignore taps; any other value opens the profile for the
        // entry's userId.
        if (data.blackState != 1 && data.blackState != 2) {
            ActivityNavigator.openOtherProfile(getActivity(), data.userId);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Load-more goes straight to the presenter, whose reply arrives in showList.
        presenter.loadList();
    }

}
