/*
 * Keeps one shared object that loads a first-recharge offer, shows it in one of two offer dialogs,
 * and opens a payment dialog when the offer is tapped. A caller first calls withContext to store a
 * weak activity reference and a source tag. It then calls loadFirstRecharge, which hands this
 * object to a new FirstRechargePresenter as its view. The view callbacks toggle the activity's
 * loading indicator. showData stores the offer and picks the dialog by showType. Because the
 * object is shared, the context, tag, stored offer and dialog references carry over between loads
 * until they are replaced.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.im.DialogStateManager
import com.elnedex.yuebaobao.net.bean.resp.RespFirstRecharge
import com.elnedex.yuebaobao.presenter.FirstRechargePresenter
import com.elnedex.yuebaobao.presenter.view.FirstRechargePresenterBase
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import java.lang.ref.WeakReference

class FirstRechargeManager
    : FirstRechargePresenterBase(), View.OnClickListener {
    companion object {
        /**
         * The lazy block runs once per process. A later withContext call therefore overwrites the
         * context and tag used by any earlier caller.
         */
        val instance: FirstRechargeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FirstRechargeManager() }
    }


    // A fresh presenter is built on every call, and each one reports back to this same shared
    // object.
    fun loadFirstRecharge() {
        val firstRechargePresenter = FirstRechargePresenter()
        firstRechargePresenter.setView(this)
        firstRechargePresenter.loadFirstRecharge()
    }

    override fun hideLoading() {
        if (contextRef?.get() is BaseActivity) {
            (contextRef?.get() as BaseActivity).hideLoading2()
        }
    }

    override fun showEmpty() {
    }

    override fun getContext4(): Context? = contextRef?.get()

    override fun showLoading() {
        // No spinner is shown while DialogStateManager reports another dialog open.
        if (DialogStateManager.isDialogShowing()) {
            return
        }
        if (contextRef?.get() is BaseActivity) {
            (contextRef?.get() as BaseActivity).showLoading3()
        }
    }


    override fun onClick(v: View) {
        // Taps that arrive before showData has stored an offer are ignored.
        val tempData = rechargeData ?: return
        UserApi.saveBehaviorLocally("首充页面", "", "点击首充体验${tempData.showType}", from)
        // Either offer dialog may be the one on screen, so both are dismissed; a null reference is
        // skipped.
        dialogV2?.dismiss()
        dialogV3?.dismiss()

        val dialog = FirstRechargePayDialog()
        val bundle = Bundle()
        bundle.putInt("rechargeMoney", tempData.rechargeMoney)
        bundle.putInt("rechargeownMoney", tempData.ownMoney)
        bundle.putString("rechargeId", tempData.id)
        dialog.arguments = bundle
        if (contextRef?.get() is BaseActivity) {
            dialog.show((contextRef?.get() as BaseActivity).supportFragmentManager, "FirstRechargePayDialog")
        }
    }

    private var dialogV2: FirstRechargeV2Dialog? = null
    private var dialogV3: FirstRechargeV3Dialog? = null
    // The reference is weak so the shared object does not keep an activity alive. Once the
    // activity is collected, get() yields null and no dialog is shown.
    private var contextRef: WeakReference<Context>? = null
    // Must be called before loading; a context that is not a BaseActivity makes showFirstRecharge
    // show no dialog.
    fun withContext(context: Context, from: String): FirstRechargeManager {
        contextRef = WeakReference(context)
        this.from = from
        return this
    }

    private var rechargeData: RespFirstRecharge? = null
    private var from: String? = null

    override fun showData(data: RespFirstRecharge) {
        // If an offer dialog is already visible, the new data is dropped and the stored offer
        // stays unchanged.
        if (dialogV2?.isVisible == true) {
            return
        }
        if (dialogV3?.isVisible == true) {
            return
        }
        rechargeData = data
        // A showType other than "1" or "2", for example "3", stores the offer and logs the view
        // event but shows no dialog.
        when (data.showType) {
            "1" -> {
                dialogV2 = FirstRechargeV2Dialog()
                dialogV2!!.setData(data)
                dialogV2!!.receiveListener = this
                (contextRef?.get() as? BaseActivity)?.let { dialogV2!!.show(it.supportFragmentManager, "FirstRechargeDialogV2") }
            }

            "2" -> {
                dialogV3 = FirstRechargeV3Dialog()
                dialogV3!!.setData(data)
                dialogV3!!.receiveListener = this
                (contextRef?.get() as? BaseActivity)?.let { dialogV3!!.show(it.supportFragmentManager, "FirstRechargeDialogV3") }
            }
        }
        UserApi.saveBehaviorLocally("首充页面", "", "浏览首充弹窗${data.showType}", from)
    }
}
