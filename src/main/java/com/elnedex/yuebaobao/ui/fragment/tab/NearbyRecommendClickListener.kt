/*
 * A singleton click handler for the daily recommendation button. It posts an event on the default
 * EventBus for whoever shows the popup, then logs the click.
 */
package com.elnedex.yuebaobao.ui.fragment.tab

import android.view.View
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.eventbus.EventShowRecommendPop
import org.greenrobot.eventbus.EventBus

/**
 * 附近页每日推荐按钮
 */
object NearbyRecommendClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        //弹出每日推荐pop窗口
        EventBus.getDefault().post(EventShowRecommendPop())

        //埋点
        UserApi.saveBehaviorLocally("附近", "", "每日推荐",  null)
    }
}
