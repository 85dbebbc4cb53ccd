/*
 * Shows three ranking lists, diamond, charm and guard, as fragments in a ViewPager under an
 * underline tab indicator. onCreate sets the layout and binds the views. initView hides the
 * divider and sets up the title bar's back and explanation actions from a stored preference.
 * initData builds the fragments and the pager adapter, links the indicator and opens the page
 * named by the intent extra "index". The page-change callbacks are registered through the
 * indicator and have empty bodies.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineCharmFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineGiftContributeFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineGuardFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MineHotListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_title_one)
    TextView mTvTitleOne;
    @Bind(R.id.tv_title_two)
    TextView mTvTitleTwo;
    @Bind(R.id.layout_indicator_tab)
    LinearLayout mLayoutIndicatorTab;
    @Bind(R.id.indicator)
    UnderlinePageIndicator mIndicator;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.tv_title_three)
    TextView mTvTitleThree;
    @Bind(R.id.v_line)
    View mVLine;

    /**
     * The fragment order, diamond, charm, guard, matches the three tab titles set in initData.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_mine_contribute);
        // The views are bound right after setContentView, because binding needs the content view
        // to be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitleOne.setText("钻石榜");
        mTvTitleTwo.setText("魅力榜");
        mTvTitleThree.setText("守护榜");
        fragments.add(new MineGiftContributeFragment());
        fragments.add(new MineCharmFragment());
        fragments.add(new MineGuardFragment());
        FragmentPagerListAdapter<BaseFragment> pagerAdapter = new FragmentPagerListAdapter<>(getSupportFragmentManager(), fragments);
        mPager.setAdapter(pagerAdapter);

        // The tab layout and the number 4 are passed to the indicator as they stand.
        mIndicator.setTabLayout(mLayoutIndicatorTab, 4);
        // The indicator starts at page 0 and then follows the pager when it moves to the requested
        // index; a missing "index" extra keeps page 0.
        mIndicator.setViewPager(mPager, 0);
        mIndicator.setOnPageChangeListener(this);
        mPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        mVLine.setVisibility(View.GONE);
        // The preference is read once here; the same value both shows the title's extra text and
        // decides whether a tap on it opens the explanation page.
        boolean isExplain = AppPrefs.getBoolean("personageContributionXxplain", false);

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                // Without the flag the tap does nothing; the extra text is also hidden then by
                // setExtraTextVisible below.
                if (isExplain) {
                    ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, AgreementUrls.getContributionExplainUrl(), "说明");
                }
            }
        });
        mLayoutTitle.setExtraTextVisible(isExplain);
        mTvTitleThree.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
