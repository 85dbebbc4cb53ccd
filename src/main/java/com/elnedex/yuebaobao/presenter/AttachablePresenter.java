/*
 * Empty generic marker interface, typed by a view; declares no methods.
 */
package com.elnedex.yuebaobao.presenter;

public interface AttachablePresenter<V> {
}
