package com.elnedex.yuebaobao.ui.activity.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.AttireEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.presenter.AttirePresenter;
import com.elnedex.yuebaobao.presenter.view.AttireView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.MineAttirePagerAdapter;
import com.elnedex.yuebaobao.ui.fragment.user.MineAttireFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * "My attire": the member attires of the user in three pages (head, home page, mount); each can
 * be bought and worn or taken off.
 */
public class MineAttireActivity extends BaseActivity implements AttireView {

    private AttirePresenter presenter;
    private ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_mine_attire);
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.layout_title);
        title.setTitleText("我的装扮");
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        viewPager = findViewById(R.id.view_pager);
        // The tab order must match the page order in showAttire: head, home page, mount. Tab i
        // shows page i.
        tabs = new TextView[]{findViewById(R.id.tv_tab_head), findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_horse)};
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The first tab is marked before any data arrives, since the listener fires only on page
        // changes.
        selectTab(0);
    }

    @Override
    protected void initData() {
        // Created after initView. dressUpAttire and setAttireEnabled need it, so they must not be
        // called before initData.
        presenter = new AttirePresenter();
        presenter.setView(this);
        presenter.loadAttire();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            // The selected tab is pink and the others are dark grey.
            tabs[i].setTextColor(i == position ? 0xFFFF5A7E : 0xFF222222);
        }
    }

    private MineAttireFragment page(String typeName, RespAttire attire, List<AttireEntity> list) {
        MineAttireFragment fragment = new MineAttireFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeName", typeName);
        // Every page gets the same dress-up config.
        bundle.putSerializable("memberDressUpConfig", attire.memberDressUpConfig);
        // A null list becomes an empty one. A non-null list is cast, so it must itself be
        // Serializable or the cast throws.
        bundle.putSerializable("attireList", (Serializable) (list == null ? new ArrayList<AttireEntity>() : list));
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showAttire(RespAttire attire) {
        List<MineAttireFragment> pages = new ArrayList<>();
        pages.add(page("头饰", attire, attire.headList));
        pages.add(page("主页飘", attire, attire.homeList));
        pages.add(page("坐骑", attire, attire.horseList));
        // Setting a new adapter moves the pager back to page 0. The old index is restored below,
        // and its page-change call marks the matching tab.
        int current = viewPager.getCurrentItem();
        // Every load builds three new fragments.
        viewPager.setAdapter(new MineAttirePagerAdapter(getSupportFragmentManager(), pages));
        viewPager.setCurrentItem(current);
    }

    @Override
    public void showData(RespAttire bean) {
        showAttire(bean);
    }

    /**
     * An empty result leaves the current pages in place.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public Context getContext4() {
        return this;
    }

    @Override
    public void showUserInfo(RespUserInfo data) {
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    public Lifecycle getLifecycleOwner() {
        return getLifecycle();
    }

    /**
     * Buys the attire for the chosen number of days; the page hears the result.
     */
    public void dressUpAttire(String attireId, int days, AttireActivity.AttireSelectCallback callback) {
        presenter.buyAttire(attireId, days, callback);
    }

    /**
     * Wears the attire or takes it off; the page hears the result.
     */
    public void setAttireEnabled(String attireId, boolean use, AttireActivity.HomeToggleCallback callback) {
        presenter.useAttire(attireId, use, callback);
    }
}
