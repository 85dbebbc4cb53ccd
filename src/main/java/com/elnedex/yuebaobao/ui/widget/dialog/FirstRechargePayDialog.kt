/*
 * A payment dialog where the user picks Alipay or WeChat and submits a recharge through
 * RechargeInfoPresenter, with the recharge id and amounts read from the fragment arguments.
 * initPresenter registers the dialog on EventBus, binds the presenter to this dialog as its view
 * and starts loading recharge info. onDestroyView unregisters the dialog, so the subscription
 * lasts as long as the dialog's view. Clicks reach onViewClicked through the binder, which either
 * toggles the two checkboxes or calls startRecharge. Success is handled when an
 * EventSystemNoticeMsg with type "23" arrives, which closes the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventFirstRechargePayClick
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg
import com.elnedex.yuebaobao.eventbus.EventVoucher
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo
import com.elnedex.yuebaobao.presenter.RechargeInfoPresenter
import com.elnedex.yuebaobao.presenter.view.RechargeInfoView
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_first_recharge_pay.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首冲
 */
class FirstRechargePayDialog : BaseDialog(), RechargeInfoView {

    private var presenter: RechargeInfoPresenter? = null

    /**
     * 开始充值，会调用接口请求支付服务器
     */
    private fun startRecharge() {
        // Alipay is chosen whenever its box is checked; otherwise the WeChat type depends on
        // AppSettings.isMale(), so a non-male user without Alipay checked gets
        // "weixinDiamondRechargeWeb".
        val type = if (iv_check_box_ali.isChecked) {
            "aliDirectDiamond"
        } else {
            if (AppSettings.isMale()) {
                "weixinDiamond"
            } else {
                "weixinDiamondRechargeWeb"
            }
        }
        // The presenter is null until initPresenter runs, and the ?. call skips the submit in that
        // case.
        presenter?.also {
            it.submitRecharge(
                arguments?.getString("rechargeId"),
                type,
                arguments?.getInt("rechargeMoney").toString(),
                arguments?.getInt("rechargeownMoney").toString()
            )
        }
        // The click event is posted even when the submit was skipped, and its channel label
        // follows the same checkbox test as the type above.
        EventBus.getDefault().post(arguments?.run {
            EventFirstRechargePayClick(
                getInt("rechargeMoney"),
                if (iv_check_box_ali.isChecked) "支付宝"
                else "微信"
            )
        })
    }

    /**
     * selectAlipay and selectWechat always leave exactly one box checked; the ?. calls skip the
     * update if the views are not inflated.
     */
    private fun selectAlipay() {
        iv_check_box_wechat?.isChecked = false
        iv_check_box_ali?.isChecked = true
    }

    private fun selectWechat() {
        iv_check_box_wechat?.isChecked = true
        iv_check_box_ali?.isChecked = false
    }

    override fun getLayout() = R.layout.dialog_first_recharge_pay

    /**
     * setView runs before loadRechargeInfo so that load results have a view to report to.
     */
    override fun initPresenter() {
        EventBus.getDefault().register(this)
        presenter = RechargeInfoPresenter()
        presenter?.setView(this)
        presenter?.setPayType("2")
        presenter?.loadRechargeInfo()
    }

    fun onRechargeSuccess() {
        hideLoading()
        ToastUtils.show("充值成功")
    }

    override fun getContext3(): Context? = context

    /**
     * hideLoading and showLoading cast the context to BaseActivity, so the dialog must be hosted
     * by one or the cast throws ClassCastException.
     */
    override fun hideLoading() {
        (context as BaseActivity).hideLoadingView()
    }

    override fun showEmpty() {
    }

    override fun showLoading() {
        (context as BaseActivity).showLoadingView()
    }

    override fun getLifecycleProvider(): Lifecycle = lifecycle

    override fun dismissLoading2() {

    }

    /**
     * This balances the register call in initPresenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: EventSystemNoticeMsg) {
        // Only msgType "23" is handled. It stores totalDiamond through setShowGuide, posts
        // EventVoucher for other subscribers, then hides the loading view and closes the dialog.
        if (TextUtils.equals(event.msgType, "23")) {
            AppSettings.setShowGuide(event.msgEntity.totalDiamond)
            EventBus.getDefault().post(EventVoucher())
            onRechargeSuccess()
            dismiss()
            ToastUtils.show("充值成功~")
        }
    }

    /**
     * Any loading view still showing is cleared each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    override fun showResult(bean: RespRechargeInfo?) {

    }

    /**
     * These ids must match the three views wired in the view binder.
     */
    @OnClick(R.id.layout_pay_wechat, R.id.layout_pay_alipay, R.id.btn_recharge)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.layout_pay_wechat -> {
                selectWechat()
            }
            R.id.layout_pay_alipay -> {
                selectAlipay()
            }
            R.id.btn_recharge -> {
                startRecharge()
            }
        }
    }
}
