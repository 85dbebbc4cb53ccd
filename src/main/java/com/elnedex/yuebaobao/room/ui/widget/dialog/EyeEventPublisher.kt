/*
 * Posts slider progress to the default EventBus as an "eye" EventBeautyChanged, divided by 100, so
 * 80 becomes 0.8.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import com.elnedex.yuebaobao.eventbus.EventBeautyChanged
import org.greenrobot.eventbus.EventBus

internal object EyeEventPublisher : (Int) -> Unit {
    override fun invoke(progress: Int) {
        EventBus.getDefault().post(EventBeautyChanged("eye", progress / 100f))
    }
}
