/*
 * A menu row that inflates its layout into itself, reads an icon resource and a label from
 * MenuLineViewAuto attributes, and lets callers show or hide a small dot indicator.
 */
package com.elnedex.yuebaobao.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cn.ciciyy.cc.R
import cn.ciciyy.cc.R.styleable
import kotlinx.android.synthetic.main.view_menu_line.view.*

class MenuLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 设置小点是否显示
     */
    fun setDotVisible(visible: Boolean) {
        if (visible) {
            dot.visibility = VISIBLE
        } else {
            dot.visibility = GONE
        }
    }

    override fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_menu_line, this)
        val a = context.obtainStyledAttributes(attrs, styleable.MenuLineViewAuto, defStyleAttr, 0)
        // Attribute index 0 is the icon and index 1 the label, and a missing icon yields resource
        // id 0.
        val iconResId = a.getResourceId(0, 0)
        val label = a.getText(1)
        // The pooled TypedArray is recycled only after both values have been read.
        a.recycle()
        iv?.setImageResource(iconResId)
        tv?.text = label

    }

}
