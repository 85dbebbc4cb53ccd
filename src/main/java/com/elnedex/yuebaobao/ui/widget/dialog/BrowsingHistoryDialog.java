/*
 * Shows a membership offer dialog that lists people who viewed the user and lets them pick WeChat
 * or Alipay and pay. initView registers for EventBus, attaches a PresenterRecharge, colours the
 * agreement title, sets up a horizontal footprint list and asks the presenter for member info. The
 * presenter answers through showData, which stores the price id and agreement URL that
 * onViewClicked later needs. Views are read through a lazily filled id-to-view cache, which
 * onDestroyView clears when it drops the EventBus registration.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.OpenMemberInfo;
import com.elnedex.yuebaobao.presenter.PresenterRecharge;
import com.elnedex.yuebaobao.presenter.view.OpenMemberView;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.adapter.FootprintAdapter;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 查看过我的人
 */
public final class BrowsingHistoryDialog extends BaseDialog implements OpenMemberView {

    private final String aliMemberType = "aliMember";
    private final String weixinMemberType = "weixinMember";
    private final String weixinMemberWebType = "weixinMemberWeb";
    /**
     * The chosen payment type is passed to recharge. For WeChat it becomes weixinMemberType when
     * AppSettings.isMale() is true and weixinMemberWebType otherwise, both here and in initView.
     */
    private String payType = weixinMemberType;
    /**
     * This field and agreementUrl stay null until showData stores them, so until then the recharge
     * and agreement taps do nothing.
     */
    private String memberPriceId;
    private String agreementUrl;
    private FootprintAdapter adapter;
    private final ArrayList<OpenMemberInfo.SeeMyFootPrintListBean> footPrintList = new ArrayList<>();
    private PresenterRecharge presenter;
    /**
     * initView colours this substring of the tv_agreement text. The text must contain it, or
     * indexOf returns -1 and setSpan gets a negative start.
     */
    private final String agreementTitle = "《CC语音会员协议》";

    /**
     * Makes Alipay the payment type and keeps the two checkboxes mutually exclusive; the null
     * checks cover calls made while no view exists.
     */
    private void selectAliPay() {
        payType = aliMemberType;
       CheckBox wechatBox = (CheckBox) _$_findCachedViewById(R.id.iv_check_box_wechat);
       if (wechatBox != null) wechatBox.setChecked(false);
        CheckBox aliBox = (CheckBox) _$_findCachedViewById(R.id.iv_check_box_ali);
        if (aliBox  != null) aliBox.setChecked(true);
    }

    private void selectWechatPay() {
        payType = AppSettings.isMale() ? weixinMemberType : weixinMemberWebType;
        CheckBox wechatBox = (CheckBox) _$_findCachedViewById(R.id.iv_check_box_wechat);
        if (wechatBox != null) wechatBox.setChecked(true);
        CheckBox aliBox = (CheckBox) _$_findCachedViewById(R.id.iv_check_box_ali);
        if (aliBox  != null) aliBox.setChecked(false);
    }

    @Override
    protected void initView() {
        UserApi.saveBehaviorLocally("我的页面", null, "浏览非会员谁看过我弹窗");

        // Paired with the unregister in onDestroyView, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);

        presenter = new PresenterRecharge();
        // attachView makes this dialog the presenter's OpenMemberView, so loadMemberInfo below
        // reports back through showData and the other callbacks.
        presenter.attachView(this);

        TextView agreementView = (TextView) _$_findCachedViewById(R.id.tv_agreement);
        String agreementText = agreementView.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);

        int highlightColor = Color.parseColor("#FC595B");
        ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
        TextView startView = (TextView) _$_findCachedViewById(R.id.tv_agreement);
        // Finds the start and end of the title within the current text. For a text like "Read
        // 《CC语音会员协议》" the title begins at index 5 and is 10 characters long, so it ends at 15 and
        // exactly that range turns red.
        int start = kotlin.text.StringsKt.indexOf(startView.getText().toString(), agreementTitle, 0, false);
        TextView endView = (TextView) _$_findCachedViewById(R.id.tv_agreement);
        int end = kotlin.text.StringsKt.indexOf(endView.getText().toString(), agreementTitle, 0, false) +
            agreementTitle.length();
        builder.setSpan(span, start, end, 33);

