/*
 * Shows the users who tipped (flower) or liked (heart) one dynamic, picked by the intent's
 * isFlower extra. initView reads dynamicId and isFlower, then sets up the adapter and the
 * pull-to-refresh layout. initData hands those two values to the presenter and loads the first
 * page, so it depends on initView having run. The presenter calls back showList. showList attaches
 * member profiles to the entries by userId, then replaces or appends the adapter data and turns
 * load-more on or off. Pull-to-refresh calls presenter.refresh, and reaching the list end calls
 * loadMore.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.os.Bundle;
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

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailFlowerList;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailHeartList;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.DynamicDetailPresenter;
import com.elnedex.yuebaobao.presenter.view.ObjectView;
import com.elnedex.yuebaobao.ui.adapter.DynamicFlowerHeartAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 打赏和点赞的用户列表
 */
public class DynamicDetailFlowerHeartActivity extends BaseActivity implements ObjectView, RefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {


    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    @Bind(R.id.title)
    TitleView title;

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.ptr)
    YbbRefreshLayout ptr;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;


    private DynamicFlowerHeartAdapter adapter;
    private boolean isFlower;
    private String dynamicId;


    private DynamicDetailPresenter presenter;

    /**
     * isFlower picks which response type resp is cast to, so a response of the other type throws
     * ClassCastException. A null response gives null.
     */
    @SuppressWarnings("unchecked")
    private List extractList(Object resp) {
        if (resp == null) return null;
        return isFlower ? ((RespDynamicDetailFlowerList) resp).getFlowerList() : ((RespDynamicDetailHeartList) resp).getHeartList();
    }

    /**
     * Casts like extractList and returns the member profiles that bindMembers joins onto the
     * entries.
     */
    private List<RespMember> extractMemberList(Object resp) {
        if (resp == null) return null;
        return isFlower ? ((RespDynamicDetailFlowerList) resp).getMemberList() : ((RespDynamicDetailHeartList) resp).getMemberList();
    }

    @Override
    protected void initData() {
        presenter = new DynamicDetailPresenter();
        presenter.attachView(this);
        presenter.setTarget(dynamicId, isFlower);
        presenter.loadList();
    }

    //<editor-fold desc="ObjectView">

    @Override
    public void showList(Object t, boolean isRefresh) {
        // Runs before the entries reach the adapter, so every entry already carries its member.
        bindMembers(t);
        // isRefresh marks a first page, which replaces the data. Any other page is appended. An
        // empty first page calls showLoading, which shows the error layout and hides the list.
        if (isRefresh) {
            if (t == null || CollectionUtils.isNullOrEmpty(extractList(t))) {
                //请求第一页为空，显示空提示
                showLoading();
            } else {
                hideNetworkError();
                // Copies the entries into a new list, so the adapter does not hold the response's
                // own list.
                List list = new ArrayList<>();
                list.addAll(extractList(t));
                adapter.setData(list);
            }

            // This stops the pull-to-refresh spinner. The append branch instead calls
            // finishRefresh, which resets the adapter's load state.
            finishLoadMore();
        } else {
            if (t != null && !CollectionUtils.isNullOrEmpty(extractList(t))) {
                adapter.addData(extractList(t));
            }

            finishRefresh();
        }

        // A full page keeps load-more on. For example, 20 entries enable it, while 19 entries or a
        // null list disable it, because a short page means there is nothing further to fetch.
        if (t != null && extractList(t) != null && extractList(t).size() >= 20) {
            adapter.enableLoadMore();
        } else {
            adapter.disableLoadMore();
        }
        // Runs after every update, whichever branch handled the page.
        adapter.addPlaceholders();
    }
    //</editor-fold>


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // If the extra is missing, the default of false selects the heart (like) list.
        isFlower = getIntent().getBooleanExtra("isFlower", false);
        dynamicId = getIntent().getStringExtra("dynamicId");
        title.setTitleText(isFlower ? "打赏列表" : "点赞列表");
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
        adapter = new DynamicFlowerHeartAdapter(fragmentHost, new ArrayList<>());
        adapter.setLoadMoreView(new FooterView(fragmentHost));

        adapter.setLoadMoreListener(this);
        adapter.setLiveMode(isFlower);
        rv.setLayoutManager(new LinearLayoutManager(fragmentHost));
        rv.setAdapter(adapter);
    }

    /**
     * Despite its name, this shows the network-error image, text and refresh button, and hides the
     * list.
     */
    @Override
    public void showLoading() {
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
        btnNetworkRefresh.setVisibility(View.VISIBLE);
        tvEmptyText.setText(R.string.network_error_text);
        layoutNetworkError.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);

    }

    public void hideNetworkError() {
        layoutNetworkError.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void finishRefresh() {
        // The null check covers calls made before initView has created the adapter.
        if (adapter != null) {
            adapter.resetLoadState();
        }
    }

    @Override
    public void finishLoadMore() {
        if (ptr != null) {
            ptr.stopRefreshing();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, because ButterKnife.bind in initView looks the views up in
        // it.
        setTitleBarColor();
        setContentView(R.layout.activity_dynamic_detail_flower_heart);
    }


    /**
     * 绑定用户
     */
    private void bindMembers(Object t) {

        List list = extractList(t);
        if (CollectionUtils.isNullOrEmpty(list)) {
            return;
        }

        List<RespMember> members = extractMemberList(t);
        if (CollectionUtils.isNullOrEmpty(members)) {
            return;
        }

        // Builds a map from userId to member. A repeated userId keeps the last member.
        // iterator.remove empties the response's member list, so a later call on the same response
        // returns early. Example: members u1→A and u2→B, with entries for u2 and u3. The u2 entry
        // gets B, and the u3 entry gets null.
        Map<String, RespMember> map = new HashMap<>();
        Iterator<RespMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            RespMember member = iterator.next();
            map.put(member.userId, member);
            iterator.remove();
        }

        for (Object obj : list) {
            if (isFlower) {
                RespDynamicDetailFlowerList.FlowerListBean bean = (RespDynamicDetailFlowerList.FlowerListBean) obj;
                bean.setMember(map.get(bean.getUserId()));
            } else {
                RespDynamicDetailHeartList.HeartListBean bean = (RespDynamicDetailHeartList.HeartListBean) obj;
                bean.setMember(map.get(bean.getUserId()));
            }
        }
    }

    /**
     * The binder calls this on a refresh-button tap, and the body does nothing.
     */
    @OnClick(R.id.btn_network_refresh)
    public void onViewClicked() {
        //网络异常刷新按钮
    }

    @Override
    public void onLoadMore(RecyclerView rv) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    /**
     * Returns the host context that the presenter works with.
     */
    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
