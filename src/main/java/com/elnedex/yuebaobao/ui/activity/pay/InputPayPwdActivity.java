/*
 * First step of setting a payment password. The next button is enabled only while the PayPwdView
 * holds exactly six characters. Tapping it passes the entered text to the confirmation screen and
 * closes this one.
 */
package com.elnedex.yuebaobao.ui.activity.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.annotation.Priority;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.tuo.customview.PayPwdView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 输入支付密码
 */
@Priority(R.layout.activity_input_pay_pwd)
public final class InputPayPwdActivity extends BaseActivity {
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitleBarColor();
        ((SystemBarPlaceHolder)getCachedView(R$id.v_system_holder)).applyStatusBar();
        ((TitleView)getCachedView(R$id.titleview)).setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(@Nullable View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(@Nullable View view) {
            }
        });
        ((PayPwdView)getCachedView(R$id.view_pay_pwd)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                if (s != null) {
                    TouchDownButton btn_next = (TouchDownButton) getCachedView(R$id.btn_next);
                    Intrinsics.checkNotNullExpressionValue(btn_next, "btn_next");
                    // Runs on every change, so the button follows the current length: five
                    // characters disable it, six enable it, and deleting one disables it again.
                    btn_next.setEnabled(s.length() == 6);
                }
            }

            public void afterTextChanged(@Nullable Editable s) {
            }
        });
        ((TouchDownButton)getCachedView(R$id.btn_next)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
            // The entry travels to the confirmation screen as an intent extra, which that screen
            // reads under StorageKeys.payPassword.
            ActivityNavigator.openInputPayPwdAgain(InputPayPwdActivity.this,String.valueOf(((PayPwdView)getCachedView(R$id.view_pay_pwd)).getText()));
                    // Finishing here means back from the confirmation screen skips this step; that
                    // screen reopens this one when the two entries differ.
                    finishActivity();
            }
        });


    }


    private HashMap _$_findViewCache;

    /**
     * Views are found once and kept by id; an id that finds nothing is looked up again on each
     * call.
     */
    public View getCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
