/*
 * Shows the v2 first-recharge instructions layout; init hooks the iv_close image to dismiss the
 * dialog. Views are found through a lazily built id-to-view map filled from getView, which
 * onDestroyView empties so a later view is looked up again.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class FirstRechargeV2InstructionsDialog extends BaseDialog2 {

    private HashMap cachedViews;

    @Override
    protected void init(@Nullable View view) {
        ((ImageView) _$_findCachedViewById(R$id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FirstRechargeV2InstructionsDialog.this.dismiss();
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Returns null without caching when there is no view yet; an id absent from the layout is
     * stored as null, which counts as a miss on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_first_recharge_v2_instructions;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
