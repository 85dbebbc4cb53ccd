/*
 * Lets the user enter an amount to withdraw from their account, shows the fee and net amount as
 * they type, and submits the request through a WithdrawPresenter. initView binds views, registers
 * for EventBus and asks the presenter for limits; the presenter answers through showData, which
 * stores the limits and fee rules that refreshFee, refreshWithdrawUi and both submit paths read.
 * Submitting from the button passes through a payment-password dialog, while an EventWithdraw
 * event submits directly after the same checks; both end in doWithdraw. The presenter's
 * showWithdraw reply updates the session and closes the screen. Limits and fees are kept in units
 * one hundred times the entered value.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.eventbus.EventPayAccount;
import com.elnedex.yuebaobao.eventbus.EventWithdraw;
import com.elnedex.yuebaobao.eventbus.EventWithdrawSuccess;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdraw;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawConfig;
import com.elnedex.yuebaobao.presenter.WithdrawPresenter;
import com.elnedex.yuebaobao.presenter.view.WithdrawView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.ValidatePayPwdDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.PayPwdSetDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity implements WithdrawView {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_account_name)
    TextView mTvAccountName;
    @Bind(R.id.et_account_num_diamond)
    EditText mEtAccountNumDiamond;
    @Bind(R.id.tv_withdraw_tip)
    TextView mTvWithdrawTip;
    @Bind(R.id.tv_withdraw_tip2)
    TextView mTvWithDrawTip2;
    @Bind(R.id.tv_actual_result)
    TextView tvActualResult;
    @Bind(R.id.tv_account_balance)
    TextView mTvAccountBalance;
    @Bind(R.id.tv_real_get_money_desc)
    TextView tvRealGetMoneyDesc;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_procedure)
    TextView tvProcedure;
    @Bind(R.id.btn_commit)
    AppCompatButton mBtnCommit;
    @Bind(R.id.agreementCb)
    CheckBox agreementCb;
    @Bind(R.id.agreementTv)
    TextView agreementTv;

    /**
     * Config entries keyed by configName, filled in showData; an entry whose name was already seen
     * replaces the earlier one.
     */
    private Map<String, RespWithdrawConfig.WithdrawConfigEntity> withdrawConfigs = new HashMap<>();
    private WithdrawPresenter presenter;

    /**
     * Per-withdrawal and balance limits, in entered value × 100. maxWithdraw keeps this initial
     * value only until showData replaces it with max_withdraw; minWithdraw and minRemain stay 0
     * until then.
     */
    private int minWithdraw;
    private int maxWithdraw = 200 * 10000;
    private int minRemain;
    /**
     * Account income read in initData. Only refreshWithdrawUi uses this field; applyWithdraw and
     * the EventWithdraw handler work with the entered amount instead.
     */
    private int diamondBalance;
    /**
     * Fee rules from the cut, min_cut and max_cut entries: refreshFee applies cutRate per ten
     * thousand and clamps the result to [minCut, maxCut].
     */
    private int cutRate;
    private int minCut;
    private int maxCut;
    /**
     * Copied from AppSettings on every onResume; the value "2" makes applyWithdraw show the
     * set-password dialog instead of the validate dialog.
     */
    private String hasPaymentPwd;

    @Override
    protected void initData() {
        // Writes to bound views, so it relies on ButterKnife.bind in initView having run. The name
        // shown here comes from getVeritifiedAccount, while onResume writes getWithdrawAccount
        // into the same view.
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        mTvAccountName.setText(userAccountEntity.getVeritifiedAccount());
        diamondBalance = userAccountEntity.getDiamondIncome();
        mTvAccountBalance.setText(diamondBalance + "");
    }


    @Override
    protected void initView() {
        // Must run before any bound view is touched, here and in initData.
        ButterKnife.bind(this);

        mLayoutTitle.setLeftImgaeRes(R.mipmap.icon_back_arrow_white);
        mLayoutTitle.setShowBackIcon(false);
        // Registered here and unregistered in onDestroy; both @Subscribe handlers depend on it.
        EventBus.getDefault().register(this);
        mLayoutTitle.setLeftImgaeRes(R.mipmap.icon_back_arrow_white);
        mLayoutTitle.setExtraTextColor(Color.WHITE);

        presenter = new WithdrawPresenter();
        presenter.setView(this);
        // The limits come back through showData. Until it has run, cutRate, minCut and maxCut are
        // 0, so refreshFee yields a fee of 0.
        presenter.loadWithdrawConfig();

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                DensityUtils.hideKeyboard(fragmentHost);
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                //去设置提现账户
                ActivityNavigator.openWithdrawSettingDefault(fragmentHost);
            }
        });
        // Color for the number inside the converted-value line built by the watcher below.
        int color = fragmentHost.getResources().getColor(R.color.home_skill_name_text_color);
        mEtAccountNumDiamond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the converted-value line on every edit. Empty input shows the prefix, a
                // 0 and the suffix, and reveals tvHint; otherwise the input sits between prefix
                // and suffix and tvHint is hidden but keeps its space (INVISIBLE).
                String res = s.toString();
                String prefix = "兑换成人民币为";
                String suffix = "元";
                String text = prefix + 0 + suffix;
                if (!TextUtils.isEmpty(res)) {
                    text = ImageUrlUtils.concat(prefix, res, suffix);
                    tvHint.setVisibility(View.INVISIBLE);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                }

                SpannableString spannableString = new SpannableString(text);
                // Colors only the number: the span starts right after the seven-character prefix
                // and covers the input's length, or 1 for the lone 0 when empty. With input 50 it
                // covers offsets 7 up to 9, the two digits.
                spannableString.setSpan(new ForegroundColorSpan(color), prefix.length(), prefix.length() + (TextUtils.isEmpty(s) ? 1 : s.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvWithdrawTip.setText(spannableString);
                // Recomputes fee and net amount on each edit so cutResult follows the current
                // text.
                refreshFee();

            }
        });

        agreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        agreementTv.getPaint().setAntiAlias(true);//抗锯齿
        // Checking or unchecking the agreement re-runs the enable rules for the submit button.
        agreementCb.setOnCheckedChangeListener((buttonView, isChecked) -> refreshWithdrawUi());
    }

    /**
     * Returns fragmentHost, which the agreement link below also uses as its context.
     */
    @Override
    public Context getContext4() {
        return fragmentHost;
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    /**
     * Single handler for the three views wired in the ViewBinder; it dispatches on the view id.
     */
    @OnClick({R.id.iv_delete, R.id.agreementTv, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text also triggers the watcher, which resets the converted line and
                // the fee to 0.
                mEtAccountNumDiamond.setText("");
                break;
            case R.id.agreementTv:

                ActivityNavigator.openWithdrawAgreement(getContext4());
                break;
            case R.id.btn_commit:
                applyWithdraw();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.ali_blue);
        setContentView(R.layout.activity_withdraw);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs when EventPayAccount is posted; reloads the account from the database and shows
     * getVeritifiedAccount.
     */
    @Subscribe
    public void onEventMainThread(EventPayAccount eventWithdrawAccount) {
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        mTvAccountName.setText(userAccountEntity.getVeritifiedAccount());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so a password set on another screen is seen when the user comes
        // back.
        hasPaymentPwd = AppSettings.getAppInit().hasPaymentPwd;
        // Skips the update when the view isn't bound yet; a missing database row leaves the label
        // unchanged.
        if (mTvAccountName != null) {
            UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
            if (userAccountEntity != null) {
                mTvAccountName.setText(userAccountEntity.getWithdrawAccount());
            }
        }
    }


    @Override
    public void showData(RespWithdrawConfig config) {
        // Indexes the config list by name first so the role-specific and shared keys below can be
        // looked up directly.
        for (RespWithdrawConfig.WithdrawConfigEntity entity : config.withdrawConfig) {
            withdrawConfigs.put(entity.configName, entity);
        }

        //判断是不是服务人员
        if (TextUtils.equals(UserSession.getInstance().getIsService(), "1")) {
            minWithdraw = withdrawConfigs.get("service_min_withdraw").configContent;
            minRemain = withdrawConfigs.get("service_min_remain").configContent;
        } else {
            minWithdraw = withdrawConfigs.get("user_min_withdraw").configContent;
            minRemain = withdrawConfigs.get("user_min_remain").configContent;
        }

        maxWithdraw = withdrawConfigs.get("max_withdraw").configContent;
        cutRate = withdrawConfigs.get("cut").configContent;
        minCut = withdrawConfigs.get("min_cut").configContent;
        maxCut = withdrawConfigs.get("max_cut").configContent;

        // Redraws the limit texts and the button state with the new limits.
        refreshWithdrawUi();
    }

    /**
     * 更新提现UI
     */
    private void refreshWithdrawUi() {
        // Limit texts are rebuilt from the current fields, so they show the initial values until
        // showData calls this.
        String text = ImageUrlUtils.concat("单笔提现金额不超过", AppUtils2.formatAmount(maxWithdraw), "元");
        tvRealGetMoneyDesc.setText(text);
        String text2 = "单笔提现不小于" + AppUtils2.formatAmount(minWithdraw) + "元，" + "总金额少于" + AppUtils2.formatAmount(minRemain) + "元不可提现";
        mTvWithDrawTip2.setText(text2);

        // Submission is open only on days TimeUtils reports as Wednesday or Friday, compared as
        // the Chinese weekday strings. Any other day disables the button and replaces its label.
        String day = TimeUtils.getWeekDay();
        mBtnCommit.setEnabled(true);
        if (!TextUtils.equals(day, "星期三") && !TextUtils.equals(day, "星期五")) {
            mBtnCommit.setEnabled(false);
            mBtnCommit.setText("每周三，周五可提现");
        } else {
            mBtnCommit.setText("申请提现");
            // On an open day the button is enabled only when diamondBalance, read once in
            // initData, is at least minRemain and the agreement box is checked.
            if (diamondBalance < minRemain || !agreementCb.isChecked()) {
                mBtnCommit.setEnabled(false);
            } else {
                mBtnCommit.setEnabled(true);
            }
        }
    }


    //计算手续费和实际到账金额
    private void refreshFee() {
        // Amounts here are in entered value × 100. Example with cutRate 125, minCut 0 and a large
        // maxCut: input 50 gives result 5000; 5000 × 125 / 10000 = 62.50, intValue 62, 62 / 10
        // rounded up is 7, times 10 gives a fee of 70 and a net of 4930.
        String diamondEdit = mEtAccountNumDiamond.getText().toString().trim();
        int mDiamondResult = 0;
        if (!TextUtils.isEmpty(diamondEdit)) {
            mDiamondResult = Integer.valueOf(diamondEdit) * 100;
        }
        int result = mDiamondResult + 0;

        BigDecimal bigDecimal = new BigDecimal(result);
        BigDecimal multiply = bigDecimal.multiply(new BigDecimal(cutRate));
        // Rounding mode 5 is HALF_DOWN to two places; intValue on the next line then drops the
        // fraction.
        BigDecimal decimal2 = multiply.divide(new BigDecimal(10000), 2, 5);
        BigDecimal divide = new BigDecimal(decimal2.intValue());
        // Rounding mode 0 is UP at scale 0, so any remainder lifts the fee to the next multiple of
        // ten once it is multiplied back.
        BigDecimal divide1 = divide.divide(new BigDecimal(10), 0);
        BigDecimal multiply1 = divide1.multiply(new BigDecimal(10));
        int cut = multiply1.intValue();
        // Clamp the rounded fee into [minCut, maxCut].
        if (cut < minCut) {
            cut = minCut;
        } else if (cut > maxCut) {
            cut = maxCut;
        }

        // The net amount never goes below 0, even when the clamp makes the fee larger than the
        // amount.
        int actualDiamond = result - cut;
        if (actualDiamond <= 0) {
            actualDiamond = 0;
        }

        // With no amount (empty input), fee and net both show 0, so minCut isn't charged on
        // nothing.
        if (result <= 0) {
            actualDiamond = 0;
            cut = 0;
        }
        // Kept for doWithdraw, which sends this fee with the request.
        cutResult = cut;
        tvActualResult.setText(AppUtils2.formatAmount(actualDiamond));

        tvProcedure.setText(ImageUrlUtils.concat(new String[]{"本次提现手续费：", AppUtils2.formatAmount(cut) + "元"}));

    }

    /**
     * Fee from the latest refreshFee, in the same × 100 units; 0 until the first edit.
     */
    private int cutResult;

    //申请提现
    private void applyWithdraw() {

        // Checks run in a fixed order, and each failure shows a message and stops: agreement,
        // empty input, parse and withdrawable count, minimum, maximum.
        if (!agreementCb.isChecked()) {
            ToastUtils.showTip("勾选同意服务协议才能提现");
            return;
        }

        String strAmount = mEtAccountNumDiamond.getText().toString().trim();
        String strAmountDiamond = mEtAccountNumDiamond.getText().toString().trim();
        if (TextUtils.isEmpty(strAmount) && TextUtils.isEmpty(strAmountDiamond)) {
            ToastUtils.showMessage("请输入提现金额");
            return;
        }

        int enteredDiamonds = 0;
        if (!TextUtils.isEmpty(strAmountDiamond)) {
            try {
                enteredDiamonds = AppUtils2.parseInt(strAmountDiamond);
                // The entered count is compared with the session's withdrawable amount as entered,
                // without the × 100.
                if (enteredDiamonds > UserSession.getInstance().getWithdrawableDiamond()) {
                    ToastUtils.showMessage("提现宝宝币超出了当前个数");
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showMessage("提现宝宝币格式不正确");
                return;
            }
        }


        //总金额
        int withdrawAmount = 0 + enteredDiamonds;
        // The long cast keeps amount × 100 from wrapping for large entries before it is compared
        // with the limits.
        if ((long) withdrawAmount * 100 < minWithdraw) {
            ToastUtils.showMessage("提现金额不小于" + AppUtils2.formatAmount(minWithdraw));
            return;
        }

        if ((long) withdrawAmount * 100 > maxWithdraw) {
            ToastUtils.showMessage("提现金额不超过" + AppUtils2.formatAmount(maxWithdraw));
            return;
        }


        // Copy for the lambdas below: enteredDiamonds is reassigned above, so it isn't effectively
        // final.
        int finalEnteredDiamonds = enteredDiamonds;
        // With "2" the set-password dialog is shown and the withdraw goes ahead from its cancel
        // listener. Otherwise the user must pass ValidatePayPwdDialog, whose forgot-password link
        // opens authentication.
        if ("2".equals(hasPaymentPwd)) {
            PayPwdSetDialog payPwdSetDialog = new PayPwdSetDialog();
            payPwdSetDialog.setCancelListener(view1 -> {
                doWithdraw(finalEnteredDiamonds, withdrawAmount);
            });
            payPwdSetDialog.show(getSupportFragmentManager(), "PayPwdSetDialog");
        } else {
            ValidatePayPwdDialog validateDialog = new ValidatePayPwdDialog();
            validateDialog.setSuccessListener(view -> {
                //验证支付密码成功
                doWithdraw(finalEnteredDiamonds, withdrawAmount);
            });
            validateDialog.setForgetPwdListener(view -> ActivityNavigator.openAuthentication(WithdrawActivity.this));
            validateDialog.show(getSupportFragmentManager(), "ValidatePayPwdDialog");
        }
    }

    private void doWithdraw(int diamonds, int withdrawAmount) {
        // The first argument is the literal 0. diamonds and withdrawAmount are equal in both
        // callers, and the fee is whatever refreshFee last stored.
        presenter.withdraw(0, diamonds, withdrawAmount, cutResult);
    }

    /**
     * Same validation as applyWithdraw, run when EventWithdraw is posted, but it calls doWithdraw
     * directly without any payment-password dialog.
     */
    @Subscribe
    public void onEventMainThread(EventWithdraw eventWithdraw) {

        if (!agreementCb.isChecked()) {
            ToastUtils.showTip("勾选同意服务协议才能提现");
            return;
        }

        String strAmount = mEtAccountNumDiamond.getText().toString().trim();
        String strAmountDiamond = mEtAccountNumDiamond.getText().toString().trim();
        if (TextUtils.isEmpty(strAmount) && TextUtils.isEmpty(strAmountDiamond)) {
            ToastUtils.showMessage("请输入提现金额");
            return;
        }

        int enteredDiamonds = 0;
        if (!TextUtils.isEmpty(strAmountDiamond)) {
            try {
                enteredDiamonds = AppUtils2.parseInt(strAmountDiamond);
                if (enteredDiamonds > UserSession.getInstance().getWithdrawableDiamond()) {
                    ToastUtils.showMessage("提现宝宝币超出了当前个数");
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showMessage("提现宝宝币格式不正确");
                return;
            }
        }


        //总金额
        int withdrawAmount = 0;
        withdrawAmount += enteredDiamonds;
        if ((long) withdrawAmount * 100 < minWithdraw) {
            ToastUtils.showMessage("提现金额不小于" + AppUtils2.formatAmount(minWithdraw));
            return;
        }

        if ((long) withdrawAmount * 100 > maxWithdraw) {
            ToastUtils.showMessage("提现金额不超过" + AppUtils2.formatAmount(maxWithdraw));
            return;
        }

        doWithdraw(enteredDiamonds, withdrawAmount);
    }


    @Override
    public void showWithdraw(RespWithdraw respWithdraw) {
        //纠正 钻石总数和目前能提现的钻石 的值
        UserSession.getInstance().setRechargeAndIncome(respWithdraw.remainIncome, respWithdraw.remainDiamondIncome);
        EventBus.getDefault().post(new EventWithdrawSuccess());
        DialogFactory.createTitledTextDialog(fragmentHost
                , "提现成功"
                , "提交申请已提交，我们会在1-3个工作日内完成转账,请注意短信通知。如有其它疑问，请联系客服人员"
                , "我知道了"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the dialog closes this screen.
                        finishActivity();
                    }
                }).show();

    }
}
