/*
 * Shows a horizontal list of red-rain prizes from the "data" argument and, while open, a countdown
 * updated by EventTimerRedRain posts. init registers with EventBus and onDismiss cancels the timer
 * and unregisters, so events update the view only between those two points. The countdown row
 * appears only when "timeDate" and "stage" are both present and the stage index falls inside
 * timeDate.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.eventbus.EventTimerRedRain
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackListBean
import com.elnedex.yuebaobao.ui.adapter.RainResponseAdapter
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView
import com.elnedex.yuebaobao.util.TimeUtils
import com.elnedex.yuebaobao.i.countdown.RainTimer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RedRainListDialog : BaseDialog() {

    private var timer: RainTimer? = null
    var listener : View.OnClickListener? = null
        private set

    override fun init(view: View) {
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // can happen when init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requireView().findViewById<TouchDownTextView>(R.id.btn).setOnClickListener {
            // The listener receives the dialog's root view, not the button itself.
            listener?.onClick(view)
            dismiss()
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        val bundle = arguments
        val timeDate = bundle?.getIntArray("timeDate")
        val stage = bundle?.getString("stage")
        // The "data" argument must be a RespRedPackListBean; a missing bundle or key makes this
        // cast throw.
        val dataBean = bundle?.getSerializable("data") as RespRedPackListBean
        // The stage must be numeric: "2" becomes 2, and non-numeric text throws
        // NumberFormatException.
        val stageIndex = stage?.toInt()
        val dataList = dataBean.prizeList
        rv.adapter = RainResponseAdapter(dataList)
        val timeTitle = requireView().findViewById<TextView>(R.id.time_title)
        val timeContent = requireView().findViewById<TextView>(R.id.time_content)
        // If any of the three is missing, both countdown views are hidden and the rest of the
        // method is skipped.
        if (timeDate == null || stage == null || stageIndex == null) {
            timeTitle.visibility = View.GONE
            timeContent.visibility = View.GONE
            return
        }
        timeTitle.visibility = View.VISIBLE
        timeContent.visibility = View.VISIBLE
        // Example: if timeDate has size 3, stage "3" hides the row and stage "2" keeps it visible.
        if (stageIndex >= timeDate.size) {
            timeTitle.visibility = View.GONE
            timeContent.visibility = View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_rain_list
    }


    override fun onDismiss(dialog: DialogInterface) {
        timer?.cancel()
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this)
        super.onDismiss(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventTimerRedRain) {
        // The safe calls skip the update when no view exists; event.time is formatted by
        // TimeUtils.
        view?.findViewById<TextView>(R.id.time_content)?.text = TimeUtils.formatMinuteSecondCn(event.time)
    }
}
