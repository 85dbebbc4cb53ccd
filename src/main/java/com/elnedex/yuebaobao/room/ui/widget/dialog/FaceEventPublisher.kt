/*
 * Posts slider progress to the default EventBus as a "face" EventBeautyChanged, divided by 100, so
 * 80 becomes 0.8.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import com.elnedex.yuebaobao.eventbus.EventBeautyChanged
import org.greenrobot.eventbus.EventBus

internal object FaceEventPublisher : (Int) -> Unit {
    override fun invoke(progress: Int) {
        EventBus.getDefault().post(EventBeautyChanged("face", progress / 100f))
    }
}
