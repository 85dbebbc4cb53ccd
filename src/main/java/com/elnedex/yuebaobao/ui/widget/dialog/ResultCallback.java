package com.elnedex.yuebaobao.ui.widget.dialog;

/**
 * Hands a dialog's single result (the chosen index, the entered text) back to its opener.
 */
public interface ResultCallback<T> {
    /**
     * T is the result's type. An index comes back boxed, as in ResultCallback<Integer>.
     */
    void onResult(T result);
}
