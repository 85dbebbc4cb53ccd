/*
 * Abstract ConstraintLayout base that calls the subclass hook init() from each of its three
 * constructors. It keeps the attribute set and default style attribute in fields that subclasses
 * can read or replace through the getters and setters.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseConstraintLayout extends ConstraintLayout {
    
    @Nullable
    private AttributeSet attrs;
    private int defStyleAttr;
    
    /**
     * Runs inside the constructor after super() and after the fields are stored, so subclass field
     * initialisers have not run yet. With the one-argument constructor, attrs stays null and
     * defStyleAttr stays 0.
     */
    public abstract void init();
    
    public BaseConstraintLayout(@NotNull Context context) {
        super(context);
        init();
    }
    
    public BaseConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        init();
    }
    
    public BaseConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        init();
    }
    
    @Nullable
    public final AttributeSet getAttrs() {
        return this.attrs;
    }
    
    public final void setAttrs(@Nullable AttributeSet attrs) {
        this.attrs = attrs;
    }
    
    public final int getDefStyleAttr() {
        return this.defStyleAttr;
    }
    
    public final void setDefStyleAttr(int defStyleAttr) {
        this.defStyleAttr = defStyleAttr;
    }
}
