/*
 * Bottom sheet dialog with a single comment field that hands the entered text to a
 * CommentSubmitListener. ButterKnife binds the views, and onDestroyView unbinds them. initViews
 * hooks the dialog's show, dismiss and cancel events so the soft keyboard opens with the dialog
 * and closes whenever the dialog goes away.
 */
package com.elnedex.yuebaobao.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.widget.dialog.BaseBottomAnimDialog;
import com.elnedex.yuebaobao.util.DensityUtils;

public class DynamicDetailCommentDialog extends BaseBottomAnimDialog {


    @Bind(R.id.et_comment)
    EditText etComment;

    @Bind(R.id.btn_comment)
    AppCompatButton btnComment;
    private CommentSubmitListener listener;

    /**
     * When no listener is set or the trimmed text is empty, nothing happens and the dialog stays
     * open. Otherwise the text is submitted, the field is cleared, the keyboard is hidden and the
     * dialog is dismissed.
     */
    @OnClick(R.id.v_send)
    public void onClick(View view) {
        if (listener != null) {
            String text = etComment.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                listener.submit(text);
                etComment.setText("");

                DensityUtils.hideSoftInput(getContext(), etComment);
                dismiss();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_dynamic_input;
    }

    @Override
    protected void initViews() {

        //显示监听
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The 50 ms delay makes the focus and keyboard request run after the dialog window
                // has been shown.
                etComment.postDelayed(() -> {
                    etComment.requestFocus();
                    DensityUtils.focusAndShowSoftInput(getContext(), etComment);

                }, 50);

            }
        });

        getDialog().setOnDismissListener(dialog -> DensityUtils.hideSoftInput(getContext(), etComment));

        getDialog().setOnCancelListener(dialog -> DensityUtils.hideSoftInput(getContext(), etComment));

    }

    @Override
    public void onPause() {
        // getContext must be an Activity here, or the cast throws.
        DensityUtils.hideKeyboard((Activity) getContext());
        super.onPause();
    }

    @Override
    public void onStop() {
        DensityUtils.hideKeyboard((Activity) getContext());
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public interface CommentSubmitListener {
        void submit(String content);
    }
}
