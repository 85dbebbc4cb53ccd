/*
 * Shows a user's received gifts in two swipeable tabs: one fragment for diamond gifts and one for
 * gold-coin gifts. Other users' screens also get a bottom bar that opens a chat to send a gift.
 * initView reads the user id, nickname and avatar from the intent, wires the clicks and builds the
 * pager. initData compares that user id with the stored token to pick the own-gifts or other-user
 * layout, so it relies on initView having run first. For one's own gifts with cached data, a
 * presenter reloads the gifts; showResult then caches both lists in MemoryCache and posts an
 * event.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.eventbus.EventFreshAllGiftView;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftAll;
import com.elnedex.yuebaobao.presenter.PresenterGiftList;
import com.elnedex.yuebaobao.presenter.view.GiftListView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.redpacket.IntegralGiftFragment;
import com.elnedex.yuebaobao.ui.fragment.redpacket.RedGiftFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心红包界面
 */
public class OtherProfileRedEnvelopeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, GiftListView {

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
    @Bind(R.id.v_to_send)
    View mVToSend;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @Bind(R.id.indicator_viewpager)
    LinearLayout mLlIndicatorViewPager;
    /**
     * Filled from intent extras in initView. Any of the three may be null if the launcher omitted
     * that extra.
     */
    private String userId;
    private String userNickName;
    private String userHead;
    /**
     * Tab pages in adapter order: index 0 is the diamond gift fragment, index 1 the gold-coin one.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        // The cast requires the container's parent to be a RelativeLayout. Only bottomMargin is
        // changed below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlIndicatorViewPager
                .getLayoutParams();
        //查看自己的礼物时隐藏底部赠送栏，并在有缓存时刷新礼物列表
        if (TextUtils.equals(AppSettings.getToken(), userId)) {
            mLayoutTitle.setTitleText("收到礼物");
            mRlBottom.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;

            // A reload happens only when at least one of the two cache keys is already present.
            // With neither present, nothing is fetched here.
            if (MemoryCache.contains("otherprofilered_redenvelope")
                    || MemoryCache.contains("otherprofilered_score")) {
                // The presenter is attached to this activity as its GiftListView, so results
                // arrive through methods such as showResult below.
                PresenterGiftList presenterGiftList = new PresenterGiftList();
                presenterGiftList.attachView(this);
                presenterGiftList.loadGifts();

            }
        } else {
            mLayoutTitle.setTitleText("ta的礼物");
            mRlBottom.setVisibility(View.VISIBLE);
            // Reserves 60dp below the indicator and pager for the visible bottom bar. dpToPx
            // converts that to pixels for this screen's density.
            layoutParams.bottomMargin = DensityUtils.dpToPx(this, 60);
        }
        // Setting the params back is what applies the changed margin. Editing the object alone
        // does not relayout the view.
        mLlIndicatorViewPager.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        // Must run before any @Bind field is touched, since those fields stay null until bound.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // TextUtils.equals treats two nulls as equal. So a missing userId matches the owner case
        // only if the token is also null.
        userId = intent.getStringExtra("userId");
        userNickName = intent.getStringExtra("userNickName");
        userHead = intent.getStringExtra("userHead");
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                // Opens the viewer's own red-envelope screen with argument 0. The extra action is
                // only labelled when viewing one's own gifts.
                ActivityNavigator.openMineRedEnvelope(OtherProfileRedEnvelopeActivity.this, 0);
            }
        });
        mVToSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores a flag under args_open_send_gift in MemoryCache, then opens the chat room
                // for the viewed user with an empty final argument.
                MemoryCache.put("args_open_send_gift", "1");
                ActivityNavigator.openChatRoomAfterInfo(fragmentHost, userId, userNickName, userHead, "");
            }
        });
        mLayoutTitle.setExtraImageVisible(false);
        // The owner sees a "全部礼物明细" action text. Other users get empty white text, so the action
        // shows no label.
        if (TextUtils.equals(AppSettings.getToken(), userId)) {
            mLayoutTitle.setExtraText("全部礼物明细", getResources().getColorStateList(R.color.app_title_text_color));
        } else {
            mLayoutTitle.setExtraText("", getResources().getColorStateList(R.color.white));
        }

        // Labels match the fragment order below: tab one is diamonds (RedGiftFragment), tab two is
        // gold coins (IntegralGiftFragment).
        mTvTitleOne.setText("钻石礼物");
        mTvTitleTwo.setText("金币礼物");
        mVLine.setVisibility(View.GONE);

        RedGiftFragment redGiftFragment = new RedGiftFragment();
        fragments.add(redGiftFragment);
        IntegralGiftFragment integralGiftFragment = new IntegralGiftFragment();
        fragments.add(integralGiftFragment);

        // The adapter receives the fragments list in the order it was filled.
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mIndicator.setIndicatorView(mLayoutIndicatorTab);
        // The pager starts on page 0. The page listener is handed to the indicator rather than to
        // mPager directly.
        mIndicator.setViewPager(mPager, 0);
        mIndicator.setOnPageChangeListener(this);
    }

    /**
     * All three page-change callbacks are empty. They exist only to satisfy OnPageChangeListener.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Forwards to the base class's hideLoading2.
     */
    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    /**
     * The layout set here must contain every id the view binder looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_other_profile_red_envelope);
    }

    /**
     * Overwrites any earlier values under both cache keys, then posts EventFreshAllGiftView on the
     * default EventBus. Subscribers to that event can read the new lists from MemoryCache.
     */
    @Override
    public void showResult(RespGiftAll giftAll) {
        MemoryCache.put("otherprofilered_redenvelope", giftAll.redPackageList);
        MemoryCache.put("otherprofilered_score", giftAll.scorePackageList);
        EventBus.getDefault().post(new EventFreshAllGiftView());
    }

    /**
     * Returns fragmentHost, the same context used for navigation and image loading elsewhere.
     */
    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
