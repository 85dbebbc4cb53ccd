/*
 * Verifies the user by SMS code before a payment password is set. initView shows the bound phone
 * from the stored account, sends a code when the code link is tapped, and passes the typed code to
 * the presenter's verifyCode when the next button is tapped. Through ProfileEditView,
 * showFieldResult sets the code link's text and enabled state, and showSaveSuccess moves on to the
 * password entry screen. Views are found once and kept in viewCache.
 */
package com.elnedex.yuebaobao.ui.activity.pay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.annotation.Priority;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.presenter.VerifyCodePresenter;
import com.elnedex.yuebaobao.presenter.view.ProfileEditView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.AppUtils2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设置支付密码前的身份验证界面
 */
@Priority(R.layout.activity_authentication)
public final class AuthenticationActivity extends BaseActivity implements ProfileEditView {

    /**
     * Stays null until initData runs; the click handlers read it through getCodePresenter and
     * skip the call while it is null.
     */
    @Nullable
    private VerifyCodePresenter presenter;

    @Override
    protected void initData() {
        // The view must be attached before any send or verify request, because the presenter
        // reports back through showFieldResult, showSaveSuccess and the loading
        // callbacks.
        presenter = new VerifyCodePresenter();
        if (presenter != null){
            presenter.attachView(this);
        }

    }

    @Override
    public void showFieldResult(@Nullable String text, boolean enabled) {
        // Both lookups go through getCachedView, so the second returns the same view from
        // viewCache without another findViewById.
        TextView tv_verification_code = (TextView) getCachedView(R$id.tv_verification_code);
        Intrinsics.checkNotNullExpressionValue(tv_verification_code, "tv_verification_code");
        tv_verification_code.setText(text);
        tv_verification_code = (TextView) getCachedView(R$id.tv_verification_code);
        Intrinsics.checkNotNullExpressionValue(tv_verification_code, "tv_verification_code");
        tv_verification_code.setEnabled(enabled);
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initView() {
        setTitleBarColor();
        ((SystemBarPlaceHolder)getCachedView(R$id.v_system_holder)).applyStatusBar();
        // Builds the description text from the stored account's phone; it must run after the views
        // exist.
        showAuthDescription();
        ((TitleView)getCachedView(R$id.titleview)).setOnActionClickListener(new TitleView.ActionClickListener() {
            public void onBackClick(@Nullable View view) {
                finishActivity();
            }

            public void onExtraClick(@Nullable View view) {
            }
        });


        /**
         * 点击获取验证码
         */
        ((TextView)getCachedView(R$id.tv_verification_code)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               VerifyCodePresenter codePresenter = AuthenticationActivity.this.getCodePresenter();
               if (codePresenter != null) {
                  // Without a presenter the tap does nothing and shows no message.
                  codePresenter.sendVerifyCode();
               }

            }
         });

        /**
         * 下一步
         */
        ((TouchDownButton)getCachedView(R$id.btn_next)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               VerifyCodePresenter codePresenter = com.elnedex.yuebaobao.ui.activity.pay.AuthenticationActivity.this.getCodePresenter();
               if (codePresenter != null) {
                  EditText etVerificationCode = (EditText)com.elnedex.yuebaobao.ui.activity.pay.AuthenticationActivity.this.getCachedView(R$id.et_verification_code);
                  Intrinsics.checkNotNullExpressionValue(etVerificationCode, "et_verification_code");
                  // The code is passed as typed, untrimmed and possibly empty.
                  codePresenter.verifyCode(etVerificationCode.getText().toString());
               }

            }
         });
    }

    @Override
    public void showSaveSuccess() {
        //修改成功跳转设置与支付输入密码页面
        ActivityNavigator.openInputPayPwd(this);
        // Finishing after opening the next screen drops this one from the back stack, so going
        // back from password entry does not return here.
        finishActivity();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Nullable
    public final VerifyCodePresenter getCodePresenter() {
        return presenter;
    }

    public final void showAuthDescription() {

        UserSession userSession = UserSession.getInstance();
        //获取账户信息
        Intrinsics.checkNotNullExpressionValue(userSession, "UserAccountProvider.instance()");
        UserAccountEntity entity = userSession.loadFromDb();
        Intrinsics.checkNotNullExpressionValue(entity, "UserAccountProvider.instance().currentEntity");
        // The phone shown is the account's auth phone after it passes through
        // AppUtils2.maskIdCard.
        String authPhone = AppUtils2.maskIdCard(entity.getAuthPhone());
        SpannableStringBuilder
                builder = new SpannableStringBuilder();
        builder.append("请先输入绑定手机号的");
        builder.append("短信验证码");
        builder.append("进行身份验证\n");
        builder.append(authPhone);
        String fullContext=  builder.toString();
        //构造span并设置字符串中某些位置不同的颜色
        Intrinsics.checkNotNullExpressionValue(fullContext, "builder.toString()");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#222222"));
        // indexOf finds where the fixed phrase starts and 5 is its length; the first fixed part
        // has 10 characters, so the span covers 10 to 15. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text typed at either edge is not coloured.
        builder.setSpan(span,  fullContext.indexOf("短信验证码"), fullContext.indexOf("短信验证码") + 5, 33);
        span = new ForegroundColorSpan(Color.parseColor("#222222"));
        Intrinsics.checkNotNullExpressionValue(authPhone, "authPhone");
        // The three fixed parts total 22 characters, ending with the line break, so the phone
        // normally starts at 22 and the span runs to 22 plus its length. Both spans use the same
        // dark grey.
        builder.setSpan(span, fullContext.indexOf(authPhone), fullContext.indexOf(authPhone) + authPhone.length(), 33);
        TextView tvDes = (TextView)getCachedView(R$id.tv_des);
        Intrinsics.checkNotNullExpressionValue(tvDes, "tv_des");
        tvDes.setText(builder);
    }

    @Override
    @NotNull
    public Lifecycle getLifecycleProvider() {
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        return lifecycle;
    }

    private HashMap viewCache;

    /**
     * The id is boxed as the map key. A missing view is stored as null, which reads back as null,
     * so that lookup repeats findViewById on every call.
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

    @Override
    public void showResult(Object bean) {
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
