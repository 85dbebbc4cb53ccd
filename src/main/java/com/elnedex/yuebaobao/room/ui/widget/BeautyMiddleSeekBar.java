/*
 * Draws a centre-zero slider: progress runs from 0 to 100 with 50 at the middle, and the filled
 * part of the bar spans from the centre mark to the thumb. The thumb centre thumbCenterX holds the
 * position: onMeasure and setProgress derive it from progress, dragging sets it from the touch x,
 * and getProgress converts it back. onTouchEvent reports start, change and stop to an
 * OnSeekBarChangeListener. It also shows a popup above the view whose text is progress minus 50,
 * so it reads -50 to 50. dispatchTouchEvent keeps parent views from taking over the gesture.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 美颜中间盈亏seekbar
 */
public final class BeautyMiddleSeekBar extends View {

    /**
     * Raw value from 0 to 100, where 50 is the neutral centre; getProgress and setProgress keep it
     * in step with thumbCenterX.
     */
    private int progress = 50;
    private Drawable thumbDrawable;
    private Drawable backDrawable;
    private Drawable slideDrawable;
    private Drawable middleDrawable;

    private int thumbCenterX;
    private int barHeight;
    /**
     * Distance the thumb centre can travel: the measured width minus one thumb width, so the thumb
     * never draws past either edge.
     */
    private int trackWidth;
    private int maxThumbX;
    private int thumbWidth;
    private int thumbHeight;
    private int middleWidth;
    private int middleHeight;
    /**
     * Last value sent to onProgressChanged; it starts at -1, so the first move always reports.
     */
    private int lastProgress;

    @Nullable
    private BeautyMiddleSeekBar.OnSeekBarChangeListener listener;

    private PopupWindow popupWindow;
    private View popupView;

    public BeautyMiddleSeekBar(@NotNull Context context) {
        this(context, null, 0);
    }

    public BeautyMiddleSeekBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyMiddleSeekBar(@NotNull Context context, final @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.thumbDrawable = this.getResources().getDrawable(R.drawable.shape_beauty_setting_seek_bar_thumb);
        this.backDrawable = this.getResources().getDrawable(R.drawable.shape_beauty_setting_seek_bar_back);
        this.slideDrawable = this.getResources().getDrawable(R.drawable.shape_beauty_setting_seek_bar_slide);
        this.middleDrawable = this.getResources().getDrawable(R.drawable.shape_beauty_setting_seek_bar_middle);
        this.middleWidth = com.elnedex.yuebaobao.util.DensityUtils.dpToPx(context, 2);
        this.middleHeight = com.elnedex.yuebaobao.util.DensityUtils.dpToPx(context, 6);
        this.barHeight = com.elnedex.yuebaobao.util.DensityUtils.dpToPx(context, 2);
        // The view's height and the thumb's drawn size both come from the thumb drawable's
        // intrinsic size.
        this.thumbWidth = this.thumbDrawable.getIntrinsicWidth();
        this.thumbHeight = this.thumbDrawable.getIntrinsicHeight();
        this.lastProgress = -1;
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = this.backDrawable;
        if (drawable != null) {
            // The background track runs from half a thumb in from each edge, is barHeight tall and
            // is centred vertically.
            drawable.setBounds(this.thumbWidth / 2, this.getHeight() / 2 - this.barHeight / 2,
                    this.getWidth() - this.thumbWidth / 2, this.getHeight() / 2 + this.barHeight / 2);
        }

        drawable = this.backDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }

        // The slide part always spans between the centre and the thumb
        if (this.thumbCenterX > this.getWidth() / 2) {
            drawable = this.slideDrawable;
            if (drawable != null) {
                drawable.setBounds(this.getWidth() / 2, this.getHeight() / 2 - this.barHeight / 2,
                        this.thumbCenterX, this.getHeight() / 2 + this.barHeight / 2);
            }
        } else if (this.thumbCenterX < this.getWidth() / 2) {
            drawable = this.slideDrawable;
            if (drawable != null) {
                drawable.setBounds(this.thumbCenterX, this.getHeight() / 2 - this.barHeight / 2,
                        this.getWidth() / 2, this.getHeight() / 2 + this.barHeight / 2);
            }
        } else {
            // When the thumb sits exactly at the centre these bounds have zero width, so nothing
            // visible is filled.
            drawable = this.slideDrawable;
            if (drawable != null) {
                drawable.setBounds(this.thumbCenterX, this.getHeight() / 2 - this.barHeight / 2,
                        this.getWidth() / 2, this.getHeight() / 2 + this.barHeight / 2);
            }
        }

