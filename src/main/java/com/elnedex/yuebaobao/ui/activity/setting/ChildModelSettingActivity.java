package com.elnedex.yuebaobao.ui.activity.setting;

import com.elnedex.yuebaobao.ui.activity.TextScreenActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * The youth mode state of the account ("modelState" extra, 0 off) and the way to its rules.
 */
public class ChildModelSettingActivity extends TextScreenActivity {

    @Override
    protected void initView() {
        super.initView();
        setScreenTitle("青少年模式");
        // Any nonzero modelState counts as on; a missing extra reads as 0, so the screen shows
        // off.
        boolean on = getIntent().getIntExtra("modelState", 0) != 0;
        setContentText(on ? "青少年模式已开启" : "青少年模式未开启");
        addItem("了解青少年模式", v -> ActivityNavigator.openChildModelDetail(this));
    }
}
