/*
 * Collects a profile remark in a fixed-width dialog and, on confirm, posts it as an
 * EventProfileRemark. onCreateDialog builds a DispatchTouchDialog whose touch hook hides the
 * keyboard when a touch lands outside llContent. init then finds the views, pre-fills the last
 * remark and wires the buttons. The hook reads llContent and et_remark, so init must assign them
 * before the first touch reaches it.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.eventbus.EventProfileRemark
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * The no-argument constructor must stay so the fragment can be recreated; a dialog built that way
 * never sets lastRemark, so init checks that it is set before reading it.
 */
class InputRemarkDialog() : BaseDialog() {
    private lateinit var lastRemark: String
    private lateinit var et_remark: EditText
    private lateinit var llContent: LinearLayout

    constructor(lastRemark: String) : this() {
        this.lastRemark = lastRemark
    }

    override fun createDialog() {
        // An outside tap does not close the dialog; outside touches only hide the keyboard,
        // through the touch hook and the ll listener.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun init(view: View) {
        et_remark = view.findViewById(R.id.et_remark)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val ll = view.findViewById<LinearLayout>(R.id.ll)
        llContent = view.findViewById(R.id.ll_content)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)

        //显示输入法键盘
        DensityUtils.focusAndShowSoftInput(context, et_remark)

        //如果可以预先显示
        if (::lastRemark.isInitialized && !TextUtils.isEmpty(lastRemark)) {
            et_remark.setText(lastRemark)
            // Puts the caret at the end of the text, so "abc" puts it at index 3.
            et_remark.setSelection(lastRemark.length)
        }

        tvSure.setOnClickListener {
            // Input is trimmed, so text made only of spaces counts as empty: a toast appears and
            // the dialog stays open.
            val remark = et_remark.text.toString().trim()
            if (!TextUtils.isEmpty(remark)) {
                EventBus.getDefault().post(EventProfileRemark(remark))
                dismiss()
            } else {
                ToastUtils.showToast("请输入备注")
            }
        }

        // Closes the dialog without posting anything.
        tvCancel.setOnClickListener { dialog?.dismiss() }

        ll.setOnClickListener {
            //点到外面收缩键盘
            if (DensityUtils.isKeyboardShowing(context)) {
                // This cast requires the context to be an Activity or null.
                DensityUtils.hideKeyboard(context as Activity?)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_input_remark
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DispatchTouchDialog(context)
        val window = dialog.window!!
        // The width is fixed at 274dp and the height wraps the content.
        window.setLayout(DensityUtils.dpToPx(274), LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.setOnDispatchTouchListener(object : DispatchTouchDialog.OnDispatchTouchListener {
            override fun onDispatchTouch(ev: MotionEvent?): Boolean {
                return if (ev != null) {
                    // After the call, element 0 holds x and element 1 holds y, both in screen
                    // pixels.
                    val locationOnScreen = IntArray(2)
                    llContent.getLocationOnScreen(locationOnScreen)

                    //y坐标向上偏移200dp的一半
                    locationOnScreen[1] = locationOnScreen[1] - (DensityUtils.dpToPx(200) / 2)
                    // The accepted box is llContent's size with its top moved up by 100dp, so its
                    // bottom edge moves up too. Example: with top y=1000, height 400 and 100dp =
                    // 300px, y from 700 to 1100 counts as inside and 1200 counts as outside.
                    if (!(ev.x >= locationOnScreen[0] && ev.x <= locationOnScreen[0] + llContent.width
                                    && ev.y >= locationOnScreen[1] && ev.y <= locationOnScreen[1] + llContent.height)) {
                        if (DensityUtils.isKeyboardShowing(context)) {
                            DensityUtils.hideSoftInput(context, et_remark) //收起键盘
                            // Returns true only when this touch hid the keyboard.
                            return true //点到外面收缩键盘
                        }
                    }
                    // Touches inside the box, and outside touches while the keyboard is hidden,
                    // return false.
                    return false
                } else {
                    false
                }
            }
        })
        return dialog
    }

}
