/*
 * Shows a one-line editor for a user field chosen by the "type" extra, prefilled with the
 * "content" extra, and hands the edited text back to the caller. initView binds the views and
 * reads both extras. initData then sets the title, hint and length cap for that field, so it
 * relies on type and content already being read. The title bar's extra action checks the text and,
 * if it passes, returns it before closing. The back action closes without setting a result here.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * Description: 单行输入页面
 */
public class InputSingleActivity extends BaseActivity implements TitleView.ActionClickListener {

    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    /**
     * 输入的类型
     */
    private UserInfoField type;
    /**
     * 传入的原有内容
     */
    private String content;

    @Override
    protected void initData() {
        // hint starts as null so the default case leaves the field without a hint; title is
        // assigned on every branch.
        String hint = null;
        String title;
        switch (type) {
            case USER_NAME:
                // A single LengthFilter replaces any filters already on the field and cuts typed
                // or pasted text to the cap, which is 10, 18 or 50 characters depending on the
                // field.
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                hint = "请输入你的真实姓名";
                title = "姓名";
                break;
            case ID_NUMBER:
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                hint = "请输入你的身份证号码";
                title = "身份证";
                break;
            case ALIPAY_ACCOUNT:
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                hint = "请输入支付宝账号";
                title = "支付宝账号";
                break;
            default:
                title = null;
                break;
        }
        mLayoutTitle.setTitleText(title);
        mEtInput.setHint(hint);
        // The filter is set before the old value is shown, so a longer content is cut to the cap.
        mEtInput.setText(content);
    }

    @Override
    protected void initView() {
        // Binding has to come before mLayoutTitle is used on the next lines.
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("content");
        type = (UserInfoField) getIntent().getSerializableExtra("type");
        mLayoutTitle.setOnActionClickListener(this);
    }

    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_input_single);
    }

    @Override
    public void onExtraClick(View view) {
        String input = mEtInput.getText().toString();
        // Empty input shows a prompt for that field and returns without closing or setting a
        // result.
        if (TextUtils.isEmpty(input)) {
            switch (type) {
                case USER_NAME:
                    ToastUtils.show("请输入你的真实姓名");
                    break;
                case ID_NUMBER:
                    ToastUtils.show("请输入你的身份证号码");
                    break;
                case ALIPAY_ACCOUNT:
                    ToastUtils.show("请输入你的支付宝账号");
                    break;
                default:
                    break;
            }
            return;
        }
        switch (type) {
            case ID_NUMBER:
                //校验身份证号格式
                if (!input.matches("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$")) {
                    ToastUtils.show("请输入正确的身份证号码");
                    return;
                }
                break;
            default:
                break;
        }
        // Fields other than the ID number are accepted with any non-empty text.
        Intent intent = new Intent();
        intent.putExtra("content", input);
        setResult(RESULT_OK, intent);
        finishActivity();
    }
}
