/*
 * An observer for SDK status codes whose onEvent ignores every code, null included.
 */
package com.elnedex.yuebaobao.room.control

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode

internal object StatusCodeObserver : Observer<StatusCode> {
    override fun onEvent(code: StatusCode?) {}
}
