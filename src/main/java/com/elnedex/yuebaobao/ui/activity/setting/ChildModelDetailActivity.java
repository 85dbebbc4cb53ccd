package com.elnedex.yuebaobao.ui.activity.setting;

import android.text.TextUtils;

import com.elnedex.yuebaobao.model.ChildModelConfig;
import com.elnedex.yuebaobao.ui.activity.TextScreenActivity;

/**
 * What youth mode limits for this account, from the protection settings the login returned.
 */
public class ChildModelDetailActivity extends TextScreenActivity {

    @Override
    protected void initView() {
        // The super call must come first, because it finds the views that the calls below use.
        super.initView();
        setScreenTitle("青少年模式说明");
        ChildModelConfig config = ChildModelConfig.getInstance();
        StringBuilder text = new StringBuilder("开启青少年模式后：\n");
        // Seconds to minutes, for example 2400 gives 40. Under 60 seconds the line is left out.
        int minutes = config.minor_protection_every_day_time / 60;
        if (minutes > 0) {
            text.append("· 每日累计使用时长不超过").append(minutes).append("分钟\n");
        }
        // An empty period adds no line.
        if (!TextUtils.isEmpty(config.minor_protection_every_day_time_period)) {
            text.append("· 以下时段无法使用：").append(config.minor_protection_every_day_time_period).append('\n');
        }
        // The two flags read opposite ways: recharge is allowed on 1, interaction on 0.
        text.append("· ").append(config.minor_protection_recharge_status == 1 ? "可以充值" : "无法充值").append('\n');
        text.append("· ").append(config.minor_protection_cost_status == 0 ? "可以使用互动玩法" : "无法使用互动玩法").append('\n');
        text.append("青少年模式由账号的未成年人保护设置决定。");
        setContentText(text);
    }
}
