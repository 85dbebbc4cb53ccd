package com.elnedex.yuebaobao.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespResetPassword;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * Sets a new password for signing in with the account ID (6 to 16 characters, entered twice).
 */
public class ModificationIDPassWordActivity extends BaseActivity {

    private EditText newPassword;
    private EditText confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_modification_id_password);
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.layout_title);
        title.setTitleText("修改ID密码");
        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        newPassword = findViewById(R.id.et_new_pwd);
        confirmPassword = findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
    }

    private void submit() {
        String pwd = newPassword.getText().toString();
        // length() counts UTF-16 chars, so an empty field fails here and the match check below
        // never sees an empty password.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.show("密码长度为6-16位");
            return;
        }
        // Checked only after the length, so a pair that is both too short and different reports
        // the length rule.
        if (!pwd.equals(confirmPassword.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        // Each of the three callbacks below hides the loading state again; a new outcome path has
        // to do the same or the spinner stays up.
        showLoading();
        UserApi.resetIdPassword(ImageUrlUtils.signForUrl(pwd))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespResetPassword>() {
                    @Override
                    public void onSuccess(RespResetPassword result) {
                        hideLoading();
                        ToastUtils.show("密码修改成功");
                        // The screen closes only on success; on either error the fields keep their
                        // text so the user can send again.
                        finishActivity();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        hideLoading();
                        // The server's message is shown as given, with no local wording.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        hideLoading();
                        ToastUtils.show(R.string.net_error);
                    }
                });
    }
}
