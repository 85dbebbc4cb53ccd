/*
 * Empty interface in this package that declares no methods or constants.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

public interface DialogListener {
}
