package com.elnedex.yuebaobao.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;

/**
 * A screen made of a title bar (back closes it) and one fragment.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    protected TitleView titleView;

    /**
     * Read once in initView and set as the title bar text.
     */
    protected abstract CharSequence getScreenTitle();

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.layout_title);
        titleView.setTitleText(getScreenTitle());
        titleView.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        // After a recreation the fragment manager restores the old fragment. Adding one only when
        // the container is empty keeps two from stacking.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, createFragment()).commit();
        }
    }
}
