package com.elnedex.yuebaobao.common.account

import com.elnedex.yuebaobao.account.AppPrefs

/**
 * Difference in milliseconds between the server clock and this device's clock, as last stored.
 */
object TimeInfo {

    /**
     * JvmStatic lets Java call TimeInfo.getTimeDifference() without INSTANCE. The value is read
     * from preferences on every access.
     */
    @JvmStatic
    val timeDifference: Long
        get() = AppPrefs.getTimeDifference()
}
