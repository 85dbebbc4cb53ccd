/*
 * Collects one line of text and hands it back. A tap on the shift-to button runs submit, which
 * passes the input's current text to the ResultCallback and then dismisses. dismiss hides the soft
 * keyboard first when an EditText holds focus. The bound fields and the callback must both be set
 * before the button is tapped.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

public class SimpleInputDialog extends AppCompatDialog {

    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_shift_to)
    Button mTvShiftTo;
    @Bind(R.id.ll_shift_to)
    LinearLayout mLlinShiftTo;
    private ResultCallback<String> callback;

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    private void submit() {
        // Empty input still reaches the callback, as an empty string.
        callback.onResult(mEtInput.getText().toString());
        dismiss();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view's window token still
        // belongs to a showing window.
        View focusView = getCurrentFocus();
        if (focusView instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @OnClick({R.id.tv_shift_to})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shift_to:
                submit();
                break;
        }
    }

    public SimpleInputDialog(Context context) {
        super(context);
    }
}
