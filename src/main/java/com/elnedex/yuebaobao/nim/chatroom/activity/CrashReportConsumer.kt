/*
 * Rx error consumer that passes each received throwable to Bugly, which reports it as a caught
 * exception.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity

import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.functions.Consumer

/**
 * 异常消费处理
 */
object CrashReportConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }
}
