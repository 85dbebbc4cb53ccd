/*
 * Shows a room's gift records as two swipeable pages, each a ChatRoomGiftListFragment given the
 * same roomId and a type of 1 or 2. initView binds the views and the back button. initData builds
 * the pages and must run after initView, because it uses the bound pager. Tapping an indicator
 * moves the pager, and each page change calls updateIndicators so exactly one indicator is marked
 * selected.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.income.ChatRoomGiftListFragment;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftListActivity extends BaseActivity {

    @Bind(R.id.tv_indicator_diamond)
    TextView mTvIndicatorDiamond;
    @Bind(R.id.tv_indicator_score)
    TextView mTvIndicatorScore;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder systemBarPlaceHolder;
    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.layout_background)
    RelativeLayout mLayoutBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_gift_list);
    }

    @Override
    protected void initView() {
        // Views are bound here, so the fields used by initData, onViewClicked and updateIndicators
        // stay null until this method has run.
        ButterKnife.bind(this);
        systemBarPlaceHolder.applyStatusBar();
        mIvBackNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    @Override
    protected void initData() {


        getIntent().getIntExtra("CHAT_ROOM_TYPE", 0);
        getIntent().getStringExtra("ROOM_BG_IMG");
        getIntent().getStringExtra("ROOM_RANK");


        // When the extra is missing, roomId is null and that null is passed on unchanged to both
        // pages.
        String roomId = getIntent().getStringExtra("roomId");

        List<Fragment> mFragmentList = new ArrayList<>();
        ChatRoomGiftListFragment chatRoomGiftListFragmentFromCommon = new ChatRoomGiftListFragment();
        Bundle commonBundle = new Bundle();
        commonBundle.putString("roomId", roomId);
        // Page 0 gets type 1 and belongs to the diamond indicator; page 1 gets type 2 and belongs
        // to the score indicator. The order of this list must match the indices used in
        // onViewClicked and updateIndicators.
        commonBundle.putInt("type", 1);
        chatRoomGiftListFragmentFromCommon.setArguments(commonBundle);
        mFragmentList.add(chatRoomGiftListFragmentFromCommon);


        ChatRoomGiftListFragment chatRoomGiftListFragmentFromScore = new ChatRoomGiftListFragment();
        Bundle scoreBundle = new Bundle();
        scoreBundle.putString("roomId", roomId);
        scoreBundle.putInt("type", 2);
        chatRoomGiftListFragmentFromScore.setArguments(scoreBundle);
        mFragmentList.add(chatRoomGiftListFragmentFromScore);


        mVp.setAdapter(new FragmentPagerListAdapter<>(getSupportFragmentManager(), mFragmentList));
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not call onPageSelected for the initial page, so the first indicator is
        // marked selected here by hand.
        updateIndicators(0);
    }

    @OnClick({R.id.tv_indicator_diamond, R.id.tv_indicator_score})
    public void onViewClicked(View view) {
        // An id not listed here falls through with no effect. For a listed id, the pager's
        // page-change callback then updates the indicators.
        switch (view.getId()) {
            case R.id.tv_indicator_diamond:
                mVp.setCurrentItem(0);
                break;
            case R.id.tv_indicator_score:
                mVp.setCurrentItem(1);
                break;
        }
    }


    /**
     * Any position other than 0 is treated as the score page. For example, position 1 selects the
     * score indicator, clears the diamond one, and smooth-scrolls the pager to item 1.
     */
    private void updateIndicators(int position) {

        if (position == 0) {
            mTvIndicatorDiamond.setSelected(true);
            mTvIndicatorScore.setSelected(false);
            mVp.setCurrentItem(0, true);
        } else {
            mTvIndicatorDiamond.setSelected(false);
            mTvIndicatorScore.setSelected(true);
            mVp.setCurrentItem(1, true);
        }


    }
}
