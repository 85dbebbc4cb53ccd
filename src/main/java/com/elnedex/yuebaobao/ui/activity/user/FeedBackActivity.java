/*
 * Collects a feedback text and a phone number and submits them through FeedbackPresenter, which
 * reports back via showData. initView binds the views and creates the presenter, and initData
 * attaches a live character counter to the text box. Both inputs are checked locally before any
 * request, and the screen closes only when the presenter returns a non-null result.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.presenter.FeedbackPresenter;
import com.elnedex.yuebaobao.presenter.view.AuthBaseView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;

public class FeedBackActivity extends BaseActivity implements AuthBaseView {


    private FeedbackPresenter presenter;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.et_input)
    SmartScrollEditText mEtInput;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.btn_submit)
    Button btnSubmmit;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    /**
     * Used only in the counter text; nothing in this class stops input going past it.
     */
    private int maxLength = 300;

    @Override
    protected void initData() {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw text, spaces included; for example, typing 12 characters shows
                // "12/300". The counter is not set until the first edit.
                int length = editable.length();
                mTvCount.setText(length + "/" + maxLength);
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new FeedbackPresenter();
        presenter.setView(this);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {

            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
    }



    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The content is checked before the phone, so with both blank only the content
                // prompt appears; trimming makes an entry of only spaces count as blank.
                String content = mEtInput.getText().toString().trim();
                if (TextUtils.equals(content, "")) {
                    ToastUtils.show("请填写后提交");
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                // The empty check comes first, so validatePhone only ever sees non-empty input.
                if (TextUtils.isEmpty(phone) || !AppUtils2.validatePhone(phone)) {
                    ToastUtils.show("请填写正确的手机号");
                    return;
                }
                presenter.submitFeedback(content, phone);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_feedback);
    }


    @Override
    public void showData(Object result) {
        // A null result does nothing, so the form stays open with its contents in place.
        if (result != null) {
            ToastUtils.show("提交成功！");
            finishActivity();
        }
    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
