/*
 * Shows the reward a user got for signing in, plus tomorrow's reward, and lets the user act on it.
 * init reads two reward beans and link settings from the arguments and fills the views. The action
 * button then branches on linkType: it opens a room, opens a web page, or calls the backpack API
 * through usePropAndDismiss and navigates on success. The reminder checkbox starts from pushStatus
 * and forwards later changes to a listener set with setCheckListener.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 签到成功提示弹窗
 */
public class SignSuccessPop extends BaseDialog2 {

    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_title_bottom)
    TextView mTvTitleBottom;
    @Bind(R.id.iv_gift)
    ImageView mIvGift;
    @Bind(R.id.tv_gift_name)
    TextView mTvGiftName;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.btn)
    AppCompatButton mBtn;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.tv_tomorrow_rewards)
    TextView mTvTomorrowRewards;
    @Bind(R.id.task_checkbox)
    CheckBox mCheckBox;
    /**
     * Chooses the action button's behaviour: "1" opens a room, "2" opens a web page, and "3" and
     * "4" use the prop first.
     */
    private String linkType;
    private String linkUrl;
    /**
     * A value of "1" means the reminder checkbox starts checked.
     */
    private String pushStatus;

    // 使用道具时传给接口
    private String amId;

    /**
     * Receives the checkbox itself on every user change; while it is null, changes are ignored.
     */
    private View.OnClickListener checkListener;

    @Override
    protected void init(View view) {
        UserApi.saveBehaviorLocally("我的页面", null, "浏览签到成功弹窗");
        Bundle arguments = getArguments();
        // Without arguments or the data bean there is nothing to show, so the dialog closes right
        // away.
        if (arguments == null) {
            dismiss();
            return;
        }

        RespScoreTask.SignInRewardListBean data = (RespScoreTask.SignInRewardListBean) arguments.getSerializable("data");
        RespScoreTask.SignInRewardListBean data2 = (RespScoreTask.SignInRewardListBean) arguments.getSerializable("data2");
        linkType = arguments.getString("linkType");
        linkUrl = arguments.getString("linkUrl");
        pushStatus = arguments.getString("pushStatus");
        amId = arguments.getString("amId");

        if (data == null) {
            dismiss();
            return;
        }

        // expireTime is read as hours and turned into whole days, so "72" gives 3 and "50" gives
        // 2. If it is missing or not a number, 30 is kept.
        int day = 30;
        try {
            day = Integer.parseInt(data.expireTime) / 24;
        } catch (Exception e) {
        }

        mTvTitle.setText(getString(R.string.sign_success_title, data.signInDays));
        mTvTitleBottom.setText(getString(R.string.sign_success_title, data.signInDays));
        mTvGiftName.setText(getString(R.string.sign_gift_get, data.name, data.propNum));
        mTvDesc.setText(getString(R.string.sign_success_tip, day));
        GlideApp
                .with(mIvGift)
                .load(ImageUrlUtils.resolveImageUrl(data.propImage, ImageConfig.ImageStyle.SIZE_100))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(mIvGift);

        // Expects a data2 bean. With name "Ring" and price "9" the text is "Ring(¥9)", and only
        // "Ring" gets the colour.
        SpannableString spannableString = new SpannableString(data2.name + "(¥" + data2.price + ")");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFCF0D"));
        // 从索引0 到 name 字符串的长度 所形成的 字符串标记
        spannableString.setSpan(colorSpan, 0, data2.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTomorrowRewards.setText(spannableString);

        // Set before the listener is attached, so this initial state does not reach checkListener.
        mCheckBox.setChecked("1".equals(pushStatus));
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The mCheckBox check guards against a change arriving after onDestroyView has
                // nulled the field.
                if (checkListener != null && mCheckBox != null) {
                    UserApi.saveBehaviorLocally("我的页面", null, "点击签到成功弹窗开启提醒按钮");
                    checkListener.onClick(mCheckBox);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_sign_success;
    }

    @OnClick({R.id.iv_close, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn:
                UserApi.saveBehaviorLocally("我的页面", null, "点击签到成功弹窗立即使用按钮");
                // 立即使用跳转
                switch (linkType) {
                    case "1":
                        // The room is opened only when the link is non-empty, but the dialog
                        // closes either way.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            ChatRoomNavigator.openRoom(linkUrl, getContext(), "30");
                        }
                        dismissAllowingStateLoss();
                        break;
                    case "2":
                        // ${userId} in the link is replaced with the logged-in user's id before
                        // loading, so a link ending in id=${userId} carries the real id.
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), linkUrl.replace("${userId}", AccountManager.UserSession.getInstance().getUserId()), "");
                        dismissAllowingStateLoss();
                        break;
                    case "3":
                    case "4":
                        // Dismissal happens in the request callbacks, so the dialog stays up while
                        // the prop is being used.
                        usePropAndDismiss();
                        break;
                }
                break;
        }
    }

    /**
     * 点击使用按钮，请求接口使用道具并关闭弹窗
     */
    public void usePropAndDismiss() {
        // The dialog's context must be a BaseActivity, whose loading indicator covers the request.
        BaseActivity activity = (BaseActivity) getContext();
        activity.showLoading3();
        ApiRequests.useBackpackProp(amId)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespBackpackPropUse>() {
                    @Override
                    public void onSuccess(RespBackpackPropUse entity) {
                        // Navigation follows linkType only after the server accepts the prop. The
                        // member center opens only if app init data is available.
                        switch (linkType) {
                            case "4":
                                RespAppInit appInit = AppSettings.getAppInit();
                                if (appInit != null) {
                                    ActivityNavigator.openHtmlWebViewMember(getContext(), appInit.memberCenterUrl, "会员中心");
                                }
                                break;
                            case "3":
                                ActivityNavigator.openAttireDefault(getContext());
                                break;
                        }

                        activity.hideLoading2();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object arg) {
                        ToastUtils.showToast(msg);
                        activity.hideLoading2();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToastRes(R.string.net_error);
                        activity.hideLoading2();

                        dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Must be set for the checkbox to have any effect beyond its own checked state.
     */
    public void setCheckListener(View.OnClickListener checkListener) {
        this.checkListener = checkListener;
    }
}
