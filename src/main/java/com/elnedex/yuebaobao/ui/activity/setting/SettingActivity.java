package com.elnedex.yuebaobao.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.eventbus.EventMainExit;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateVersion;
import com.elnedex.yuebaobao.presenter.SettingPresenter;
import com.elnedex.yuebaobao.presenter.view.VersionUpdateView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: black list, message settings, account security, pay password, withdrawal account,
 * youth mode, gift screenshots, cache, feedback, about, version and logging out.
 */
public class SettingActivity extends BaseActivity implements VersionUpdateView {

    TitleView mLayoutTitle;
    RelativeLayout layoutBlackList;
    RelativeLayout layoutFeedback;
    RelativeLayout layoutAbout;
    RelativeLayout layoutTest;
    RelativeLayout layoutBindWechat;
    TextView btnLogoOut;
    RelativeLayout mLayoutCleanRoomHistory;
    RelativeLayout mLayoutCash;
    ImageView mIvCacheLoading;
    SwitchButton mSwitchCloaking;
    Button mBtnTest;
    ScrollView mSv;
    RelativeLayout mLayoutCheckVersion;
    RelativeLayout mLayoutChildModel;
    SwitchButton mSwitchGiftScreenShot;
    View mLayoutGiftScreenShot;
    ImageView mIvGiftScreenShotProblem;
    RelativeLayout mLayoutPayPwd;
    RelativeLayout mLayoutAccountSecurity;

    private static final String KEY_GIFT_SCREEN_SHOT = "setting_gift_screen_shot";

    private SettingPresenter presenter;
    /** Set while the switch shows the server's state, so that is not sent back. */
    private boolean showingCloaking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mLayoutTitle.setTitleText("设置");
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
        layoutTest.setVisibility(View.GONE);
        mBtnTest.setVisibility(View.GONE);
        layoutBindWechat.setVisibility(View.GONE);
        mIvCacheLoading.setVisibility(View.GONE);
        mSwitchGiftScreenShot.setChecked(AppPrefs.getBoolean(KEY_GIFT_SCREEN_SHOT, true));
        mSwitchGiftScreenShot.setOnCheckedChangeListener((button, checked) -> AppPrefs.putBoolean(KEY_GIFT_SCREEN_SHOT, checked));
        mSwitchCloaking.setOnCheckedChangeListener((button, checked) -> {
            if (!showingCloaking) {
                presenter.setVisitorHidden(checked ? 1 : 0);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new SettingPresenter();
        presenter.setView(this);
        presenter.loadVisitorBlack();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_black_list:
                ActivityNavigator.openBlackList(this);
                break;
            case R.id.layout_msg_setting:
                ActivityNavigator.openMsgSetting(this);
                break;
            case R.id.layout_account_security:
                ActivityNavigator.openAccountSecurity(this);
                break;
            case R.id.layout_pay_pwd:
                ActivityNavigator.openUpdatePayPwd(this);
                break;
            case R.id.layout_cash:
                ActivityNavigator.openWithdrawSettingDefault(this);
                break;
            case R.id.layout_child_model:
                ActivityNavigator.openChildModelDetail(this);
                break;
            case R.id.layout_feedback:
                ActivityNavigator.openFeedBack(this);
                break;
            case R.id.layout_about:
                ToastUtils.show(getString(R.string.app_name) + " " + AppUtils.getAppVersion());
                break;
            case R.id.layout_checkVersion:
                presenter.checkUpdate();
                break;
            case R.id.layout_clean_room_history:
                mIvCacheLoading.setVisibility(View.VISIBLE);
                presenter.clearCache();
                break;
            case R.id.iv_gift_screen_shot_problem:
                ToastUtils.show("开启后，收到大额礼物时自动截图保存");
                break;
            case R.id.btn_logo_out:
                DialogFactory.createTwoButtonTextDialog(this, "确定退出登录吗？", "确定", "取消",
                        (dialog, which) -> logout(), (dialog, which) -> {
                        }).show();
                break;
            default:
                break;
        }
    }

    private void logout() {
        presenter.logout(() -> {
            EventBus.getDefault().post(new EventMainExit());
            finishActivity();
        });
    }

    public void showCacheCleared() {
        mIvCacheLoading.setVisibility(View.GONE);
        ToastUtils.show("缓存已清除");
    }

    /**
     * Whether visitors are hidden (1) or not.
     */
    public void showVisitorBlackStatus(int status) {
        showingCloaking = true;
        mSwitchCloaking.setChecked(status == 1);
        showingCloaking = false;
    }

    @Override
    public void showVersion(RespUpdateVersion resp) {
        if (resp == null || "1".equals(resp.isLatestVersion) || resp.androidUpgradeMap == null) {
            showNoUpdate();
            return;
        }
        final RespUpdateVersion.AndroidUpgradeMapEntity upgrade = resp.androidUpgradeMap;
        DialogFactory.createTwoButtonTextDialog(this, upgrade.title + "\n" + upgrade.description, "更新", "取消",
                (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.upgradeUrl))),
                (dialog, which) -> {
                }).show();
    }

    @Override
    public void showDownloadProgress(int progress) {
    }

    @Override
    public void showNoUpdate() {
        ToastUtils.show("已是最新版本");
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void showData(Object bean) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public Context getContext4() {
        return this;
    }
}
