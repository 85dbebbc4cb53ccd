package com.elnedex.yuebaobao.nim.common.ui.popupmenu;

/**
 * An action of a chat popup menu.
 */
public interface PopupMenuAction {
}
