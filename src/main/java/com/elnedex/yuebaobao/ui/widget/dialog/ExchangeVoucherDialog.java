/*
 * Plain dialog that collects a voucher code and hands it to a callback supplied by the caller.
 * Tapping confirm hides the keyboard, submits the code if the field is not empty, then closes.
 * Tapping cancel hides the keyboard and closes. setCallback must be called before a non-empty code
 * is submitted, because the callback is used without a null check.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;

public class ExchangeVoucherDialog extends AppCompatDialog {

    private View rootView;

    private ResultCallback<String> voucherExchanger;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_sure)
    TextView mTvSure;

    public ExchangeVoucherDialog(Context context) {
        super(context);
    }

    public void setCallback(ResultCallback<String> callback) {
        this.voucherExchanger = callback;
    }

    /**
     * Reads the text at the moment of the tap. An empty field only shows a prompt toast, and the
     * callback is not called.
     */
    private void submitExchange() {
        String code = mEtInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入兑换码");
            return;
        }
        voucherExchanger.onResult(code);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                AppUtils2.hideKeyboard(getContext(), mEtInput);
                dismiss();
                break;
            // dismiss runs after submitExchange whatever that call did, so the dialog closes even
            // when the input was empty and only the toast appeared.
            case R.id.tv_sure:
                AppUtils2.hideKeyboard(getContext(), mEtInput);
                submitExchange();
                dismiss();
                break;
        }
    }
}
