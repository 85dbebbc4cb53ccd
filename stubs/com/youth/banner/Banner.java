// Stand-in for the youth banner library (com.youth.banner): an auto-cycling image ViewPager with
// dot indicators.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean playing;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1 && playing) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        int h = (int) (16 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, android.view.Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface loader) { imageLoader = loader; return this; }
    public Banner setImages(List<?> list) { images.clear(); if (list != null) images.addAll(list); return this; }
    public Banner setDelayTime(int delay) { delayTime = delay; return this; }
    public Banner isAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }
    public Banner setOnBannerListener(OnBannerListener l) { listener = l; return this; }
    public Banner setPageMargin(int marginPx) { viewPager.setPageMargin(marginPx); return this; }
    public Banner setOffscreenPageLimit(int limit) { viewPager.setOffscreenPageLimit(limit); return this; }
    public Banner setPageTransformer(boolean reverse, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverse, transformer);
        return this;
    }

    public int getCount() { return images.size(); }

    public Banner start() {
        viewPager.setAdapter(new Pages());
        viewPager.setCurrentItem(0, false);
        indicator.invalidate();
        if (autoPlay) startAutoPlay();
        return this;
    }

    public void update(List<?> list) {
        setImages(list);
        start();
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        playing = true;
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(task);
    }

    public void releaseBanner() {
        stopAutoPlay();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) stopAutoPlay();
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() { return images.size(); }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = imageLoader != null ? imageLoader.createImageView(getContext()) : new android.widget.ImageView(getContext());
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), view);
            view.setOnClickListener(v -> { if (listener != null) listener.OnBannerClick(position); });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
    }

    private final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = images.size();
            if (count < 2) return;
            float r = getHeight() / 5f;
            float gap = r * 3;
            float x = getWidth() / 2f - (count - 1) * gap / 2f;
            int current = viewPager.getCurrentItem();
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
                canvas.drawCircle(x + i * gap, getHeight() / 2f, r, paint);
            }
        }
    }
}
