/*
 * Suspend function that shows or updates the room PK view for one PK entity, on the main thread.
 * It first cancels any pending delayed removal held in the layout's scopeJob. If that job was
 * still active and the layout reports the same PK, it stops there. Otherwise it removes a shown
 * view that belongs to a different room pair. When no view exists, it creates a RoomPKView and
 * attaches it to the rocket animation container. It then hands the entity to the view. When the
 * view reports completion, a new scopeJob removes it five seconds later.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.model.RoomPKEntity
import com.elnedex.yuebaobao.room.ui.widget.RoomPKView
import com.elnedex.yuebaobao.ui.view.CatchFrameLayout
import com.elnedex.yuebaobao.util.DensityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RoomPKInfoCoroutine(private val layout: RoomAnimLayout, private val roomPKEntity: RoomPKEntity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // When a pending removal is cancelled for the same PK, the existing view stays and
            // showPk is not called again with this entity.
            if (layout.scopeJob != null && layout.scopeJob!!.isActive) {
                layout.scopeJob?.cancel()
                layout.scopeJob = null
                if (layout.isSamePkEntity(roomPKEntity)) {
                    return@withContext
                }
            }
            // A visible view of the same PK takes the update below; another PK's view gives way
            // to a new one.
            if (layout.pkView != null && layout.pkView!!.isShown && layout.pkView!!.cache?.let {
                    it.fromRoomId == roomPKEntity.fromRoomId && it.toRoomId == roomPKEntity.toRoomId } != true) {
                layout.removePkView()
            }
            if (layout.pkView == null) {
                layout.pkView = RoomPKView(layout.context)
                layout.pkView?.id = cn.ciciyy.cc.R.id.room_pk_view
                layout.pkView?.callBack = (object : RoomPKView.RoomPKViewCallback {
                    override fun onComplete() {
                        // Remove the PK view five seconds after it is closed
                        layout.scopeJob = GlobalScope.launch {
                            delay(5000)
                            // The removal is posted to the container so that it runs on the UI
                            // thread, because the delay runs on GlobalScope's default dispatcher.
                            // If the container is missing, nothing is removed, but scopeJob is
                            // still cleared.
                            layout.findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.post { layout.removePkView() }
                            layout.scopeJob = null
                        }
                    }
                })
                // The !! throws if the manager has no room id, and toInt throws if that id is not
                // numeric.
                layout.pkView?.withRoomId(ChatRoomManager.instance.roomId!!.toInt())?.apply {
                    withRoomType(ChatRoomManager.instance.roomType)
                }

                val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.RIGHT
                    topMargin = DensityUtils.getScreenRect(layout.context).height() / 2 - layout.pkView!!.height / 2
                }
                layout.pkView!!.layoutParams = layoutParams
                layout.findViewById<CatchFrameLayout>(R.id.layout_anim_rocket)?.addView(layout.pkView)
            }
            layout.pkView?.showPk(roomPKEntity)
        }
    }
}
