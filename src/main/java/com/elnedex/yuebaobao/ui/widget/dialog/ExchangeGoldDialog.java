/*
 * Asks the user for a whole number of gold to exchange and passes the typed text to a
 * ResultCallback. initView reads the gold balance once, rounds it down to a multiple of 10, stores
 * it in balance and shows it. The input watcher compares every edit against that stored value to
 * decide whether submit is enabled. Take-all copies the shown balance into the input; submit hides
 * the keyboard, hands the string on and dismisses the dialog.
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

public class ExchangeGoldDialog extends AppCompatDialog {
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
    private long balance;

    public ExchangeGoldDialog(Context context) {
        this(context, R.style.inputDialog_close);
        initView(context);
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
                mEtInput.setSelection(mEtInput.getText().length());
                break;
        }
    }

    public void setCallback(ResultCallback<String> callback){
        this.callback = callback;
    }

    public ExchangeGoldDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        contentView = getLayoutInflater().inflate(R.layout.dialog_exchange_gold, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        balance = UserSession.getInstance().getGoldBalance();
        // round the balance down to a multiple of 10
        balance = (balance/10)*10;
        // Integer division truncates, so 1237 becomes 1230; a balance under 10 shows 0, and then
        // no positive amount can enable submit.
        mTvMoney.setText("" + balance);

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = mEtInput.getText().toString();

                if (!TextUtils.isEmpty(value)) {
                    long num;
                    // Digits-only input can still be too large for a long, for example twenty
                    // nines; parseLong then throws, and the button is disabled instead.
                    try {
                        num = Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        mTvShiftTo.setEnabled(false);
                        return;
                    }
                    // The button is enabled only for 1 through balance: with balance 1230, typing
                    // 1230 enables it, while 1231 or 0 disables it.
                    mTvShiftTo.setEnabled(mEtInput.getText().length() != 0 && num > 0 && balance >= num);
                } else {
                    mTvShiftTo.setEnabled(false);
                }
            }
        });
    }

    private void submit() {
        String evaluation = mEtInput.getText().toString();

        if (TextUtils.isEmpty(evaluation)) {
            ToastUtils.show("请输入兑换数量");
            return;
        }

        // submit itself re-checks only for emptiness; the amount range is enforced only by the
        // watcher disabling the button.
        callback.onResult(evaluation);

        dismiss();
    }
}
