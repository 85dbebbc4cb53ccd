/*
 * Declares an empty seat view callback interface with no methods.
 */
package com.elnedex.yuebaobao.ui.view.seat;

public interface SeatViewCallback {
}
