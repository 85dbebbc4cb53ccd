package com.elnedex.yuebaobao.ui.activity.setting;

import android.os.Bundle;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventChildModelClose;
import com.elnedex.yuebaobao.model.ChildModelConfig;
import com.elnedex.yuebaobao.ui.activity.TextScreenActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

/**
 * The youth mode lock screen, shown while the account's youth protection blocks use (daily time
 * used up or a blocked time of day). It cannot be left; it closes when the protection lifts
 * ({@link EventChildModelClose}).
 */
public class ChildModelActivity extends TextScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after the layout is set; BaseActivity unregisters it in onDestroy.
        registerEventBus();
    }

    @Override
    protected void initView() {
        super.initView();
        setScreenTitle("青少年模式");
        ChildModelConfig config = ChildModelConfig.getInstance();
        // Seconds to minutes, for example 5400 gives 90. Under 60 seconds gives 0, and the clause
        // is left out.
        int minutes = config.minor_protection_every_day_time / 60;
        setContentText("你已进入青少年模式。\n"
                + (minutes > 0 ? "今日累计使用已达" + minutes + "分钟，" : "")
                + "当前时段无法继续使用，请合理安排时间，注意休息。");
        addItem("了解青少年模式", v -> ActivityNavigator.openChildModelDetail(this));
        // The task only goes to the background, so this screen is still on top when the app
        // returns.
        addItem("退出应用", v -> moveTaskToBack(true));
    }

    @Override
    public void onBackPressed() {
        // Only in mode 0 does Back act as usual. Otherwise it sends the task to the background
        // instead of leaving the screen.
        if (AppSettings.mode == 0) {
            super.onBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }

    @Subscribe
    public void onEventMainThread(EventChildModelClose event) {
        finishActivity();
    }
}
