/*
 * RichTextView subclass that shows one drawable beside its text, sized and placed from XML
 * attributes or public fields, and can round its corners when drawn. initAttributes runs from
 * every constructor. It stores the context and, when attributes are given, reads sizes, builds the
 * two paints and applies the initial image. draw renders into an offscreen bitmap, erases the four
 * corners and copies the result to the real canvas.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.ciciyy.cc.R;

public class ImageTextView extends RichTextView {

	/**
	 * Side for the drawable: 1 left, 2 top, 3 right, 4 bottom; any other value makes setImage
	 * leave the compound drawables unchanged.
	 */
	public int imagePosition = 1;
	public int imageHeight;
	public int imageWidth;
	public int imageMargin;
	protected Context mContext;
	/**
	 * Corner radius in pixels; 0 turns off the offscreen masking in draw.
	 */
	private int cornerRadius;
	private Paint paint;
	private Paint mCornerMaskPaint;

	/**
	 * With no attributes, cornerRadius stays 0 and the paints stay null, so draw always takes the
	 * plain path and never uses them.
	 */
	public ImageTextView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public ImageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		// Bitmap.createBitmap throws on a zero width or height, so those cases draw directly.
		if (getWidth() == 0 || getHeight() == 0) {
			super.draw(canvas);
			return;
		}

		if (cornerRadius == 0) {
			super.draw(canvas);
			return;
		}
		// The whole view is drawn into its own bitmap first, so erasing the corners removes only
		// this view's pixels and not what lies beneath on the real canvas.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		super.draw(c);
		// Each of the four subpaths runs along the edges into a corner and back along a quarter
		// arc, enclosing the area outside the rounded corner. For example, with radius 8 the
		// top-left piece is the 8 by 8 square minus the quarter circle centred at (8, 8).
		Path path = new Path();
		path.moveTo(0, cornerRadius);
		path.lineTo(0, 0);
		path.lineTo(cornerRadius, 0);
		path.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2), -90, -90);
		path.moveTo(0, getHeight() - cornerRadius);
		path.lineTo(0, getHeight());
		path.lineTo(cornerRadius, getHeight());
		path.arcTo(new RectF(0, getHeight() - cornerRadius * 2, cornerRadius * 2, getHeight()), 90, 90);
		path.moveTo(getWidth() - cornerRadius, getHeight());
		path.lineTo(getWidth(), getHeight());
		path.lineTo(getWidth(), getHeight() - cornerRadius);
		path.arcTo(new RectF(getWidth() - cornerRadius * 2, getHeight() - cornerRadius * 2, getWidth(), getHeight()), 0, 90);
		path.moveTo(getWidth(), cornerRadius);
		path.lineTo(getWidth(), 0);
		path.lineTo(getWidth() - cornerRadius, 0);
		path.arcTo(new RectF(getWidth() - cornerRadius * 2, 0, getWidth(), cornerRadius * 2), -90, 90);
		path.close();
		// The DST_OUT paint clears bitmap pixels wherever the path is filled, leaving those
		// corners transparent; with opaque white the clearing is complete.
		c.drawPath(path, mCornerMaskPaint);
		// paint has no transfer mode, so the bitmap is composed normally. Recycling frees it, and
		// a new bitmap is allocated on every draw.
		canvas.drawBitmap(bitmap, 0, 0, paint);
		bitmap.recycle();
	}

	/**
	 * An id of 0 clears all four compound drawables. Any other id is resolved through the stored
	 * context and passed on to setImage(Drawable).
	 */
	public void setImage(int rId) {
		Drawable mDrawable;
		if (rId == 0) {
			setCompoundDrawables(null, null, null, null);
		} else {
			mDrawable = mContext.getResources().getDrawable(rId);
		if(mDrawable==null){
			return;
		}
		setImage(mDrawable);
		}
	}

	/**
	 * Wraps the bitmap in a BitmapDrawable with this view's resources, then places it the same way
	 * setImage(Drawable) does.
	 */
	public void setImage(Bitmap bitmap) {
		try {
			Drawable mDrawable = new BitmapDrawable(getResources(), bitmap);
			setImage(mDrawable);
		} catch (Exception e) {
		}
	}

	/**
	 * Bounds are set by hand because setCompoundDrawables uses them as given, unlike the
	 * intrinsic-bounds variant. If the size fields are still 0 because no attributes were read,
	 * the drawable has an empty size.
	 */
	public void setImage(Drawable mDrawable) {
		mDrawable.setBounds(new Rect(0, 0, imageWidth, imageHeight));
		switch (imagePosition) {
		case 1:
			setCompoundDrawables(mDrawable, null, null, null);
			break;
		case 2:
			setCompoundDrawables(null, mDrawable, null, null);
			break;
		case 3:
			setCompoundDrawables(null, null, mDrawable, null);
			break;
		case 4:
			setCompoundDrawables(null, null, null, mDrawable);
			break;
		default:
			break;
		}
		setCompoundDrawablePadding(imageMargin);
	}

	/**
	 * The margin takes effect at the next setImage call, since the padding is applied only there.
	 */
	public void setImageMargin(int imageMargin) {
		this.imageMargin = imageMargin;
	}

	/**
	 * Only the next setImage call uses the new side; the current drawable stays where it is.
	 */
	public void setImagePosition(int imagePosition) {
		this.imagePosition = imagePosition;
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		this.mContext = context;

		if (attrs == null)
			return;

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
		// Defaults apply when an attribute is missing: position 1 (left), 7 px height and width, 3
		// px margin, no image and no corner rounding. The indexes are positions within the
		// ImageTextView styleable array.
		imagePosition = array.getInt(2, 1);
		imageHeight = array.getDimensionPixelSize(0, 7);
		imageWidth = array.getDimensionPixelSize(6, 7);
		imageMargin = array.getDimensionPixelSize(1, 3);
		int mImageResId = array.getResourceId(3, 0);

		int mViewWidth = array.getDimensionPixelSize(8, 12);
		int mViewHeight = array.getDimensionPixelSize(9, 28);

		cornerRadius = array.getDimensionPixelSize(7, 0);
		array.recycle();
		// With DST_OUT, drawing with this paint removes destination pixels instead of painting
		// over them.
		mCornerMaskPaint = new Paint();
		mCornerMaskPaint.setColor(Color.WHITE);
		mCornerMaskPaint.setAntiAlias(true);
		mCornerMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		paint = new Paint();
		paint.setXfermode(null);
		// The image is applied last, after the sizes and position are read, so the initial
		// drawable gets the configured bounds and side.
		setImage(mImageResId);
	}

}
