/*
 * Holds title bar settings. The constructor defaults them to visible, gravity 0, the dark nest
 * logo, the dark back icon and a null title.
 */
package com.elnedex.yuebaobao.theme;

import cn.ciciyy.cc.R;

public class TitleBarStyle {

    public boolean visible;
    public int     gravity;
    public int     logoResId;
    public int     backIconResId;
    public String  title;

    public TitleBarStyle() {
        this.gravity = 0;
        this.logoResId = R.drawable.nim_actionbar_nest_dark_logo;
        this.backIconResId = R.drawable.nim_actionbar_dark_back_icon;
        this.visible = true;
    }
}
