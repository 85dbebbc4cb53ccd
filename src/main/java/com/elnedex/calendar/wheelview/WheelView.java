package com.elnedex.calendar.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: shows visibleItems rows of the adapter's items with the current one in the middle
 * between two lines, its label to the right. Dragging turns the wheel and it settles on the
 * nearest item; a cyclic wheel wraps around from the last item to the first. Listeners added with
 * addChangingListener hear every change of the current item.
 */
public class WheelView extends View {

    /** Text size of the items, in pixels. */
    public int textSize;

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean shadowsEnabled = true;
    private boolean effectEnabled = true;
    private String label;
    private final List<WheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Scroller scroller;
    /** Offset of the wheel from the current item, in pixels; positive moves items down. */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18 sp: scaledDensity follows the user's font scale as well as the screen density.
        textSize = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // One density-independent pixel wide.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Keeps currentItem inside the new adapter. With an empty adapter setCurrentItem returns
        // at once and currentItem keeps its old value.
        if (currentItem >= count) {
            setCurrentItem(Math.max(0, count - 1));
        }
        // The old offset belonged to the old items.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Fades the top and bottom rows into the background. */
    public void setShadowsEnabled(boolean enabled) {
        shadowsEnabled = enabled;
        invalidate();
    }

    /** Makes the rows away from the middle smaller and paler. */
    public void setEffectEnabled(boolean enabled) {
        effectEnabled = enabled;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Listeners are called in the order added; one added twice is called twice.
     */
    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the item current; out of range it wraps on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Floor modulo: with 10 items, -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Listeners hear only real changes; the redraw happens either way.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The list is iterated directly, so a listener must not add or remove listeners from
            // onChanged.
            for (WheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        // With textSize 36 (18 sp at scaled density 2) a row is (int) 79.2 = 79 pixels.
        return (int) (textSize * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asked for is visibleItems rows plus padding; the width is left to the parent.
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (count > 0) {
            // One row more than fits on each side, so rows sliding in at the edges are drawn. With
            // 5 visible items i runs from -3 to 3.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (cyclic) {
                    // A cyclic wheel repeats the items, so with fewer items than rows the same
                    // item shows more than once.
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                String text = adapter.getItem(index);
                if (text == null) {
                    continue;
                }
                float y = centerY + i * itemHeight + scrollOffset;
                // 0 at the centre, 1 at visibleItems / 2 rows away, and capped at 1 beyond that.
                float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (visibleItems / 2f)));
                // With the effect on, text shrinks to 80% at the edge.
                float size = effectEnabled ? textSize * (1f - 0.2f * distance) : textSize;
                itemPaint.setTextSize(size);
                // Only the centre row, and only while it is within half a row of the middle, is
                // drawn dark.
                itemPaint.setColor(i == 0 && Math.abs(scrollOffset) < itemHeight / 2f ? Color.parseColor("#333333")
                        : Color.parseColor(effectEnabled ? "#AAAAAA" : "#888888"));
                // drawText takes a baseline; this puts the middle of the text on y.
                float baseline = y - (itemPaint.descent() + itemPaint.ascent()) / 2;
                canvas.drawText(text, centerX, baseline, itemPaint);
            }
        }
        // The two lines frame the centre row, one row high.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        if (label != null && count > 0) {
            itemPaint.setTextSize(textSize * 0.8f);
            itemPaint.setColor(Color.parseColor("#333333"));
            String current = adapter.getItem(currentItem);
            // The item was measured at 0.8 of the text size, so times 1.25 gives its width at the
            // full size it is drawn at.
            float textWidth = current == null ? 0 : itemPaint.measureText(current) * 1.25f;
            float baseline = centerY - (itemPaint.descent() + itemPaint.ascent()) / 2;
            // The label's centre sits half the item width, half the label width and 8 pixels right
            // of the middle.
            canvas.drawText(label, centerX + textWidth / 2 + itemPaint.measureText(label) / 2 + 8, baseline, itemPaint);
        }
        if (shadowsEnabled) {
            // Each fade covers visibleItems / 2 whole rows: two rows out of five.
            int shadowHeight = itemHeight * (visibleItems / 2);
            // Alpha 200 white at the edge, fading to transparent towards the middle.
            shadowPaint.setShader(new LinearGradient(0, 0, 0, shadowHeight, Color.argb(200, 255, 255, 255), Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), shadowHeight, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shadowHeight, Color.argb(200, 255, 255, 255), Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shadowHeight, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel takes no touches, so they go on to other handlers.
        if (getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running settle animation where it is.
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move is applied relative to the previous event's y.
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                // Every other action is consumed too, so the gesture stays with this view.
                return true;
        }
    }

    /**
     * Moves the wheel by dy pixels; whole rows moved change the current item.
     */
    private void scrollBy(float dy) {
        int itemHeight = itemHeight();
        scrollOffset += dy;
        // Cast truncates towards zero: 1.5 rows and -1.5 rows both give one step, leaving less
        // than a row either way.
        int steps = (int) (scrollOffset / itemHeight);
        if (steps != 0) {
            int count = getItemsCount();
            // A positive offset, a drag down, brings earlier items to the centre.
            int target = currentItem - steps;
            // On a non-cyclic wheel the move stops at the first or last item, and the offset past
            // it is held to half a row.
            if (!cyclic) {
                if (target < 0) {
                    steps = currentItem;
                    target = 0;
                    scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
                } else if (target >= count) {
                    steps = currentItem - (count - 1);
                    target = count - 1;
                    scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
                }
            }
            // What is left is the part of the drag not yet turned into items, under one row.
            scrollOffset -= steps * itemHeight;
            // One onChanged per call, even when the drag crossed several rows.
            setCurrentItem(target);
        }
        invalidate();
    }

    /** Slides back onto the nearest item. */
    private void settle() {
        int itemHeight = itemHeight();
        // Past half a row the neighbour is nearer, so the rest of that row is scrolled to make it
        // current. With rows of 80, an offset of 50 scrolls 30 more and ends at 0.
        if (Math.abs(scrollOffset) > itemHeight / 2f) {
            scrollBy(scrollOffset > 0 ? itemHeight - scrollOffset : -itemHeight - scrollOffset);
        }
        // Animates the remaining offset to 0 over 200 ms; computeScroll reads the Scroller's y
        // back as the offset.
        scroller.startScroll(0, (int) scrollOffset, 0, (int) -scrollOffset, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The offset follows the animation in whole pixels until the Scroller finishes.
            scrollOffset = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }
}
