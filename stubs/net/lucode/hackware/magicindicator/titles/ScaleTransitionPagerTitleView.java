// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views.
package net.lucode.hackware.magicindicator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;
import net.lucode.hackware.magicindicator.UIUtil;

/** A text title whose colour blends and whose size scales from minScale to 1 as it is selected. */
public class ScaleTransitionPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    private int normalColor;
    private int selectedColor;
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) { this.normalColor = normalColor; setTextColor(normalColor); }
    public int getNormalColor() { return normalColor; }
    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }
    public int getSelectedColor() { return selectedColor; }
    public void setMinScale(float minScale) { this.minScale = minScale; setScaleX(minScale); setScaleY(minScale); }
    public float getMinScale() { return minScale; }

    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * f));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private void show(float selectedFraction) {
        setTextColor(blend(normalColor, selectedColor, selectedFraction));
        float scale = minScale + (1f - minScale) * selectedFraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override public void onSelected(int index, int totalCount) { show(1f); }
    @Override public void onDeselected(int index, int totalCount) { show(0f); }
    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { show(1f - leavePercent); }
    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { show(enterPercent); }

    private Rect textBounds() {
        Rect bound = new Rect();
        String text = getText() == null ? "" : getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound;
    }

    @Override public int getContentLeft() { return getLeft() + getWidth() / 2 - textBounds().width() / 2; }
    @Override public int getContentRight() { return getLeft() + getWidth() / 2 + textBounds().width() / 2; }
    /**
     * Top and bottom come from the bounds of the current text's glyphs, whereas the library takes
     * them from font metrics, which don't change with the text.
     */
    @Override public int getContentTop() { return getHeight() / 2 - textBounds().height() / 2; }
    @Override public int getContentBottom() { return getHeight() / 2 + textBounds().height() / 2; }
}
