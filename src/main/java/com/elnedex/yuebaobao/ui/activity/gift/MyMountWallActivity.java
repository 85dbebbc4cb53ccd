package com.elnedex.yuebaobao.ui.activity.gift;

/**
 * The mounts the logged-in user owns.
 */
public class MyMountWallActivity extends MountWallActivity {

    @Override
    protected CharSequence getScreenTitle() {
        // The title does not depend on the nickname extra.
        return "我的坐骑墙";
    }
}
