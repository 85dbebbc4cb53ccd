/*
 * Shades a view with a translucent overlay that shrinks from the top as the upload progresses.
 * setProgress stores a value out of 100 and requests a redraw, and onDraw fills from a
 * proportional top edge down to the bottom.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class UploadProgress extends View {

    private int progress;
    private Paint overlayPaint;
    /**
     * Semi-transparent black, set on the paint once in the constructor.
     */
    private int overlayColor = Color.parseColor("#59000000");

    public UploadProgress(Context context) {
        this(context, null);
    }

    public UploadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(overlayColor);

    }

    /**
     * Sets the upload progress out of 100 and redraws the overlay.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public boolean getProgressState() {
        // True only strictly between 0 and 100, so both not started and finished count as not in
        // progress.
        return progress > 0 && progress < 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Top edge of the overlay as a proportion of the height, with progress out of 100.
        int top = (int) (getHeight() * progress / 100.0f + 0.5f);
        // Example: height 200 and progress 30 give a top edge of 60, so rows 60 to 200 are shaded;
        // progress 0 shades the whole view and 100 shades nothing.
        canvas.drawRect(new RectF(0, top, getWidth(), getHeight()), overlayPaint);
    }
}
