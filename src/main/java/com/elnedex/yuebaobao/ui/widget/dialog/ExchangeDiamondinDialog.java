/*
 * Asks the user for a whole number of diamonds to exchange and hands the typed text to a
 * ResultCallback. initView inflates the layout, binds the views, limits input to digits and shows
 * the session's diamond balance. It also keeps the submit button enabled only while the input is
 * non-empty. Tapping take-all copies the balance into the input; tapping submit hides the keyboard
 * and runs submit, which passes the raw string on and dismisses the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;

public class ExchangeDiamondinDialog extends AppCompatDialog {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_shift_to)
    Button mTvShiftTo;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    private View contentView;
    private ResultCallback<String> callback;

    public ExchangeDiamondinDialog(Context context) {
        this(context, R.style.inputDialog_close);
        initView(context);
    }

    /**
     * Must be called before the user can submit, because submit invokes callback directly.
     */
    public void setCallback(ResultCallback<String> callback){
        this.callback = callback;
    }

    @OnClick({R.id.tv_take_all, R.id.tv_shift_to})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shift_to:
                AppUtils2.hideKeyboard(contentView.getContext(), mEtInput);

                submit();
                break;
            case R.id.tv_take_all:
                mEtInput.setText(mTvMoney.getText());
                // Moves the cursor to the end of the copied balance so that further typing
                // appends.
                mEtInput.setSelection(mEtInput.getText().length());
                break;
        }
    }

    public ExchangeDiamondinDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        contentView = getLayoutInflater().inflate(R.layout.dialog_exchange_diamondin, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The balance is shown as its plain decimal string; take-all copies exactly this text, so
        // it is also what a full exchange submits.
        String balance = "" + UserSession.getInstance().getDiamond();
        mTvMoney.setText(balance);

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvShiftTo.setEnabled(mEtInput.getText().length() != 0);
            }
        });
    }

    private void submit() {
        String evaluation = mEtInput.getText().toString();

        if (TextUtils.isEmpty(evaluation)) {
            ToastUtils.show("请输入兑换数量");
            return;
        }

        // The string goes out unparsed and is not checked against the balance here.
        callback.onResult(evaluation);

        dismiss();
    }
}
