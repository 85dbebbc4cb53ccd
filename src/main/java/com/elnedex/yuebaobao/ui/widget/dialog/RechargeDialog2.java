/*
 * Bottom dialog that lists recharge packages in a grid, lets the user pick one package and a pay
 * method, and submits the choice through RechargeInfoPresenter. initViews wires the presenter,
 * adapter and EventBus, then asks the presenter to load. showResult fills the shared itemList,
 * preselects the first package and calls updatePayOptions to show or hide the two pay rows for it.
 * Grid taps repeat that selection for another package. onViewClicked switches the pay method,
 * opens the first-recharge offer, submits or dismisses. EventBus handlers refresh the diamond
 * balance and record the pay result when payment messages arrive.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.eventbus.EventWechatPaySuccess;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo;
import com.elnedex.yuebaobao.presenter.RechargeInfoPresenter;
import com.elnedex.yuebaobao.presenter.view.RechargeInfoView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.RechargeDiamondListAdapter2;
import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.ui.widget.pop.OptionPopup;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeDialog2 extends BaseBottomAnimDialog implements RechargeInfoView, AdapterView.OnItemClickListener, RechargeDiamondListAdapter2.OnTipReadyListener {

    @Bind(R.id.btn_recharge)
    Button mBtnRecharge;
    @Bind(R.id.gv)
    ScrollGridView mGv;
    @Bind(R.id.iv_check_box_wechat)
    CheckBox mIvCheckBoxWechat;
    @Bind(R.id.iv_check_box_ali)
    CheckBox mIvCheckBoxAli;
    @Bind(R.id.recharge_tv)
    TextView rechargeTv;
    @Bind(R.id.wechatTv)
    TextView wechatTv;
    @Bind(R.id.aliTv)
    TextView aliTv;

    @Bind(R.id.layout_pay_alipay)
    View mLayoutPayAlipay;

    @Bind(R.id.layout_pay_wechat)
    View mLayoutPayWechat;

    @Bind(R.id.iv_first_recharge)
    ImageView mIvFirstRecharge;

    /**
     * The adapter is built on this same list instance, so it is always updated in place
     * (clear/addAll) and followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<RespRechargeInfo.AndroidRechargeListEntity> itemList = new ArrayList<>();
    private RechargeDiamondListAdapter2 rechargeAdapter;
    private RechargeInfoPresenter presenter;
    /**
     * Stays null until showResult gets a non-empty list or the user taps a package; submitRecharge
     * refuses to submit while it is null.
     */
    private RespRechargeInfo.AndroidRechargeListEntity selectedItem;
    /**
     * Kept so onSupportInvisible can close a tip popup that is still showing; each onTipReady
     * overwrites it.
     */
    private OptionPopup optionPopup;

    @Override
    protected int getLayout() {
        return R.layout.dialog_recharge2;
    }

    @Override
    protected void initViews() {
        // Registration comes first so payment events that arrive while the list is still loading
        // are not missed.
        EventBus.getDefault().register(this);

        presenter = new RechargeInfoPresenter();
        presenter.setView(this);
        presenter.setPayType("1");

        rechargeAdapter = new RechargeDiamondListAdapter2(getContext(), itemList);
        rechargeAdapter.setListener(this);
        mGv.setAdapter(rechargeAdapter);
        mGv.setOnItemClickListener(this);

        // Sets WeChat as the default before loading; updatePayOptions may later switch it per
        // package.
        selectWechatPay();

        // Called last because showResult writes into rechargeAdapter, mGv and the pay rows, which
        // must all be set up by now.
        presenter.loadRechargeInfo();

        // Shows the first-recharge image only when app init data exists and its firstRecharge flag
        // is "1"; otherwise the image is GONE.
        mIvFirstRecharge.setVisibility(AppSettings.getAppInit() != null && "1".equals(AppSettings.getAppInit().firstRecharge) ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg event) {
        // On a matching notice, this hides the first-recharge entry, records the pay result and
        // shows the event's total diamonds. It then posts EventVoucher. This dialog also
        // subscribes to EventVoucher, so that post reaches onEventMainThread(EventVoucher) too,
        // which sets rechargeTv again from UserSession.
        if (TextUtils.equals(event.msgType, "23")) {
            // 重置首充按钮显示状态
            mIvFirstRecharge.setVisibility(View.GONE);
            reportPayResult();
            rechargeTv.setText(String.valueOf(event.msgEntity.totalDiamond));
            AppSettings.setShowGuide(event.msgEntity.totalDiamond);
            EventBus.getDefault().post(new EventVoucher());
            onRechargeSuccess();
        }
    }

    public void onRechargeSuccess() {
        hideLoading();
        ToastUtils.showShort("充值成功");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entity comes from the adapter via parent, which is the same object held in itemList,
        // so the flags set below apply to it.
        RespRechargeInfo.AndroidRechargeListEntity entity = (RespRechargeInfo.AndroidRechargeListEntity) parent
                .getItemAtPosition(position);
        // Clearing every flag before setting one keeps at most one package marked as selected in
        // the grid.
        for (RespRechargeInfo.AndroidRechargeListEntity item : itemList) {
            item.isSelect = false;
        }
        entity.isSelect = true;
        rechargeAdapter.notifyDataSetChanged();
        selectedItem = entity;
        // Each package carries its own allowed pay methods, so the pay rows are rebuilt on every
        // tap.
        updatePayOptions(entity.getDefSelect(), entity.getShowList());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Nulling the field after dismissing keeps a later call from dismissing a popup that is
        // already gone.
        if (optionPopup != null && optionPopup.isShowing()) {
            optionPopup.dismiss();
            optionPopup = null;
        }
    }

    @OnClick({R.id.layout_pay_wechat, R.id.layout_pay_alipay, R.id.iv_first_recharge, R.id.btn_recharge, R.id.root})
    public void onViewClicked(View view) {
        // One handler for all bound clicks; ids that are not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.layout_pay_wechat:
                selectWechatPay();
                break;
            case R.id.layout_pay_alipay:
                selectAliPay();
                break;
            case R.id.iv_first_recharge:
                FirstRechargeManager.Companion.getInstance().withContext(getContext3(), "点击聊天室充值首充特惠按钮").loadFirstRecharge();
                break;
            case R.id.btn_recharge:
                submitRecharge();
                break;
            case R.id.root:
                dismiss();
                break;
        }
    }

    private void submitRecharge() {
        if (selectedItem == null) {
            ToastUtils.showShort("请选择充值金额");
            return;
        }

        // Pay method is read from the Alipay checkbox alone. For example, Alipay checked gives
        // "aliDirectDiamond". Otherwise AppSettings.isMale() picks "weixinDiamond" when true and
        // "weixinDiamondRechargeWeb" when false.
        String payType;
        if (mIvCheckBoxAli.isChecked()) {
            payType = "aliDirectDiamond";
        } else {
            payType = AppSettings.isMale() ? "weixinDiamond" : "weixinDiamondRechargeWeb";
        }

        // Money values go to the presenter as strings made with String.valueOf from the selected
        // package.
        presenter.submitRecharge(selectedItem.getId(),
                payType,
                String.valueOf(selectedItem.getRechargeMoney()),
                String.valueOf(selectedItem.getOwnMoney()));
    }

    @Override
    public void dismissLoading2() {
        hideLoading();
    }

    @Override
    public void onTipReady(View anchor, String[] tips) {
        // A null anchor means there is nowhere to attach the popup, so no tip is shown.
        if (anchor != null) {
            optionPopup = new OptionPopup(getContext3(), tips);
            optionPopup.setOutsideTouchable(true);
            optionPopup.setTouchable(true);
            optionPopup.showAt(anchor, Gravity.NO_GRAVITY);
        }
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

    @Override
    public void showResult(RespRechargeInfo info) {
        // With a null or empty list, the previous items and selectedItem stay as they were; only
        // the balance below is refreshed.
        if (!CollectionUtils.isNullOrEmpty(info.getAndroidRechargeList())) {
            itemList.clear();
            itemList.addAll(info.getAndroidRechargeList());
            // The first package is preselected, so a user can submit without tapping the grid.
            RespRechargeInfo.AndroidRechargeListEntity item = itemList.get(0);
            item.isSelect = true;
            rechargeAdapter.notifyDataSetChanged();
            selectedItem = item;
            updatePayOptions(item.getDefSelect(), item.getShowList());
        }

        // The balance is shown and passed to AppSettings.setShowGuide whether or not the list was
        // empty.
        rechargeTv.setText(String.valueOf(info.getDiamond()));
        AppSettings.setShowGuide(info.getDiamond());
    }

    private void selectWechatPay() {
        // The two checkboxes are always set as a pair, so exactly one is checked after either
        // select method runs; submitRecharge relies on this by reading only the Alipay box.
        mIvCheckBoxWechat.setChecked(true);
        mIvCheckBoxAli.setChecked(false);
        wechatTv.setTextColor(Color.parseColor("#FF574D"));
        aliTv.setTextColor(Color.parseColor("#565656"));
    }

    private void selectAliPay() {
        mIvCheckBoxWechat.setChecked(false);
        mIvCheckBoxAli.setChecked(true);
        wechatTv.setTextColor(Color.parseColor("#565656"));
        aliTv.setTextColor(Color.parseColor("#FF574D"));
    }

    @Override
    public Context getContext3() {
        return getContext();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Subscribe
    public void onEventMainThread(EventVoucher event) {
        // Refreshes the balance from UserSession rather than from the event, which carries no
        // amount here.
        if (event != null) {
            rechargeTv.setText(String.valueOf(UserSession.getInstance().getDiamond()));
        }
    }

    @Subscribe
    public void onEventMainThread(EventWechatPaySuccess event) {
        // The pay result is recorded for every state the event carries; loading is hidden only for
        // states -1 and -2.
        reportPayResult();
        if (event.state == -2 || event.state == -1) {
            hideLoading();
        }
    }

    private void reportPayResult() {
        // A dialog no longer attached to an activity skips recording. The cast assumes the host is
        // a BaseActivity.
        Activity activity = getActivity();
        if (activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // A record is saved only when at least one of the activity's four text fields is
            // non-empty, with a fixed third value in place of textC.
            if (!TextUtils.isEmpty(baseActivity.textB) || !TextUtils.isEmpty(baseActivity.textA) || !TextUtils.isEmpty(baseActivity.textC) || !TextUtils.isEmpty(baseActivity.textD)) {
                UserApi.saveBehaviorLocally(baseActivity.textA, baseActivity.textB, "支付成功", baseActivity.textD);
            }
        }
    }

    /**
     * @param defSelect 1：微信  2：支付宝
     * @param showList  1：微信  2：支付宝
     *                  1,2
     */
    private void updatePayOptions(String defSelect, String showList) {
        // Worked example: showList "1,2" with defSelect "2" shows both rows. "1" is skipped as not
        // default, then "2" calls selectAliPay and sets selected. With showList "3", neither row's
        // visibility changes, and the fallback picks whichever row is already visible.
        if (!TextUtils.isEmpty(showList)) {
            String[] split = showList.split(",");
            // String.split drops trailing empty strings, so a list made only of commas, such as
            // ",", gives length 0 and both rows are shown.
            if (split.length <= 0) {
                mLayoutPayWechat.setVisibility(View.VISIBLE);
                mLayoutPayAlipay.setVisibility(View.VISIBLE);
                return;
            }

            boolean selected = false;
            if (split.length == 1) {
                String item = split[0];
                if (TextUtils.equals(item, "1")) {
                    mLayoutPayWechat.setVisibility(View.VISIBLE);
                    mLayoutPayAlipay.setVisibility(View.GONE);
                    if (TextUtils.equals(item, defSelect)) {
                        selectWechatPay();
                        selected = true;
                    }
                } else if (TextUtils.equals(item, "2")) {
                    mLayoutPayWechat.setVisibility(View.GONE);
                    mLayoutPayAlipay.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(item, defSelect)) {
                        selectAliPay();
                        selected = true;
                    }
                }
            } else {
                // This branch only ever makes rows visible. A row hidden by an earlier single-item
                // call stays hidden if its code is absent here, for example showList "1,3" leaves
                // the Alipay row as it was.
                for (String item : split) {
                    if (TextUtils.equals(item, "1")) {
                        mLayoutPayWechat.setVisibility(View.VISIBLE);
                        if (!TextUtils.equals(item, defSelect)) {
                            continue;
                        }
                        selectWechatPay();
                    } else if (TextUtils.equals(item, "2")) {
                        mLayoutPayAlipay.setVisibility(View.VISIBLE);
                        if (!TextUtils.equals(item, defSelect)) {
                            continue;
                        }
                        selectAliPay();
                    } else {
                        continue;
                    }
                    selected = true;
                }
            }

            // When no listed method matched defSelect, WeChat is preferred if its row is visible.
            // If neither row is visible, the checkboxes are left unchanged.
            if (!selected) {
                if (mLayoutPayWechat.getVisibility() == View.VISIBLE) {
                    selectWechatPay();
                } else if (mLayoutPayAlipay.getVisibility() == View.VISIBLE) {
                    selectAliPay();
                }
            }
        } else {
            // An empty or null showList shows both rows but keeps the current selection.
            mLayoutPayWechat.setVisibility(View.VISIBLE);
            mLayoutPayAlipay.setVisibility(View.VISIBLE);
        }
    }
}
