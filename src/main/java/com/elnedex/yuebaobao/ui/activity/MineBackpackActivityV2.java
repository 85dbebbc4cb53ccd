/*
 * Shows the user's backpack of identity and prop items in a paged list with pull-to-refresh, a
 * type filter in the title bar, and a recommendation area when the backpack is empty. A
 * BackpackPresenter does the loading and calls back through the BackpackV2View methods. showList
 * replaces or extends the adapter's data, decides whether more pages can load, and switches
 * between the list, empty and network-error views. initView binds the views and builds the
 * adapter; initData then creates the presenter, hooks refresh and load-more to it and starts the
 * first refresh, so initView must run first.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackV2;
import com.elnedex.yuebaobao.presenter.BackpackPresenter;
import com.elnedex.yuebaobao.presenter.view.BackpackV2View;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.MineBackpackAdapterV2;
import com.elnedex.yuebaobao.ui.adapter.MineBackpackRecommendAdapterV2;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.dialog.CommonFilterDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的背包页面
 */
public class MineBackpackActivityV2
        extends BaseActivity
        implements BackpackV2View, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    YbbRefreshLayout refreshLayout;
    /**
     * Built in initView over dataList; initData, the action callbacks and showList all assume it
     * already exists.
     */
    private MineBackpackAdapterV2 adapter;
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;

    /**
     * Created in initData, so a callback that fires before then would find it null; onAmIdAction
     * checks for that.
     */
    private BackpackPresenter presenter;

    @Bind(R.id.recommendRv)
    RecyclerView mRecommendRv;
    @Bind(R.id.imageSingle)
    ImageView mImageSingle;
    @Bind(R.id.ivSingle)
    ImageView mIvSingle;
    @Bind(R.id.recommendSingle)
    LinearLayout mRecommendSingle;
    @Bind(R.id.otherLin)
    LinearLayout mOtherLin;
    @Bind(R.id.empty)
    LinearLayout mEmpty;

    // 当前已经选中的位置索引
    int selectedPosition;
    /**
     * Starts empty in the constructor, so the adapter built in initView always gets a list; later
     * data goes through the adapter's setData and addData.
     */
    private List<Object> dataList;
    /**
     * Prop type categories from the last refresh response that had any. It stays null until then,
     * and the filter button does nothing while it is null or empty.
     */
    private List<RespBackpackV2.PropgiftTypeListBean> propTypeList;

    public MineBackpackActivityV2() {
        this.dataList = new ArrayList<>();
    }

    /**
     * Hides the whole empty area, recommendations included; showRecommend makes it visible again.
     */
    private void hideEmptyView() {
        mEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The presenter must exist before the refresh and load-more hooks below, since both call
        // into it.
        presenter = new BackpackPresenter();
        presenter.setView(this);

        refreshLayout.setOnRefreshListener(this);

        // Footer the adapter shows for load more, with a light grey no-more message.
        FooterView view = new FooterView(this);
        view.setNoMoreText("暂无更多内容");
        view.setNoMoreTextViewColor(Color.parseColor("#e0e0e0"));
        adapter.setLoadMoreView(view);
        // Reaching the end of the list asks presenter.loadBackpack for more items; enableLoadMore
        // and disableLoadMore in showList decide whether this can fire again.
        adapter.setLoadMoreListener(
                new BaseRecyclerAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RecyclerView rv) {
                        presenter.loadBackpack();
                    }
                });

        // 直接走刷新流程
        refreshLayout.startRefreshing();
        // Shows the spinner, then calls onRefresh directly, so the first page loads without a pull
        // gesture.
        onRefresh();
    }

    @Override
    protected void initView() {
        // Binding must come before any bound field below is used; it relies on the layout set in
        // onCreate.
        ButterKnife.bind(this);

        setTitleBarColor();

        title.setOnActionClickListener(
                new TitleView.ActionClickListener() {
                    @Override
                    public void onBackClick(View view) {
                        finish();
                    }

                    @Override
                    public void onExtraClick(View view) {

                        // There is nothing to filter until a refresh response has supplied type
                        // categories.
                        if (CollectionUtils.isNullOrEmpty(propTypeList)) {
                            return;
                        }
                        List<String> typeTitles = new ArrayList<>(propTypeList.size() + 1);
                        RespBackpackV2.PropgiftTypeListBean item;
                        // The update clause adds the name after each next(), so the titles follow
                        // propTypeList order, one per type.
                        for (Iterator iterator = propTypeList.iterator(); iterator.hasNext(); typeTitles.add(item.getTypeName())) {
                            item = (RespBackpackV2.PropgiftTypeListBean) iterator.next();
                        }

                        // "全部" (all) is appended last, so its index equals propTypeList.size().
                        typeTitles.add("全部");
                        DialogFactory.createFilterDialog(
                                typeTitles,
                                new CommonFilterDialog.ItemSelectListener() {
                                    @Override
                                    public void onItemSelected(int itemId) {
                                        refreshLayout.startRefreshing();
                                        // Indices below the type count use that type's id as the
                                        // keyword, and the last index clears it. For example, with
                                        // 3 types, item 1 filters by the second type, and item 3
                                        // (全部) sends an empty keyword.
                                        if (itemId < propTypeList.size()) {
                                            presenter.setKeyword(propTypeList.get(itemId).getId());
                                        } else {
                                            presenter.setKeyword("");
                                        }
                                    }
                                })
                                .show(getSupportFragmentManager(), "filter");
                    }
                });

        // 正常加载商品
        adapter = new MineBackpackAdapterV2(this, dataList);
        // The adapter reports two actions: a use request that carries the item's amId, and the
        // position of the item the user picked.
        adapter.setListener(
                new MineBackpackAdapterV2.OnPropActionListener() {
                    @Override
                    public void onAmIdAction(String amId) {
                        if (presenter != null) {
                            presenter.usePropItem(amId);
                        }
                    }

                    @Override
                    public void onPositionAction(int position) {
                        // Remembers the last position the adapter reported.
                        selectedPosition = position;
                    }
                });

        // A vertical linear list holds both identity and prop rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the empty area and fills its recommendation block. With no recommendations the block
     * is hidden; two or more go in a two-column grid; exactly one is shown as a single banner
     * built from two images.
     */
    public void showRecommend(final List<RespBackpackV2.Recommend> recommends) {
        mEmpty.setVisibility(View.VISIBLE);
        if (CollectionUtils.isNullOrEmpty(recommends)) {
            mOtherLin.setVisibility(View.GONE);
        } else {
            if (recommends.size() > 1) {
                mRecommendRv.setVisibility(View.VISIBLE);
                // The layout manager and adapter are rebuilt on each call, so a later refresh
                // replaces the earlier recommendations.
                mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
                BaseDataAdapter recommendAdapter = new MineBackpackRecommendAdapterV2(fragmentHost, recommends);
                mRecommendRv.setAdapter(recommendAdapter);
                recommendAdapter.setOnItemClickListener(
                        new BaseDataAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, int viewType) {
                                // The position indexes the same list handed to the adapter, so it
                                // maps straight to a recommendation.
                                RespBackpackV2.Recommend recommend = recommends.get(position);
                                jumpToRecommend(recommend);
                            }
                        });
            } else {
                mRecommendSingle.setVisibility(View.VISIBLE);
                final RespBackpackV2.Recommend recommend = recommends.get(0);
                // Both images come from one recommendation: imgPath in its big-image URL form, and
                // image at original size. Each shows a default placeholder while loading.
                GlideApp.with(this).load(ImageUrlUtils.toBigImageUrl(recommend.imgPath, true)).placeholder(R.drawable.icon_image_load_default).into(mImageSingle);
                GlideApp.with(this).load(ImageUrlUtils.resolveImageUrl(recommend.image, ImageConfig.ImageStyle.SIZE_ORIGINAL)).placeholder(R.drawable.icon_image_load_default).into(mIvSingle);
                mRecommendSingle.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpToRecommend(recommend);
                            }
                        });
            }
        }
    }

    public void showNetworkError() {
        // Swaps the list for the error layout. hideNetworkError swaps it back.
        recyclerView.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);

        // The empty-state text, image and button are reused for the error message and its retry
        // action.
        mTvEmptyText.setText("当前网络异常");
        mIvEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
        mBtnNetworkRefresh.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setText("重试");
        mBtnNetworkRefresh.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry follows the same path as the first load: the spinner turns on,
                        // then a refresh request goes out.
                        refreshLayout.startRefreshing();
                        onRefresh();
                    }
                });
    }

    /**
     * Called at the start of every refresh result, so a successful reload clears an earlier error.
     */
    public void hideNetworkError() {
        recyclerView.setVisibility(View.VISIBLE);
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    /**
     * Maps the view callback onto the base class's hideLoading2; hideEmpty below maps to
     * showLoading3 the same way.
     */
    @Override
    public void showEmpty() {
        hideLoading2();
    }

    @Override
    public void hideEmpty() {
        showLoading3();
    }

    @Override
    public void search(String id) {
        ToastUtils.show("使用成功");
        adapter.removeByAmId(id);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void finishLoadMore() {
        adapter.resetLoadState();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.stopRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mine_backpack);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes by skipType. 1 opens content as a web page titled with title; 2 and 4 open the score
     * center with arguments 1 and 0; 3 opens diamond recharge. Any other value does nothing.
     */
    private void jumpToRecommend(RespBackpackV2.Recommend recommend) {
        switch (recommend.skipType) {
            case 1:
                ActivityNavigator.openHtmlWebViewNoFullscreen(this, recommend.content, recommend.title);
                break;
            case 2:
                ActivityNavigator.openScoreCenter(this, 1);
                break;
            case 3:
                ActivityNavigator.openDiamondRecharge(fragmentHost, "我的背包", "浏览", "");
                break;
            case 4:
                ActivityNavigator.openScoreCenter(this, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showList(RespBackpackV2 resp, boolean isRefreshMode) {
        if (isRefreshMode) {

            // 加载完成, 显示商品
            hideNetworkError();
            hideEmptyView();

            List<Object> newDataList = new ArrayList<>();
            newDataList.addAll(resp.getIdentityList());
            newDataList.addAll(resp.getPropList());
            adapter.setData(newDataList);
            finishRefresh();
            // Recommendations appear only when both lists are empty; by then the list adapter
            // already holds an empty list.
            if (CollectionUtils.isNullOrEmpty(resp.getPropList())
                    && CollectionUtils.isNullOrEmpty(resp.getIdentityList())) {
                showRecommend(resp.getPackgeBannerList());
            }
            // An empty or missing type list leaves the previous types and the filter icon in
            // place.
            if (!CollectionUtils.isNullOrEmpty(resp.getPropGiftTypeList())) {
                this.propTypeList = resp.getPropGiftTypeList();
                title.setExtraDrawable(R.mipmap.icon_backpack_filt);
            }
        } else {
            adapter.addData(resp.getPropList());
            finishLoadMore();
        }

        // 设置加载更多
        if (resp.getPropList().size() < presenter.pageSize) {
            adapter.disableLoadMore();
        } else {
            adapter.enableLoadMore();
        }

        adapter.addPlaceholders();
    }

    @Override
    public android.content.Context getContext2() {
        return fragmentHost;
    }
}