        TextView targetView = (TextView) _$_findCachedViewById(R.id.tv_agreement);
        targetView.setText(builder);

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv);
        FragmentActivity activity = this.getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        this.adapter = new FootprintAdapter(this.footPrintList);
        RecyclerView adapterView = (RecyclerView) _$_findCachedViewById(R.id.rv);
        adapterView.setAdapter(this.adapter);

        TextView nickNameView = (TextView) _$_findCachedViewById(R.id.tv_nick_name);
        UserSession provider = UserAccountProvider.instance();
        String region = provider.getRegion();
        nickNameView.setText(region);

        // The default WeChat type is set without touching the checkboxes, so their initial checked
        // state comes from the layout.
        this.payType = (AppSettings.isMale() ? this.weixinMemberType : this.weixinMemberWebType);
        PresenterRecharge rechargePresenter = this.presenter;
        if (rechargePresenter != null) {
            rechargePresenter.loadMemberInfo();
        }
    }

    @Override
    public void dismissDialog() {
        hideLoading();
    }

    @Override
    @NotNull
    public Lifecycle getLifecycleProvider() {
        return this.getLifecycle();
    }

    @Override
    @Nullable
    public Context getContext4() {
        return this.getActivity();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this._$_clearFindViewByIdCache();
    }

    @Subscribe
    public final void onEventMainThread(@NotNull EventSystemNoticeMsg event) {
        // A system notice of msgType "47" closes the dialog. dismissAllowingStateLoss lets this
        // happen even after the activity has saved its state.
        if(TextUtils.equals(event.msgType, "47")) {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(value = {R.id.layout_pay_wechat, R.id.layout_pay_alipay, R.id.btn_recharge, R.id.tv_agreement})
    public final void onViewClicked(@NotNull View view) {
        switch(view.getId()) {
            case 2131298853: {
                if(!TextUtils.isEmpty(this.agreementUrl)) {
                    ActivityNavigator.openHtmlWebViewNoFullscreen(this.getActivity(), this.agreementUrl, "CC语音会员协议");
                }
                break;
            }
            case 2131297650: {
                this.selectAliPay();
                break;
            }
            case 2131297653: {
                this.selectWechatPay();
                break;
            }
            case 2131296546: {
                // Without a price id from showData the tap is ignored. Otherwise the tap is logged
                // and the presenter starts the recharge with the price id, the fixed "2" and the
                // current payType.
                if(!TextUtils.isEmpty(this.memberPriceId)) {
                    UserApi.saveBehaviorLocally("我的页面", null, "点击非会员谁看过我弹窗开通会员按钮");
                    PresenterRecharge rechargePresenter = this.presenter;
                    if (rechargePresenter != null) {
                        rechargePresenter.recharge(this.memberPriceId, "2", this.payType);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showData(@NotNull OpenMemberInfo data) {
        if(!AppUtils.isContextAlive(this.getContext())) {
            if(this.adapter != null) {
                this.adapter.setShowCount(data.totalCount);
            }

            if(!CollectionUtils.isNullOrEmpty(data.seeMyFootPrintList)) {
                // Items are appended rather than replaced, so each call with a non-empty list adds
                // to what the row already shows. A null or empty list leaves the row untouched.
                this.footPrintList.addAll(data.seeMyFootPrintList);
                FootprintAdapter footprintAdapter = this.adapter;
                if (footprintAdapter != null) {
                    footprintAdapter.notifyDataSetChanged();
                }
            }

            TextView lookMeDescView = (TextView) _$_findCachedViewById(R.id.tv_look_me_desc);
            lookMeDescView.setText(data.txt1);
            TextView vipPromptView = (TextView) _$_findCachedViewById(R.id.tv_vip_prompt);
            vipPromptView.setText(data.txt2);
            TextView rechargeView = (TextView) _$_findCachedViewById(R.id.tv_recharge);
            rechargeView.setText(data.txt3);
            // These two values enable the recharge and agreement branches of onViewClicked.
            this.memberPriceId = data.memberPriceId;
            this.agreementUrl = data.vipAgreementUrl;
        }
    }

    /**
     * Looks a view up by id once and then serves it from viewCache. It returns null while the
     * dialog has no root view. A null lookup result is stored too, but it counts as a miss and is
     * searched again next time. initView and showData dereference the result directly, so they
     * need the view to exist.
     */
    public View _$_findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_browsing_history;
    }

    /**
     * A map from view id to View, created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;
    public void _$_clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
