/*
 * Shows the user's backpack as one pager page per item category, or a recommendation area when the
 * response has no category list. initView binds the views and attaches a new PresenterBackpack to
 * this activity, and initData asks the presenter to load. The response arrives in showResult,
 * which either builds the pager and tabs or passes the banner list to showRecommendList.
 * Recommendations appear as a two-column grid or as a single card, and tapping one goes through
 * jumpToRecommend, which picks a destination from skipType.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.google.android.material.tabs.TabLayout;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.presenter.PresenterBackpack;
import com.elnedex.yuebaobao.presenter.view.BackpackView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.MineBackpackRecommendAdapter;
import com.elnedex.yuebaobao.ui.adapter.MineBackpackPagerAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.fragment.user.MineBackpackFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBackpackActivity extends BaseActivity implements BackpackView {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.recommendRv)
    RecyclerView mRecommendRv;
    @Bind(R.id.empty)
    LinearLayout mEmpty;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.place)
    View space;
    @Bind(R.id.recommendSingle)
    LinearLayout mRecommendSingle;
    @Bind(R.id.imageSingle)
    ImageView mImageSingle;
    @Bind(R.id.ivSingle)
    ImageView mIvSingle;
    @Bind(R.id.otherLin)
    LinearLayout otherLin;

    /**
     * Categories from the latest response; pagerAdapter, backpackFragments and tabTitles are built
     * from the first non-null list only.
     */
    private List<RespBackpack.Backpack> backpackList;
    private MineBackpackPagerAdapter pagerAdapter;
    private List<MineBackpackFragment> backpackFragments;
    private List<String> tabTitles;
    private PresenterBackpack presenter;


    @Override
    protected void initData() {
        presenter.loadBackpack();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new PresenterBackpack();
        presenter.attachView(this);

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
            onBackPressed();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_mine_backpack);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(RespBackpack response) {
        backpackList = response.propList;
        // Only a null list switches to recommendations. An empty list still takes the pager path
        // and produces no pages.
        if (backpackList == null) {
            showRecommendList(response.packgeBannerList);
            return;
        }
        mVp.setVisibility(View.VISIBLE);
        // The adapter is created once, and later responses reuse it with its original fragments
        // and titles even if the list has changed.
        if (pagerAdapter == null) {
            backpackFragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            for (int i = 0; i < backpackList.size(); i++) {
                MineBackpackFragment backpackFragment = new MineBackpackFragment();
                Bundle args = new Bundle();
                // Each page gets its Backpack entry under the key "prop", and its tab title is
                // that entry's typeName.
                args.putSerializable("prop", backpackList.get(i));
                backpackFragment.setArguments(args);
                backpackFragments.add(backpackFragment);
                tabTitles.add(backpackList.get(i).typeName);
            }
            pagerAdapter = new MineBackpackPagerAdapter(getSupportFragmentManager(), backpackFragments, tabTitles);
        }
        mVp.setAdapter(pagerAdapter);
        // Tabs are attached only for two or more categories. With zero or one, the spacer's height
        // is set to 30 pixels instead; for example, a single category shows one page and the tab
        // strip is never set up.
        if (backpackList.size() > 1) {
            mTab.setVisibility(View.VISIBLE);
            mTab.setupWithViewPager(mVp);
        } else {
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            layoutParams.height = 30;
            space.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void showRecommendList(final List<RespBackpack.Recommend> recommends) {
        mEmpty.setVisibility(View.VISIBLE);
        // mEmpty is shown in every case, and a null or empty list also hides otherLin, leaving no
        // recommendation content.
        if (CollectionUtils.isNullOrEmpty(recommends)) {
            otherLin.setVisibility(View.GONE);
            return;
        }
        // Two or more items go into a two-column grid, and exactly one uses the single card.
        if (recommends.size() > 1) {
            mRecommendRv.setVisibility(View.VISIBLE);
            mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
            MineBackpackRecommendAdapter adapter = new MineBackpackRecommendAdapter(fragmentHost, recommends);
            mRecommendRv.setAdapter(adapter);

            adapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int itemViewType) {
                    // The clicked position indexes the same list that was given to the adapter.
                    RespBackpack.Recommend recommend = recommends.get(position);
                    jumpToRecommend(recommend);
                }
            });
        } else {
            mRecommendSingle.setVisibility(View.VISIBLE);
            final RespBackpack.Recommend recommend = recommends.get(0);
            // The card loads imgPath as a big image into mImageSingle and image at original size
            // into mIvSingle, each with a placeholder while it loads.
            GlideApp.with(this)
                    .load(ImageUrlUtils.toBigImageUrl(recommend.imgPath, true))
                    .placeholder(R.drawable.icon_image_load_default)
                    .into(mImageSingle);
            GlideApp.with(this)
                    .load(ImageUrlUtils.resolveImageUrl(recommend.image, ImageConfig.ImageStyle.SIZE_ORIGINAL))
                    .placeholder(R.drawable.icon_image_load_default)
                    .into(mIvSingle);
            mRecommendSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToRecommend(recommend);
                }
            });
        }
    }

    /**
     * The loading and empty callbacks delegate to the inherited helpers hideLoading2 and
     * showLoading3.
     */
    @Override
    public void hideLoading() {
        this.hideLoading2();
    }

    @Override
    public void showEmpty() {
        this.showLoading3();
    }

    //跳转到推荐不同类型
    private void jumpToRecommend(RespBackpack.Recommend recommend) {
        // skipType 1 opens a web page from content and title, 2 and 4 open the score center with 1
        // and 0, and 3 opens diamond recharge with fixed source labels; any other value does
        // nothing.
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
        }
    }

    /**
     * Returns fragmentHost as this view's context.
     */
    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
