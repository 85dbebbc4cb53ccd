/*
 * Discards every Throwable given to it, as a subscribe error handler.
 */
package com.elnedex.yuebaobao.room.control

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
