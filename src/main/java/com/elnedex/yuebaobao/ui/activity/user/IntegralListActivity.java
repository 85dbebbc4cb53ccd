/*
 * Hosts a two-page ViewPager of fragments with an underline indicator tied to a tab row, and a
 * title bar whose back action closes the screen. The annotated fields are filled by ButterKnife,
 * and initData needs them: it builds the fragment list, wraps it in FragmentPagerListAdapter and
 * hands the pager to the indicator. The opening page comes from the intent's "page" extra, so a
 * caller can open the screen on either fragment.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineGetIntergralFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MineUseIntergralFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class IntegralListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.layout_indicator_tab)
    LinearLayout mLayoutIndicatorTab;
    @Bind(R.id.indicator)
    UnderlinePageIndicator mIndicator;
    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Page order follows insertion in initData: index 0 is MineGetIntergralFragment and index 1 is
     * MineUseIntergralFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private int pageIndex;

    @Override
    protected void initData() {
        fragments.add(new MineGetIntergralFragment());
        fragments.add(new MineUseIntergralFragment());

        Intent intent = getIntent();
        if (intent != null) {
            // Stays 0 when there is no intent or no "page" extra; an extra of 1 opens the screen
            // on MineUseIntergralFragment.
            pageIndex = intent.getIntExtra("page", 0);
        }

        // Built only after both fragments are added, so the adapter sees the full list.
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);

        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        // The indicator and the pager both receive pageIndex, so the underline and the visible
        // page start on the same item.
        mIndicator.setViewPager(mPager, pageIndex);
        mIndicator.setOnPageChangeListener(this);
        mPager.setCurrentItem(pageIndex);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Only the back action does anything; the extra action's handler is empty.
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_integralist);
        // Binding follows setContentView because the @Bind views are looked up in the content just
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
