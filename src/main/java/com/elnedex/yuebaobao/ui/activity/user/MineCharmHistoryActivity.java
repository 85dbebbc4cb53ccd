/*
 * Shows one of two paged lists from the same presenter, chosen by the intent extra "pageType". A
 * value of 0 uses incomeCharmList, and any other value uses charmCostList. The title and the
 * income flag on the adapter and presenter follow the same choice. initView reads pageType and
 * wires the title bar and pull-to-refresh, and initData then builds the adapter, creates the
 * presenter and makes the first request, so pageType must be read first. A filter picked from the
 * popup is stored in filterValue and sent with each refresh. Results arrive in showList, which
 * replaces or appends rows, toggles the empty layout and decides whether paging continues.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.Gravity;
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
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;
import com.elnedex.yuebaobao.presenter.CharmListPresenter;
import com.elnedex.yuebaobao.presenter.view.CharmGetListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.CharmListAdapter;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.pop.IOSItemMenuPopWindowV2;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineCharmHistoryActivity extends BaseActivity implements CharmGetListView, BaseRecyclerAdapter.OnLoadMoreListener, RefreshListener {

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
	/**
	 * Created in initData; onRefresh and onLoadMore both use it.
	 */
	public CharmListPresenter presenter;
	private LinearLayoutManager layoutManager;
	private CharmListAdapter adapter;
	/**
	 * An empty string means no filter.
	 */
	private String filterValue = "";
	/**
	 * 0 for the income list, any other value for the cost list.
	 */
	private int pageType = 0;

	private List<RespCharmGetList.CharmListItemBean> charmList = new ArrayList<RespCharmGetList.CharmListItemBean>();

	private void showEmptyView() {
		// Reuses the network-error layout as the empty view.
		mIvEmptyImage.setImageResource(R.mipmap.ic_charm_list_empty);
		mLayoutNetworkError.setVisibility(View.VISIBLE);
		// The list is made INVISIBLE, not GONE, while the empty view is shown;
		// hideNetworkError makes it visible again.
		mRv.setVisibility(View.INVISIBLE);
		mBtnNetworkRefresh.setVisibility(View.GONE);
		mTvEmptyText.setText("这里怎么什么都没有呢？");
	}

	private void hideEmptyView() {
		// Only hides the layout; the list's visibility is left as it is.
		mLayoutNetworkError.setVisibility(View.GONE);
	}

	private void showFilterPopWindow() {

		// The filter entries depend on pageType.
		IOSItemMenuPopWindowV2 popWindow = new IOSItemMenuPopWindowV2(fragmentHost, AppUtils2.getTransferFilters(pageType));
		popWindow.getBackground().setAlpha(0);
		popWindow.setCallback(new OnItemSelectListener<Integer>() {
			@Override
			public void onItemSelected(Integer item) {
				// -1 时清空筛选条件
				if (item == -1) {
					filterValue = "";
				} else {
					// A chosen position is sent as text, e.g. 3 becomes "3".
					filterValue = String.valueOf(item);
				}
				// Shows the spinner, then reloads from the first page with the new filter.
				mPtr.startRefreshing();
				onRefresh();
			}
		});
		popWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
		popupWindow = popWindow;
	}

	@Override
	protected void initData() {
		adapter = new CharmListAdapter(fragmentHost, charmList);
		//设置类型
		adapter.setIncome(pageType == 0);
		// The margin layout is turned off on the adapter.
		adapter.setMarginLayout(false);

		adapter.setLoadMoreView(new FooterView(fragmentHost));
		adapter.setLoadMoreListener(this);

		layoutManager = new LinearLayoutManager(this);
		mRv.setLayoutManager(layoutManager);
		mRv.setAdapter(adapter);
		mPtr.startRefreshing();

		presenter = new CharmListPresenter(this);
		// The presenter gets the same income flag as the adapter, so the request matches the list
		// shown.
		presenter.setIncome(pageType == 0);
		presenter.loadCharmList();
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);

		// With no intent or no extra, pageType stays 0.
		if (getIntent() != null) pageType = getIntent().getIntExtra("pageType", 0);
		mLayoutTitle.setTitleText(pageType == 0 ? "魅力值明细" : "提现记录");
		mPtr.setOnYbbRefreshListener(this);

		mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
			@Override
			public void onBackClick(View v) {
				finishActivity();
			}

			@Override
			public void onExtraClick(View v) {
				showFilterPopWindow();
			}
		});
	}


	@Override
	public void showLoading() {
		// Shows the network-error layout with its retry button, and stops the spinner, only when
		// there are no rows yet.
		if (CollectionUtils.isNullOrEmpty(charmList)) {
			finishLoadMore();
			mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
			mLayoutNetworkError.setVisibility(View.VISIBLE);
			mBtnNetworkRefresh.setVisibility(View.VISIBLE);
			mTvEmptyText.setText(R.string.network_error_text);
		}
	}

	public void hideNetworkError() {
		// Restores the list that showEmptyView made invisible.
		mLayoutNetworkError.setVisibility(View.GONE);
		mRv.setVisibility(View.VISIBLE);
	}

	@Override
	public Lifecycle getLifecycleProvider() {
		return this.getLifecycle();
	}

	@Override
	public void onRefresh() {
		// The current filterValue is handed over before each refresh.
		presenter.setFilter(filterValue);
		presenter.refresh();
	}

	@Override
	public void finishRefresh() {
		adapter.resetLoadState();
	}

	@Override
	public void finishLoadMore() {
		mPtr.stopRefreshing();
		adapter.enableLoadMore();
	}


	@OnClick({R.id.btn_network_refresh})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_network_refresh://检测网络
				mPtr.startRefreshing();
				// The button starts the spinner and reloads from the first page.
				onRefresh();
				break;
			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarColor();
		setContentView(R.layout.activity_my_charm_list);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	@Override
	public void showList(RespCharmGetList data, boolean mIsRefresh) {

		List<RespCharmGetList.CharmListItemBean> incomeCharmList;
		// The list field is chosen by pageType, and a null list becomes an empty one.
		if (pageType == 0) {
			incomeCharmList = data.incomeCharmList;
		} else {
			incomeCharmList = data.charmCostList;
		}
		incomeCharmList = incomeCharmList == null ? new ArrayList<RespCharmGetList.CharmListItemBean>() : incomeCharmList;
		if (mIsRefresh) {
			// The list is made visible first; an empty result then hides it again.
			hideNetworkError();
			if (CollectionUtils.isNullOrEmpty(incomeCharmList)) {
				// setData is skipped here, so the adapter keeps its earlier rows while the list is
				// hidden.
				showEmptyView();
			} else {
				hideEmptyView();
				adapter.setData(incomeCharmList);
			}
			finishLoadMore();
		} else {
			adapter.addData(incomeCharmList);
			finishRefresh();
		}
		// A page shorter than rows ends paging; for example, 0 items with rows 10 disables it.
		if (incomeCharmList.size() < data.rows) {
			adapter.disableLoadMore();
		}else{
			adapter.enableLoadMore();
		}
		// Runs after the paging state is set, on both the refresh and the append path.
		adapter.addPlaceholders();
	}

	@Override
	public void onLoadMore(RecyclerView recyclerView) {
		// Asks the presenter for the next page.
		presenter.loadMore();
	}

	@Override
	public android.content.Context getContext2() {
		// Gives the presenter the host context.
		return fragmentHost;
	}
}
