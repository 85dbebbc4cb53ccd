/*
 * Prompt that asks the user to bind a phone number, built from the dialog_bind_phone layout. The
 * cancel button dismisses the dialog and posts an EventWithdraw on the default EventBus. The bind
 * button opens the default bind-phone screen through ActivityNavigator and then dismisses. Views
 * are looked up through a per-instance id cache that is emptied in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventWithdraw;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class BindPhoneDialog extends BaseDialog2 {
    /**
     * Maps Integer view ids to the views found in the current view tree. It is created on first
     * lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getLayout() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    protected void init(@Nullable View view) {
        Button cancelButton = (TouchDownButton)this._$_findCachedViewById(R.id.btn_cancel);
        // The cancel button is wired only when the lookup returns a view. The lookup returns null
        // when getView is still null.
        if (cancelButton!=null){
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BindPhoneDialog.this.dismiss();
                    EventBus.getDefault().post(new EventWithdraw());
                }
            });
        }
        TouchDownButton bindPhoneButton = (TouchDownButton)this._$_findCachedViewById(R.id.btn_bind_phone);
        bindPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityNavigator.openBindPhoneDefault(BindPhoneDialog.this.getActivity());
                BindPhoneDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView means the next view tree is searched afresh instead
        // of returning views from the old one.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Example: the first call for btn_bind_phone misses, searches getView() with findViewById and
     * stores the result; a second call returns the stored view. If getView is null, null is
     * returned and nothing is cached. A stored null counts as a miss, so that id is searched again
     * on the next call.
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
