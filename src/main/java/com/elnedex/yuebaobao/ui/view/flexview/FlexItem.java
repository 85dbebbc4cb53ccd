/*
 * Holds one entry's data and builds its view; setItems calls createView once for each item.
 */
package com.elnedex.yuebaobao.ui.view.flexview;

import android.content.Context;
import android.view.View;

public abstract class FlexItem<T> {

  private T data;

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public abstract View createView(Context context);
}
