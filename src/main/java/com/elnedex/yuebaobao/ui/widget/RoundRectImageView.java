/*
 * Provides an ImageView that paints its drawable clipped to a rounded rectangle filling the view.
 * The corner radius comes from the first attribute of the RoundRectImageView styleable, with a
 * default of 10 px. On each draw, the drawable is rendered to a bitmap at its intrinsic size. That
 * bitmap is stretched into a new view-sized bitmap through a BitmapShader inside a rounded
 * rectangle and then drawn. With no drawable, plain ImageView drawing is used.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

public class RoundRectImageView extends ImageView
{
    /**
     * The fallback is passed to getDimensionPixelSize, so it is in pixels, not dp.
     */
    private int defaultRadius = 10;
    private int radius;
    private Paint paint;

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        paint = new Paint();
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundRectImageView);
        radius = typedArray.getDimensionPixelSize(0, defaultRadius);
    }

    public RoundRectImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context)
    {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            Bitmap b = drawableToBitmap(drawable);
            // A stroke width of 0 means no border is drawn and the rounded rectangle covers the
            // whole view.
            b = createRoundBitmap(b, getWidth(), getHeight(), radius, 0);
            // The source and destination rectangles are the same size, so the rounded bitmap is
            // copied 1:1 onto the view.
            final Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());

            final Rect dstRect = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            canvas.drawBitmap(b, rect, dstRect, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable)
    {

        // Drawables with no intrinsic size report -1, so at least 1 px is used for each side.
        // Opaque drawables use RGB_565 to save memory.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null for a null source. Otherwise returns a new width x height ARGB bitmap with the
     * source stretched on each axis independently.
     */
    public static Bitmap createRoundBitmap(Bitmap source, int width, int height, int radius, int strokeWidth)
    {
        if (source == null) {
            return null;
        }
        final int srcWidth = source.getWidth();
        final int srcHeight = source.getHeight();

        Matrix matrix = new Matrix();
        // The aspect ratio is not kept: a 100x50 source in a 200x200 view scales by 2.0
        // horizontally and 4.0 vertically.
        matrix.setScale(width * 1.0f / srcWidth, height * 1.0f / srcHeight);

        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels if the rounded rectangle reaches past the scaled source.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        // The shape is inset by strokeWidth on every side, so a 4 px stroke in a 200x200 target
        // fills from (4,4) to (196,196).
        RectF rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // A positive strokeWidth traces a green border over the same rounded rectangle.
        if (strokeWidth > 0) {
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(Color.GREEN);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(rectF, radius, radius, strokePaint);
        }
        return target;
    }
}
