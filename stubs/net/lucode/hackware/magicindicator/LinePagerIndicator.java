// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A rounded line (or a drawable) under the selected title that slides as the pager scrolls. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private float roundRadius;
    private float xOffset;
    private boolean fillHeight;
    private Drawable drawable;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) { this.mode = mode; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); }

    /** Draws this drawable in the indicator's place instead of a line. */
    public void setIndicatorDrawable(Drawable drawable) { this.drawable = drawable; }

    /** Makes the indicator as tall as the title, behind it (a selected-tab background). */
    public void setFillHeight(boolean fillHeight) { this.fillHeight = fillHeight; }

    private void bounds(PositionData p, RectF out) {
        float left, right;
        if (mode == MODE_EXACTLY) {
            left = p.horizontalCenter() - lineWidth / 2;
            right = p.horizontalCenter() + lineWidth / 2;
        } else if (mode == MODE_WRAP_CONTENT) {
            left = p.mContentLeft + xOffset;
            right = p.mContentRight - xOffset;
        } else {
            left = p.mLeft + xOffset;
            right = p.mRight - xOffset;
        }
        float bottom = fillHeight ? p.mBottom : getHeight() - yOffset;
        float top = fillHeight ? p.mTop : bottom - lineHeight;
        out.set(left, top, right, bottom);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        RectF a = new RectF(), b = new RectF();
        bounds(positions.get(Math.min(Math.max(position, 0), positions.size() - 1)), a);
        bounds(positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1)), b);
        // The line moves linearly between the two titles, where the library shapes the motion with
        // start and end interpolators.
        rect.set(a.left + (b.left - a.left) * positionOffset, a.top + (b.top - a.top) * positionOffset,
                a.right + (b.right - a.right) * positionOffset, a.bottom + (b.bottom - a.bottom) * positionOffset);
        // Only the current title's colour is used, where the library blends it toward the next
        // title's colour as the pager scrolls.
        if (!colors.isEmpty()) paint.setColor(colors.get(Math.abs(position) % colors.size()));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rect.isEmpty()) return;
        if (drawable != null) {
            drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            drawable.draw(canvas);
        } else {
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        }
    }
}
