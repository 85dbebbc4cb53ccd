/*
 * Shows three list pages for another user in a ViewPager with an underline indicator, labelled
 * 钻石榜, 魅力榜 and 守护榜, and offers a title-bar button that calls setStealthMode for that user.
 * initData reads userId and the starting tab from the Intent and gives each page fragment the same
 * userId. It then asks StealthPresenter for the current status. The presenter answers through
 * showResult, which stores the status, sets the button text and may post an EventRefreshHotList on
 * the EventBus. The button's click handler reads that stored status to pick which mode to send.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventRefreshHotList;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherHotBlackStatus;
import com.elnedex.yuebaobao.presenter.StealthPresenter;
import com.elnedex.yuebaobao.presenter.view.BlackStatusView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.user.OtherCashFragment;
import com.elnedex.yuebaobao.ui.fragment.user.OtherCharmFragment;
import com.elnedex.yuebaobao.ui.fragment.user.OtherGuardFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 他人贡献榜
 ***/
public class OtherHotListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BlackStatusView {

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
     * Page fragments in tab order: index 0 is the cash page, 1 the charm page and 2 the guard
     * page, which matches the three titles set in initData.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String userId;
    private StealthPresenter presenter;
    /**
     * Last status from showResult. It stays 0 until the first reply arrives, and while it is 0 the
     * extra button does nothing.
     */
    private int blackStatus;


    /**
     * Writes to the bound TextViews and the pager, so the views must already be bound when this
     * runs.
     */
    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        // The extra is passed to Integer.parseInt below, so a missing or non-numeric value throws
        // NumberFormatException and initData stops there.
        String index = getIntent().getStringExtra("index");
        mTvTitleOne.setText("钻石榜");
        mTvTitleTwo.setText("魅力榜");
        mTvTitleThree.setText("守护榜");
        Fragment cashFragment = new OtherCashFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("userId", userId);
        cashFragment.setArguments(bundle0);
        Fragment charmFragment = new OtherCharmFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userId", userId);
        charmFragment.setArguments(bundle1);
        Fragment guardFragment = new OtherGuardFragment();

        Bundle bundle2 = new Bundle();
        bundle2.putString("userId", userId);
        guardFragment.setArguments(bundle2);
        ((List) fragments).add(cashFragment);
        ((List) fragments).add(charmFragment);
        ((List) fragments).add(guardFragment);

        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter<>(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        // Declares three tabs, which must equal the number of fragments added above.
        mIndicator.setTabLayout(mLayoutIndicatorTab, 3);
        mIndicator.setViewPager(mPager, Integer.parseInt(index));
        mIndicator.setOnPageChangeListener(this);

        presenter = new StealthPresenter();
        presenter.attachView(this);

        // The result comes back asynchronously through showResult.
        presenter.queryBlackStatus(userId);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mVLine.setVisibility(View.GONE);
        mLayoutTitle.setTitleText("Ta的贡献榜");
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
                // Sends the opposite of the current status: 1 sends 2 and 2 sends 1. The list does
                // not change here; it waits for the presenter's next showResult.
                if (blackStatus == 1) {
                    presenter.setStealthMode(userId, 2);
                } else if (blackStatus == 2) {
                    presenter.setStealthMode(userId, 1);
                }
            }
        });
        mTvTitleThree.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_other_hot_list);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(RespOtherHotBlackStatus respOtherHotBlackStatus) {
        // Status 1 shows 关闭隐身 and status 2 shows 开启隐身. Any other value leaves the text unchanged
        // but is still stored.
        blackStatus = respOtherHotBlackStatus.status;
        if (blackStatus == 1) {
            mLayoutTitle.setExtraText("关闭隐身", null);
        } else if (blackStatus == 2) {
            mLayoutTitle.setExtraText("开启隐身", null);
        }
        // Tells the page fragments, through the EventBus, that the lists may need reloading after
        // a change.
        if (respOtherHotBlackStatus.refresh) {
            EventBus.getDefault().post(new EventRefreshHotList());
        }

    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
