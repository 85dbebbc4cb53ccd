/*
 * Shows a paged list of income entries for the user id in the fragment's arguments, and opens a
 * tapped entry's profile. It follows the same flow as OtherCharmFragment: bindViews creates the
 * presenter, initData builds the adapter, sets the presenter parameters and starts loading, and
 * showList either replaces or appends a page. It differs in the first setParams value and in an
 * empty state that takes its text from a string resource. Pulls and EventRefreshHotList events
 * call presenter.reload, and reaching the footer calls presenter.loadList.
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

import com.elnedex.yuebaobao.eventbus.EventRefreshHotList;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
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

public class OtherDiamondFragment extends BaseFragment implements IncomeListView, BaseRecyclerAdapter.OnItemClickListener<RespInComeList.IncomeListBean>, BaseRecyclerAdapter.OnLoadMoreListener {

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

    /**
     * Made in bindViews; initData, requestData and onLoadMore all rely on it already existing.
     */
    private IncomeListPresenter presenter;
    private OtherHotAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter once as its starting list and not touched again here.
     */
    private List<RespInComeList.IncomeListBean> list = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view, null, false);
        // The @Bind fields are set by this call and stay set until ButterKnife.unbind in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Must stay paired with the unregister in onDestroyView, since a second register on the
        // same object makes EventBus throw.
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(layoutManager);

        presenter = new IncomeListPresenter();
        presenter.setView(this);
        // Pulls share the reload path of the first load; the spinner stops in finishLoadMore.
        mPtr.setOnYbbRefreshListener(() -> requestData());
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(EventRefreshHotList event) {
        requestData();
    }

    /**
     * 显示空页面
     */
    private void showEmptyState() {
        // The empty state is shown inside the network-error layout, which hideNetworkError hides
        // again on the next refresh.
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_contribute);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText(R.string.controbute_empty);
    }

    @Override
    protected void initData() {
        // getArguments() must not be null; a missing "userId" key sends null to the presenter.
        String userId = getArguments().getString("userId");

        // The adapter must exist before requestData, because showList and finishRefresh call it
        // without a null check.
        adapter = new OtherHotAdapter(getActivity(), list);
        FooterView footerView = new FooterView(getActivity());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(OtherDiamondFragment.this);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(OtherDiamondFragment.this);

        //加载数据
        presenter.setParams(1, userId);
        // Started explicitly because this first load is not triggered by a pull.
        mPtr.startRefreshing();
        requestData();
    }

    public void hideNetworkError() {
        // The null check covers calls made after unbind has cleared the view fields.
        if (mLayoutNetworkError != null && mLayoutNetworkError.getVisibility() == View.VISIBLE) {
            mLayoutNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    public void requestData() {
        presenter.reload();
    }

    @Override
    public void finishRefresh() {
        // Used by showList after an appended page to reset the adapter's load state; the pull
        // spinner is left alone.
        adapter.resetLoadState();
    }

    @Override
    public void finishLoadMore() {
        // Stops the spinner and re-enables paging; the null checks cover calls after unbind or
        // before initData.
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
        if (adapter != null) {
            adapter.enableLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The view fields are null after unbind, and unregistering keeps events from calling
        // requestData on a fragment without views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showList(RespInComeList data, boolean refresh) {
        // Nothing is joined onto a null or empty page, so refresh handling below must cope with a
        // null incomeList.
        if (!CollectionUtils.isNullOrEmpty(data.incomeList)) {
            //设置会员信息
            if (!CollectionUtils.isNullOrEmpty(data.memberList)) {
                for (RespInComeList.IncomeListBean incomeListBean : data.incomeList) {
                    for (RespMember respMember : data.memberList) {
                        // The first member whose userId matches is attached and the search stops;
                        // TextUtils.equals counts two nulls as equal. The work grows as entries
                        // times members, e.g. 20 by 20 is 400 checks.
                        if (TextUtils.equals(incomeListBean.userId, respMember.userId)) {
                            incomeListBean.respMember = respMember;
                            break;
                        }
                    }
                }
            }

            //设置贵族信息
            if (!CollectionUtils.isNullOrEmpty(data.jueweiList)) {
                // Same first-match rule as the member join, using the nobility list.
                for (RespInComeList.IncomeListBean incomeListBean : data.incomeList) {
                    for (RespNobility respNobility : data.jueweiList) {
                        if (TextUtils.equals(incomeListBean.userId, respNobility.userId)) {
                            incomeListBean.respNobility = respNobility;
                            break;
                        }
                    }
                }
            }
        }

        if (refresh) {
            //隐藏加载失败的布局
            hideNetworkError();

            // A null or empty page empties the list; the load-more state set by finishLoadMore is
            // then replaced by the rows check below.
            adapter.setData(data.incomeList);
            finishLoadMore();
            //判断是否是空数据
            if (CollectionUtils.isNullOrEmpty(data.incomeList)) {
                showEmptyState();
            }
        } else {
            if (!CollectionUtils.isNullOrEmpty(data.incomeList)) {
                // Nothing is appended for an empty page, and the rows check then stops paging,
                // e.g. 0 items with rows 20.
                adapter.addData(data.incomeList);
            }

            finishRefresh();
        }

        // Fewer rows than data.rows means this page was the last, so paging stops; e.g. rows 20
        // and 7 items returned disables load-more. A null incomeList is treated as the last
        // page.
        if (data.incomeList == null || data.incomeList.size() < data.rows) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }

        // Called on every path, once load-more has been enabled or disabled.
        adapter.addPlaceholders();
    }

    @Override
    public void onItemClick(View itemView, int position, RespInComeList.IncomeListBean item, int rvId) {
        //不能访问被拉黑人的主页
        if (item.blackState == 1 || item.blackState == 2) {
            return;
        }
        ActivityNavigator.openOtherProfile(getActivity(), item.userId);
    }

    @Override
    public void onLoadMore(RecyclerView rv) {
        // Loads the next page without a reload; showList's appending branch receives that page.
        presenter.loadList();
    }

}
