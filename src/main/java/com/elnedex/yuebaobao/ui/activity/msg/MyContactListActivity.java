/*
 * Shows a swiper of three contact lists, with an underline indicator under a row of tab labels.
 * initView binds the views and sets the labels and title actions. initData then builds the
 * attention, fans and friend fragments, gives them to a UserListPagerAdapter and picks the
 * starting page from the "from" intent extra. initData depends on initView having already bound
 * mPager, mIndicator and mLayoutIndicatorTab. The page-change callbacks are required by the
 * listener interface and do nothing here.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.UserListPagerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.AttentionContactListFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.FansContactListFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.FriendContactListFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyContactListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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

    private List<InflatedFragment> fragments = new ArrayList<>();
    private UserListPagerAdapter pagerAdapter;
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_my_contact_list);
    }

    @Override
    protected void initData() {
        // Without the extra, from is -1, so neither branch below fires and the screen opens on
        // page 0; from=2, for example, opens the friend page.
        from = getIntent().getIntExtra("from",-1);

        FriendContactListFragment friendFragment = new FriendContactListFragment();

        AttentionContactListFragment attentionContactListFragment = new AttentionContactListFragment();
        FansContactListFragment fansContactListFragment = new FansContactListFragment();

        // The position in this list is the page index: 0 is attention, 1 is fans and 2 is friends,
        // matching the order of the three labels set in initView.
        fragments.add(attentionContactListFragment);
        fragments.add(fansContactListFragment);
        fragments.add(friendFragment);

        pagerAdapter = new UserListPagerAdapter(getSupportFragmentManager(), fragments);

        mPager.setAdapter(pagerAdapter);

        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        mIndicator.setViewPager(mPager, 0);

        mIndicator.setOnPageChangeListener(this);

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a fragment's view.
        mPager.setOffscreenPageLimit(3);

        // open on the tab requested by the caller
        if(from == 1){
            mIndicator.setViewPager(mPager, 1);
        }else if(from == 2){
            mIndicator.setViewPager(mPager, 2);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The third label is switched to VISIBLE and filled so that all three pages have a tab,
        // and the divider view is hidden.
        mVLine.setVisibility(View.GONE);
        mTvTitleOne.setText("关注");
        mTvTitleTwo.setText("粉丝");
        mTvTitleThree.setVisibility(View.VISIBLE);
        mTvTitleThree.setText("好友");

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                ActivityNavigator.openMyContactList(fragmentHost);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
