/*
 * Observer for the follow request that removes enterFollowUserId from MemoryCache when a response
 * arrives, and silently ignores both API and network errors.
 */
package com.elnedex.yuebaobao.room.control

import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.net.observer.ApiObserver
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity

class FollowUserSubscriber : ApiObserver<Any>() {

    override fun onNext(baseResponEntity: Any) {
        MemoryCache.remove("enterFollowUserId")
    }

    override fun onApiError(i: Int, s: String, o: Any?) {

    }

    override fun onNetError(msg: String) {

    }
}
