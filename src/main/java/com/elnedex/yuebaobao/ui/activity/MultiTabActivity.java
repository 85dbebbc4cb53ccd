/*
 * Base for screens with a tab indicator above a ViewPager of fragments. onCreate sets the title
 * bar colour and the layout through setupLayout. initView then binds the views and listens for
 * page changes. Next it runs the subclass hooks for the title bar, the indicator and the fragment
 * list, and finally attaches the pager adapter and links the indicator to it. A subclass supplies
 * the fragments and the tab titles, and currentIndex tracks the selected page.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 顶部带tab指示器和ViewPager的页面基类
 */
public abstract class MultiTabActivity
    extends BaseActivity {

  @Bind(R.id.v_indicator)
  public MagicIndicator mIndicator;
  @Bind(R.id.viewpager)
  public ViewPager mViewPager;
  @Bind(R.id.tv_right)
  public TextView mTvRight;
  @Bind(R.id.iv_back)
  public ImageView mIvBack;
  @Bind(R.id.iv_right)
  public AppCompatButton mBtnRight;

  /**
   * Filled by setupFragments before the adapter is attached; the adapter reads this list for both
   * the page count and the pages.
   */
  protected List<BaseFragment> fragments = new ArrayList<>();

  /**
   * Index of the selected page; it starts at 0 and changes only in onPageSelected.
   */
  protected int currentIndex = 0;

  /**
   * Behaviour record fields a subclass may fill from its launching intent.
   */
  protected String behaviorLocation;
  protected String behaviorFrom;
  protected String behaviorAction;
  protected String behaviorParam;

  /**
   * Called once from initView with the list to fill; the order of adding is the page order.
   */
  protected abstract void setupFragments(List<BaseFragment> fragments);

  protected void setupTitleBarAction() {
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
    mIvBack.setImageResource(R.mipmap.ic_back_black_new);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // The page is recorded before the subclass hook runs, so onPageChanged already sees the
        // updated currentIndex.
        currentIndex = position;
        onPageChanged(position);
      }
    });

    // Enlarges the back icon's tap area by 16 and 12 dp, converted to pixels for this screen's
    // density.
    DensityUtils.expandTouchArea(mIvBack, DensityUtils.dpToPx(this, 16), DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this, 16), DensityUtils.dpToPx(this, 12));

    setupTitleBarAction();
    this.setupIndicator();
    // The fragments must be in place before setAdapter, because the adapter takes its page count
    // from this list.
    setupFragments(fragments);
    MultiTabActivity.TabPagerAdapter pagerAdapter = new MultiTabActivity.TabPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    // The indicator is linked last, once the pager has its pages.
    mIndicator.bindViewPager(mViewPager);
  }

  @Override
  protected void initData() {

  }

  protected void setupIndicator() {
    mIndicator.setupGreyTabs(getTabTitles(), true);
  }

  /**
   * tab的titles
   */
  protected abstract String[] getTabTitles();

  protected void onPageChanged(int index) {
  }

  protected void setupLayout() {
    this.setTitleBarColor();
    this.setContentView(R.layout.activity_multi_tab);
  }

  @OnClick({R.id.iv_back})
  public void onClick(View view) {
    finishActivity();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupLayout();
  }

  private class TabPagerAdapter
      extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt fragment instead of creating one, so each page uses the instance from
      // the list.
      return fragments.get(position);
    }
  }
}
