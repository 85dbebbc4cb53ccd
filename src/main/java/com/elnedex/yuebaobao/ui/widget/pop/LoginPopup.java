/*
 * A drop-down popup type that adds no behaviour of its own.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

public final class LoginPopup extends DropDownPopup{
}
