/*
 * Shows a paged list of gift-contribution rows, each linked to the matching user's member and
 * nobility records. createView inflates the layout and binds the views. bindViews sets the layout
 * manager, creates the presenter and wires pull-to-refresh. initData needs that presenter: it
 * builds the adapter and asks for the first page. The presenter answers through showList, which
 * merges the lookup lists into the rows and then replaces or appends them, or through
 * showNetError. These callbacks switch the pull indicator, the adapter's load state and one
 * empty/error layout that the empty and error states share.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.IncomeDiamondListPresenter;
import com.elnedex.yuebaobao.presenter.view.IncomeDiamondView;
import com.elnedex.yuebaobao.ui.adapter.MineGiftContributeAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.List;

public class MineGiftContributeFragment extends InflatedFragment
        implements IncomeDiamondView, BaseRecyclerAdapter.OnItemClickListener<RespIncomeDiamondList.IncomeListBean>,
        BaseRecyclerAdapter.OnLoadMoreListener {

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

    private IncomeDiamondListPresenter presenter;

    private MineGiftContributeAdapter adapter;

    /**
     * Handed to the adapter at construction; showNetError and showEmptyView test only this list to
     * decide whether to cover the page.
     */
    private List<RespIncomeDiamondList.IncomeListBean> incomeList = new ArrayList<>();

    @Override
    protected void initData() {
        adapter = new MineGiftContributeAdapter(getActivity(), incomeList);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreListener(this);
        // The indicator starts before the request, and finishLoadMore stops it when a refresh
        // result arrives.
        mPtr.startRefreshing();
        loadData();
    }

    public void clearView() {
        // Hides the layout left by an earlier showNetError or showEmptyView; it runs at the start
        // of each refresh result.
        if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public void showNetError() {
        // The full-page error appears only while the list is empty; when rows are already shown, a
        // failed request leaves them visible.
        if (CollectionUtils.isNullOrEmpty(incomeList)) {
            finishLoadMore();

            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mBtnNetworkRefresh.setVisibility(View.VISIBLE);

            mTvEmptyText.setText(R.string.network_error_text);
            // Retry repeats the initial sequence: indicator on, then a refresh request.
            mBtnNetworkRefresh.setOnClickListener(v -> {
                mPtr.startRefreshing();
                loadData();
            });
        }
    }

    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void finishRefresh() {
        // Runs after a load-more page is appended and resets the adapter's load state.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Runs after a refresh result. It stops the pull indicator and re-enables paging, which
        // showList may turn off again for a short page.
        mPtr.stopRefreshing();
        adapter.enableLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent, and bound here so that bindViews and initData can use the
        // fields.
        View rootView = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);

        presenter = new IncomeDiamondListPresenter();
        presenter.attachView(this);

        // A pull gesture sends the same refresh as initData and the retry button.
        mPtr.setOnYbbRefreshListener(() -> loadData());

    }

    @Override
    public void showList(RespIncomeDiamondList result, boolean isRefresh) {
        // 关联用户信息和爵位
        if (!CollectionUtils.isNullOrEmpty(result.incomeList)) {
            if (!CollectionUtils.isNullOrEmpty(result.memberList)) {
                // Nested scan: each row takes the first member whose userId matches, costing rows
                // × members comparisons. A row with no match keeps whatever respMember it already
                // had.
                for (RespIncomeDiamondList.IncomeListBean incomeListBean : result.incomeList) {
                    for (RespMember respMember : result.memberList) {
                        if (TextUtils.equals(incomeListBean.userId, respMember.userId)) {
                            incomeListBean.respMember = respMember;
                            break;
                        }
                    }
                }

            }

            // Same matching for nobility records, filling respNobility.
            if (!CollectionUtils.isNullOrEmpty(result.jueweiList)) {
                for (RespIncomeDiamondList.IncomeListBean incomeListBean : result.incomeList) {
                    for (RespNobility respNobility : result.jueweiList) {
                        if (TextUtils.equals(incomeListBean.userId, respNobility.userId)) {
                            incomeListBean.respNobility = respNobility;
                            break;
                        }
                    }
                }
            }

        }

        if (isRefresh) {
            clearView();
            // Strips the head dress from the top rows before the adapter sees the page.
            clearTopDress(result);
            adapter.setData(result.incomeList);

            // Stops the indicator and re-enables paging before the size check below decides
            // whether paging stays on.
            finishLoadMore();

            if (CollectionUtils.isNullOrEmpty(result.incomeList)) {
                showEmptyView();
            }

        } else {
            // Load-more path: appends the page, then finishRefresh resets the load state.
            adapter.addData(result.incomeList);
            finishRefresh();
        }
        // A page shorter than the requested row count is taken as the last one; for example 7
        // items with rows 20 stops paging, as does a null incomeList.
        if (result.incomeList == null || result.incomeList.size() < result.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }

        // Runs last, after the data and the paging flag are settled.
        adapter.addPlaceholders();


    }

    /**
     * Clears dressId and headDressImgUrl on the members of the first three rows at most: 5 rows
     * give top 3, 2 rows give 2, and a null list gives 0. The loop stops at the first null row and
     * skips rows with no linked member. Rows hold references taken from memberList, so a member
     * that is also matched to a lower row loses its dress there too.
     */
    private void clearTopDress(RespIncomeDiamondList result) {
        int top = result.incomeList == null ? 0 : (result.incomeList.size() > 3 ? 3 : result.incomeList.size());
        for (int i = 0; i < top; i++) {
            if (result.incomeList.get(i) == null) {
                break;
            }

            if (result.incomeList.get(i).respMember != null) {
                result.incomeList.get(i).respMember.dressId = null;
                result.incomeList.get(i).respMember.headDressImgUrl = null;

            }
        }
    }


    private void showEmptyView() {

        // Unlike showNetError, it leaves the retry button's visibility as it was.
        if (CollectionUtils.isNullOrEmpty(incomeList)) {

            mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
            mLayoutNetworkError.setVisibility(View.VISIBLE);

            mTvEmptyText.setText(R.string.controbute_empty);
        }
    }

    @Override
    public void onItemClick(View view, int position, RespIncomeDiamondList.IncomeListBean data, int type) {
        // 拉黑状态下不打开主页
        switch (data.blackState) {
            // blackState 1 and 2 both do nothing; any other value, such as 0, opens the profile
            // for userId.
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
        // Asks the presenter for the next page.
        presenter.loadMore();
    }
}
