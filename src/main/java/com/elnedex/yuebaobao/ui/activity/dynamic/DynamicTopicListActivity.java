/*
 * Shows a paged, pull-to-refresh list of dynamic topics. initData creates DynamicTopicPresenter
 * and starts loadTopics. Pull-to-refresh and the error layout's retry button call
 * presenter.refresh, and reaching the list end calls presenter.loadMore. showList receives each
 * response with a flag saying whether it replaces the list or extends it. It switches between the
 * list and an error layout, stops the matching loading state, and uses the page size to decide
 * whether more pages may be requested. Tapping a topic opens it through
 * ActivityNavigator.openTopicDynamic.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.os.Bundle;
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

import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicList;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.DynamicTopicPresenter;
import com.elnedex.yuebaobao.presenter.view.DynamicTopicListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicTopicAdapter;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class DynamicTopicListActivity extends BaseActivity implements DynamicTopicListView, RefreshListener, BaseLoadMoreAdapter.OnLoadMoreListener {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.ptr)
    YbbRefreshLayout ptr;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    private DynamicTopicPresenter presenter;
    /**
     * The starting list handed to the adapter. Later pages reach the adapter through setData and
     * addData, not through this field.
     */
    private List<RespDynamicTopicList.DynamicTopicListBean> topics = new ArrayList<>();
    private DynamicTopicAdapter adapter;

    @Override
    protected void initData() {
        presenter = new DynamicTopicPresenter();
        presenter.setView(this);
        presenter.loadTopics();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
        ptr.setOnYbbRefreshListener(this);
        // The adapter is created here and used in showList without a null check, so initView must
        // have run before any result is delivered.
        adapter = new DynamicTopicAdapter(fragmentHost, topics);
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener<RespDynamicTopicList.DynamicTopicListBean>() {
            @Override
            public void onItemClick(View view, int position, RespDynamicTopicList.DynamicTopicListBean topic, int type) {
                // Only id, dynamicType and name are copied into a new TopIcInfoBean, and that
                // object is what openTopicDynamic receives.
                RespNewDynamicList.TopIcInfoBean topicInfo  = new RespNewDynamicList.TopIcInfoBean();
                topicInfo.id = topic.id;
                topicInfo.dynamicType = topic.dynamicType;
                topicInfo.name = topic.name;
                ActivityNavigator.openTopicDynamic(fragmentHost,topicInfo );
            }
        });
        // This activity is registered as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setLoadMoreView(new FooterView(fragmentHost));
        adapter.setLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(fragmentHost));
        rv.setAdapter(adapter);

    }

    /**
     * Reuses the empty-state views for a network error: it shows the error icon, a visible retry
     * button and the error text, and hides the list.
     */
    public void showNetworkError() {
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
        btnNetworkRefresh.setVisibility(View.VISIBLE);
        tvEmptyText.setText(R.string.network_error_text);
        layoutNetworkError.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    /**
     * Only the two visibility changes are undone; the icon, the text and the button keep the state
     * showNetworkError gave them.
     */
    public void hideNetworkError() {
        layoutNetworkError.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void onRefresh() {
        // The null check skips refreshes that fire before initData has created the presenter.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void finishLoadMore() {
        // Called after every load-more response, whether or not the page held any items.
        adapter.resetLoadState();
    }

    @Override
    public void finishRefresh() {
        ptr.stopRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_dynamic_topic_list);
    }

    @OnClick(R.id.btn_network_refresh)
    public void onViewClicked() {
        // A retry starts a full refresh, so its result goes through the refresh branch of
        // showList, which hides the error layout when items come back.
        presenter.refresh();
    }

    @Override
    public void showList(RespDynamicTopicList response, boolean refresh) {
        // When refresh is true the content is replaced and the pull spinner stops; when it is
        // false a page is appended and load-more is ended.
        if (refresh) {
            // A null response and an empty topic list both lead to the error layout on a refresh.
            if (response == null || CollectionUtils.isNullOrEmpty(response.getDynamicTopicList())) {
                showNetworkError();
            } else {
                hideNetworkError();
                // The adapter gets a new list holding the response's items, not the response's own
                // list object.
                List<RespDynamicTopicList.DynamicTopicListBean> resultList = new ArrayList<>();
                resultList.addAll(response.getDynamicTopicList());
                adapter.setData(resultList);
            }
            finishRefresh();
        } else {
            // On load more, a null or empty page leaves the current items unchanged.
            if (response != null && !CollectionUtils.isNullOrEmpty(response.getDynamicTopicList())) {
                adapter.addData(response.getDynamicTopicList());
            }
            finishLoadMore();
        }

        //本次返回的数量达到分页大小(10)，说明可能还有下一页；不足则没有下一页
        if (response == null || response.getDynamicTopicList() == null || response.getDynamicTopicList().size() < 10) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }
        // Placeholders are added after every response, once load-more has been switched on or off.
        adapter.addPlaceholders();

    }

    @Override
    public void onLoadMore(RecyclerView parent) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public android.content.Context getContext2() {
        // Supplies fragmentHost as the context that the DynamicTopicListView interface asks for.
        return fragmentHost;
    }
}
