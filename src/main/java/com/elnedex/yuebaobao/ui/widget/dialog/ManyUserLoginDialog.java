/*
 * Lets a user whose phone number is bound to several accounts pick one of them and log in with it.
 * init reads a many-user token and a JSON array of account entries from the arguments, lists the
 * entries in a RecyclerView and wires up the login and close buttons. loginSelectedAccount sends
 * the token with the chosen user id and derives two bind-phone flags from the response. It then
 * hands the response to handleLoginResult, which saves the login, routes to MainActivity or the
 * profile-completion page, and closes the dialog, its activity and the JVerification auth page.
 * Back presses and outside touches cannot cancel the dialog, so it closes only through these
 * paths.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.google.gson.Gson;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.adapter.ManyUserLoginAdapter;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ToastUtil;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能描述：一个手机号登录多个账号弹窗
 */
public final class ManyUserLoginDialog extends BaseDialog2 {
    private HashMap viewCache;
    @Nullable
    private String loginToken;
    @Nullable
    private View.OnClickListener closeListener;
    @Nullable
    private ManyUserLoginAdapter accountAdapter;

    /**
     * Needs an account selected in the adapter; otherwise it only shows a prompt and returns.
     * AutoDispose binds the request to the dialog lifecycle, so its callbacks are dropped once
     * that lifecycle ends. Every callback hides the loading indicator shown here.
     */
    public final void loginSelectedAccount() {
        ManyUserLoginAdapter adapter = this.accountAdapter;
        if ((adapter != null ? adapter.getSelectedUserInfo() : null) == null) {
            ToastUtils.showMessage("请先选择登录账号");
            return;
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ToastUtil.showLoading(activity);
        }

        UserApi.loginManyUser(this.loginToken, this.accountAdapter != null ? this.accountAdapter.getSelectedUserInfo().getUserId() : null).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle()))).subscribe(new ResultSubscriber<RespLogin>() {
            @Override
            public void onSuccess(@NotNull RespLogin value) {
                Intrinsics.checkParameterIsNotNull(value, "value");
                FragmentActivity activity = ManyUserLoginDialog.this.getActivity();
                if (activity != null) {
                    ToastUtil.hideLoading(activity);
                }

                // Example: isShowCompleteMaterial "2", isBandPhone "0", bindPhonePageStatus "1"
                // and bindPhoneBtnStatus "1" give bindPhoneHandled false and showBindPhoneBtn
                // true. Any other isShowCompleteMaterial leaves bindPhoneHandled false and takes
                // showBindPhoneBtn from isShowCompleteMaterialStatus.
                boolean bindPhoneHandled = false;
                boolean showBindPhoneBtn;
                if (TextUtils.equals(value.isShowCompleteMaterial, "2")) {
                    bindPhoneHandled = TextUtils.equals("1", value.isBandPhone) || !TextUtils.equals("1", value.bindPhonePageStatus);
                    if (!bindPhoneHandled) {
                        showBindPhoneBtn = TextUtils.equals("1", value.bindPhoneBtnStatus);
                    } else {
                        showBindPhoneBtn = false;
                    }
                } else {
                    showBindPhoneBtn = TextUtils.equals("1", value.isShowCompleteMaterialStatus);
                }

                // unionId is passed as null here, so handleLoginResult skips storing it.
                ManyUserLoginDialog.this.handleLoginResult(value, value.phoneThree, value.pwd, null, bindPhoneHandled, showBindPhoneBtn);
            }

            @Override
            public void onApiError(int code, @Nullable String message, @Nullable Object result) {
                FragmentActivity activity = ManyUserLoginDialog.this.getActivity();
                if (activity != null) {
                    ToastUtil.hideLoading(activity);
                }

                ToastUtils.showMessage(message);
            }

            @Override
            public void onNetError(@Nullable String error) {
                FragmentActivity activity = ManyUserLoginDialog.this.getActivity();
                if (activity != null) {
                    ToastUtil.hideLoading(activity);
                }

                ToastUtils.showMessageRes(R.string.net_error);
            }
        });
    }

    @Nullable
    public final View.OnClickListener getCloseListener() {
        return this.closeListener;
    }

    public final void setCloseListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.closeListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_many_user_login;
    }

    @Override
    protected void createDialog() {
        // The window is changed only while the dialog is attached: full width, content height, and
        // neither back presses nor outside touches cancel it.
        if (this.isAdded()) {
            Dialog dialog = this.getDialog();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window == null) {
                Intrinsics.throwNpe();
            }

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    @Override
    protected void init(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Bundle arguments = this.getArguments();
        // Both argument keys must be present: Gson returns null for a null JSON string, and the
        // not-null check below would then throw.
        this.loginToken = arguments != null ? arguments.getString("manyUserToken") : null;
        arguments = this.getArguments();
        String userInfosJson = arguments != null ? arguments.getString("userInfos") : null;
        Object userInfos = (new Gson()).fromJson(userInfosJson, RespLogin.UserInfosBean[].class);
        Intrinsics.checkExpressionValueIsNotNull(userInfos, "gson.fromJson<Array<Resp…erInfosBean>::class.java)");
        List userInfoList = kotlin.collections.ArraysKt.asList((Object[]) userInfos);
        TextView titleView = (TextView) this.findCachedViewById(cn.ciciyy.cc.R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
        // The title text includes the number of accounts parsed from the JSON.
        titleView.setText("系统监测到您的手机号绑定了" + userInfoList.size() + "个账号，请选择要登录的账号");
        this.accountAdapter = new ManyUserLoginAdapter(userInfoList);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(cn.ciciyy.cc.R.id.rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView = (RecyclerView) this.findCachedViewById(cn.ciciyy.cc.R.id.rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
        recyclerView.setAdapter(this.accountAdapter);
        ((TouchDownButton) this.findCachedViewById(cn.ciciyy.cc.R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ManyUserLoginDialog.this.loginSelectedAccount();
            }
        });
        ((ImageView) this.findCachedViewById(cn.ciciyy.cc.R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener, if set, runs before the dialog is dismissed.
                View.OnClickListener listener = ManyUserLoginDialog.this.getCloseListener();
                if (listener != null) {
                    listener.onClick(it);
                }

                ManyUserLoginDialog.this.dismiss();
            }
        });
    }

    public final void handleLoginResult(@NotNull RespLogin value, @Nullable String phoneNum, @Nullable String accountPwd, @Nullable String unionId, boolean isShowCompleteMaterial, boolean isShowCompleteMaterialStatus) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // isRegister is overwritten with isThirdReg before saving, so the stored login info
        // carries that value.
        value.isRegister = value.isThirdReg;
        AppUtils.saveLoginInfo(value);
        AppSettings.onLogin(value);
        AppPrefs prefs = AppPrefs.getInstance(this.getContext());
        // unionId is stored only when it is not empty; a null or empty value leaves any earlier
        // login_unino entry as it was.
        if (!TextUtils.isEmpty(unionId)) {
            prefs.putString("login_unino", unionId);
        }

        prefs.putString("login_user_id", value.userId);
        prefs.putString("login_type", "phone");
        Intrinsics.checkExpressionValueIsNotNull(value.accountKey, "value.accountKey");
        // accountKey holds "account;password"
        List accountParts = kotlin.text.StringsKt.split(value.accountKey, new String[]{";"}, false, 0);
        prefs.putString("login_account", (String) accountParts.get(0));
        prefs.putString("login_password", (String) accountParts.get(1));
        UserApi.saveBehaviorLocally("登录页面", null, "登录");
        // The values "1" and "3" send the user to profile completion with the account name. Any
        // other value, null included, counts as a finished login and opens MainActivity.
        if (!TextUtils.equals(value.isShowCompleteMaterial, "1") && !TextUtils.equals(value.isShowCompleteMaterial, "3")) {
            ToastUtils.showMessageRes(R.string.login_success);
            Intent intent = new Intent(AppBase.appContext, MainActivity.class);
            // The intent is started from the application context, which Android allows only with
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppBase.appContext.startActivity(intent);
            EventBus.getDefault().post(new EventFinishActivity());
        } else {
            ActivityNavigator.openLoginSetInfo(AppBase.appContext, isShowCompleteMaterialStatus, true, value.isShowCompleteMaterial, 2, (String) accountParts.get(0), "phone");
        }

        // In both branches the dialog and its host activity are closed, the JVerification login
        // auth page is dismissed and EventFinishActivity is posted, so on the MainActivity branch
        // that event goes out twice.
        this.dismiss();
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

        JVerificationInterface.dismissLoginAuthActivity(true, DismissCallback.INSTANCE);
        EventBus.getDefault().post(new EventFinishActivity());
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Remembers each findViewById result by id. Returns null until getView() exists, stores misses
     * as null so they are retried, and is cleared in onDestroyView.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    /**
     * Stateless single instance passed to dismissLoginAuthActivity; it ignores the result code and
     * content.
     */
    static final class DismissCallback<T> implements RequestCallback<String> {
        public static final ManyUserLoginDialog.DismissCallback INSTANCE = new ManyUserLoginDialog.DismissCallback();

        @Override
        public final void onResult(int code, @Nullable String content) {
        }
    }
}
