/*
 * Wraps an AppCompatSeekBar inflated from a layout and floats a small popup above it that shows
 * the current progress while the user drags. A touch listener on the seek bar drives the popup. A
 * press builds the popup through showProgressPopup and shows it at the touch point. A move
 * repositions it, with x clamped to edgeOffset from each end, and refreshes its text. Release or
 * cancel dismisses it through dismissPopup. The popupWindow field is the only state these phases
 * share, so the move branch does nothing unless a press has shown a popup first.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 美颜指示seekbar
 */
public final class BeautyIndicatorSeekBar extends BaseConstraintLayout {

    /**
     * Half of 13 dp in pixels, set in inflateLayout; at density 2 that is 26 / 2 = 13 px, so the
     * popup centre stays within 13 and width - 13.
     */
    private int edgeOffset;
    private PopupWindow popupWindow;
    private View popupView;

    private HashMap viewCache;

    public BeautyIndicatorSeekBar(@NotNull Context context) {
        this(context, null, 0);
    }

    public BeautyIndicatorSeekBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyIndicatorSeekBar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.layout_beauty_indicator_seek_bar, this);
        // Limits how close to the track ends the popup is centred
        this.edgeOffset = DensityUtils.dpToPx(getContext(), 13) / 2;
        ((AppCompatSeekBar) this.findCachedView(cn.ciciyy.cc.R.id.seek_bar)).setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // The raw action is compared: 0 is press, 1 release, 2 move and 3 cancel; any
                // other code falls to default and is ignored.
                int action = event.getAction();

                switch (action) {
                    case 0: {
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) BeautyIndicatorSeekBar.this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
                        BeautyIndicatorSeekBar.this.showProgressPopup(seekBar.getProgress());
                        PopupWindow popup = BeautyIndicatorSeekBar.this.popupWindow;
                        if (popup != null) {
                            View contentView = popup.getContentView();
                            if (contentView != null) {
                                // Measuring with spec 0 (unspecified) gives the content's wrap
                                // size, because the popup has not been laid out yet and its
                                // measured width and height are used in the offsets below.
                                contentView.measure(0, 0);
                            }

                            AppCompatSeekBar anchorView = (AppCompatSeekBar) BeautyIndicatorSeekBar.this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
                            int x = (int) event.getX() - popup.getContentView().getMeasuredWidth() / 2;
                            // showAsDropDown places the popup under the anchor, so y is negative
                            // to lift it. With a 40 px seek bar, a 30 px popup and a 20 px thumb,
                            // y = -20 - 30 = -50 and the final offset is -50 - 20 + 10 = -60.
                            int y = -anchorView.getMeasuredHeight() / 2 - popup.getContentView().getMeasuredHeight();
                            Drawable thumb = anchorView.getThumb();
                            popup.showAsDropDown(anchorView, x, y - thumb.getIntrinsicHeight() + 10);
                        }
                        break;
                    }
                    case 1:
                    case 3:
                        BeautyIndicatorSeekBar.this.dismissPopup();
                        break;
                    case 2: {
                        PopupWindow popup = BeautyIndicatorSeekBar.this.popupWindow;
                        if (popup != null && popup.isShowing()) {
                            View contentView = popup.getContentView();
                            if (contentView != null) {
                                contentView.measure(0, 0);
                            }

                            int x = (int) event.getX();
                            // Clamps x into [edgeOffset, width - edgeOffset]; with width 300 and
                            // edgeOffset 13, a touch at 5 becomes 13 and one at 295 becomes 287.
                            if (x < BeautyIndicatorSeekBar.this.edgeOffset) {
                                x = BeautyIndicatorSeekBar.this.edgeOffset;
                            } else {
                                AppCompatSeekBar seekBar = (AppCompatSeekBar) BeautyIndicatorSeekBar.this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
                                if (x > seekBar.getMeasuredWidth() - BeautyIndicatorSeekBar.this.edgeOffset) {
                                    x = seekBar.getMeasuredWidth() - BeautyIndicatorSeekBar.this.edgeOffset;
                                }
                            }

                            AppCompatSeekBar anchorView = (AppCompatSeekBar) BeautyIndicatorSeekBar.this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
                            int offsetX = x - popup.getContentView().getMeasuredWidth() / 2;
                            int y = -anchorView.getMeasuredHeight() / 2 - popup.getContentView().getMeasuredHeight();
                            Drawable thumb = anchorView.getThumb();
                            // The two -1 arguments keep the popup's current width and height, so
                            // only its position changes.
                            popup.update(anchorView, offsetX, y - thumb.getIntrinsicHeight() + 10, -1, -1);
                            View updatedContentView = popup.getContentView();
                            if (updatedContentView != null) {
                                TextView progressView = (TextView) updatedContentView.findViewById(R.id.progressTv);
                                if (progressView != null) {
                                    progressView.setText(String.valueOf(anchorView.getProgress()));
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                // Returning false lets the seek bar still handle the event itself, so dragging
                // changes its progress as usual.
                return false;
            }
        });
    }

    @NotNull
    public final AppCompatSeekBar getSeekBar() {
        return (AppCompatSeekBar) this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
    }

    public final int getProgress() {
        AppCompatSeekBar seekBar = (AppCompatSeekBar) this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
        return seekBar.getProgress();
    }

    public final void setProgress(int progress) {
        AppCompatSeekBar seekBar = (AppCompatSeekBar) this.findCachedView(cn.ciciyy.cc.R.id.seek_bar);
        seekBar.setProgress(progress);
    }

    /**
     * Builds a fresh popup each time: any earlier one is dismissed, a new content view is inflated
     * and measured, and a non-focusable window of wrap-content size (-2) is created with the
     * progress as its text. It is not shown here; the caller positions and shows it.
     */
    private final void showProgressPopup(int progress) {
        if (this.popupWindow != null) {
            dismissPopup();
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
                progressView.setText(String.valueOf(progress));
            }
        }

    }

    /**
     * Clearing both fields means no popup is present, which makes the move branch skip after a
     * release.
     */
    private final void dismissPopup() {
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }

        this.popupWindow = null;
        this.popupView = null;
    }

    /**
     * Finds a child by id once and keeps it in viewCache. A missing id stores null, which reads as
     * a miss, so it is searched again on the next call; entries are never removed.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
