/*
 * Shows a first-recharge offer from a RespFirstRecharge set through setData: an original-price
 * label and prizes in a horizontal FirstRechargeAdapterV3 list. The data is read once in init, so
 * setData must come first. Claiming is left to the caller's receiveListener. EventBus registration
 * runs from init to onDestroyView, and DialogStateManager is marked as showing on each resume and
 * cleared when the view is destroyed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg
import com.elnedex.yuebaobao.eventbus.EventVoucher
import com.elnedex.yuebaobao.im.DialogStateManager
import com.elnedex.yuebaobao.net.bean.resp.RespFirstRecharge
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.FirstRechargeAdapterV3
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_first_recharge_v3.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首冲
 */
class FirstRechargeV3Dialog : BaseDialog2() {

    var receiveListener: View.OnClickListener? = null
    private var firstRechargeData: RespFirstRecharge? = null

    override fun init(view: View) {
        EventBus.getDefault().register(this)
        iv_close.setOnClickListener {
            dismiss()
        }
        iv_receive.setOnClickListener {
            receiveListener?.onClick(it)
        }
        // The label is the "原价:" prefix followed by originalPrice; with no data the concatenation
        // gives "原价:null".
        tv_original.text =
            "原价:" + firstRechargeData?.originalPrice
        iv_instructions.setOnClickListener {
            showInstructions()
        }
        rv
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter =
            FirstRechargeAdapterV3(firstRechargeData?.prizeList)
    }

    private fun showInstructions() {
        val fragment = FirstRechargeV3InstructionsDialog()
        // The cast requires the dialog to be hosted by a BaseActivity.
        val fm = (context as BaseActivity).supportFragmentManager
        fragment.show(
            fm,
            "FirstRechargeV3InstructionsDialog"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        DialogStateManager.setDialogShowing(false)
    }

    override fun getLayout(): Int = R.layout.dialog_first_recharge_v3

    @Subscribe
    fun onEventMainThread(event: EventSystemNoticeMsg) {
        // A notice of type "23" stores totalDiamond, posts EventVoucher and closes the dialog with
        // a success toast.
        if (TextUtils.equals(event.msgType, "23")) {
            AppSettings.setShowGuide(event.msgEntity.totalDiamond)
            EventBus.getDefault().post(EventVoucher())
            dismiss()
            ToastUtils.show("充值成功~")
        }
    }

    override fun onResume() {
        super.onResume()
        DialogStateManager.setDialogShowing(true)
    }

    fun setData(datas: RespFirstRecharge) {
        firstRechargeData = datas
    }
}
