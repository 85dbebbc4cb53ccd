/*
 * Shows a paged list of footprint records with pull-to-refresh and load-more: either people the
 * user viewed (isTrace true) or people who viewed the user, as the empty-state texts show.
 * bindViews creates the FootprintPresenter, attaches this fragment as its result callback and
 * tells it which list to fetch. initData then builds the adapter and starts the first refresh, so
 * it relies on bindViews having set the presenter. Refresh, retry and load-more all go through the
 * presenter, and its answers come back in onResult, which fills or extends the adapter, marks the
 * bottom line on the last page and switches the empty/error panel.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.os.Bundle;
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

import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.model.TraceEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespTrace;
import com.elnedex.yuebaobao.presenter.FootprintPresenter;
import com.elnedex.yuebaobao.presenter.view.ResultCallback;
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.adapter.TraceAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹-通用fragment
 */
public class TraceCommonFragment extends BaseFragment implements ResultCallback<RespTrace>, BaseLoadMoreAdapter.OnLoadMoreListener, RefreshListener {

    @Bind(R.id.rv)
    RecyclerView recy;
    @Bind(R.id.ptr)
    YbbRefreshLayout ptrLayout;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    private TraceAdapter adapter;
    /**
     * Defaults to true, but bindViews replaces it whenever arguments exist, and a missing key
     * there gives false; it selects both the presenter's query and the empty-state texts.
     */
    private boolean isTrace = true;
    private FootprintPresenter presenter;
    /**
     * Optional end time from the arguments; when non-empty, each refresh puts a placeholder entry
     * carrying it at the head of the list.
     */
    private String endTime;
    /**
     * Starting list handed to the adapter; later results go in through setData and addData.
     */
    private List<TraceEntity> traceList = new ArrayList<>();

    @Override
    protected void initData() {
        // Arguments are optional; without them endTime stays null and no placeholder row is ever
        // added.
        Bundle arguments = getArguments();
        if (arguments != null) {
            endTime = arguments.getString("endTime");
        }
        //设置布局管理器
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置刷新监听
        ptrLayout.setOnYbbRefreshListener(this);

        adapter = new TraceAdapter(getContext(), traceList, isTrace);
        // 自定义加载更多样式
        com.elnedex.yuebaobao.ui.view.ptr.header.FooterView footerView = new com.elnedex.yuebaobao.ui.view.ptr.header.FooterView(getContext());
        adapter.setLoadMoreView(footerView);
        adapter.setLoadMoreListener(this);

        recy.setAdapter(adapter);
        // 刷新获取数据
        presenter.refresh();
        // Starts the refresh animation after asking the presenter for data; onResult or
        // showNetworkError stops it.
        ptrLayout.startRefreshing();
    }

    public void hideNetworkError() {
        if (layoutNetworkError.getVisibility() == View.VISIBLE)
            layoutNetworkError.setVisibility(View.GONE);
    }

