/*
 * Holds an integer level alongside a RespUserLevel response in two public, mutable fields.
 */
package com.elnedex.yuebaobao.prefs;

import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;

public class LevelInfo {
    public int level;
    public RespUserLevel levelInfo;

    public LevelInfo(int level, RespUserLevel levelInfo) {
        this.level = level;
        this.levelInfo = levelInfo;
    }
}
