/*
 * Shows a bottom dialog with three first-recharge tiers and lets the user pick a tier and a pay
 * way, then submits the order. initViews registers with EventBus and starts a
 * RechargeInfoPresenter load. showResult binds the first three list entries and selects the third.
 * Each tier selection animates that card, posts a click event and rebuilds the pay-way rows from
 * that tier's showList and defSelect. The buy button submits the selected tier. A system notice of
 * type "23" marks the recharge as done, and the next onResume then dismisses the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ObjectAnimator
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.eventbus.EventFirstRechargeItemClick
import com.elnedex.yuebaobao.eventbus.EventFirstRechargePayClick
import com.elnedex.yuebaobao.eventbus.EventFirstRechargePayWayClick
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg
import com.elnedex.yuebaobao.eventbus.EventVoucher
import com.elnedex.yuebaobao.eventbus.EventWechatPaySuccess
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo
import com.elnedex.yuebaobao.presenter.RechargeInfoPresenter
import com.elnedex.yuebaobao.presenter.view.RechargeInfoView
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_first_recharge.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FirstRechargeDialog : BaseBottomAnimDialog(), RechargeInfoView {

    /**
     * Kept so that a new selection can cancel the previous card's scale animation before starting
     * its own.
     */
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null
    /**
     * Set true when the X-scale animation starts and false when it ends. While it is true,
     * selectItem ignores taps.
     */
    private var isAnimator = false //动画是否正在执行

    fun setAnimating(v: Boolean) {
        isAnimator = v
    }

    //私有成员
    private var selectPosition = -1

    private var mRespRechargeInfo: RespRechargeInfo? = null
    private var mRechargeInfoPresenter: RechargeInfoPresenter? = null
    /**
     * Holds the list entries at index 0, 1 and 2, set by bindRechargeInfo and read by selectItem
     * for money and pay-way settings.
     */
    private var mEntityOne: RespRechargeInfo.AndroidRechargeListEntity? = null
    private var mEntityTwo: RespRechargeInfo.AndroidRechargeListEntity? = null
    private var mEntityThree: RespRechargeInfo.AndroidRechargeListEntity? = null

    override fun getLayout(): Int {
        return R.layout.dialog_first_recharge
    }

    override fun initViews() {
        // Registration has to happen here, or the two @Subscribe handlers below never receive
        // recharge results.
        EventBus.getDefault().register(this)
        mRechargeInfoPresenter = RechargeInfoPresenter()
        // The view and pay type are set before loadRechargeInfo is called.
        mRechargeInfoPresenter!!.setView(this)
        mRechargeInfoPresenter!!.setPayType("2")
        mRechargeInfoPresenter!!.loadRechargeInfo()
    }

    override fun getLifecycleProvider(): Lifecycle {
        return this.lifecycle
    }

    override fun getContext3(): Context {
        return context!!
    }

    override fun dismissLoading2() {
        this.hideLoading()
    }

    /**
     * Maps the two pay-way rows, the buy button and the three tier cards to actions. The cards map
     * to list indices 0, 1 and 2.
     */
    @OnClick(R.id.aliLay, R.id.wxLay, R.id.buyTv, R.id.item1, R.id.item2, R.id.item3)
    fun onClick(v: View) {
        when (v.id) {
            R.id.aliLay -> {
                selectAliPay()
                // The pay-way click is posted after the checkboxes change.
                EventBus.getDefault().post(EventFirstRechargePayWayClick("支付宝"))
            }

            R.id.wxLay -> {
                selectWeChatPay()
                EventBus.getDefault().post(EventFirstRechargePayWayClick("微信"))
            }

            R.id.buyTv -> {
                // The payment is submitted only when AppUtils.canRecharge() returns true;
                // otherwise the tap does nothing.
                if (AppUtils.canRecharge())
                    submitPayment()
            }

            R.id.item1 -> {
                selectItem(0)
            }

            R.id.item2 -> {
                selectItem(1)
            }

            R.id.item3 -> {
                selectItem(2)
            }
        }
    }

    /**
     * 选中微信
     */
    private fun selectWeChatPay() {
        // Each pay-way row pairs a checkbox with a selected label. The two select methods keep
        // exactly one row of the pair checked.
        wxCb.isChecked = true
        wxTv.isSelected = true
        aliCb.isChecked = false
        aliTv.isSelected = false
    }

    /**
     * 选中支付宝
     */
    private fun selectAliPay() {
        wxCb.isChecked = false
        wxTv.isSelected = false
        aliCb.isChecked = true
        aliTv.isSelected = true
    }

    /**
     * 根据不同接口显示不同支付方式
     */
    private fun applyPayWayVisibility(defSelect: String?, showList: String?) {
        var defaultPayWaySelected = false//是否已选中默认支付方式
        if (TextUtils.isEmpty(showList)) {
            wxLay.visibility = View.VISIBLE
            aliLay.visibility = View.VISIBLE
        } else {
            // dropLastWhile removes trailing empty pieces, so "1," gives ["1"] and "," gives an
            // empty array, which takes the show-both branch below.
            val array = showList!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (array.isNotEmpty()) {
                // With one code, the other row is hidden. A single code other than "1" or "2"
                // changes no visibility.
                if (array.size == 1) {
                    val payWay = array[0]
                    if (TextUtils.equals(payWay, "1")) {
                        wxLay.visibility = View.VISIBLE
                        aliLay.visibility = View.GONE
                        if (TextUtils.equals(payWay, defSelect)) {
                            selectWeChatPay()
                            defaultPayWaySelected = true
                        }
                    } else if (TextUtils.equals(payWay, "2")) {
                        wxLay.visibility = View.GONE
                        aliLay.visibility = View.VISIBLE
                        if (TextUtils.equals(payWay, defSelect)) {
                            selectAliPay()
                            defaultPayWaySelected = true
                        }
                    }
                } else {
                    // With several codes, rows are only ever made visible here. A row hidden by an
                    // earlier tier stays hidden unless its code is listed.
                    array.forEach { p ->
                        if (TextUtils.equals(p, "1")) {
                            wxLay.visibility = View.VISIBLE
                            if (TextUtils.equals(p, defSelect)) {
                                selectWeChatPay()
                                defaultPayWaySelected = true
                            }
                        } else if (TextUtils.equals(p, "2")) {
                            aliLay.visibility = View.VISIBLE
                            if (TextUtils.equals(p, defSelect)) {
                                selectAliPay()
                                defaultPayWaySelected = true
                            }
                        }
                    }
                }
                // If defSelect matched no shown code, WeChat is checked when its row is visible,
                // otherwise Alipay.
                if (!defaultPayWaySelected) {
                    if (wxLay.visibility == View.VISIBLE) {
                        selectWeChatPay()
                    } else if (aliLay.visibility == View.VISIBLE) {
                        selectAliPay()
                    }
                }
            } else {
                wxLay.visibility = View.VISIBLE
                aliLay.visibility = View.VISIBLE
            }

        }
    }

    /**
     * 记录支付成功行为
     */
    private fun notifyPaySuccess() {
        // Reads textA through textD from the hosting BaseActivity. The behaviour is stored only if
        // at least one of them is non-empty, and textC is not among the values passed.
        val activity = activity as BaseActivity?
        if (!TextUtils.isEmpty(activity!!.textB) || !TextUtils.isEmpty(activity.textA) || !TextUtils.isEmpty(activity.textC) ||
                !TextUtils.isEmpty(activity.textD)) {
            UserApi.saveBehaviorLocally(activity.textA, activity.textB, "支付成功", activity.textD)
        }
    }

    private fun bindRechargeInfo(respRechargeInfo: RespRechargeInfo?) {
        // List.get throws when the recharge list has fewer than three entries, so the response
        // must carry at least three tiers.
        mEntityOne = respRechargeInfo?.getAndroidRechargeList()?.get(0)
        mEntityTwo = respRechargeInfo?.getAndroidRechargeList()?.get(1)
        mEntityThree = respRechargeInfo?.getAndroidRechargeList()?.get(2)

        // Amounts are divided by 100f before formatting. For example, a rechargeMoney of 600
        // becomes the float 6.0, which is then passed to trimTrailingZeros.
        moneyTv1.text = ImageUrlUtils.trimTrailingZeros((mEntityOne?.getRechargeMoney()?.div(100f)).toString()) + "元/"
        moneyTv2.text = ImageUrlUtils.trimTrailingZeros((mEntityTwo?.getRechargeMoney()?.div(100f)).toString()) + "元/"
        moneyTv3.text = ImageUrlUtils.trimTrailingZeros((mEntityThree?.getRechargeMoney()?.div(100f)).toString()) + "元/"

        bottomMoneyTv1.text = ImageUrlUtils.trimTrailingZeros((mEntityOne?.getOriginalMoney()?.div(100f)).toString())
        bottomMoneyTv2.text = ImageUrlUtils.trimTrailingZeros((mEntityTwo?.getOriginalMoney()?.div(100f)).toString())
        bottomMoneyTv3.text = ImageUrlUtils.trimTrailingZeros((mEntityThree?.getOriginalMoney()?.div(100f)).toString())

        diamondTv1.text = mEntityOne?.getOwnMoney().toString() + "钻"
        diamondTv2.text = mEntityTwo?.getOwnMoney().toString() + "钻"
        diamondTv3.text = mEntityThree?.getOwnMoney().toString() + "钻"

        // The first line always ends in "\n", so the contains check in also always passes and
        // strips only the final newline. For example, 60 diamonds, 0 coins, 3 member days, 1
        // voucher and 0 noble days give "60钻\n会员3天体验\n钻石抽奖券*1".
        StringBuilder()?.apply {
            append(mEntityOne?.getOwnMoney().toString() + "钻\n")
            // Each perk line is added only when its count is non-zero. A null entity passes every
            // check except the noble-title line, which needs the entity.
            if (mEntityOne == null || mEntityOne?.getScore() != 0)
                append(mEntityOne?.getScore().toString() + "金币" + "\n")
            if (mEntityOne == null || mEntityOne?.getMemberDay() != 0)
                append("会员" + mEntityOne?.getMemberDay().toString() + "天体验" + "\n")
            if (mEntityOne == null || mEntityOne?.getDiamondNum() != 0)
                append("钻石抽奖券*" + mEntityOne?.getDiamondNum().toString() + "\n")
            if (mEntityOne != null && mEntityOne?.getJueweiDay() != 0)
                append(ImageUrlUtils.getNobleTitle(mEntityOne!!.getJueweiId()) + mEntityOne?.getJueweiDay().toString() + "天体验" + "\n")
        }.also {
            var descTxt = it.toString()
            if (descTxt.contains("\n")) {
                descTxt = descTxt.substring(0, descTxt.length - 1)
            }
            descTv1.text = descTxt
        }

        StringBuilder()?.apply {
            append(mEntityTwo?.getOwnMoney().toString() + "钻\n")
            if (mEntityTwo == null || mEntityTwo?.getScore() != 0)
                append(mEntityTwo?.getScore().toString() + "金币" + "\n")
            if (mEntityTwo == null || mEntityTwo?.getMemberDay() != 0)
                append("会员" + mEntityTwo?.getMemberDay().toString() + "天体验" + "\n")
            if (mEntityTwo == null || mEntityTwo?.getDiamondNum() != 0)
                append("钻石抽奖券*" + mEntityTwo?.getDiamondNum().toString() + "\n")
            if (mEntityTwo != null && mEntityTwo?.getJueweiDay() != 0)
                append(ImageUrlUtils.getNobleTitle(mEntityTwo!!.getJueweiId()) + mEntityTwo?.getJueweiDay().toString() + "天体验" + "\n")
        }.also {
            var descTxt = it.toString()

            if (descTxt.contains("\n")) {
                descTxt = descTxt.substring(0, descTxt.length - 1)
            }
            descTv2.text = descTxt
        }

        StringBuilder()?.apply {
            append(mEntityThree?.getOwnMoney().toString() + "钻\n")
            if (mEntityThree == null || mEntityThree?.getScore() != 0)
                append(mEntityThree?.getScore().toString() + "金币" + "\n")
            if (mEntityThree == null || mEntityThree?.getMemberDay() != 0)
                append("会员" + mEntityThree?.getMemberDay().toString() + "天体验" + "\n")
            if (mEntityThree == null || mEntityThree?.getDiamondNum() != 0)
                append("钻石抽奖券*" + mEntityThree?.getDiamondNum().toString() + "\n")
            if (mEntityThree != null && mEntityThree?.getJueweiDay() != 0)
                append(ImageUrlUtils.getNobleTitle(mEntityThree!!.getJueweiId()) + mEntityThree?.getJueweiDay().toString() + "天体验" + "\n")
        }.also {
            var descTxt = it.toString()
            if (descTxt.contains("\n")) {
                descTxt = descTxt.substring(0, descTxt.length - 1)
            }
            descTv3.text = descTxt
        }

        // The response is stored last; submitPayment later reads the list from it by
        // selectPosition.
        mRespRechargeInfo = respRechargeInfo
    }

    private fun submitPayment() {

        // Alipay checked gives "aliDirectDiamond". Otherwise the WeChat type depends on
        // AppSettings.isMale(): "weixinDiamond" when it returns true, "weixinDiamondRechargeWeb"
        // when it returns false.
        val payType = if (aliCb.isChecked)
            "aliDirectDiamond"
        else if (AppSettings.isMale())
            "weixinDiamond"
        else
            "weixinDiamondRechargeWeb"

        // The tier id is passed as is, while rechargeMoney and ownMoney are turned into strings
        // for the presenter.
        mRechargeInfoPresenter?.submitRecharge(mRespRechargeInfo?.getAndroidRechargeList()?.get(selectPosition)?.id, payType,
                mRespRechargeInfo?.getAndroidRechargeList()?.get(selectPosition)?.rechargeMoney.toString(), mRespRechargeInfo?.getAndroidRechargeList()?.get(selectPosition)?.ownMoney.toString())

        // The pay-click event carries the tier's rechargeMoney, or 0 when it cannot be read, plus
        // the pay-way label.
        EventBus.getDefault().post(EventFirstRechargePayClick(mRespRechargeInfo?.getAndroidRechargeList()?.get(selectPosition)?.rechargeMoney ?: 0,
                if (aliCb.isChecked) "支付宝" else "微信"))
    }

    fun selectItem(position: Int) {
        // Re-tapping the selected card, or tapping while the scale animation runs, does nothing.
        // This also means that a second showResult with selectPosition already 2 does not rebuild
        // the pay-way rows.
        if (isAnimator || position == selectPosition)
            return
        selectPosition = position
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
        var money = 0
        var payType: String? = ""
        var defType: String? = ""
        var view: View? = null
        when (position) {
            0 -> {
                view = item1
                // Only the chosen card gets the selected background; the other two are cleared.
                item1.background = context?.resources?.getDrawable(R.mipmap.bg_first_recharge_selected)
                item2.background = null
                item3.background = null

                money = mEntityOne?.getRechargeMoney() ?: 0
                payType = mEntityOne?.showList
                defType = mEntityOne?.defSelect
            }
            1 -> {
                view = item2
                item2.background = context?.resources?.getDrawable(R.mipmap.bg_first_recharge_selected)
                item1.background = null
                item3.background = null

                money = mEntityTwo?.getRechargeMoney() ?: 0
                payType = mEntityTwo?.showList
                defType = mEntityTwo?.defSelect
            }
            2 -> {
                view = item3
                item3.background = context?.resources?.getDrawable(R.mipmap.bg_first_recharge_selected)
                item2.background = null
                item1.background = null

                money = mEntityThree?.getRechargeMoney() ?: 0
                payType = mEntityThree?.showList
                defType = mEntityThree?.defSelect
            }
        }
        // With one value, ObjectAnimator scales from the view's current scale to 1.05 over 100 ms.
        // Only the X animator has a listener, and Y runs with the same duration.
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.05f)
        scaleXAnimator!!.duration = 100
        scaleXAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                setAnimating(true)
            }

            override fun onAnimationEnd(animation: Animator?) {
                setAnimating(false)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        scaleXAnimator!!.start()
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.05f)
        scaleYAnimator!!.duration = 100
        scaleYAnimator!!.start()
        // An item click is posted only for a non-zero recharge amount; missing entities give 0.
        if (money != 0)
            EventBus.getDefault().post(EventFirstRechargeItemClick(money))
        // Pay-way rows are rebuilt from the newly chosen tier.
        applyPayWayVisibility(defType, payType)
    }

    private var isRechargeSuccess = false
    /**
     * Marks success instead of dismissing at once. The dialog closes in onResume.
     */
    fun onRechargeSuccess() {
        hideLoading()
        ToastUtils.showToast("充值成功")
        isRechargeSuccess = true
    }

    /**
     * With no threadMode given, EventBus delivers on the thread that posted the event, whatever
     * the method name says.
     */
    @Subscribe
    fun onEventMainThread(event: EventSystemNoticeMsg) {
        // Only notices with msgType "23" are handled. In that order, they record the behaviour,
        // store totalDiamond through setShowGuide, post EventVoucher and mark the recharge as
        // successful.
        if (TextUtils.equals(event.msgType, "23")) {
            notifyPaySuccess()

            AppSettings.setShowGuide(event.msgEntity.totalDiamond)

            //钻石抽奖券数量提示
            val msg = EventVoucher()
            EventBus.getDefault().post(msg)

            onRechargeSuccess()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a recorded success, the dialog hides the loading indicator and closes the next
        // time it resumes.
        if (isRechargeSuccess) {
            hideLoading()
            dismiss()
        }
    }

    override fun showResult(t: RespRechargeInfo?) {
        // WeChat is checked first as a default. applyPayWayVisibility changes the check only when
        // showList is non-empty.
        wxCb.isChecked = true
        wxTv.isSelected = true
        // bindRechargeInfo runs before selectItem, so the third tier's data, pay ways and default
        // way are applied on first load.
        bindRechargeInfo(t)
        // Selecting index 2 passes the guard on the first load, because selectPosition is still
        // -1.
        selectItem(2)
    }

    override fun showEmpty() {
    }

    override fun showLoading() {
        // Loading is shown through the hosting BaseActivity and is skipped when the dialog has no
        // context.
        if (context != null) {
            (context as BaseActivity).showLoading3()
        }
    }


    override fun hideLoading() {
        if (context != null) {
            (context as BaseActivity).hideLoading2()
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventWechatPaySuccess) {
        // notifyPaySuccess runs before the state is examined.
        notifyPaySuccess()
        val errorCode = event.state
        // Only codes -2 and -1 hide the loading indicator here. Other states leave it shown until
        // onRechargeSuccess or onResume hides it.
        when (errorCode) {
            //微信支付返回码：-2 用户取消，-1 支付出错
            -2, -1 -> hideLoading()
        }
    }
}
