/*
 * Asks the user to confirm an anonymous action and shows a checkbox whose state is passed to
 * whichever of the confirm or cancel listeners fires. initView inflates and binds the views from
 * the constructor, so the setters can be called before show. Confirming also stores the checkbox
 * state through AppPrefs, while cancel does not. With dismissOnAction set, either button closes
 * the dialog after its listener runs.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;

public class CheckAnonymousActionDialog extends AppCompatDialog {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.ll_checkbox)
    LinearLayout ll_checkbox;
    @Bind(R.id.checkbox)
    CheckBox mCheckBox;

    @Bind(R.id.tv_checkbox)
    TextView tv_checkbox;

    /**
     * Checked after a confirm or cancel listener runs; when it is true, the dialog dismisses
     * itself.
     */
    private boolean dismissOnAction = true;

    private CheckAnonymousActionDialog.OnActionResultListener confirmListener;
    private CheckAnonymousActionDialog.OnActionResultListener cancelListener;

    public CheckAnonymousActionDialog(Context context) {
        // Uses the full-screen dialog style; onCreate later clears the window's fullscreen flag.
        this(context, R.style.Dialog_Fullscreen);
        initView(context);
    }

    public CheckAnonymousActionDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = getLayoutInflater().inflate(R.layout.dialog_check_anonymous, null, false);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    /**
     * Calling either action setter hides the divider between the two buttons.
     */
    public void setConfirmAction(String action, CheckAnonymousActionDialog.OnActionResultListener listener) {
        confirmListener = listener;
        mTvSure.setText(action);
        mVDivider.setVisibility(View.GONE);
    }

    public void setCancelAction(String cancel, CheckAnonymousActionDialog.OnActionResultListener listener) {
        cancelListener = listener;
        mTvCancel.setText(cancel);
        mVDivider.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.ll_checkbox})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onResult(mCheckBox.isChecked());
                }
                if (dismissOnAction) {
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                // The checkbox state is persisted only on confirm, before the listener is called.
                AppPrefs.setAnonymousRemind(mCheckBox.isChecked());
                if (confirmListener != null) {
                    confirmListener.onResult(mCheckBox.isChecked());
                }
                if (dismissOnAction) {
                    dismiss();
                }
                break;

            case R.id.ll_checkbox:
                // Flips the checkbox, so a tap anywhere on its row acts like a tap on the box.
                mCheckBox.setChecked(!mCheckBox.isChecked());
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Only on API 21 and above: clears FLAG_FULLSCREEN so the status bar can show, and lets
        // the window lay out across the whole screen and extend past its bounds.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Receives whether the checkbox was ticked when the button was tapped.
     */
    public interface OnActionResultListener {
        void onResult(boolean isChecked);
    }
}
