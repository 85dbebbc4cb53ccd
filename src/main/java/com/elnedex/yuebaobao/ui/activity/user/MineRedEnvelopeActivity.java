/*
 * Shows the user's gifts on two swipeable tabs, a diamond-gift page and a gold-coin-gift page,
 * with a title-bar menu that filters them. initView binds the views, fills the tab titles and
 * builds the two fragments. It then links the ViewPager, the underline indicator and this activity
 * as page listener, starting on the tab given by the "position" extra. onPageSelected keeps
 * currentTab in step with the visible page. The menu reads currentTab to post an EventGiftType on
 * the default EventBus instead of calling the fragments directly.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventGiftType;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineDiamondGiftFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineScoreGiftFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;
import com.elnedex.yuebaobao.ui.widget.pop.ItemMenuPopWindow;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的红包
 */
public class MineRedEnvelopeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Index of the visible tab: 0 for the diamond page and 1 for the coin page, matching the order
     * in which initView adds the fragments.
     */
    private int currentTab = 0;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_title_one)
    TextView mTvTitleOne;
    @Bind(R.id.tv_title_two)
    TextView mTvTitleTwo;
    @Bind(R.id.tv_title_three)
    TextView mTvTitleThree;
    @Bind(R.id.layout_indicator_tab)
    LinearLayout mLayoutIndicatorTab;
    @Bind(R.id.v_line)
    View mVLine;
    @Bind(R.id.indicator)
    UnderlinePageIndicator mIndicator;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @Bind(R.id.indicator_viewpager)
    LinearLayout mLlIndicatorViewPager;
    /**
     * Order matters here: index 0 is the diamond fragment and index 1 the coin fragment, which
     * currentTab and the menu rely on.
     */
    private List<BaseFragment> pageFragments = new ArrayList<>();

    /**
     * Taken from the "from" extra; it is -1 when the extra is absent.
     */
    private int sourceFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_other_profile_red_envelope);
    }

    @Override
    protected void initData() {
        sourceFrom = getIntent().getIntExtra("from", -1);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The bottom bar is hidden, and the indicator container's bottom margin is set to 0 dp to
        // match.
        mRlBottom.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlIndicatorViewPager.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dpToPx(this, 0);
        mLlIndicatorViewPager.setLayoutParams(layoutParams);
        // Shows the title bar's extra image, whose click opens the gift type menu.
        mLayoutTitle.setExtraImageVisible(true);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                showGiftTypeMenu();
            }
        });
        mTvTitleOne.setText("钻石礼物");
        mTvTitleTwo.setText("金币礼物");
        // Only two tabs are filled; mVLine is hidden and mTvTitleThree gets no text.
        mVLine.setVisibility(View.GONE);
        pageFragments.add(new MineDiamondGiftFragment());
        pageFragments.add(new MineScoreGiftFragment());
        // The "position" extra picks the starting tab and defaults to 0. currentTab starts from
        // it and then changes in onPageSelected.
        int currentItem = getIntent().getIntExtra("position", 0);
        currentTab = currentItem;
        FragmentPagerListAdapter<BaseFragment> adapter = new FragmentPagerListAdapter<>(getSupportFragmentManager(), pageFragments);
        mPager.setAdapter(adapter);
        // The indicator is given the tab layout and the pager and opens at currentItem; this
        // activity is registered with the indicator, not the pager, for page changes.
        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        mIndicator.setViewPager(mPager, currentItem);
        mIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void showGiftTypeMenu() {
        // Menu positions 0, 1 and 2 are the three labels in this array, and onItemSelected
        // receives that position.
        ItemMenuPopWindow itemMenuPopWindow = new ItemMenuPopWindow(fragmentHost, new String[]{"全部", "送出", "收到"});
        itemMenuPopWindow.getBackground().setAlpha(0);
        itemMenuPopWindow.setOnItemSelectListener(new OnItemSelectListener<Integer>() {
            @Override
            public void onItemSelected(Integer index) {
                EventGiftType eventGiftType = new EventGiftType();

                // Each case sets type from the current tab (0 on the first tab, 1 on the second)
                // and sets giftType from the menu position in reverse: 0 gives 2, 1 gives 1 and 2
                // gives 0. For example, choosing the third label on the coin tab posts type 1 and
                // giftType 0. An index outside 0 to 2 posts nothing.
                switch (index) {
                    case 0:
                        if (currentTab == 0) {
                            eventGiftType.type = 0;
                            eventGiftType.giftType = 2;
                        } else {
                            eventGiftType.type = 1;
                            eventGiftType.giftType = 2;
                        }
                        EventBus.getDefault().post(eventGiftType);
                        break;
                    case 1:
                        if (currentTab == 0) {
                            //钻石礼物
                            eventGiftType.type = 0;
                            eventGiftType.giftType = 1;
                        } else {
                            //金币礼物
                            eventGiftType.type = 1;
                            eventGiftType.giftType = 1;
                        }
                        EventBus.getDefault().post(eventGiftType);
                        break;
                    case 2:
                        if (currentTab == 0) {
                            //钻石礼物
                            eventGiftType.type = 0;
                            eventGiftType.giftType = 0;
                        } else {
                            //金币礼物
                            eventGiftType.type = 1;
                            eventGiftType.giftType = 0;
                        }
                        EventBus.getDefault().post(eventGiftType);
                        break;
                }
            }
        });
        // The menu is anchored at the bottom center of contentView.
        itemMenuPopWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        // Updated on every page change, so the next menu choice is tagged with the tab now shown.
        currentTab = position;
        int from = sourceFrom;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
