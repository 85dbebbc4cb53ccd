/*
 * Reports when the open button reopens the view, and which item click closed it.
 */
package com.elnedex.yuebaobao.ui.view.flexview;

public interface FlexCallback<T> {

  void onOpen();

  void onItemClick(T item);

}
