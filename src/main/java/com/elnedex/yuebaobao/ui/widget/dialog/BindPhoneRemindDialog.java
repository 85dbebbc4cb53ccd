/*
 * Dialog on the dialog_bind_phone_remind layout whose single "know" button only dismisses it.
 * Views come from a per-instance id cache that is filled on first lookup and cleared in
 * onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.widget.TouchDownButton;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class BindPhoneRemindDialog extends BaseDialog2 {
    private HashMap _$_findViewCache;

    @Override
    protected int getLayout() {
        return R.layout.dialog_bind_phone_remind;
    }

    @Override
    protected void init(@Nullable View view) {
        // Looked up through the cache after the view exists. The result is used without a null
        // check.
        TouchDownButton knowButton = (TouchDownButton)this._$_findCachedViewById(R.id.btn_know);
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BindPhoneRemindDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so cached views from the destroyed tree are dropped before any new view
        // is created.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Stores each found view by id. If getView is null, it returns null and caches nothing. A
     * stored null is treated as a miss and searched again.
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
