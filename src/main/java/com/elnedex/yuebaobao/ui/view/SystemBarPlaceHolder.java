/*
 * Sizes a plain view to the status bar's height given by DensityUtils and fills it with a colour,
 * so content placed after it clears the status bar. applyStatusBarColor also reports the height it
 * used and returns 0 below KitKat, where the view is hidden instead.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elnedex.yuebaobao.util.DensityUtils;

public class SystemBarPlaceHolder extends View {

	public SystemBarPlaceHolder(Context context) {
		super(context);
	}

	public SystemBarPlaceHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SystemBarPlaceHolder(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 以透明颜色设置状态栏占位
	 */
	public int applyStatusBar() {
		return applyStatusBarColor(0);
	}

	/**
	 * 任意状态栏颜色
	 */
	public int applyStatusBarColor(int color) {
		int statusHeight = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				//获取布局参数
				ViewGroup.LayoutParams params = getLayoutParams();
				// A view with no parent yet has no layout params, so a match-parent, wrap-content
				// set is created and its height replaced.
				if (null == params) {
					params = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}

				//计算状态栏高度
				statusHeight = DensityUtils.getStatusBarHeight(getContext());

				params.height = statusHeight;
				params.width  = ViewGroup.LayoutParams.MATCH_PARENT;

				setLayoutParams(params);
				setVisibility(View.VISIBLE);
			} catch (Exception e) {
				// A failure is only logged; the returned height is whatever was computed before
				// it, and 0 if the height lookup itself failed.
				e.printStackTrace();
			}
		} else {
			setVisibility(View.GONE);
		}
		// The colour applies on every API level, even when the view is GONE.
		setBackgroundColor(color);
		return statusHeight;
	}

	/**
	 * Sizes the placeholder to the status bar's height, keeping its colour.
	 */
	public void adjustHeight() {
		// Unlike applyStatusBarColor, this has no API-level check, no visibility change and no
		// return value.
		ViewGroup.LayoutParams params = getLayoutParams();
		if (null == params) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		params.height = DensityUtils.getStatusBarHeight(getContext());
		setLayoutParams(params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
