/*
 * Logs a local behavior record each time a small-banner service button is tapped, with the tapped
 * position as text and the item's name.
 */
package com.elnedex.yuebaobao.ui.fragment.tab

import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.bean.resp.RespNewServicesList
import com.elnedex.yuebaobao.ui.adapter.ServiceBtnAdapter

class BannerItemClickListener internal constructor() : ServiceBtnAdapter.OnServiceBtnClickListener {
    override fun onItemClick(position: Int, item: RespNewServicesList.BtnListEntity) {
        UserApi.saveBehaviorLocally("附近", "", "点击小banner", position.toString(), item.name)
    }
}
