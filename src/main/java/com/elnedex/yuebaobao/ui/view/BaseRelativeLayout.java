/*
 * A RelativeLayout base that stores the AttributeSet when one is given and then calls the
 * subclass's initView from each constructor. initView runs before subclass field initializers and
 * constructor bodies. getAttrs is null when the view is built with only a context.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseRelativeLayout extends RelativeLayout {

  @Nullable private AttributeSet attrs;

  public BaseRelativeLayout(@NotNull Context context) {
    super(context);
    initView();
  }

  public BaseRelativeLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.attrs = attrs;
    initView();
  }

  public BaseRelativeLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.attrs = attrs;
    initView();
  }

  public abstract void initView();

  @Nullable
  public final AttributeSet getAttrs() {
    return this.attrs;
  }

  public final void setAttrs(@Nullable AttributeSet attrs) {
    this.attrs = attrs;
  }

}
