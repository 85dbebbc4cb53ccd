/*
 * Builds a title-and-content dialog with sure and cancel buttons. The constructor inflates
 * dialog_simple_text and binds it through ButterKnife, so the setters work right after
 * construction and before show. Taps on either button go to onClick, which calls the matching
 * DialogInterface listener and then dismisses while autoDismiss is true. onCreate, which runs on
 * first show, lets the window lay out over the whole screen on API 21 and above.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RichTextView;

public class SimpleTextDialog extends AppCompatDialog {
    /**
     * Nothing in this class changes it, so every button tap ends by dismissing the dialog.
     */
    private boolean autoDismiss = true;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    RichTextView mTvContent;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public SimpleTextDialog(Context context) {
        // The two-argument constructor already inflates and binds the layout. initView then runs
        // again here, inflating and binding a fresh view that replaces the first as content.
        this(context, R.style.Dialog_Fullscreen);
        initView(context);
    }

    private void initView(Context context) {
        // With a null parent, the root's layout attributes are not turned into layout params, so
        // setContentView supplies defaults.
        View view = getLayoutInflater().inflate(R.layout.dialog_simple_text, null, false);
        // Binding before setContentView fills the fields, so the setters can be used straight
        // after construction.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void setTitleText(String title) {
        // Forces the title visible, so a layout that hides it by default shows it once a title is
        // set.
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (positiveListener != null) {
                    // The which argument is the sure button's view id, so listeners should compare
                    // it against R.id.tv_sure.
                    positiveListener.onClick(this, R.id.tv_sure);
                }
                if (autoDismiss) {
                    dismiss();
                }
                break;

            case R.id.tv_cancel:
                if (negativeListener != null) {
                    // A cancel tap reports R.id.tv_cancel as which.
                    negativeListener.onClick(this, R.id.tv_cancel);
                }
                if (autoDismiss) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Clearing FLAG_FULLSCREEN keeps the status bar shown, while the two added flags
                // let the window extend under the system bars.
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    public SimpleTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Single-button mode hides cancel and the divider between the buttons, leaving only sure with
     * this listener; negativeListener is left unchanged.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        mTvSure.setText(text);
        mTvCancel.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);
    }


    public void setButtons(String sure, String cancel, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Empty or null labels keep the layout's existing text. Both listeners are replaced even
        // when null, so a tap on that button then only dismisses.
        if (!TextUtils.isEmpty(cancel)) {
            mTvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(sure)) {
            mTvSure.setText(sure);
        }

        positiveListener = positive;
        negativeListener = negative;
    }

    public void setContent(String s) {
        mTvContent.setText(s);
    }

    /**
     * Takes android.view.Gravity constants and applies them to the content text.
     */
    public void setContentGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }
}