        drawable = this.slideDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }

        drawable = this.middleDrawable;
        if (drawable != null) {
            drawable.setBounds(this.getWidth() / 2 - this.middleWidth / 2, this.getHeight() / 2 - this.middleHeight / 2,
                    this.getWidth() / 2 + this.middleWidth / 2, this.getHeight() / 2 + this.middleHeight / 2);
        }

        drawable = this.middleDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }

        drawable = this.thumbDrawable;
        if (drawable != null) {
            // The thumb is drawn from top 0 to thumbHeight, which matches the height set in
            // onMeasure.
            drawable.setBounds(this.thumbCenterX - this.thumbWidth / 2, 0,
                    this.thumbCenterX + this.thumbWidth / 2, this.thumbHeight);
        }

        drawable = this.thumbDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec size whatever the mode, so the view uses the full width offered to it;
        // the height is always thumbHeight.
        int width = this.measureSize(widthMeasureSpec);
        this.trackWidth = width - this.thumbWidth;
        // With width 300 and thumbWidth 20, trackWidth is 280. Progress 50 gives 140 + 10 = 150,
        // the exact middle; 0 gives 10 and 100 gives 290. Recomputing here corrects a setProgress
        // made before measuring, when trackWidth was still 0.
        this.thumbCenterX = (int)(this.trackWidth * ((float)this.progress / 100.0F)) + this.thumbWidth / 2;
        // Left edge of the thumb at its far right, so maxThumbX + thumbWidth / 2 is the largest
        // centre a drag can set.
        this.maxThumbX = width - this.thumbWidth;
        this.setMeasuredDimension(width, this.thumbHeight);
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        ViewParent parent = this.getParent();
        if (parent != null) {
            // Asked on every event, so a scrolling parent cannot intercept a drag on this slider.
            parent.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    private final int measureSize(int measureSpec) {
        MeasureSpec.getMode(measureSpec);
        return MeasureSpec.getSize(measureSpec);
    }

    private final int getProgress() {
        // Inverse of the onMeasure mapping, and it also stores the result: a centre of 220 with
        // thumbWidth 20 and trackWidth 280 gives round(210 / 280 * 100) = 75.
        this.progress = Math.round((float)(this.thumbCenterX - this.thumbWidth / 2) / (float)this.trackWidth * 100.0F);
        return this.progress;
    }

    /**
     * Rebuilds the popup from scratch: any old window is dismissed, a new content view is inflated
     * and measured, and a non-focusable wrap-content window is made; the caller shows it.
     */
    private final void showPopup(int progress) {
        if (this.popupWindow != null) {
            this.dismissPopup();
        }

        this.popupView = View.inflate(this.getContext(), R.layout.pop_beauty_seek_bar, null);
        View view = this.popupView;
        if (view != null) {
            view.measure(0, 0);
        }

        this.popupWindow = new PopupWindow(this.popupView, -2, -2, false);
        view = this.popupView;
        if (view != null) {
            TextView progressView = (TextView) view.findViewById(R.id.progressTv);
            if (progressView != null) {
                // Shown relative to the middle value
                progressView.setText(String.valueOf(progress - 50));
            }
        }

    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            // A press does not move the thumb; it only notifies the listener and shows the popup
            // with the value at the current thumb position.
            case 0: {
                OnSeekBarChangeListener changeListener = this.listener;
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch();
                }

                this.showPopup(this.getProgress());
                PopupWindow popup = this.popupWindow;
                if (popup != null) {
                    View contentView = popup.getContentView();
                    if (contentView != null) {
                        contentView.measure(0, 0);
                    }

                    int x = (int) event.getX() - popup.getContentView().getMeasuredWidth() / 2;
                    int y = -popup.getContentView().getMeasuredHeight();
                    // The popup is lifted above the view by its own height plus thumbHeight plus 3
                    // px and is centred horizontally on the touch x.
                    popup.showAsDropDown(this, x, y - this.thumbHeight - 3);
                }
                break;
            }
            case 1:
            case 3: {
                OnSeekBarChangeListener changeListener = this.listener;
                if (changeListener != null) {
                    // Reports the stored raw value from 0 to 100, not the offset value the popup
                    // shows.
                    changeListener.onStopTrackingTouch(this.progress);
                }

                this.dismissPopup();
                break;
            }
            case 2: {
                float touchX = event.getX();
                // Clamps the thumb centre into [thumbWidth / 2, width - thumbWidth / 2]; with
                // width 300 and thumbWidth 20, a touch at 4 gives 10 and one at 297 gives 290.
                if (!(touchX < 0) && !(event.getX() <= this.thumbWidth / 2)) {
                    if (event.getX() >= this.getWidth() - this.thumbWidth / 2) {
                        this.thumbCenterX = this.maxThumbX + this.thumbWidth / 2;
                    } else {
                        this.thumbCenterX = (int) event.getX();
                    }
                } else {
                    this.thumbCenterX = this.thumbWidth / 2;
                }

                // Called for its side effect of updating progress from the new thumb position.
                this.getProgress();
                // Only a change in the rounded value reaches the listener, so small moves within
                // one step stay silent.
                if (this.lastProgress != this.progress) {
                    OnSeekBarChangeListener changeListener = this.listener;
                    if (changeListener != null) {
                        changeListener.onProgressChanged(this.progress);
                    }

                    this.lastProgress = this.progress;
                }

                this.invalidate();
                PopupWindow popup = this.popupWindow;
                if (popup != null && popup.isShowing()) {
                    View contentView = popup.getContentView();
                    if (contentView != null) {
                        contentView.measure(0, 0);
                    }

                    int x = (int) event.getX();
                    // The popup x gets the same clamp as the thumb, so the popup stays centred
                    // over the thumb at both ends.
                    if (!(event.getX() < 0) && !(event.getX() <= this.thumbWidth / 2)) {
                        if (x > this.getWidth() - this.thumbWidth / 2) {
                            x = this.getWidth() - this.thumbWidth / 2;
                        }
                    } else {
                        x = this.thumbWidth / 2;
                    }

                    int offsetX = x - popup.getContentView().getMeasuredWidth() / 2;
                    int offsetY = -popup.getContentView().getMeasuredHeight();
                    popup.update(this, offsetX, offsetY - this.thumbHeight - 3, -1, -1);
                    View updatedContentView = popup.getContentView();
                    if (updatedContentView != null) {
                        TextView progressView = (TextView) updatedContentView.findViewById(R.id.progressTv);
                        if (progressView != null) {
                            progressView.setText(String.valueOf(this.progress - 50));
                        }
                    }
                }
                break;
            }
            default:
                // Every event, including unknown actions, is consumed so this view keeps receiving
                // the rest of the gesture.
                return true;
        }

        return true;
    }

    private final void dismissPopup() {
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }

        this.popupWindow = null;
        this.popupView = null;
    }

    @Nullable
    public final BeautyMiddleSeekBar.OnSeekBarChangeListener getMSeekBarChangeListener() {
        return this.listener;
    }

    public final void setMSeekBarChangeListener(@Nullable BeautyMiddleSeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb without notifying the listener or updating lastProgress, and does not clamp
     * values outside 0 to 100.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        this.thumbCenterX = (int)(this.trackWidth * ((float)progress / 100.0F)) + this.thumbWidth / 2;
        this.invalidate();
    }

    /**
     * Drag callbacks: start on press, change for each new rounded value during moves, and stop on
     * release or cancel with the raw value.
     */
    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch();

        void onProgressChanged(int progress);

        void onStopTrackingTouch(int progress);
    }
}
