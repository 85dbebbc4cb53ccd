/*
 * Builds a login panel whose row of third-party login icons comes from a comma-separated list of
 * type codes. The row is first built from AppSettings.getEnabledTabs() and then again if the
 * server's login-page config returns a different non-empty list. The same config response may
 * clear the agreement checkbox and stores help type and link values in AppSettings. Each icon
 * click looks up the agreement CheckBox among the parent's RelativeLayout children. If it is
 * checked, the icon opens the matching login screen; otherwise a toast asks the user to accept the
 * user agreement first.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginPageConfig;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * title: 登录控件
 */
public class LoginView extends RelativeLayout {

    private LinearLayout layoutOtherLogin;
    private TextView tvOtherLogin;

    public LoginView(Context context) {
        super(context);
        initView();
    }

    /**
     * 获取服务器登录页配置信息
     */
    private void getServerConfig() {
        // Runs once, from the constructor. Both error callbacks are empty, so a failed request
        // leaves the icons built from local settings.
        UserApi.fetchLoginProtocolPage().subscribe(new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    RespLoginPageConfig config = GsonUtil.getGson().fromJson(data, RespLoginPageConfig.class);
                    // A missing options object throws here and is swallowed by the catch below, so
                    // none of the AppSettings fields are written.
                    String defaultCheck = config.getOptions().getIsDefaultCheck();
                    String currentTab = AppSettings.getEnabledTabs();
                    String enableTabs = config.getOptions().getAndroid();
                    // Redraws only when the server list differs from the local one and is
                    // non-empty. For example, local "1,2" and server "1" rebuilds the row with
                    // just the WeChat icon.
                    if (!TextUtils.equals(currentTab, enableTabs) && !TextUtils.isEmpty(enableTabs)) {
                        //可以继续做持久化处理，目前保存到了缓存
                        AppSettings.enabledTabs = enableTabs;
                        //实时改变动态显示的控件
                        showLoginTypes(AppSettings.enabledTabs);
                    }
                    // Any value other than "1", including null, counts as "not default checked".
                    // It is stored as identityType and the checkbox is cleared; if the view has no
                    // parent yet, getParent() is null and nothing is unchecked.
                    if (!TextUtils.equals("1", defaultCheck))
                    {
                        AppSettings.identityType = defaultCheck;
                        setAgreementChecked(getParent(), false);
                    }

                    AppSettings.defaultTab = config.getOptions().getLinkHelpType();
                    AppSettings.extraInfo = config.getOptions().getLinkUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onApiError(int code, String message, Object body) {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }

    private void initView() {
        // Inflation must come first because the two fields below and showLoginTypes read views
        // from this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_login, this);
        tvOtherLogin = (TextView) findViewById(R.id.tv_other_login);
        layoutOtherLogin = (LinearLayout) findViewById(R.id.layout_other_login);
        tvOtherLogin.setOnClickListener(v -> ActivityNavigator.openPhoneLogin(getContext()));
        // The cast requires tv_other_login's parent in view_login to be a ConstraintLayout, or a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvOtherLogin.getLayoutParams();
        // The bottom margin is 5.5% of screen height; a 2000 px tall screen gives (int) 110.0 =
        // 110 px.
        lp.bottomMargin = (int) (DensityUtils.getScreenRect(getContext()).height() * 0.055);
        tvOtherLogin.setLayoutParams(lp);
        showLoginTypes(AppSettings.getEnabledTabs());
        getServerConfig();
    }

    /**
     * 动态显示控件标识使其可以根据后台数据来进行显示与变更
     */
    public void showLoginTypes(String enabledTabs) {
        // Clears the old icons so repeated calls replace the row instead of appending to it.
        layoutOtherLogin.removeAllViews();
        int edge = DensityUtils.dpToPx(getContext(), 16);
        // Each entry becomes one ImageView with 16 dp side margins. "1", "2" and "3" map to
        // WeChat, QQ and Weibo. Any other code, or the single empty entry that "" splits into,
        // still adds an ImageView but with no image or click handler.
        String[] types = enabledTabs.split(",");
        for (int i = 0; i < types.length; i++) {
            ImageView loginImg = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(edge, 0, edge, 0);
            loginImg.setLayoutParams(params);
            if ("1".equals(types[i])) {
                loginImg.setOnClickListener(v -> {
                    if (isAgreementChecked(getParent()))
                    {
                        // The full enabledTabs string captured when the row was built goes along
                        // with the "wx" login type.
                        ActivityNavigator.openOtherLogin(getContext(), "wx", enabledTabs);
                    } else {
                        ToastUtils.show("请先同意用户协议");
                    }});
                loginImg.setImageResource(R.mipmap.ic_login_wechat);
            } else if ("2".equals(types[i])) {
                loginImg.setOnClickListener(v -> {
                    if (isAgreementChecked(getParent())) {
                        ActivityNavigator.openOtherLogin(getContext(), "qq", enabledTabs);
                    } else {
                        ToastUtils.show("请先同意用户协议");
                    }
                });
                loginImg.setImageResource(R.mipmap.ic_login_qq);
            } else if ("3".equals(types[i])) {
                loginImg.setOnClickListener(v -> {
                    if (isAgreementChecked(getParent())) {
                        ActivityNavigator.openOtherLogin(getContext(), "wb", enabledTabs);
                    } else {
                        ToastUtils.show("请先同意用户协议");
                    }
                });
                loginImg.setImageResource(R.mipmap.ic_login_weibo);
            }
            layoutOtherLogin.addView(loginImg);
        }
    }

    /**
     * 是否选中用户协议
     */
    private boolean isAgreementChecked(ViewParent superView) {
        if (superView == null) {
            return true;
        }

        if (superView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) superView;
            int childCount = vg.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View view = vg.getChildAt(i);
                    if (view instanceof RelativeLayout) {
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        int rlChildCount = relativeLayout.getChildCount();

                        for (int j = 0; j < rlChildCount; j++) {
                            View rlv = relativeLayout.getChildAt(j);
                            if (rlv instanceof CheckBox) {
                                CheckBox agreementCb = (CheckBox) rlv;
                                return agreementCb.isChecked();
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Walks the same parent-to-RelativeLayout-to-CheckBox path as isAgreementChecked. Unlike that
     * method, it sets every CheckBox it finds rather than stopping at the first.
     */
    private void setAgreementChecked(ViewParent superView, boolean isChecked)
    {
        if (superView == null) {
            return;
        }

        if (superView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) superView;
            int childCount = vg.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View view = vg.getChildAt(i);
                    if (view instanceof RelativeLayout) {
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        int rlChildCount = relativeLayout.getChildCount();

                        for (int j = 0; j < rlChildCount; j++) {
                            View rlv = relativeLayout.getChildAt(j);
                            if (rlv instanceof CheckBox) {
                                CheckBox agreementCb = (CheckBox) rlv;
                                agreementCb.setChecked(isChecked);
                            }
                        }
                    }
                }
            }
        }
    }
}
