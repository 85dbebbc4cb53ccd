/*
 * Shows a vertical reel of child views that scrolls until told to stop on a chosen item. setItems
 * wraps each view in a ShakerItem and links them into a ring. start runs a 20 ms Timer whose ticks
 * reach the Handler, which moves the current item's offset by scrollOffset and requests layout,
 * while an animator ramps that speed up. stopAt ends the ticks, jumps the current item ahead and
 * runs a decelerating settle back to the target. onLayout places only the current item and its two
 * ring neighbours.
 */
package com.elnedex.yuebaobao.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ShakerRandomViewGroup extends RelativeLayout {

    /**
     * Number of ring steps the reel jumps ahead on stop and then walks back during the settle.
     */
    private int visibleCount = 5;
    /**
     * Largest child sizes seen by onMeasure; they only grow across measure passes.
     */
    private int maxChildWidth;
    private int maxChildHeight;
    /**
     * Vertical space in pixels between neighbouring items; half of it, 15 by integer division, is
     * part of the handover threshold.
     */
    private int gap = 30;
    private ShakerItem[] items;
    private ShakerItem currentItem;
    private boolean running;
    /**
     * Pixels added to the current offset on each tick; it is negative, so the reel moves downward,
     * and it equals -7 times the bounce value.
     */
    private float scrollOffset = -7;
    private ValueAnimator animator;

    public ShakerRandomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves visibleCount steps along next from items[curIndex - 1], so the settle, walking the
     * same count back through prev, lands on the requested item. With 3 items, curIndex 2 and
     * visibleCount 5: index 1 moves to (1 + 5) mod 3 = 0, and five steps back return to 1.
     */
    private void setCuritemLeft(int curIndex) {
        currentItem = items[curIndex - 1];
        for (int i = 1; i <= visibleCount; i++) {
            currentItem = currentItem.next;
        }
        currentItem.setOffset(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued ticks and speed updates. Nulling the timer makes startScrollTimer build a
        // new one.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0)
            return;
        int width = r - l;
        int height = b - t;
        int cy = height / 2;
        // A positive offset lifts the item above the centre and a negative one drops it: height
        // 400, a 100 px item and offset -30 give top 200 - 50 + 30 = 180.
        float top = cy - currentItem.getView().getMeasuredHeight() / 2 - currentItem.getOffset();
        float bottom = cy + currentItem.getView().getMeasuredHeight() / 2 - currentItem.getOffset();

        // Items other than the current one and its neighbours get an empty rectangle, so they are
        // not drawn.
        for (ShakerItem i : items) {
            if (i != currentItem && i != currentItem.next && i != currentItem.prev)
                i.getView().layout(0, 0, 0, 0);
        }
        currentItem.getView().layout(width / 2 - currentItem.getView().getMeasuredWidth() / 2, (int) top, width / 2 + currentItem.getView().getMeasuredWidth() / 2, (int) bottom);
        currentItem.prev.getView().layout(width / 2 - currentItem.prev.getView().getMeasuredWidth() / 2,
                (int) top - currentItem.prev.getView().getMeasuredHeight() - gap, width / 2 + currentItem.prev.getView().getMeasuredWidth() / 2, (int) top - gap);
        currentItem.next.getView().layout(width / 2 - currentItem.next.getView().getMeasuredWidth() / 2, (int) bottom + gap,
                width / 2 + currentItem.next.getView().getMeasuredWidth() / 2, (int) bottom + currentItem.next.getView().getMeasuredHeight() + gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec);
        int vw = MeasureSpec.getSize(widthMeasureSpec);
        int vh = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int itemW = view.getMeasuredWidth();
            int itemH = view.getMeasuredHeight();
            if (maxChildHeight < itemH)
                maxChildHeight = itemH;
            if (maxChildWidth < itemW)
                maxChildWidth = itemW;
        }
        // AT_MOST is treated like UNSPECIFIED: the widest child and twice the tallest child.
        setMeasuredDimension(w == MeasureSpec.EXACTLY ? vw : maxChildWidth, h == MeasureSpec.EXACTLY ? vh : maxChildHeight * 2);
    }

    public void setItems(View[] items) {
        if (items == null || items.length == 0)
            return;

        removeAllViews();
        this.items = new ShakerItem[items.length];
        for (int i = 0; i < items.length; i++) {
            this.items[i] = new ShakerItem(items[i], i);
            addView(items[i]);
        }

        // Links the last item back to the first, so next and prev never run out; a single item
        // links to itself.
        for (int i = 0; i < items.length; i++) {
            this.items[i].linkNext(this.items[i + 1 >= items.length ? 0 : i + 1]);
        }
        currentItem = this.items[0];
        requestLayout();
    }

    public class ShakerItem {
        private View view;
        private float offset;

        public ShakerItem(View view, int index) {
            this.view = view;
        }

        public ShakerItem prev;
        public ShakerItem next;

        public void linkNext(ShakerItem item) {
            if (item == null)
                return;

            next = item;
            item.prev = this;
        }

        public View getView() {
            return view;
        }

        public float getOffset() {
            return offset;
        }

        public void setOffset(float offset) {
            this.offset = offset;
        }
    }

    /**
     * Both the Timer thread and the animator send their changes here, so reel state only changes
     * on this handler's looper. What 1 sets the speed; what 0 is one tick, ignored once running is
     * false.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    float v = (Float) msg.obj;
                    scrollOffset = -7 * v;
                    break;
                case 0:
                    if (!running) return;
                    // Past minus half the height plus half the gap (-65 for a 100 px item with gap
                    // 30), the previous item takes over at +65, half a slot above centre.
                    if (currentItem.getOffset() + scrollOffset < -(currentItem.getView().getMeasuredHeight() / 2 + gap / 2)) {
                        currentItem = currentItem.prev;
                        currentItem.setOffset(currentItem.getView().getMeasuredHeight() / 2 + gap / 2);
                    }
                    currentItem.setOffset(currentItem.getOffset() + scrollOffset);
                    requestLayout();
                    break;
            }
        }
    };

    private void startBounce() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        // The speed factor ramps from its current value (1 at first, -7 px per tick) to 9.7, about
        // -67.9 px per tick, in 200 ms.
        animator = ValueAnimator.ofFloat(scrollOffset / -7f, 9.7f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (Float) valueAnimator.getAnimatedValue();
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = v;
                handler.sendMessage(msg);
            }
        });
        animator.start();
    }

    private void animateSettle() {
        int count = visibleCount;
        ShakerItem curItem = currentItem;
        float distance = 0;
        while (count > 0) {
            // Each step is half the current height plus gap plus half the previous height: five
            // 100 px items with gap 30 give 650 px over 500 ms.
            distance += curItem.getView().getMeasuredHeight() / 2 + gap + curItem.prev.getView().getMeasuredHeight() / 2;
            curItem = curItem.prev;
            count--;
        }

        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofFloat(0, distance);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Pixels already passed by earlier handovers; the offset is travelled minus the
            // animated value.
            private float travelled = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (Float) valueAnimator.getAnimatedValue();
                // At most one handover per update; travelled then grows by one full spacing.
                if (travelled - v <= -(currentItem.getView().getMeasuredHeight() / 2 + gap / 2)) {
                    travelled += currentItem.getView().getMeasuredHeight() / 2 + gap + currentItem.prev.getView().getMeasuredHeight() / 2;
                    currentItem = currentItem.prev;
                    currentItem.setOffset(currentItem.getView().getMeasuredHeight() / 2 + gap / 2);
                }
                currentItem.setOffset(travelled - v);
                requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Snaps the final item exactly to the centre.
                currentItem.setOffset(0);
                requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private TimerTask scrollTask;
    private Timer timer = new Timer();

    private void startScrollTimer() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        if (timer == null)
            timer = new Timer();
        // Ticks start at once and repeat every 20 ms.
        timer.schedule(scrollTask, 0, 20);
    }

    private void stopScrollTimer() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    public void start() {
        if (running)
            return;

        running = true;
        startScrollTimer();
        startBounce();
    }

    /**
     * @param curIndex [1,items.length]
     */
    public void stopAt(int curIndex) {
        if (curIndex > items.length || curIndex < 1)
            return;
        if (!running)
            return;

        // Clearing running first makes ticks that are already queued return early. currentItem
        // must be moved before animateSettle, because the settle measures its distance from it.
        running = false;
        setCuritemLeft(curIndex);
        stopScrollTimer();
        animateSettle();
    }

}
