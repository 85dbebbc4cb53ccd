package com.elnedex.yuebaobao.presenter;

/**
 * Marker interface tying a presenter to its view type V; it declares no methods.
 */
public interface Presenter<V> {
}
