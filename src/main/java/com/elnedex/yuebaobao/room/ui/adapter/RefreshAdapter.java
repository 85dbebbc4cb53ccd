/*
 * Adapter typed on java.util.Objects that binds nothing: convert only checks its arguments for
 * null. refresh checks that its name is non-null and otherwise ignores it, simply redrawing all
 * rows.
 */
package com.elnedex.yuebaobao.room.ui.adapter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class RefreshAdapter extends BaseQuickAdapter<Objects, BaseViewHolder> {
    public final void refresh(@NotNull String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull Objects item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    /**
     * Passes a null list to BaseQuickAdapter. Being protected in a final class, it can only be
     * called from code in the same package.
     */
    protected RefreshAdapter() {
        super((List) null);
    }
}
