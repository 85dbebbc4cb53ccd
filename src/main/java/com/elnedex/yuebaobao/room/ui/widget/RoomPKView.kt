package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.socket.message.RoomMarkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomPKView {

    /**
     * Launched in GlobalScope, so cancelling the receiver scope leaves the delayed main-thread
     * update running.
     */
    private fun CoroutineScope.result(mark: RoomMarkMessage) = GlobalScope.launch {
        delay(5000)
        withContext(Dispatchers.Main) {
            updateResult(mark)
        }
    }

}
