package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notices that scroll up one after another, each shown for three seconds.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each notice stays 3000 ms, and the change between notices is a fade.
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /** Replaces the notices; a null or empty list leaves the view empty. */
    public void setItems(List<String> items) {
        // Flipping is stopped before the old notices are removed and restarts only below.
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (String item : items) {
            TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        // A single notice stays still, because flipping needs two or more.
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
