/*
 * Income screen built on MultiTabActivity, filled in through its hooks: the layout with a
 * transparent status bar, two tab titles, an indicator setup and the two matching fragments.
 * initView runs the parent's setup first and then restyles the back icon and the right-hand text.
 * The right-hand text opens the withdraw record on tab 0 and the charm history on tab 1. Which
 * page is open at a given moment is read from the inherited currentIndex.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.graphics.Color;
import android.view.View;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.MultiTabActivity;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MyCharmFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MyInComeFragment;
import com.elnedex.yuebaobao.util.LoginStateManager;

import java.util.List;

/**
 * 收益
 */

public class MineIncomeActivity2 extends MultiTabActivity {
    @Bind(R.id.v_bg_top)
    View vBgTop;

    @Override
    protected void setupLayout() {
        setStatusBarColor(R.color.transparent);
        setContentView(R.layout.activity_mine_income2);
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"宝宝币", "魅力值"};
    }

    @Override
    protected void setupIndicator() {
        // The red-dot argument is 1 when LoginStateManager reports an income dot and -1 otherwise;
        // the other arguments are passed as they stand.
        mIndicator.setupTabs(getTabTitles(), -1, -1, 19, 13, true, false, LoginStateManager.getInstance().hasIncomeDot() ? 1 : -1, true);
    }

    @Override
    protected void setupFragments(List<BaseFragment> fragments) {
        // The order matches getTabTitles, with the coin tab at index 0 and the charm tab at index
        // 1.
        fragments.add(new MyInComeFragment());
        fragments.add(new MyCharmFragment());
    }

    @Override
    protected void initView() {
        // The parent's setup runs first, and the lines below then override its back icon and
        // right-text style.
        super.initView();

        mIvBack.setImageResource(R.mipmap.ic_back_new_white);
        mTvRight.setTextColor(Color.WHITE);
        // The target depends on currentIndex at click time: 0 opens the withdraw record and 1 the
        // charm history; any other value does nothing.
        mTvRight.setOnClickListener((v) -> {
            if (currentIndex == 0) {
                ActivityNavigator.openWithdrawRecord(fragmentHost);
            } else if (currentIndex == 1) {
                ActivityNavigator.openMineCharmHistorySecond(this);
            }
        });

        currentIndex = 0; //显示“提现记录”
        mTvRight.setText("提现记录");
    }
}
