/*
 * An Observable of Boolean whose subscribeActual does nothing, so a subscriber gets no item, no
 * completion and no error.
 */
package com.elnedex.yuebaobao.room.control

import io.reactivex.Observable
import io.reactivex.Observer

class EmptyBooleanObservable internal constructor() : Observable<Boolean>() {
    override fun subscribeActual(observer: Observer<in Boolean>?) {
    }
}
