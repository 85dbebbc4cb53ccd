// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.danmuku.model.DanmakuModel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Items enter at the right edge in the freest lane and move left until they leave the view. */
public class DanmakuView extends View {
    private static final float SPEED_DP_PER_FRAME = 2f;

    private final List<Item> active = new ArrayList<>();
    private final LinkedList<DanmakuModel> waiting = new LinkedList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private int laneHeight;

    private static final class Item {
        DanmakuModel model;
        StaticLayout layout;
        float x;
        int lane;
        int width;
        int height;
    }

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        laneHeight = (int) (36 * getResources().getDisplayMetrics().density);
    }

    public void addDanmaku(DanmakuModel model) {
        if (model == null) return;
        waiting.add(model);
        if (!running) prepare();
        invalidate();
    }

    public void prepare() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void clear() {
        active.clear();
        waiting.clear();
        invalidate();
    }

    public void release() {
        running = false;
        clear();
    }

    public boolean hasDanmaku() {
        return !active.isEmpty() || !waiting.isEmpty();
    }

    private Item make(DanmakuModel m) {
        Item it = new Item();
        it.model = m;
        textPaint.setTextSize(m.textSize > 0 ? m.textSize : 36);
        textPaint.setColor(m.textColor != 0 ? m.textColor : 0xFFFFFFFF);
        CharSequence text = m.text == null ? "" : m.text;
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        it.layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, textWidth)).build();
        it.width = m.marginLeft + m.avatarWidth + m.textMarginLeft + textWidth + m.textBackgroundPaddingRight;
        it.height = Math.max(m.avatarHeight, it.layout.getHeight() + m.textBackgroundPaddingTop + m.textBackgroundPaddingBottom);
        return it;
    }

    private int freeLane(int lanes) {
        for (int lane = 0; lane < lanes; lane++) {
            boolean free = true;
            for (Item it : active) {
                if (it.lane == lane && it.x + it.width > getWidth()) { free = false; break; }
            }
            if (free) return lane;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lanes = Math.max(1, getHeight() / laneHeight);
        while (!waiting.isEmpty()) {
            int lane = freeLane(lanes);
            if (lane < 0) break;
            Item it = make(waiting.removeFirst());
            it.lane = lane;
            it.x = getWidth();
            active.add(it);
        }
        float step = SPEED_DP_PER_FRAME * getResources().getDisplayMetrics().density;
        for (int i = active.size() - 1; i >= 0; i--) {
            Item it = active.get(i);
            it.x -= step;
            if (it.x + it.width < 0) { active.remove(i); continue; }
            draw(canvas, it);
        }
        if (running && hasDanmaku()) postInvalidateOnAnimation();
    }

    private void draw(Canvas canvas, Item it) {
        DanmakuModel m = it.model;
        float top = it.lane * laneHeight + (laneHeight - it.height) / 2f;
        float left = it.x + m.marginLeft;
        float textLeft = left + m.avatarWidth + m.textMarginLeft;
        if (m.textBackground != null) {
            int bgLeft = (int) (left + m.avatarWidth + m.textBackgroundMarginLeft);
            m.textBackground.setBounds(bgLeft, (int) top, (int) (textLeft + it.layout.getWidth() + m.textBackgroundPaddingRight),
                    (int) (top + it.height));
            m.textBackground.draw(canvas);
        }
        if (m.avatar != null && m.avatarWidth > 0) {
            canvas.drawBitmap(m.avatar, null, new RectF(left, top + (it.height - m.avatarHeight) / 2f,
                    left + m.avatarWidth, top + (it.height + m.avatarHeight) / 2f), bitmapPaint);
        }
        canvas.save();
        canvas.translate(textLeft, top + (it.height - it.layout.getHeight()) / 2f);
        it.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return event.getAction() == MotionEvent.ACTION_DOWN && hitTest(event) != null;
        Item hit = hitTest(event);
        if (hit == null) return false;
        hit.model.getTouchListener().onDanMuClick(hit.model);
        return true;
    }

    private Item hitTest(MotionEvent e) {
        for (Item it : active) {
            if (!it.model.isTouchEnabled() || it.model.getTouchListener() == null) continue;
            float top = it.lane * laneHeight;
            if (e.getX() >= it.x && e.getX() <= it.x + it.width && e.getY() >= top && e.getY() <= top + laneHeight) return it;
        }
        return null;
    }
}
