/*
 * A RelativeLayout that takes its width from the width spec alone, then re-measures itself and its
 * children with that width as an exact size on both axes, so it always comes out square.
 */
package com.elnedex.yuebaobao.ui.view.square_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** 宽高都取测得的宽度，保持正方形 */
public class SquareRelativeLayout extends RelativeLayout {

	public SquareRelativeLayout(Context context) {
		super(context);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with 0 returns the spec size for AT_MOST and EXACTLY, but 0 for
		// UNSPECIFIED, so an unbounded width yields a 0x0 layout.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		// For example, a width spec of AT_MOST 400 becomes EXACTLY 400 for both width and height.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		widthMeasureSpec = heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
