/*
 * A ConstraintLayout base that keeps its AttributeSet and runs a chain of overridable setup hooks
 * from each constructor. The hooks run before a subclass's field initializers and constructor
 * body, so overrides must not rely on state set there. getAttrs is null after the one-argument
 * constructor, and the other constructors store attrs before the hooks run.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseConstraintLayout extends ConstraintLayout {

    @Nullable
    private AttributeSet attrs;

    public BaseConstraintLayout(@NotNull Context context) {
        super(context);
        initView();
    }

    public BaseConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        initView();
    }

    public BaseConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        initView();
    }

    /**
     * Sets the view up. Subclasses override this or, under the names they use, one of init,
     * initLayout, inflateLayout or initViews, which follow from it in that order.
     */
    public void initView() {
        init();
    }

    public void init() {
        initLayout();
    }

    public void initLayout() {
        inflateLayout();
    }

    public void inflateLayout() {
        initViews();
    }

    public void initViews() {
    }

    @Nullable
    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final void setAttrs(@Nullable AttributeSet attrs) {
        this.attrs = attrs;
    }

}
