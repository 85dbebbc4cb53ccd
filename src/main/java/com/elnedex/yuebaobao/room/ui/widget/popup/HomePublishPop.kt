/*
 * Shows the home screen's publish menu as a wrap-content popup that closes on outside taps. When
 * live is disabled it hides the live entries and shrinks. A tap opens the chat room or the dynamic
 * editor, reports the click, and then closes the popup.
 */
package com.elnedex.yuebaobao.room.ui.widget.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import butterknife.ButterKnife
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.ui.widget.pop.BasePopWindow
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.DensityUtils

class HomePublishPop(context: Context?) : BasePopWindow(View.inflate(context, R.layout.pop_home_publish, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        // Binding has to run first so that the @OnClick handler is wired to the views inflated for
        // this popup.
        ButterKnife.bind(this, contentView)
        isFocusable = false
        isOutsideTouchable = true
        isTouchable = true
        // Setting a background drawable lets taps outside the popup dismiss it on older Android
        // versions.
        setBackgroundDrawable(BitmapDrawable())

        // 隐藏直播入口并缩小弹窗高度
        if (!AppUtils.isLiveEnabled(context)) {
            contentView.findViewById<View>(R.id.multiLive).visibility = View.GONE
            contentView.findViewById<View>(R.id.singleLive).visibility = View.GONE
            contentView.findViewById<View>(R.id.line_single_live).visibility = View.GONE
            contentView.findViewById<View>(R.id.line_multi_live).visibility = View.GONE
            val layoutParams = contentView.findViewById<LinearLayout>(R.id.layout_container).layoutParams
            (layoutParams as LinearLayout.LayoutParams).height = DensityUtils.dpToPx(context, 112)
            // Assigning the params back asks the view to lay out again; changing the params object
            // alone does not.
            contentView.findViewById<LinearLayout>(R.id.layout_container).layoutParams = layoutParams
        }
    }

    @OnClick(R.id.room, R.id.multiLive, R.id.dynamic, R.id.singleLive)
    fun onClick(view: View) {
        when (view.id) {
            R.id.room -> {
                ActivityNavigator.openChatRoom(view.context)
                UserApi.reportBehavior("附近", "", "点击首页右上角加号", "聊天室")
            }
            R.id.dynamic -> {
                ActivityNavigator.openSendDynamicV2(view.context, "homepage")
                UserApi.reportBehavior("附近", "", "点击首页右上角加号", "发布动态")
            }
        }
        // The two live ids have no branch in the when, so tapping them only dismisses the popup.
        dismiss()
    }
}
