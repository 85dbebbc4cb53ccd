/*
 * Adapter for a list of quick-message strings, each bound into the item_message_fast_msg layout by
 * writing the string into its root view.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.ciciyy.cc.R

/**
 * 快捷消息列表
 */
class FastMsgAdapter(list: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_fast_msg, list) {

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder != null && !TextUtils.isEmpty(item)) {

            // The item root is cast directly to TextView, so the layout's root must be a TextView;
            // null or empty items are skipped.
            val textView = holder.itemView as TextView
            textView.text = item
        }
    }
}
