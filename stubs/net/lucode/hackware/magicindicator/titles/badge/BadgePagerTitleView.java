// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views.
package net.lucode.hackware.magicindicator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.titles.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.titles.IPagerTitleView;

/** Wraps a title and places a badge view beside it by two rules (x and y anchors). */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private boolean autoCancelBadge = true;
    private BadgeRule xRule;
    private BadgeRule yRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView title) {
        if (inner == title) return;
        if (inner instanceof View) removeView((View) inner);
        inner = title;
        if (title instanceof View) addView((View) title, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IPagerTitleView getInnerPagerTitleView() { return inner; }

    public void setBadgeView(View badgeView) {
        if (badge == badgeView) return;
        if (badge != null) removeView(badge);
        badge = badgeView;
        if (badgeView != null) {
            LayoutParams lp = badgeView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) badgeView.getLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(badgeView, lp);
        }
    }

    public View getBadgeView() { return badge; }
    public void setAutoCancelBadge(boolean autoCancelBadge) { this.autoCancelBadge = autoCancelBadge; }
    public boolean isAutoCancelBadge() { return autoCancelBadge; }
    public void setXBadgeRule(BadgeRule rule) { this.xRule = rule; requestLayout(); }
    public void setYBadgeRule(BadgeRule rule) { this.yRule = rule; requestLayout(); }

    private int anchorPos(BadgeRule rule, boolean horizontal) {
        View v = (View) inner;
        IMeasurablePagerTitleView m = inner instanceof IMeasurablePagerTitleView ? (IMeasurablePagerTitleView) inner : null;
        int pos;
        switch (rule.getAnchor()) {
            case LEFT: pos = 0; break;
            case TOP: pos = 0; break;
            case RIGHT: pos = getWidth(); break;
            case BOTTOM: pos = getHeight(); break;
            case CONTENT_LEFT: pos = m != null ? m.getContentLeft() - v.getLeft() : 0; break;
            case CONTENT_TOP: pos = m != null ? m.getContentTop() : 0; break;
            case CONTENT_RIGHT: pos = m != null ? m.getContentRight() - v.getLeft() : getWidth(); break;
            case CONTENT_BOTTOM: pos = m != null ? m.getContentBottom() : getHeight(); break;
            case CENTER_X: pos = getWidth() / 2; break;
            default: pos = getHeight() / 2; break;
        }
        return pos + rule.getOffset();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || inner == null) return;
        int x = xRule != null ? anchorPos(xRule, true) : badge.getLeft();
        int y = yRule != null ? anchorPos(yRule, false) : badge.getTop();
        badge.offsetLeftAndRight(x - badge.getLeft());
        badge.offsetTopAndBottom(y - badge.getTop());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override public void onDeselected(int index, int totalCount) { if (inner != null) inner.onDeselected(index, totalCount); }
    @Override public void onLeave(int index, int totalCount, float p, boolean ltr) { if (inner != null) inner.onLeave(index, totalCount, p, ltr); }
    @Override public void onEnter(int index, int totalCount, float p, boolean ltr) { if (inner != null) inner.onEnter(index, totalCount, p, ltr); }

    @Override public int getContentLeft() { return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentLeft() : getLeft(); }
    @Override public int getContentTop() { return inner instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) inner).getContentTop() : getTop(); }
    @Override public int getContentRight() { return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentRight() : getRight(); }
    @Override public int getContentBottom() { return inner instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) inner).getContentBottom() : getBottom(); }
}
