/*
 * Dialog on the dialog_heart_description layout whose close image dismisses it and does nothing
 * else. The close image is found through a per-instance id cache of views; the cache is created on
 * first use and cleared when the view is destroyed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class HeartDescriptionDialog extends BaseDialog2 {
    private HashMap _$_findViewCache;

    @Override
    protected int getLayout() {
        return R.layout.dialog_heart_description;
    }

    @Override
    protected void init(@NotNull View view) {
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only dismisses the dialog; no event is posted and no result is returned.
                dismiss();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views after super.onDestroyView so a later view tree gets fresh
        // lookups.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * A miss searches getView() and stores the result under the id. With no view yet, it returns
     * null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
