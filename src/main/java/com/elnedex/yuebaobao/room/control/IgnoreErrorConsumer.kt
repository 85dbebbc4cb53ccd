/*
 * Discards every Throwable given to it, as an error handler.
 */
package com.elnedex.yuebaobao.room.control

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
