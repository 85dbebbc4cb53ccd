/*
 * Shows a two-tab wallet screen on top of MultiTabActivity. Tab 0 holds MyDiamondFragment and tab
 * 1 holds MyGoldFragment, and getTabTitles and setupFragments both keep that order. setupIndicator
 * builds the tab strip from the same titles, so a tab's title, its fragment and the currentIndex
 * checks in the title-bar action all share one index. The right title-bar text opens a detail list
 * that depends on the current tab, and onPageChanged resets that text on each page switch.
 * onPostCreate reads the "type" extra and either jumps to a page after the first layout or records
 * behaviour data from the intent.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.LoginStateManager;
import com.elnedex.yuebaobao.ui.activity.MultiTabActivity;
import com.elnedex.yuebaobao.ui.fragment.user.MyDiamondFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MyGoldFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.UIUtil;
import net.lucode.hackware.magicindicator.navigator.CommonNavigator;
import net.lucode.hackware.magicindicator.navigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.titles.IPagerTitleView;
import net.lucode.hackware.magicindicator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.titles.badge.BadgeRule;

/**
 * 我的钱包：钻石 金币
 */

public class MyWalletActivity extends MultiTabActivity {

    /**
     * Copies the four behaviour extras into the behaviour fields and saves them locally only when
     * at least one of them is non-empty. With a null intent the fields keep whatever values they
     * already held. onPostCreate calls this only when type is "diamond".
     */
    private void reportIntentBehavior() {
        Intent it = getIntent();
        if (it != null) {
            behaviorLocation = it.getStringExtra("behavior_location");
            behaviorFrom = it.getStringExtra("behavior_from");
            behaviorAction = it.getStringExtra("behavior_action");
            behaviorParam = it.getStringExtra("behavior_param");
        }

        if (!TextUtils.isEmpty(behaviorLocation) || !TextUtils.isEmpty(behaviorFrom) || !TextUtils.isEmpty(behaviorAction) || !TextUtils.isEmpty(behaviorParam)) {
            UserApi.saveBehaviorLocally(behaviorLocation, behaviorFrom, behaviorAction, behaviorParam);
        }
    }

    @Override
    protected void setupIndicator() {

        // The titles are read once and captured by the adapter, so getCount and getTitleView index
        // the same array.
        final String[] titles = getTabTitles();

        // 切换时的滚动条
        CommonNavigator navigator = new CommonNavigator(fragmentHost);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // The scaling title is wrapped in the badge title view so that a dot can be
                // anchored to its top-right corner.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setNormalColor(0xFF666666);
                simplePagerTitleView.setSelectedColor(0xFF333333);
                // Text is set at size 19 and unselected tabs shrink to 13/19, about 0.68, so they
                // look like size-13 text while the selected tab shows at the full 19.
                simplePagerTitleView.setMinScale((float) 13 / 19);
                if (true) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                }

                // Tapping a title moves the pager to that title's index; nothing happens while the
                // pager is null.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);


                // 右上角红点
                badgePagerTitleView.setAutoCancelBadge(false);
                // Auto-cancel starts off and is switched on only when a dot view is attached, so
                // only a tab that actually has a dot clears it on selection.
                if (index == 2 && LoginStateManager.getInstance().shouldShowRedDot()) {
                    View sView = LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                    // The dot layout is sized 8 by 8 dp, converted to pixels for this context.
                    sView.setLayoutParams(new FrameLayout.LayoutParams(UIUtil.dip2px(context, 8f), UIUtil.dip2px
                            (context, 8f)));
                    badgePagerTitleView.setBadgeView(sView);
                    badgePagerTitleView.setAutoCancelBadge(true);
                }
                // Places the badge 3 dp left of the title content's right edge and level with the
                // content's top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 3f)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (true) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    // The line is 4 dp tall and 10 dp wide, and the 2 dp corner radius is half the
                    // height, which gives it fully rounded ends.
                    indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
                    indicator.setLineWidth(UIUtil.dip2px(context, 10.0D));
                    indicator.setYOffset(10.0F);
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2.0D));
                    indicator.setColors(Color.parseColor("#FF310F"));
                    return indicator;
                }
                return null;
            }
        });
        // Hands the navigator to the indicator, which gets its titles and line from the adapter
        // callbacks above.
        mIndicator.setNavigator(navigator);
    }

    @Override
    protected void setupFragments(List<BaseFragment> fragments) {
        // The fragment order must match getTabTitles: index 0 is diamonds and index 1 is gold.
        fragments.add(new MyDiamondFragment());
        fragments.add(new MyGoldFragment());
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void setupTitleBarAction() {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("查看明细");
        // The action is chosen from currentIndex at click time. Index 0 sets the pending-from flag
        // before opening the recharge list, index 1 opens the integral list with argument 1, and
        // any other index does nothing.
        mTvRight.setOnClickListener(v -> {
            if (this.currentIndex == 0) {
                ActivityNavigator.setPendingFrom(true, 1);
                ActivityNavigator.openMeRechargeList(fragmentHost);
            } else if (this.currentIndex == 1) {
                ActivityNavigator.openIntegralList(fragmentHost, 1);
            }
        });
    }

    @Override
    protected String[] getTabTitles() {
        // Splitting the fixed string on commas yields {"钻石", "金币"}, two titles in tab order.
        StringBuilder sb = new StringBuilder();
        sb.append("钻石,金币");
        return sb.toString().split(",");
    }

    @Override
    protected void onPageChanged(int selectPosition) {
        // Tabs 0 and 1 both show "查看明细", which matches the click action in setupTitleBarAction;
        // unknown positions clear the text.
        switch (selectPosition) {
            case 0:
            case 1: {
                mTvRight.setText("查看明细");
                break;
            }
            case 2:
                mTvRight.setText("兑换");
                break;
            default:
                mTvRight.setText("");
                break;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            if (TextUtils.equals(type, "voucher")) {
                // The listener waits for the content view's first layout pass and removes itself
                // so it runs once. It then switches the page without animation.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mViewPager.setCurrentItem(2, false);
                    }
                });
            } else if (TextUtils.equals(type, "diamond")) {
                reportIntentBehavior();
            }
        }
    }
}
