/*
 * Hosts two pages of NameCardSelectFragment in a swiper with an underline indicator; the pages
 * differ only in the "type" argument each one receives. initView binds the views, sets two tab
 * labels and wires the back action to finishActivity. initData then builds the fragments, wraps
 * them in a FragmentPagerListAdapter and attaches the indicator starting on page 0. initData needs
 * the views that initView bound.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.NameCardSelectFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NameCardSelectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_name_card_select);
    }

    @Override
    protected void initData() {

        // Page 0 carries type "1" and page 1 carries type "2", and the first and second labels set
        // in initView sit over these pages in that order.
        Fragment friendFragment = new NameCardSelectFragment();
        Bundle bf = new Bundle();
        bf.putString("type", "1");
        // setArguments must run before the fragment is added to a fragment manager, which is why
        // the bundle is attached here, before the adapter receives the list.
        friendFragment.setArguments(bf);
        ((List) fragments).add(friendFragment);

        Fragment attentionContactListFragment = new NameCardSelectFragment();
        Bundle bf1 = new Bundle();
        bf1.putString("type", "2");
        attentionContactListFragment.setArguments(bf1);
        ((List) fragments).add(attentionContactListFragment);

        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);

        mPager.setAdapter(pagerAdapter);

        mIndicator.bindTabLayout(mLayoutIndicatorTab, 4);

        mIndicator.setViewPager(mPager, 0);

        // The listener callbacks below are empty, so a page change has no effect in this activity
        // beyond what the indicator itself draws.
        mIndicator.setOnPageChangeListener(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mTvTitleOne.setText("我的好友");
        mTvTitleTwo.setText("我的关注");
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
