package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import cn.ciciyy.cc.R;

/**
 * One shared instance per context. Asking with a different context dismisses and drops the previous
 * instance and builds a new one.
 */
public class LoadingDialog extends AppCompatDialog {


	private static LoadingDialog instance;
	private static Context appContext;
	private final Context ownerContext;

	private LoadingDialog(Context context) {
		super(context, R.style.Dialog_Fullscreen);
		ownerContext = context;
		initView();
	}

	public static LoadingDialog getInstance(Context context) {
		if (appContext != context) {
			if (instance != null) {
				instance.dismissDialog();
			}
			instance = null;
			appContext = null;
		}
		if (instance == null) {
			instance = new LoadingDialog(context);
			appContext = context;
		}
		return instance;
	}

	/**
	 * A new dialog of its own for this context, apart from the shared instance.
	 */
	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	public void showLoading() {
		showDialog();
	}

	public void hideLoading() {
		dismissDialog();
	}

	private void initView() {
		setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Clears the shared state first when this is the shared dialog, so the next getInstance builds
	 * a fresh dialog.
	 */
	public void release() {
		if (instance == this) {
			instance = null;
			appContext = null;
		}
		dismissDialog();
	}

	public void showDialog() {
		// ownerContext is cast to Activity, so the dialog must be created with an Activity. If that
		// activity is finishing or destroyed, it is dismissed instead of shown.
		if (ownerContext == null || ((Activity) ownerContext).isFinishing() || ((Activity) ownerContext).isDestroyed()) {
			dismissDialog();
		} else {
			if (!isShowing()) {
				show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		if (window != null) {
			// From API 21 on, any fullscreen flag is cleared and the window may lay out over the
			// whole screen.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				WindowManager.LayoutParams params = window.getAttributes();
				params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				window.setAttributes(params);
				window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
				window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
		}
	}

	public void dismissDialog() {
		if (isShowing()) {
			dismiss();
		}
	}

}
