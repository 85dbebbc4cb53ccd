// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views. Besides the library's navigator API, it has title-row helpers the app calls;
// each is described where it is declared.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.navigator.CommonNavigator;
import net.lucode.hackware.magicindicator.navigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.titles.IPagerTitleView;
import net.lucode.hackware.magicindicator.titles.ScaleTransitionPagerTitleView;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;
    private ViewPager viewPager;
    private int selected;
    private boolean tabsEnabled = true;

    interface IndicatorFactory {
        IPagerIndicator create(Context context);
    }

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        if (this.navigator == navigator) return;
        if (this.navigator != null) this.navigator.onDetachFromMagicIndicator();
        this.navigator = navigator;
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
            navigator.onPageSelected(selected);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        selected = position;
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }

    /** Whether tapping a title switches pages. */
    public void setEnable(boolean enable) {
        tabsEnabled = enable;
    }

    /** Binds this indicator to the pager; titles then follow it and switch it. */
    public void bindViewPager(ViewPager pager) {
        if (pager == null || pager == viewPager) return;
        viewPager = pager;
        ViewPagerHelper.bind(this, pager);
        selected = pager.getCurrentItem();
        onPageSelected(selected);
    }

    /** Whether the title at index is the selected one. */
    public boolean isTitleSelected(int index) {
        return selected == index;
    }

    /** Selects the title at index at once (and the bound pager, without animation). */
    public void selectTitle(int index) {
        if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index, false);
        }
        onPageSelected(index);
        onPageScrolled(index, 0f, 0);
    }

    private void select(int index) {
        if (!tabsEnabled) return;
        if (viewPager != null) viewPager.setCurrentItem(index);
        else selectTitle(index);
    }

    private IndicatorFactory line(int color, int widthPx, int heightPx, int yOffsetPx) {
        return context -> {
            LinePagerIndicator ind = new LinePagerIndicator(context);
            ind.setMode(widthPx > 0 ? LinePagerIndicator.MODE_EXACTLY : LinePagerIndicator.MODE_WRAP_CONTENT);
            if (widthPx > 0) ind.setLineWidth(widthPx);
            ind.setLineHeight(heightPx);
            ind.setRoundRadius(heightPx / 2f);
            ind.setYOffset(yOffsetPx);
            ind.setColors(color);
            return ind;
        };
    }

    private IndicatorFactory image(int resId, int widthPx, int heightPx, int yOffsetPx, int fallbackColor) {
        if (resId == 0) return line(fallbackColor, widthPx, Math.min(heightPx, UIUtil.dip2px(getContext(), 3)), yOffsetPx);
        return context -> {
            LinePagerIndicator ind = new LinePagerIndicator(context);
            ind.setMode(LinePagerIndicator.MODE_EXACTLY);
            ind.setLineWidth(widthPx);
            ind.setLineHeight(heightPx);
            ind.setYOffset(yOffsetPx);
            ind.setIndicatorDrawable(ContextCompat.getDrawable(context, resId));
            return ind;
        };
    }

    private void titles(final String[] titles, final int selectedColor, final int normalColor, final float selectedSize,
                        final float normalSize, final boolean bold, boolean adjust, final IndicatorFactory indicator) {
        CommonNavigator nav = new CommonNavigator(getContext());
        nav.setAdjustMode(adjust);
        nav.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setText(titles[index]);
                title.setTextSize(selectedSize);
                title.setNormalColor(normalColor);
                title.setSelectedColor(selectedColor);
                title.setMinScale(selectedSize > 0 ? normalSize / selectedSize : 1f);
                title.getPaint().setFakeBoldText(bold);
                title.setOnClickListener(v -> select(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return indicator == null ? null : indicator.create(context);
            }
        });
        setNavigator(nav);
    }

    private int dp(double v) {
        return UIUtil.dip2px(getContext(), v);
    }

    /** Titles in dark grey, the selected one darker and larger, with a line under it. */
    public void setupGreyTabs(String[] titles, boolean adjustMode) {
        titles(titles, 0xFF333333, 0xFF999999, 17, 14, true, adjustMode, line(0xFF333333, dp(12), dp(3), dp(4)));
    }

    /** Titles sharing the width: selected/normal colours and text sizes (sp), bold or not. */
    public void setupEvenTabs(String[] titles, int selectedColor, int normalColor, int selectedSize, int normalSize, boolean bold) {
        titles(titles, selectedColor, normalColor, selectedSize, normalSize, bold, true,
                line(selectedColor, dp(12), dp(3), dp(4)));
    }

    /** As setupEvenTabs, with the titles packed from the start instead of sharing the width. */
    public void setupPackedTabs(String[] titles, int selectedColor, int normalColor, int selectedSize, int normalSize, boolean bold) {
        titles(titles, selectedColor, normalColor, selectedSize, normalSize, bold, false,
                line(selectedColor, dp(12), dp(3), dp(4)));
    }

    /** Titles with an image indicator (resource, width and height in px; 0 = a line in the selected colour). */
    public void setupImageIndicatorTabs(String[] titles, int selectedColor, int normalColor, int selectedSize, int normalSize, boolean bold,
                  int indicatorRes, int indicatorWidth, int indicatorHeight, boolean adjustMode) {
        titles(titles, selectedColor, normalColor, selectedSize, normalSize, bold, adjustMode,
                image(indicatorRes, indicatorWidth, indicatorHeight, 0, selectedColor));
    }

    /** Titles sharing the width with an image indicator: width, height and bottom offset in dp. */
    public void setupEvenImageIndicatorTabs(String[] titles, int selectedColor, int normalColor, int selectedSize, int normalSize, boolean bold,
                  int indicatorRes, int indicatorWidthDp, int indicatorHeightDp, int yOffsetDp) {
        titles(titles, selectedColor, normalColor, selectedSize, normalSize, bold, true,
                image(indicatorRes, dp(indicatorWidthDp), dp(indicatorHeightDp), dp(yOffsetDp), selectedColor));
    }

    /** As the int yOffsetDp setupEvenImageIndicatorTabs, with the offset as a float; an indicatorRes of 0 or below draws a line. */
    public void setupEvenImageIndicatorTabs(String[] titles, int selectedColor, int normalColor, int selectedSize, int normalSize, boolean bold,
                  int indicatorRes, int indicatorWidthDp, int indicatorHeightDp, float yOffsetDp) {
        titles(titles, selectedColor, normalColor, selectedSize, normalSize, bold, true,
                image(Math.max(indicatorRes, 0), dp(indicatorWidthDp), dp(indicatorHeightDp), dp(yOffsetDp), selectedColor));
    }

    /** Titles with a line indicator (or none), starting with selectedIndex selected (-1: none). */
    public void setupTabs(String[] titles, int selectedColor, int normalColor, int selectedSize, int normalSize, boolean bold,
                          boolean adjustMode, int selectedIndex, boolean showIndicator) {
        titles(titles, selectedColor, normalColor, selectedSize, normalSize, bold, adjustMode,
                showIndicator ? line(selectedColor, dp(12), dp(3), dp(4)) : null);
        selected = selectedIndex;
        if (navigator != null) navigator.onPageSelected(selectedIndex);
    }

    /** Titles of one size on a background colour; the selected one in textColor, the others faded. */
    public void setupColoredTabs(String[] titles, float textSize, String backgroundColor, String textColor, String indicatorColor) {
        setBackgroundColor(Color.parseColor(backgroundColor));
        int selectedColor = Color.parseColor(textColor);
        int normalColor = (selectedColor & 0x00FFFFFF) | 0x99000000;
        titles(titles, selectedColor, normalColor, textSize, textSize, false, true,
                line(Color.parseColor(indicatorColor), dp(12), dp(2), dp(2)));
    }

    /** Segmented titles: the selected one sits on the given background drawable. */
    public void setupSegmentTabs(String[] titles, final int selectedBackgroundRes) {
        titles(titles, Color.WHITE, 0xFF999999, 14, 14, false, true, context -> {
            LinePagerIndicator ind = new LinePagerIndicator(context);
            ind.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
            ind.setFillHeight(true);
            ind.setIndicatorDrawable(ContextCompat.getDrawable(context, selectedBackgroundRes));
            return ind;
        });
    }

    /** Icon tabs (drawable resources), with an image indicator under the selected icon. */
    public void setupIconTabs(final int[] icons, final int indicatorRes) {
        CommonNavigator nav = new CommonNavigator(getContext());
        nav.setAdjustMode(true);
        nav.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return icons == null ? 0 : icons.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IconTitleView icon = new IconTitleView(context);
                icon.setImageResource(icons[index]);
                icon.setOnClickListener(v -> select(index));
                return icon;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return image(indicatorRes, dp(20), dp(6), 0, Color.WHITE).create(context);
            }
        });
        setNavigator(nav);
    }

    private static final class IconTitleView extends ImageView implements IPagerTitleView {
        IconTitleView(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_INSIDE);
            int p = UIUtil.dip2px(context, 6);
            setPadding(p, p, p, p);
        }

        @Override public void onSelected(int index, int totalCount) { setAlpha(1f); }
        @Override public void onDeselected(int index, int totalCount) { setAlpha(0.5f); }
        @Override public void onLeave(int index, int totalCount, float p, boolean ltr) { setAlpha(1f - 0.5f * p); }
        @Override public void onEnter(int index, int totalCount, float p, boolean ltr) { setAlpha(0.5f + 0.5f * p); }
    }
}
