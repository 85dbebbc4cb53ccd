/*
 * Red-packet rain view: startRain or startHeavyRain clears the items, loads the red-packet image
 * with Glide, and adds 10 or 20 fading items built with repeat, so each is marked finished once
 * its bottom passes 90% of the view height. onDraw draws and advances every item and reschedules
 * itself every 16 ms while any item is unfinished; once all are finished, it empties the list and
 * calls onRainEnd. Setting the listener also installs touch handling that reports a tap on any
 * unfinished item.
 */
package com.elnedex.yuebaobao.ui.view.fallingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RedRainView extends View {

    private List<FallingItem> items;
    private int areaWidth;
    private int areaHeight;
    private RedRainListener listener;

    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public RedRainView(Context context) {
        super(context);
        init();
    }

    private void init() {
        items = new ArrayList<>();
    }

    public void startRain() {
        clearItems();
        GlideApp.with(this).asBitmap().load(R.mipmap.ic_red_rain).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                FallingItem.Builder itemBuilder = new FallingItem.Builder(resource);
                // Base speed 20 with random speed gives 22, 24 or 26 px per frame; items are sized
                // 102×120 and may be up to 1.2 times that.
                itemBuilder.setSpeed(20, true);
                itemBuilder.setAngleRange(5, true, false);
                itemBuilder.setSize(102, 120, true);
                itemBuilder.enableRepeat();
                itemBuilder.enableFade();
                FallingItem item = itemBuilder.build();
                addItems(item, 10);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    public void startHeavyRain() {
        clearItems();
        GlideApp.with(this).asBitmap().load(R.mipmap.ic_red_rain).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                FallingItem.Builder itemBuilder = new FallingItem.Builder(resource);
                // Heavy rain falls slower, at 14.3 to 16.9 px per frame from base 13, but with
                // twice as many items.
                itemBuilder.setSpeed(13, true);
                itemBuilder.setAngleRange(5, true, false);
                itemBuilder.setSize(102, 120, true);
                itemBuilder.enableRepeat();
                itemBuilder.enableFade();
                FallingItem item = itemBuilder.build();
                addItems(item, 20);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (items.size() > 0) {
            // isRain stays false only if every item reports finished after this frame's draw.
            boolean isRain = false;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).draw(canvas);
                if (!items.get(i).finished) {
                    isRain = true;
                }
            }

            if (isRain) {
                getHandler().postDelayed(invalidateTask, 16);
            } else {
                // Clearing the list before onRainEnd makes the size check fail on later draws, so
                // the end is reported once per rain.
                clearItems();
                if (listener != null) {
                    listener.onRainEnd();
                }
            }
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
        areaWidth = width;
        areaHeight = height;
    }

    public void setRedRainListener(RedRainListener listener) {
        this.listener = listener;
        // The touch listener is set here, so taps are ignored until a listener is registered, and
        // a later call replaces both.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is checked and the first hit wins; returning true consumes the
                // gesture, while a miss returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (FallingItem item : items) {
                        // Finished items are skipped because they stay in the list, below the fade
                        // band, until the rain ends.
                        if (!item.finished && item.contains(event.getX(), event.getY())) {
                            listener.onRedPacketClicked();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Same rule as FallingView: EXACTLY takes the spec, AT_MOST caps the default (1000 against
        // 800 gives 800), and anything else keeps the default.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    public void addItems(FallingItem item, int count) {
        if (AppUtils.isContextAlive(getContext())) return;
        // Width and height fall back to the screen size when the view has not been measured yet.
        if (areaWidth <= 0) {
            areaWidth = DensityUtils.getScreenRect(getContext()).width();
        }

        if (areaHeight <= 0) {
            areaHeight = DensityUtils.getScreenRect(getContext()).height();
        }

        for (int i = 0; i < count; i ++) {
            // Each copy is built from the passed item's builder with its own random start above
            // the area.
            FallingItem newItem = new FallingItem(item.builder, areaWidth, areaHeight);
            items.add(newItem);
        }
        invalidate();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    public interface RedRainListener {

        void onRedPacketClicked();

        void onRainEnd();
    }
}
