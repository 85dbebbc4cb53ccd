/*
 * Marker type with no members, implemented by BaseListItem.
 */
package com.elnedex.yuebaobao.ui.listitem;

public interface ListItem {
}
