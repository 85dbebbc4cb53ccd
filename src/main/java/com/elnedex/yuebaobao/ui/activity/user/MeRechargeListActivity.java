/*
 * Shows recharge and consume history as two pages of a ViewPager under a tab indicator, with a
 * filter icon in the title bar. initData reads the "from" extra into fromType, hands it to both
 * history fragments and attaches the pager to the indicator. onPageSelected records the page in
 * currentPage and shows or hides the filter icon. Tapping the icon builds a filter menu for the
 * current page, and the chosen id is posted on the default EventBus as an EventRecharge or an
 * EventConsume.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventConsume;
import com.elnedex.yuebaobao.eventbus.EventRecharge;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.RechargeConsumePagerAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.fragment.recharge.ConsumeHistoryFragment;
import com.elnedex.yuebaobao.ui.fragment.recharge.RechargeHistoryFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;
import com.elnedex.yuebaobao.ui.widget.pop.IOSItemMenuPopWindowV2;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeRechargeListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.tv_title_one)
    TextView tvTitleOne;
    @Bind(R.id.tv_title_two)
    TextView tvTitleTwo;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    UnderlinePageIndicator indicator;
    @Bind(R.id.layout_indicator_tab)
    LinearLayout layoutIndicatorTab;
    /**
     * Value of the "from" extra, 0 when it is absent; it decides whether the consume page offers a
     * filter.
     */
    private int fromType;

    /**
     * Holds the recharge fragment at index 0 and the consume fragment at index 1, which are the
     * page positions that currentPage is compared against.
     */
    private List<InflatedFragment> fragments = new ArrayList<>();
    private int currentPage = 0;  // 当前页面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_me_recharge_history);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //设置标题栏右侧为筛选框
        layoutTitle.setExtraDrawable(R.drawable.selector_ic_screen);

        // Back finishes the screen, and the extra icon opens the filter menu for whichever page is
        // current.
        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                showFilterMenu();
            }
        });

    }

    /**
     * 筛选弹框
     */
    private void showFilterMenu() {
        // The recharge tab always has a filter menu; the consume tab has one only when fromType is
        // 1, and for any other value the method returns without showing anything.
        IOSItemMenuPopWindowV2 menuPopWindow;
        if (currentPage == 0) {  // 充值
            menuPopWindow = new IOSItemMenuPopWindowV2(fragmentHost, AppUtils2.getRefundFilters());
        } else {
            if (fromType == 1) {
                menuPopWindow = new IOSItemMenuPopWindowV2(fragmentHost, AppUtils2.getOrderIncomeFilters());
            } else {
                menuPopWindow = null;
            }
        }

        // A null menu means this page has no filter, so nothing is shown and popupWindow keeps its
        // previous value.
        if (menuPopWindow == null) return;
        // Alpha 0 makes the popup's background drawable fully transparent.
        menuPopWindow.getBackground().setAlpha(0);
        menuPopWindow.setCallback(new OnItemSelectListener<Integer>() {
            @Override
            public void onItemSelected(Integer id) {
                // currentPage is read when the item is chosen, so page 0 posts an EventRecharge
                // and any other page posts an EventConsume.
                if (currentPage == 0) {
                    EventRecharge recharge = new EventRecharge();
                    recharge.type = id;
                    EventBus.getDefault().post(recharge);
                } else {
                    EventConsume consume = new EventConsume();
                    consume.type = id;
                    EventBus.getDefault().post(consume);
                }

            }
        });
        menuPopWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Keeps the menu that was shown in the inherited popupWindow field.
        popupWindow = menuPopWindow;
    }

    @Override
    protected void initData() {
        fromType = getIntent().getIntExtra("from", 0);
        tvTitleOne.setText("充值");
        tvTitleTwo.setText("消费");
        // A single Bundle carrying fromType is shared as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("from", fromType);
        RechargeHistoryFragment recharge = new RechargeHistoryFragment();
        recharge.setArguments(bundle);
        fragments.add(recharge);
        ConsumeHistoryFragment consume = new ConsumeHistoryFragment();
        consume.setArguments(bundle);
        fragments.add(consume);
        RechargeConsumePagerAdapter adapter = new RechargeConsumePagerAdapter(getSupportFragmentManager(),
                fragments);
        pager.setAdapter(adapter);

        // The indicator gets the tab layout and the pager, and this activity is registered as the
        // indicator's page-change listener rather than the pager's.
        indicator.setIndicatorView(layoutIndicatorTab);
        indicator.bindViewPader(pager, 0);
        indicator.setOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // On the consume page the filter icon shows unless fromType is 0, and the recharge page
        // always shows it. For example, fromType 1 on page 1 shows the icon.
        if (currentPage == 1) {  // 消费
            if (fromType == 0) {
                layoutTitle.setExtraImageVisible(false);
            } else {
                layoutTitle.setExtraImageVisible(true);
            }
        } else {
            layoutTitle.setExtraImageVisible(true);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
