package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.user.ShowEmblemFragment;
import com.elnedex.yuebaobao.ui.fragment.user.ShowLevelFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's level and emblems, one page each.
 */
public class UserLevelAndEmblemActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_user_level_emblem);
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.layout_title);
        title.setTitleText("等级与勋章");
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        // Page order must match the tabs array below: index 0 is the level page, index 1 the
        // emblem page.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new ShowLevelFragment());
        pages.add(new ShowEmblemFragment());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerListAdapter<>(getSupportFragmentManager(), pages));
        tabs = new TextView[]{findViewById(R.id.tv_tab_level), findViewById(R.id.tv_tab_emblem)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final so each lambda keeps its own index instead of the loop variable.
            final int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        // Swipes update the tabs through this listener. Taps reach it too, through setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener is not called for the starting page, so the first tab is marked here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            // Both colours are ARGB with full alpha.
            tabs[i].setTextColor(i == position ? 0xFFFF5A7E : 0xFF222222);
        }
    }
}
