/*
 * Shows a paged income history list with pull-to-refresh, where the shown rows can be narrowed by
 * a type picked from a title-bar menu. initView binds the views, wires the title bar and creates
 * and attaches the presenter. initData builds the adapter and starts the first load, and it relies
 * on initView having run first. Each load passes queryType to the presenter as a string type code
 * and reloads from the first page. The presenter answers through showList, showNetError,
 * finishRefresh and finishLoadMore. These switch between the list and a shared error or empty
 * layout, depending on whether any rows are present.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespIncomeHistory;
import com.elnedex.yuebaobao.presenter.IncomeHistoryPresenter;
import com.elnedex.yuebaobao.presenter.view.IncomeHistoryView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.InComeHistoryAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.pop.ItemMenuPopWindow;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineCashHistoryActivity extends BaseActivity implements BaseRecyclerAdapter.OnLoadMoreListener, IncomeHistoryView {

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
	 * Created and attached in initView; loadData and onLoadMore both go through it.
	 */
	private IncomeHistoryPresenter presenter;

	private LinearLayoutManager layoutManager;
	private InComeHistoryAdapter adapter;
	/**
	 * Type code for the presenter; it starts at 0, and the menu can set 6, 2, 1 or 0.
	 */
	private int queryType = 0;

	private List<RespIncomeHistory.IncomeListBean> incomeList = new ArrayList<RespIncomeHistory.IncomeListBean>();

	/**
	 * 无收益时显示空布局
	 */
	private void showEmptyView() {
		// Reuses the network-error layout as the empty view, with the retry button hidden.
		mIvEmptyImage.setImageResource(R.mipmap.ic_recharge_empty);
		mLayoutNetworkError.setVisibility(View.VISIBLE);
		mBtnNetworkRefresh.setVisibility(View.GONE);
		mTvEmptyText.setText("还木有收入明细喔~");
	}


	private void showMenuPopWindow() {
		ItemMenuPopWindow window = new ItemMenuPopWindow(fragmentHost, R.array.menu_icome_history);
		window.getBackground().setAlpha(0);
		window.setOnItemSelectListener(new OnItemSelectListener<Integer>() {

			@Override
			public void onItemSelected(Integer item) {
				// 菜单位置对应不同的查询类型
				switch (item) {
					// Position 0 maps to 6, 1 to 2, 2 to 1 and 3 to 0; any other position changes
					// nothing and loads nothing.
					case 0:
						queryType = 6;
						loadData();
						break;
					case 1:
						queryType = 2;
						loadData();
						break;

					case 2:
						queryType = 1;
						loadData();
						break;

					case 3:
						queryType = 0;
						loadData();
						break;
				}
			}
		});
		// The popup is anchored at the bottom centre of contentView and kept in the inherited
		// popupWindow field.
		window.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
		popupWindow = window;
	}

	@Override
	protected void initData() {
		adapter = new InComeHistoryAdapter(fragmentHost, incomeList);
		adapter.setLoadMoreView(new FooterView(fragmentHost));
		adapter.setLoadMoreListener(this);
		mRv.setAdapter(adapter);

		// The spinner is started before the first request so the user sees the load in progress.
		mPtr.startRefreshing();
		loadData();
	}


	@Override
	protected void initView() {
		ButterKnife.bind(this);
		mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
			@Override
			public void onBackClick(View v) {
				finishActivity();
			}

			@Override
			public void onExtraClick(View v) {
				showMenuPopWindow();
			}
		});
		layoutManager = new LinearLayoutManager(this);
		mRv.setLayoutManager(layoutManager);

		presenter = new IncomeHistoryPresenter();
		presenter.attachView(this);

		// A pull reloads with whatever queryType is current.
		mPtr.setOnYbbRefreshListener(() -> loadData());
	}

	@Override
	public void showNetError() {
		finishLoadMore();
		// The error layout is shown only when there are no rows; otherwise existing rows stay and
		// only the spinner stops.
		if (CollectionUtils.isNullOrEmpty(incomeList)) {
			mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
			mLayoutNetworkError.setVisibility(View.VISIBLE);
			mBtnNetworkRefresh.setVisibility(View.VISIBLE);
			mTvEmptyText.setText(R.string.network_error_text);
		}
	}

	public void hideNetworkError() {
		if (mLayoutNetworkError.getVisibility() == View.VISIBLE) {
			mLayoutNetworkError.setVisibility(View.GONE);
		}
	}


	public void loadData() {
		// The code goes out as decimal text, e.g. 6 becomes "6".
		presenter.setTypeCode(queryType + "");
		presenter.reload();
	}

	@Override
	public void finishRefresh() {
		// Called after a page is appended, so the adapter leaves its loading state.
		adapter.resetLoadState();
	}

	@Override
	public void finishLoadMore() {
		// Stops the pull spinner and turns paging back on.
		mPtr.stopRefreshing();
		adapter.enableLoadMore();
	}


	@OnClick({R.id.btn_network_refresh})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_network_refresh://检测网络
				// The retry button reloads with the current queryType, starting the spinner first.
				mPtr.startRefreshing();
				loadData();
				break;
			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarColor();
		setContentView(R.layout.activity_mine_cash_history);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from the default EventBus, then unbinds the views.
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	@Override
	public void showList(RespIncomeHistory data, boolean mIsRefresh) {
		// A missing list is taken as an empty one.
		if (data.incomeList == null) {
			data.incomeList = new ArrayList<>();
		}
		// A refresh replaces the adapter's data, hides any error layout and may show the empty
		// view; a later page is appended instead.
		if (mIsRefresh) {
			hideNetworkError();
			adapter.setData(data.incomeList);
			// 刷新完成
			finishLoadMore();
			if (CollectionUtils.isNullOrEmpty(data.incomeList)) {
				showEmptyView();
			}
		} else {
			adapter.addData(data.incomeList);
			finishRefresh();
		}
		// A page shorter than rows is taken as the last page. For example, 7 items with rows 20
		// stops paging, while 20 items keeps it on.
		if (data.incomeList.size() < data.rows) {
			adapter.disableLoadMore();
		}else{
			adapter.enableLoadMore();
		}
		// Runs after the paging state is decided, for both refresh and append.
		adapter.addPlaceholders();
	}

	@Override
	public void onLoadMore(RecyclerView recyclerView) {
		// Asks the presenter for the next page.
		presenter.loadMore();
	}

	@Override
	public android.content.Context getContext2() {
		// Hands the presenter the host context rather than the activity itself.
		return fragmentHost;
	}
}
