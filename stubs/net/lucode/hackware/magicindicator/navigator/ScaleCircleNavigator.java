// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views.
package net.lucode.hackware.magicindicator.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.UIUtil;

/** A row of dots; the selected one is larger and coloured, and a tapped dot is reported. */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private int circleCount;
    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    private int normalColor = Color.LTGRAY;
    private int selectedColor = Color.GRAY;
    private int current;
    private float offset;
    private OnCircleClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = UIUtil.dip2px(context, 3);
        maxRadius = UIUtil.dip2px(context, 5);
        circleSpacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleCount(int count) { circleCount = count; requestLayout(); invalidate(); }
    public void setMinRadius(int r) { minRadius = r; invalidate(); }
    public void setMaxRadius(int r) { maxRadius = r; invalidate(); }
    public void setCircleSpacing(int s) { circleSpacing = s; invalidate(); }
    public void setNormalCircleColor(int c) { normalColor = c; invalidate(); }
    public void setSelectedCircleColor(int c) { selectedColor = c; invalidate(); }
    public void setCircleClickListener(OnCircleClickListener l) { listener = l; setClickable(l != null); }

    private float startX() {
        float total = circleCount * 2f * maxRadius + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - total) / 2f + maxRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int h = 2 * maxRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = startX();
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float f = i == current ? 1f - offset : (i == current + 1 ? offset : 0f);
            // The colour switches at the halfway point of a scroll, whereas the library's
            // navigator blends it gradually.
            paint.setColor(f > 0.5f ? selectedColor : normalColor);
            canvas.drawCircle(x, y, minRadius + (maxRadius - minRadius) * f, paint);
            x += 2 * maxRadius + circleSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP && circleCount > 0) {
            int index = Math.round((event.getX() - startX()) / (2f * maxRadius + circleSpacing));
            if (index >= 0 && index < circleCount) listener.onClick(index);
            return true;
        }
        return listener != null || super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        offset = 0f;
        invalidate();
    }

    @Override public void onPageScrollStateChanged(int state) { }
    @Override public void onAttachToMagicIndicator() { }
    @Override public void onDetachFromMagicIndicator() { }
    @Override public void notifyDataSetChanged() { invalidate(); }
}
