package com.elnedex.yuebaobao.presenter;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one value that may be null; subclasses read it through the final getValue.
 */
public abstract class PresenterBase<V> {

    @Nullable
    private V value;

    public PresenterBase(@Nullable V value) {
        this.value = value;
    }

    @Nullable
    protected final V getValue() {
        return value;
    }
}
