/*
 * Rounded image view that can draw a button bitmap on top of its image. After the parent draws,
 * onDraw paints the bitmap only when setIsShowPayBtn(true) was called and setSize gave a nonzero
 * width and height. The bitmap comes from the resource set with setBtnImgResid. None of the
 * setters requests a redraw, so changes show on the next draw.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

public class DynamicImageView extends RoundAngleImageView {


    private int btnImageResId;
    private boolean showPayBtn;

    private int width;
    private int height;

    public DynamicImageView(Context context) {
        this(context, null);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    // Draws the button image centred in the view
    private void drawAllCorners(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // The bitmap is decoded again on every draw. decodeResource returns null for an id that is
        // not a decodable image, and then nothing is drawn.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), btnImageResId);
        //矩形
        int left = (int) (0.5f * (viewWidth - width));
        int top = (int) (0.5f * (viewHeight - height));

        int right = (int) (0.5f * (viewWidth + width));
        int bottom = (int) (0.5f * (viewHeight + height));

        if (bitmap != null) {
            canvas.drawBitmap(bitmap,null, new Rect(left , top, right , bottom), paint);
        }

    }


    public void setSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPayBtn && height != 0 && width != 0) {
            drawAllCorners(canvas);
        }
    }



    public void setBtnImgResid(int btnImageResId) {
        this.btnImageResId = btnImageResId;
    }

    public void setIsShowPayBtn(boolean showPayBtn) {
        this.showPayBtn = showPayBtn;
    }
}
