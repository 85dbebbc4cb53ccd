/*
 * A confirmation dialog with a title, cancel and sure buttons, and an optional checkbox row. Each
 * constructor inflates the layout and binds the fields before returning, so the setters can be
 * called straight after construction. setButtons stores one listener per button. onClick sends the
 * checkbox's current state to the listener of the button tapped, then dismisses the dialog. A tap
 * on the checkbox row only flips the box. onCreate changes the window flags when the dialog is
 * created.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

public class CheckDialog extends AppCompatDialog {

    private ConfirmListener confirmListener, cancelListener;
    private boolean dismissOnClick = true;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.ll_checkbox)
    LinearLayout ll_checkbox;
    @Bind(R.id.checkbox)
    CheckBox mCheckBox;
    @Bind(R.id.tv_checkbox)
    TextView tv_checkbox;

    public CheckDialog(Context context) {
        // Without an explicit theme, the dialog uses the Dialog_Fullscreen style.
        this(context, R.style.Dialog_Fullscreen);
        initView(context);
    }

    public CheckDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = getLayoutInflater().inflate(R.layout.dialog_check, null, false);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    /**
     * One interface serves both buttons. The argument is the checkbox's checked state at the
     * moment the button is tapped.
     */
    public interface ConfirmListener {
        void onChecked(boolean checked);
    }

    /**
     * 设置按钮点击回调，默认点击关闭弹窗
     *
     * @param sureButtonText   // 确定按钮
     * @param cancelButtonText // 取消按钮
     * @param confirmListener  // 确定按钮
     * @param cancelListener   // 取消按钮
     */
    public void setButtons(String sureButtonText, String cancelButtonText, ConfirmListener confirmListener, ConfirmListener cancelListener) {
        // A null or empty label keeps the text already in the layout. For example,
        // setButtons("OK", "", a, b) changes only the sure button's text, but it still replaces
        // both listeners. Passing null for a listener means that button just dismisses the dialog.
        if (!TextUtils.isEmpty(cancelButtonText)) {
            mTvCancel.setText(cancelButtonText);
        }
        if (!TextUtils.isEmpty(sureButtonText)) {
            mTvSure.setText(sureButtonText);
        }
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    /**
     * This is an overload taking String, not an override of the CharSequence version. Only calls
     * with a String argument reach it and make the title view visible.
     */
    public void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The id switch decides the action. Both buttons call their listener first and then dismiss.
     * The checkbox row only toggles the box.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.ll_checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onChecked(mCheckBox.isChecked());
                }
                if (dismissOnClick) dismiss();
                break;
            case R.id.tv_sure:
                if (confirmListener != null) {
                    confirmListener.onChecked(mCheckBox.isChecked());
                }
                if (dismissOnClick) dismiss();
                break;
            case R.id.ll_checkbox:
                // A tap anywhere on the row, including its label, flips the box. For example,
                // unchecked becomes checked.
                mCheckBox.setChecked(!mCheckBox.isChecked());
                break;
        }
    }

    /**
     * Flags are changed only on API 21 and above, and only when the dialog has a window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // The AND with the inverted mask clears just the fullscreen bit. Every other flag
                // already in the attributes is kept.
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setAttributes(lp);

                // These two flags let the window be laid out across the whole screen, beyond the
                // normal screen-decoration limits.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    /**
     * 设置复选框背景
     *
     * @param resId 背景id
     */
    public void setCheckBoxBackground(int resId) {
        // Setting a background also makes the checkbox visible.
        mCheckBox.setVisibility(View.VISIBLE);
        mCheckBox.setBackgroundResource(resId);
    }

    /**
     * Setting label text also makes the checkbox label visible.
     */
    public void setCheckBoxText(String text) {
        tv_checkbox.setVisibility(View.VISIBLE);
        tv_checkbox.setText(text);
    }
}
