/*
 * View that animates a list of FallingItem sprites: each onDraw draws every item, which also moves
 * it, and while the list is not empty it schedules another invalidate about 16 ms later, for a
 * loop near 60 frames per second. loadImage clears the list, fetches a bitmap with Glide and adds
 * 15 spinning, fading items built from it. These items are built without repeat, so they keep
 * respawning and the loop runs until clearItems empties the list.
 */
package com.elnedex.yuebaobao.ui.view.fallingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FallingView extends View {

    private List<FallingItem> items;
    private int areaWidth;
    private int areaHeight;

    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public FallingView(Context context) {
        super(context);
        init();
    }

    /**
     * EXACTLY uses the spec size, AT_MOST uses the smaller of the default and the spec (600
     * against a 400 limit gives 400), and UNSPECIFIED keeps the default.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    private void init() {
        items = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).draw(canvas);
            }
            getHandler().postDelayed(invalidateTask, 16);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure Width
        int width = measureDimension(600, widthMeasureSpec);
        // Measure Height
        int height = measureDimension(1000, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The measured size becomes the fall area for items added afterwards; items created
        // earlier keep the area they were built with.
        areaWidth = width;
        areaHeight = height;
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FallingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void addItems(FallingItem item, int count) {
        if (AppUtils.isContextAlive(getContext())) return;
        // Before the first measure these sizes are 0, so the screen size is used instead.
        if (areaWidth <= 0) {
            areaWidth = DensityUtils.getScreenRect(getContext()).width();
        }

        if (areaHeight <= 0) {
            areaHeight = DensityUtils.getScreenRect(getContext()).height();
        }

        for (int i = 0; i < count; i ++) {
            // Only the builder of the passed item is used; each of the count copies gets its own
            // random start and motion.
            FallingItem newItem = new FallingItem(item.builder, areaWidth, areaHeight);
            items.add(newItem);
        }
        invalidate();
    }

    public void loadImage(String url) {
        // Clearing first makes a new image replace the old items rather than add to them; the new
        // items appear only when Glide delivers the bitmap.
        clearItems();
        GlideApp.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                FallingItem.Builder itemBuilder = new FallingItem.Builder(resource);
                itemBuilder.setSpeed(4, true);
                itemBuilder.setAngleRange(10, true, false);
                itemBuilder.enableSpin();
                itemBuilder.enableFade();
                FallingItem item = itemBuilder.build();
                addItems(item, 15);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }
}
