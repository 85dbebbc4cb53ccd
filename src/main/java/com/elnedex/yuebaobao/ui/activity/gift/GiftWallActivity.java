/*
 * Shows one user's gift wall. initData reads the user's id, avatar and nickname from the intent
 * and shows the title bar's extra text only when that id matches AppSettings.getToken(). It then
 * passes the three values as arguments to a single GiftWallFragment hosted in the ViewPager. The
 * title bar's back action finishes the screen, and its extra action opens the red envelope screen.
 */
package com.elnedex.yuebaobao.ui.activity.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.gift.GiftWallFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物墙
 */
public class GiftWallActivity extends BaseActivity {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Set from intent extras in initData; a missing extra stays null and is still passed on to the
     * fragment.
     */
    private String userId;
    private String userHead, userNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitleBarColor();
        setContentView(R.layout.activity_gift_wall);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userHead = intent.getStringExtra("userHead");
        userNickName = intent.getStringExtra("userNickName");

        // TextUtils.equals also returns true when both values are null, so a missing userId
        // together with a null token still shows the extra text.
        if (TextUtils.equals(userId, AppSettings.getToken())) {
            mLayoutTitle.setExtraTextVisible(true);
        } else {
            mLayoutTitle.setExtraTextVisible(false);
        }

        // The pager receives a list holding one fragment, so it has a single page.
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment = new GiftWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userHead", userHead);
        bundle.putString("userNickName", userNickName);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The extra action launches the red envelope screen from this activity with the argument
        // 0.
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                ActivityNavigator.openMineRedEnvelope(GiftWallActivity.this, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are inspected; request code 10 reads the list stored in
        // MemoryCache under "Select_friends".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    List items = (List) MemoryCache.get("Select_friends");
                    break;
            }

        }
    }
}
