/*
 * Confirms a new payment password by comparing a second entry with the first one, passed in as the
 * payPassword intent extra. When they match, the password goes to UserApi.updatePayPwd. The
 * request is tied to this activity's lifecycle through AutoDispose. A successful reply marks the
 * password as set in the database and in AppSettings, then closes the screen. A mismatch opens a
 * dialog that either restarts from the first entry screen or gives up.
 */
package com.elnedex.yuebaobao.ui.activity.pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.annotation.Priority;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.StorageKeys;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tuo.customview.PayPwdView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 再次输入支付密码
 */
@Priority(R.layout.activity_input_pay_pwd_again)
public final class InputPayPwdAgainActivity extends BaseActivity {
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
                    // The button follows the entry length as on the first screen: enabled at
                    // exactly six characters, disabled otherwise.
                    btn_next.setEnabled(s.length() == 6);
                }
            }

            public void afterTextChanged(@Nullable Editable s) {
            }
        });
        ((TouchDownButton)getCachedView(R$id.btn_next)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = getIntent();
                // A missing intent or extra yields null, which never equals the typed text, so
                // that case takes the mismatch branch.
                String inputPayPwd = intent != null ? intent.getStringExtra(StorageKeys.payPassword) : null;
               //判断两次的输入是否一致
                if(Intrinsics.areEqual((Object)inputPayPwd, (Object)String.valueOf(((PayPwdView)getCachedView(R$id.view_pay_pwd)).getText()))){
                    // The intent is read again here; the extra is the same first entry that was
                    // just compared.
                    Intent againIntent = getIntent();
                    String oldPwd = againIntent != null ? againIntent.getStringExtra(StorageKeys.payPassword) : null;
                    String newPwd=String.valueOf(((PayPwdView)getCachedView(R$id.view_pay_pwd)).getText());
                    //发送设置支付密码网络请求
                    UserApi.updatePayPwd(oldPwd,newPwd)
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(InputPayPwdAgainActivity.this)))
                            .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                             //修改支付密码成功后退出这个页面到上一级
                                @Override
                                public void onSuccess(BaseResponseEntity data) {
                                    //修改本地数据库的hasPaymentPwd字段和内存中的对应字段
                                    DaoManager.getAppInitDao().updateHasPaymentPwd("1");
                                    // Both the stored row and the in-memory AppInit are set to
                                    // "1", so later reads from either source see that a password
                                    // exists.
                                    AppSettings.getAppInit().hasPaymentPwd = "1";
                                    ToastUtils.showToast("支付密码设置成功");
                                    // The screen closes only on success; after an API or network
                                    // error it stays open with the entry in place, so the user can
                                    // tap again.
                                    finishActivity();
                                }

                                @Override
                                public void onApiError(int code, String msg, Object errObj) {
                                    // The server's message is shown as given.
                                    ToastUtils.showToast(msg);
                                }

                                @Override
                                public void onNetError(String errorMsg) {
                                    // Network failures show the generic net_error string instead
                                    // of the raw error text.
                                    ToastUtils.showToastRes(R.string.net_error);
                                }
                            });

                }else {
                  //两次输入不一致
                    Dialog dialog = DialogFactory.createDialog(InputPayPwdAgainActivity.this.fragmentHost,"输入错误", "两次输入的新密码不相同", "再次输入", "取消修改", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            // "再次输入" starts the whole flow again from the first entry screen and
                            // closes this one, so the first entry is dropped.
                            ActivityNavigator.openInputPayPwd(InputPayPwdAgainActivity.this);
                            finishActivity();
                        }
                    }, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            // "取消修改" closes only this screen; the first entry screen was already
                            // finished, so the flow ends.
                            finishActivity();
                        }
                    });
                    // Tapping outside cannot dismiss the dialog, so one of the two buttons must be
                    // chosen; the back key is not affected by this setting.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
    }

    private HashMap viewCache;

    /**
     * Caches views by id; a null from findViewById is stored too, so that id is looked up again on
     * each call.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
