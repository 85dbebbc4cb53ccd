/*
 * Lists the current user's dynamic messages and lets them clear the history. initData creates the
 * presenter, shows the title's extra action and calls clearUnread, then starts the refresh
 * spinner. Pull-to-refresh also calls clearUnread, and reaching the list end calls
 * presenter.refresh. The presenter answers through showList. A true flag replaces the data and
 * zeroes the stored unread count; a false flag appends. Confirming the clear dialog calls
 * clearHistory, and showCleanResult then closes the page.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.content.DialogInterface;
import android.graphics.Color;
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

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventDynamicMsgCount;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespCleanDynamicMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicMsg;
import com.elnedex.yuebaobao.presenter.DynamicMessagePresenter;
import com.elnedex.yuebaobao.presenter.view.DynamicMsgView;
import com.elnedex.yuebaobao.ui.adapter.DynamicMsgAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态消息页面
 */
public class DynamicMsgActivity extends BaseActivity implements DynamicMsgView {

    //<editor-fold desc="控件">
    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.rcv)
    RecyclerView rcv;

    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;

    @Bind(R.id.ptr)
    YbbRefreshLayout ptr;
    //</editor-fold>

    private DynamicMsgAdapter adapter;

    private DynamicMessagePresenter presenter;


    @Override
    protected void initData() {
        //初始化presenter
        presenter = new DynamicMessagePresenter();
        // The presenter needs the view before any request, so it can deliver showList, showError
        // and showCleanResult.
        presenter.setView(this);

        layoutTitle.setExtraTextVisible(true);

        // Opening the page and pull-to-refresh both go through clearUnread.
        presenter.clearUnread();

        //启动刷新
        ptr.startRefreshing();
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

                // An item count of 0 or 1 counts as no messages: it shows a toast and skips the
                // dialog. A null adapter still opens the dialog.
                if ((adapter != null && adapter.getItemCount() <= 1)) {
                    ToastUtils.show("暂时没有消息哦~");
                    return;
                }

                //清空
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button clears anything. The cancel listener just lets
                        // the dialog close.
                        presenter.clearHistory();
                    }
                };
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                DialogFactory.createTwoButtonTextDialog(fragmentHost,
                        "删除之后将不可恢复，是否删除？", "确定", "取消", confirmListener, cancelListener).show();

            }
        });

        //初始化recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentHost);
        rcv.setLayoutManager(linearLayoutManager);
        // The divider uses a light color and a height of 0.5dp, rounded to pixels. The third
        // argument is 15dp in pixels.
        rcv.addItemDecoration(new DividerDecoration(Color.parseColor("#f2f2fe"), DensityUtils.dpToPxRounded(fragmentHost,0.5f), DensityUtils.dpToPx(fragmentHost,15)));
        adapter = new DynamicMsgAdapter(new ArrayList<>());
        rcv.setAdapter(adapter);

        //下拉刷新事件
        ptr.setOnYbbRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.clearUnread();
            }
        });

        //加载更多设置
        adapter.openLoadAnimation(new com.chad.library.adapter.base.animation.AlphaInAnimation());
        // Passing rcv lets the adapter watch this list for reaching the end. When it does,
        // presenter.refresh fetches the next page.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.refresh();
            }
        }, rcv);
    }

    /**
     * Shows the empty state ("no messages yet") and its image. It does not change the refresh
     * button's visibility.
     */
    @Override
    public void showLoading() {
        layoutNetworkError.setVisibility(View.VISIBLE);
        tvEmptyText.setText("你还没有消息");
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_mine_dynamic);
    }

    public void hideNetworkError() {

        layoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * Tells the adapter the current load-more request has finished.
     */
    @Override
    public void finishRefresh() {
        adapter.loadMoreComplete();
    }

    /**
     * Stops the pull-to-refresh spinner.
     */
    @Override
    public void finishLoadMore() {
        ptr.stopRefreshing();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_dynamic_msg);
    }

    @Override
    public void showList(RespDynamicMsg t, boolean loadMore) {

        // t must be non-null, because t.msgList is read without a check. A true flag resets the
        // unread count stored under "dynamic_msg_count" in the token-scoped prefs and posts a zero
        // count event for other subscribers. It then replaces the data. If the list is empty, it
        // shows the empty state; otherwise it hides it.
        if (loadMore) {

            MmkvPrefs.init(fragmentHost, AppSettings.getToken()).putInt("dynamic_msg_count", 0);
            EventBus.getDefault().post(new EventDynamicMsgCount(0));

            hideNetworkError();
            adapter.setNewData(t.msgList);
            finishLoadMore();
            if (CollectionUtils.isNullOrEmpty(t.msgList)) {
                showLoading();
            } else {
                hideNetworkError();
            }


        } else {
            // An empty or null page adds nothing, but the load-more request is still marked
            // finished.
            if (!CollectionUtils.isNullOrEmpty(t.msgList)) {
                adapter.addData((Collection) t.msgList);
            }
            finishRefresh();
        }

        // A page shorter than PAGE_SIZE, or a null list, ends load-more for good. For example, if
        // PAGE_SIZE were 10, a page of 9 would stop further loads, while 10 would allow another.
        if (t.msgList == null || t.msgList.size() < DynamicMessagePresenter.PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        // Redraws the whole list after the data and load-more state have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCleanResult(RespCleanDynamicMsg t) {
        // A successful clear shows a toast and leaves the page, so the emptied list is never
        // shown.
        ToastUtils.show("清空成功");
        finishActivity();
    }

    @Override
    public void showError() {
        hideLoading2();
    }

    /**
     * Returns the host context that the presenter works with.
     */
    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
