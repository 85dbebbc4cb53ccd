/*
 * 充值钻石界面: loads the recharge options and the diamond balance through RechargeInfoPresenter, shows
 * the options in a grid, and lets the user pick one option and one payment method before
 * submitting. Setup runs in order: createView inflates, binds and stores the context; bindViews
 * registers with EventBus; initData builds the presenter and adapter, then starts the load. The
 * presenter answers through showResult, which preselects the first option, and updatePayMethods
 * shows and selects the payment rows that option allows. Payment results come back as EventBus
 * events, which refresh the balance, record the payment and post EventVoucher.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.eventbus.EventWechatPaySuccess;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo;
import com.elnedex.yuebaobao.presenter.RechargeInfoPresenter;
import com.elnedex.yuebaobao.presenter.view.RechargeInfoView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.RechargeDiamondListAdapter2;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.ui.widget.dialog.FirstRechargeManager;
import com.elnedex.yuebaobao.ui.widget.pop.OptionPopup;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 *   充值钻石界面
 *
 */
public class MyDiamondFragment extends InflatedFragment implements RechargeInfoView,
        AdapterView.OnItemClickListener {

    /**
     * These fields are filled by MyDiamondFragment$$ViewBinder during ButterKnife.bind in
     * createView.
     */
    @Bind(R.id.tv_my_balance)
    ImageTextView mTvMyBalance;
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
    @Bind(R.id.ll_balance)
    LinearLayout mLlBalance;
    @Bind(R.id.tv_helper)
    TextView mTvHelper;
    @Bind(R.id.iv_first_recharge)
    ImageView mIvFirstRecharge;

    private RechargeDiamondListAdapter2 adapter;
    private OptionPopup popupWindow;
    /**
     * Set from getActivity in createView; the adapter, the popup and getContext3 all use it.
     */
    private Context context;
    private RechargeInfoPresenter rechargePresenter;
    /**
     * The adapter holds this same list instance, so showResult changes it in place with
     * clear/addAll rather than replacing it.
     */
    private List<RespRechargeInfo.AndroidRechargeListEntity> rechargeList = new ArrayList<>();

    /**
     * 选中的充值项
     */
    private RespRechargeInfo.AndroidRechargeListEntity selectedEntity;
    private boolean pendingRefresh = false;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent; the base class attaches the returned view.
        view = inflater.inflate(R.layout.fragment_my_diamond, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    protected void bindViews(View rootView) {
        // Paired with unregister in onDestroy; without it none of the onEventMainThread handlers
        // below would receive events.
        EventBus.getDefault().register(this);

        TextPaint paint = mTvHelper.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        paint.setAntiAlias(true); //抗锯齿

        // The first-recharge entry shows only when app init data exists and its firstRecharge flag
        // is exactly "1"; a null init hides it.
        mIvFirstRecharge.setVisibility(AppSettings.getAppInit() != null && "1".equals(AppSettings.getAppInit().firstRecharge) ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initData() {
        // The presenter and adapter must exist before loadRechargeInfo, because showResult calls
        // adapter.notifyDataSetChanged.
        rechargePresenter = new RechargeInfoPresenter();
        rechargePresenter.setView(this);

        adapter = new RechargeDiamondListAdapter2(context, rechargeList);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(this);

        // The adapter reports a tapped view together with an array of strings, which become the
        // options of the popup.
        adapter.setListener((v, array) -> {
            showPopup(v, array);
        });

       // WeChat is preselected until server data arrives; updatePayMethods may then switch to
       // Alipay.
       selectWechatPay();
        rechargePresenter.loadRechargeInfo();

    }

    /**
     * Called by the ViewBinder listeners for the five ids below; any other id falls through to
     * default.
     */
    @OnClick({R.id.layout_pay_wechat, R.id.layout_pay_alipay, R.id.btn_recharge, R.id.tv_helper, R.id.iv_first_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pay_wechat:
                // wechat
                selectWechatPay();
                break;
            case R.id.layout_pay_alipay:
                // ali
                selectAliPay();
                break;
            case R.id.btn_recharge:
                // recharge
                submitRecharge();
                break;
            case R.id.tv_helper:
                // 跳转聊天页面
                String noticeContent = AppSettings.getNoticeContent();
                // These defaults apply when no notice content is stored; if it parses to an
                // object, both values come from its headImg and nickName keys and are null when a
                // key is missing.
                String helperHeadImg = "", helperName = "小助手";
                if (!TextUtils.isEmpty(noticeContent)) {
                    JSONObject object = JSON.parseObject(noticeContent);
                    if (object != null) {
                        helperHeadImg = object.getString("headImg");
                        helperName = object.getString("nickName");
                    }
                }
                ActivityNavigator.openHelperChat(getActivity(), "33333333", helperName, helperHeadImg);
                break;
            case R.id.iv_first_recharge:
                // Shows the first-recharge flow through the shared manager instance, with an empty
                // string as its second argument.
                FirstRechargeManager.Companion.getInstance().withContext(getContext(), "").loadFirstRecharge();
                break;
            default:
                break;
        }
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        // When AppUtils2.canRecharge refuses, the method returns without any message of its own.
        if (!AppUtils2.canRecharge()) return;

        if (selectedEntity == null) {
            ToastUtils.showToast("请选择充值金额");
            return;
        }

        String rechargeId = selectedEntity.getId();
        // Alipay wins when its box is checked; otherwise WeChat is used, with the type chosen by
        // gender. For example, a male user with WeChat checked sends "weixinDiamond".
        String payType = mIvCheckBoxAli.isChecked() ? "aliDirectDiamond" : AppSettings.isMale() ? "weixinDiamond" : "weixinDiamondRechargeWeb";
        // The money amounts go to the presenter as decimal strings built with String.valueOf.
        rechargePresenter.submitRecharge(rechargeId, payType,
                String.valueOf(selectedEntity.getRechargeMoney()),
                String.valueOf(selectedEntity.getOwnMoney()));
    }

    /**
     * 选择支付宝
     */
    private void selectAliPay() {
        // The two check boxes are set as a pair so that exactly one payment method is checked
        // after either call.
        mIvCheckBoxWechat.setChecked(false);
        mIvCheckBoxAli.setChecked(true);
    }

    /**
     * 选择微信支付
     */
    private void selectWechatPay() {
        mIvCheckBoxWechat.setChecked(true);
        mIvCheckBoxAli.setChecked(false);
    }

    /**
     * 记录支付成功行为
     */
    private void reportPaymentResult() {
        // Assumes the host activity is a BaseActivity; its text fields carry the context that gets
        // saved with the "支付成功" behaviour.
        final BaseActivity currentActivity = (BaseActivity) getActivity();
        if (currentActivity != null) {
            // textA is turned from null into "" before the emptiness check and before it is passed
            // on.
            currentActivity.textA = (null == currentActivity.textA ? "" : currentActivity.textA);
            if (!TextUtils.isEmpty(currentActivity.textB) ||
                    !TextUtils.isEmpty(currentActivity.textA) ||
                    !TextUtils.isEmpty(currentActivity.textC) ||
                    !TextUtils.isEmpty(currentActivity.textD)) {
                UserApi.saveBehaviorLocally(currentActivity.textA, currentActivity.textB, "支付成功", currentActivity.textD);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a fragment that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg msg) {
        // Only notices with msgType "23" are handled; they carry the new diamond total in
        // msgEntity.
        if (TextUtils.equals(msg.msgType, "23")) {
            mIvFirstRecharge.setVisibility(View.GONE);

            reportPaymentResult();
            clearView();
            // Shows the total from the event. The EventVoucher posted below reaches
            // onEventMainThread(EventVoucher) in this fragment too, which then rewrites the text
            // from UserSession.
            mTvMyBalance.setText(String.valueOf(msg.msgEntity.totalDiamond));

            AppSettings.setShowGuide(msg.msgEntity.totalDiamond);

            EventBus.getDefault().post(new EventVoucher());
            // The host activity is closed only when pendingRefresh is set and a context was
            // stored.
            if (pendingRefresh) {
                if (getContext3() != null) {
                    ((BaseActivity) getContext3()).finishActivity();
                }
            }
        }
    }

    /**
     * 充值成功提示
     */
    public void clearView() {
        // Ends the loading state; the WeChat result handler leaves it shown on success, so it is
        // hidden here when the notice arrives.
        hideLoading();
        ToastUtils.showToast("充值成功");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entity comes from the grid's adapter, which is backed by rechargeList, so it is one
        // of the same objects that the loop below resets.
        RespRechargeInfo.AndroidRechargeListEntity entity = (RespRechargeInfo.AndroidRechargeListEntity) parent.getItemAtPosition(position);

        //切换选中
        for (RespRechargeInfo.AndroidRechargeListEntity item : rechargeList) {
            item.isSelect = false;
        }
        entity.isSelect = true;
        selectedEntity = entity;
        adapter.notifyDataSetChanged();

        //修改支付方式
        String defSelect = entity.getDefSelect();
        String showList = entity.getShowList();
        updatePayMethods(defSelect, showList);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The popup is closed when the fragment is hidden, and the reference is dropped so it is
        // not dismissed a second time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returns the activity stored in createView, not a fresh lookup.
     */
    @Override
    public Context getContext3() {
        return context;
    }

    @Override
    public void dismissLoading2() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Maps the view interface's empty state onto the base class's loading helper.
     */
    @Override
    public void showEmpty() {
        showLoading4();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Gives the presenter this fragment's lifecycle.
        return getLifecycle();
    }

    /**
     * 显示popup
     */
    private void showPopup(View v, String[] array) {
        // A null anchor is ignored; otherwise each call builds a new popup and overwrites the
        // field.
        if (v == null) {
            return;
        }
        popupWindow = new OptionPopup(context, array);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.show(v, 0);
    }


    @Subscribe
    public void onEventMainThread(EventVoucher event) {
        // The balance is read from UserSession, not from the event, so any poster of EventVoucher
        // refreshes this text.
        if (event != null) {
            mTvMyBalance.setText(String.valueOf(AccountManager.UserSession.getInstance().getDiamond()));
        }
    }

    /**
     * 微信支付结果返回的事件
     */
    @Subscribe
    public void onEventMainThread(EventWechatPaySuccess event) {
        // The payment behaviour is recorded for every WeChat result, failures included. Only
        // states -2 and -1 hide the loading here; any other state leaves it shown until clearView
        // runs.
        reportPaymentResult();
        if (event.state == -2
                || event.state == -1) {
            //取消 或 其他
            hideLoading();
        }
    }

    /**
     * 显示充值信息
     */
    @Override
    public void showResult(RespRechargeInfo info) {
        // A null or empty list keeps the previous options and selection, but the balance and guide
        // setting below are still updated.
        if (!CollectionUtils.isNullOrEmpty(info.getAndroidRechargeList())) {
            rechargeList.clear();
            rechargeList.addAll(info.getAndroidRechargeList());

            //默认选中第一个
            RespRechargeInfo.AndroidRechargeListEntity entity = rechargeList.get(0);
            entity.isSelect = true;
            selectedEntity = entity;
            adapter.notifyDataSetChanged();
            updatePayMethods(entity.getDefSelect(), entity.getShowList());
        }
        mTvMyBalance.setText(String.valueOf(info.getDiamond()));
        AppSettings.setShowGuide(info.getDiamond());
    }

    /**
     * 修改支付方式
     *
     * @param defSelect 默认支付方式
     * @param showList  可选支付方式。如果没有，默认全部显示
     */
    private void updatePayMethods(String defSelect, String showList) {
        // showList holds comma-separated codes, "1" for WeChat and "2" for Alipay, and defSelect
        // names the preferred one. For example, showList "2" with defSelect "1" shows only Alipay,
        // sets hasSelect to false, and the fallback then selects Alipay because it is the visible
        // row. A null or empty showList shows both rows and leaves the current selection as it is.
        if (!TextUtils.isEmpty(showList)) {
            String[] split = showList.split(",");
            // Java's split drops trailing empty strings, so a showList of just "," gives length 0
            // and falls to the branch that shows both rows.
            if (split.length > 0) {
                boolean hasSelect = true;
                if (split.length == 1) {
                    if (TextUtils.equals(split[0], "1")) {
                        // wechat
                        mLayoutPayWechat.setVisibility(View.VISIBLE);
                        mLayoutPayAlipay.setVisibility(View.GONE);
                        if (TextUtils.equals(split[0], defSelect)) {
                            selectWechatPay();
                        } else {
                            hasSelect = false;
                        }

                    } else if (TextUtils.equals(split[0], "2")) {
                        // ali
                        mLayoutPayWechat.setVisibility(View.GONE);
                        mLayoutPayAlipay.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(split[0], defSelect)) {
                            selectAliPay();
                        } else {
                            hasSelect = false;
                        }
                    } else {
                        // A single unknown code changes neither row's visibility; the fallback
                        // then picks whichever row is already visible.
                        hasSelect = false;
                    }
                } else {
                    //  两种支付方式
                    hasSelect = false;
                    // Listed codes are only made visible here, never hidden. For example, "1,2"
                    // with defSelect "2" shows both rows and selects Alipay.
                    for (String check : split) {
                        if (TextUtils.equals(check, "1")) {
                            // wechat
                            mLayoutPayWechat.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(check, defSelect)) {
                                hasSelect = true;
                                selectWechatPay();
                            }

                        } else if (TextUtils.equals(check, "2")) {
                            // ali
                            mLayoutPayAlipay.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(check, defSelect)) {
                                selectAliPay();
                                hasSelect = true;
                            }
                        }
                    }
                }
                // If defSelect matched no shown code, WeChat is chosen when its row is visible,
                // else Alipay; if neither is visible, the check boxes stay as they were.
                if (!hasSelect) {
                    if (mLayoutPayWechat.getVisibility() == View.VISIBLE) {
                        // wechat
                        selectWechatPay();
                    } else if (mLayoutPayAlipay.getVisibility() == View.VISIBLE) {
                        // alipay
                        selectAliPay();
                    }
                }
            } else {
                mLayoutPayWechat.setVisibility(View.VISIBLE);
                mLayoutPayAlipay.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutPayWechat.setVisibility(View.VISIBLE);
            mLayoutPayAlipay.setVisibility(View.VISIBLE);
        }
    }
}
