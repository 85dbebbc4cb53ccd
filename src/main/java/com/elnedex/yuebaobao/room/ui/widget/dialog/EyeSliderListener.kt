/*
 * Handles an "eye" slider change. It stores progress divided by 100 in the fragment's configValues
 * and shows the raw number in tv_eye_value, so 45 stores 0.45 and shows "45".
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import android.view.View
import android.widget.TextView
import cn.ciciyy.cc.R

internal class EyeSliderListener(private val rootView: View, private val fragment: BeautySettingDialog.BeautyBasicFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        fragment.configValues["eye"] = progress / 100f
        rootView.findViewById<TextView>(R.id.tv_eye_value)?.text = progress.toString()
    }
}
