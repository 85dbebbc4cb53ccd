// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.view;

import com.danmuku.model.DanmakuModel;

public interface DanmakuListener {
    default void onDanMuClick(DanmakuModel danmaku) { }
}
