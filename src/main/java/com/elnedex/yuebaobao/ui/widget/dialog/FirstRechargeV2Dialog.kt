/*
 * Shows a first-recharge offer from a RespFirstRecharge: prizes in a horizontal list, the user
 * count and banner items. setData must be called before init, because init reads firstRechargeData
 * once and nothing refreshes the views later. The receive button only forwards to receiveListener,
 * so the caller decides what claiming does. init registers the dialog on EventBus and
 * onDestroyView unregisters it. DialogStateManager is marked as showing on every resume and
 * cleared only when the view is destroyed.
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
import com.elnedex.yuebaobao.ui.adapter.FirstRechargeAdapter
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_first_recharge_v2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首冲
 */
class FirstRechargeV2Dialog : BaseDialog2() {

    /**
     * While this is null, tapping the receive button does nothing.
     */
    var receiveListener: View.OnClickListener? = null
    private var firstRechargeData: RespFirstRecharge? = null

    override fun init(view: View?) {
        EventBus.getDefault().register(this)
        iv_close.setOnClickListener {
            dismiss()
        }
        iv_instructions.setOnClickListener {
            showInstructions()
        }
        rv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter =
            FirstRechargeAdapter(firstRechargeData?.prizeList)
        // Without data, the string template renders the text "null".
        tv_peple_number.text = "${firstRechargeData?.allUserSize}"
        iv_receive.setOnClickListener {
            receiveListener?.onClick(it)
        }
        mv_content.setItems(firstRechargeData?.bannerList)
    }

    private fun showInstructions() {
        val fragment = FirstRechargeV2InstructionsDialog()
        // The cast requires the dialog to be hosted by a BaseActivity.
        val fm = (context as BaseActivity).supportFragmentManager
        fragment.show(
            fm,
            "FirstRechargeV2InstructionsDialog"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        DialogStateManager.setDialogShowing(false)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_first_recharge_v2
    }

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

    /**
     * The view is hidden while paused but keeps its place in the layout, and onResume shows it
     * again; the showing flag stays set during a pause.
     */
    override fun onPause() {
        super.onPause()
        view?.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        view?.visibility = View.VISIBLE
        DialogStateManager.setDialogShowing(true)
    }

    /**
     * This only stores the data, so it takes effect only if called before the view is created.
     */
    fun setData(datas: RespFirstRecharge) {
        firstRechargeData = datas
    }
}
