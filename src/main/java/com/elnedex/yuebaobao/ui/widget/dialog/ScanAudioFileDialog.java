/*
 * Shows a fullscreen text dialog whose message is set at construction, can be replaced while it is
 * showing, and is dismissed by its cancel button. The layout is inflated, bound and set as content
 * inside the constructor, so the text view exists before onCreate adjusts the window.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RichTextView;

/**
 * 描述：音频文件
 */
public class ScanAudioFileDialog extends AppCompatDialog {
    @Bind(R.id.tv_content)
    RichTextView mTvContent;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    private View contentView;

    /**
     * A null dismissListener simply leaves the dialog without one.
     */
    public ScanAudioFileDialog(Context context, String content, DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.Dialog_Fullscreen);
        contentView = getLayoutInflater().inflate(R.layout.dialog_progress_text, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        mTvContent.setText(content);
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }
    }

    public void updateContent(String content) {
        // Updates made while the dialog is hidden are dropped, so the previous text stays in
        // place.
        if (isShowing() && mTvContent != null) {
            mTvContent.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // On API 21 and above, clears the fullscreen flag and lets the window lay out across the
        // whole screen without limits.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(attributes);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
        }
    }
}
