/*
 * Lets the user pick a diamond recharge package from a grid and pay by WeChat or Alipay, and shows
 * the balance in rechargeTv. initData registers with EventBus, wires the adapter over the shared
 * entities list, defaults to WeChat and asks RechargePresenter for the package list, which comes
 * back through showResult. Submission goes through the presenter. Payment outcomes arrive as
 * EventBus events that refresh the balance and report the behavior, and they are received only
 * between initData and the unregister in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.eventbus.EventWechatPaySuccess;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeList;
import com.elnedex.yuebaobao.presenter.RechargePresenter;
import com.elnedex.yuebaobao.presenter.view.RechargeListView;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.RechargeDiamondListAdapter;
import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充值列表
 */
public class RechargeDialog extends BaseDialog implements RechargeListView
        , AdapterView.OnItemClickListener {
    @Bind(R.id.gv)
    ScrollGridView mGv;
    @Bind(R.id.iv_check_box_wechat)
    CheckBox mIvCheckBoxWechat;
    @Bind(R.id.layout_pay_wechat)
    RelativeLayout mLayoutPayWechat;
    @Bind(R.id.iv_check_box_ali)
    CheckBox mIvCheckBoxAli;
    @Bind(R.id.layout_pay_alipay)
    RelativeLayout mLayoutPayAlipay;
    @Bind(R.id.btn_recharge)
    Button mBtnRecharge;
    @Bind(R.id.recharge_tv)
    TextView rechargeTv;

    private RechargeDiamondListAdapter adapter;
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     * showResult and onItemClick call notifyDataSetChanged to redraw it.
     */
    private List<RespRechargeList.RechargeListEntity> entities = new ArrayList<>();
    private RespRechargeList.RechargeListEntity selectedEntity;

    private RechargePresenter presenter;

    /**
     * 提交支付
     */
    private void submitRecharge() {
        if (selectedEntity == null) {
            ToastUtils.show("请选择充值金额");
            return;
        }
        // Only the Alipay box is tested, so any state where it is unchecked pays by WeChat, with
        // the channel string chosen by AppSettings.isMale(). The amounts are sent as strings of
        // the selected entry's rechargeMoney and ownMoney.
        String payType;
        if (mIvCheckBoxAli.isChecked()) {
            payType = "aliDirectDiamond";
        } else {
            payType = AppSettings.isMale() ? "weixinDiamond" : "weixinDiamondRechargeWeb";
        }
        presenter.submitRecharge(selectedEntity.id, payType, String.valueOf(selectedEntity.rechargeMoney),
                String.valueOf(selectedEntity.ownMoney));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        presenter = new RechargePresenter();
        presenter.setView(this);
        adapter = new RechargeDiamondListAdapter(getContext(), entities);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(this);
        // WeChat is the default method. The list is requested only after the adapter is set,
        // because showResult notifies it.
        selectWechatPay();
        presenter.loadRechargeList();
    }

    /**
     * Each method of this pair sets both boxes, so after either call exactly one payment method is
     * checked.
     */
    private void selectAliPay() {
        mIvCheckBoxWechat.setChecked(false);
        mIvCheckBoxAli.setChecked(true);
    }

    private void selectWechatPay() {
        mIvCheckBoxWechat.setChecked(true);
        mIvCheckBoxAli.setChecked(false);
    }

    // 上报支付成功行为
    private void reportPaymentResult() {
        // Requires the host activity to be a BaseActivity; with no activity attached, nothing is
        // reported. A report is sent when at least one of the four text fields is non-empty; for
        // example, only textD set still reports, with textA passed as "" rather than null.
        BaseActivity context = (BaseActivity) getActivity();
        if (context == null) return;
        context.textA = context.textA == null ? "" : context.textA;
        if (TextUtils.isEmpty(context.textB) && TextUtils.isEmpty(context.textA) && TextUtils.isEmpty(context.textC)
                && TextUtils.isEmpty(context.textD)) {

        } else {
            UserApi.saveBehaviorLocally(context.textA, context.textB, "支付成功", context.textD);
        }
    }

    public void onRechargeSuccess() {
        hideLoading();
        ToastUtils.show("充值成功");
    }

    @Override
    public Context getContext3() {
        return getContext();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every entry first keeps at most one isSelect set, and that entry matches
        // selectedEntity, which submitRecharge reads.
        RespRechargeList.RechargeListEntity entity = (RespRechargeList.RechargeListEntity) parent.getItemAtPosition(position);
        for (RespRechargeList.RechargeListEntity entity1 : entities) {
            entity1.isSelect = false;
        }
        entity.isSelect = true;
        selectedEntity = entity;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_recharge;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in initData, so no event reaches the dialog
        // after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg msg) {
        // 23为充值成功消息
        if (TextUtils.equals(msg.msgType, "23")) {
            reportPaymentResult();
            onRechargeSuccess();
            rechargeTv.setText(String.valueOf(msg.msgEntity.totalDiamond));
            AppSettings.setShowGuide(msg.msgEntity.totalDiamond);
            // These subscribers use EventBus's default posting mode, so this EventVoucher reaches
            // this dialog within the post call. rechargeTv then shows UserSession's diamond count
            // instead of totalDiamond.
            EventBus.getDefault().post(new EventVoucher());
        }
    }

    @Subscribe
    public void onEventMainThread(EventVoucher eventVoucher) {
        if (eventVoucher != null) {
            rechargeTv.setText(String.valueOf(UserSession.getInstance().getDiamond()));
        }
    }

    @Override
    public void showResult(RespRechargeList data) {
        // A null or empty list keeps the previous entries and selection. Otherwise the first entry
        // is preselected; for example, three packages leave the first one selected and ready to
        // submit. The balance is updated either way.
        if (!CollectionUtils.isNullOrEmpty(data.androidRechargeList)) {
            entities.clear();
            entities.addAll(data.androidRechargeList);
            RespRechargeList.RechargeListEntity entity = entities.get(0);
            entity.isSelect = true;
            selectedEntity = entity;
            adapter.notifyDataSetChanged();
        }

        rechargeTv.setText(String.valueOf(data.diamond));
        AppSettings.setShowGuide(data.diamond);
    }

    @OnClick({R.id.layout_pay_wechat, R.id.layout_pay_alipay, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pay_wechat:
                selectWechatPay();
                break;
            case R.id.layout_pay_alipay:
                selectAliPay();
                break;
            case R.id.btn_recharge:
                submitRecharge();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventWechatPaySuccess wxResp) {
        reportPaymentResult();
        int state = wxResp.state;
        // Every state is reported as a payment result, and only states -2 and -1 also hide
        // loading.
        if (state == -2 || state == -1) {
            hideLoading();
        }
    }

}
