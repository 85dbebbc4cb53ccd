/*
 * Shared click handler for visitor cells: each tap records a behavior entry and shows a long toast
 * prompting membership. The single instance holds no state.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.util.ToastUtils;

final class VipClickListener implements View.OnClickListener {

    public static final VipClickListener instance = new VipClickListener();

    @Override
    public final void onClick(View v) {
        // 添加行为统计
        UserApi.saveBehaviorLocally("我的页面", null, "点击中部用户头像");
        ToastUtils.showLongToast("您还不是会员！\n开通会员即可查看全部访客哦~");
    }
}
