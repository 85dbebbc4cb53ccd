/*
 * A single shared no-op GIF animation listener; it ignores every completed loop.
 */
package com.elnedex.yuebaobao.room.ui.adapter

import pl.droidsonroids.gif.AnimationListener

/**
 * 播放之后不做任何处理
 */
internal object EmptyGifListener : AnimationListener {

    override fun onAnimationCompleted(loopNumber: Int) {
    }
}