    public void showNetworkError() {
        // Results can arrive after the fragment is detached, and returning early keeps it from
        // touching views then.
        if (!isAdded()) {
            return;
        }
        ptrLayout.stopRefreshing();
        adapter.enableLoadMore();
        layoutNetworkError.setVisibility(View.VISIBLE);
        btnNetworkRefresh.setVisibility(View.VISIBLE);
        btnNetworkRefresh.setClickable(true);
        // Retry asks the presenter to refresh and makes the button unclickable until the next
        // showNetworkError enables it again, so repeated taps during one request send a single
        // refresh.
        btnNetworkRefresh.setOnClickListener(v -> {
            presenter.refresh();
            btnNetworkRefresh.setClickable(false);
        });

        // The empty panel's image and text depend on which of the two lists is shown.
        if (isTrace) {
            ivEmptyImage.setImageResource(R.mipmap.ic_attention_list_empty);
            tvEmptyText.setText("您还没查看过别人呦~");
        } else {
            ivEmptyImage.setImageResource(R.mipmap.ic_empty_look_me);
            tvEmptyText.setText("还没有用户查看过您呦~");
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        // Unbinding nulls all bound view fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_trace_common, null, false);
        // Binding right after inflation fills the @Bind fields from this root view.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void bindViews(View view) {

        presenter = new FootprintPresenter();
        presenter.attachView(this);
        // Without arguments isTrace stays true; with arguments that lack the isTrace key it
        // becomes false.
        if (getArguments() != null)
            isTrace = getArguments().getBoolean("isTrace", false);
        presenter.setSelf(isTrace);
    }

    @Override
    public void onResult(RespTrace traceInfo, boolean isRefresh) {
        if (!isAdded())
            return;
        // A null footPrintList skips this loop; the refresh branch checks for null later.
        // searchTime is divided by 1000 to turn
        // milliseconds into seconds, e.g. 1700000000000 becomes 1700000000.
        if (traceInfo.footPrintList != null)
            for (TraceEntity item : traceInfo.footPrintList)
            item.timeLine = TimeFormatter.formatTimeLine(item.footprintTime, traceInfo.searchTime / 1000L);

        // A refresh replaces the adapter data, while load-more appends to it.
        if (isRefresh) {
            // 刷新的情况
            if (traceInfo.footPrintList != null && traceInfo.footPrintList.size() > 0) {
                //如果有数据,隐藏网络错误界面
                hideNetworkError();
                //加底线
                if (traceInfo.footPrintList.size() < presenter.pageSize) {
                    // A page shorter than presenter.pageSize is the last one, so its final item
                    // gets the bottom line; e.g. pageSize 20 and 7 items marks index 6. The
                    // placeholder goes in at index 0 only after this, so the flag stays on the
                    // real last record.
                    traceInfo.footPrintList.get(traceInfo.footPrintList.size() - 1).isFooter = true;
                }
                //有endTime显示占位view
                if (!TextUtils.isEmpty(endTime)) {
                    TraceEntity placeHolder = new TraceEntity();
                    placeHolder.endTime = endTime;
                    traceInfo.footPrintList.add(0, placeHolder);
                }
                adapter.setData(traceInfo.footPrintList);
                adapter.enableLoadMore();
            } else {
                // 如果没有数据展示网络错误界面
                showNetworkError();
                // showNetworkError enables load-more, and this call turns it back off, so an empty
                // refresh ends with load-more disabled.
                adapter.disableLoadMore();
            }
            // 刷新完成
            ptrLayout.stopRefreshing();
        } else {
            // 加载更多
            if (traceInfo.footPrintList.size() < presenter.pageSize) {
                // 最后一条
                if (traceInfo.footPrintList.size() != 0) {
                    // A short but non-empty page is the final one, so its last item gets the
                    // bottom line before the page is appended.
                    traceInfo.footPrintList.get(traceInfo.footPrintList.size() - 1).isFooter = true;
                    // 设置加载更多
                    adapter.addData(traceInfo.footPrintList);
                } else {
                    //如果最后一次请求为空,则将之前最后一条数据直接加底线
                    ((TraceEntity) adapter.getItems().get(adapter.getItems().size() - 2)).isFooter = true;
                }
                // On the final page the loading state is reset and load-more is switched off,
                // whether or not the page had items.
                adapter.resetLoadState();
                adapter.disableLoadMore();
            } else {
                //不是最后一条
                // 设置加载更多
                adapter.addData(traceInfo.footPrintList);
                // A full page may have more after it, so load-more stays enabled and only the
                // loading state is reset.
                adapter.resetLoadState();
            }
        }
        // Placeholders are added after every result, refresh or load-more, including an empty
        // refresh.
        adapter.addPlaceholders();//添加占位view
    }

    @Override
    public void onLoadMore(RecyclerView recycler) {
        // The adapter calls this when the list reaches its end; the presenter's answer comes back
        // through onResult.
        presenter.loadMore();
    }
}
