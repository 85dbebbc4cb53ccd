/*
 * Shows a one-image guide pinned to the top of the screen and reports a tap on it through
 * RainGuideListener. init wires the tap, moves the window to the top, and records the guide in
 * AppPrefs under the current user id. A tap calls onGuideClick, clears the listener and dismisses.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import cn.ciciyy.cc.R.id;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewUserRainGuideDialog extends BaseDialog {
    private HashMap _$_findViewCache;
    @Nullable
    private RainGuideListener listener;

    @Nullable
    public final RainGuideListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable RainGuideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init(@Nullable View view) {
        ((ImageView)this._$_findCachedViewById(id.iv_bg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RainGuideListener callback = NewUserRainGuideDialog.this.getListener();
                if(callback != null) {
                    callback.onGuideClick();
                }

                // The listener is cleared before dismiss, so a second tap arriving before the
                // dialog closes does not call onGuideClick again.
                NewUserRainGuideDialog.this.setListener(null);
                NewUserRainGuideDialog.this.dismiss();
            }
        });
        Dialog dialog = this.getDialog();
        // getDialog and its window may be null; in that case the default gravity is kept.
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setGravity(Gravity.TOP);
            }
        }

        UserSession provider = UserAccountProvider.instance();
        // Recorded when the view is set up, so the guide is marked even if the user never taps it.
        AppPrefs.setNewUserRainGuide(provider.getUserId());
    }

    public final void attachListener(@NotNull RainGuideListener listener) {
        // Same effect as setListener, but the argument is declared non-null.
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_new_user_rain_guide;
    }

    @Nullable
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public interface RainGuideListener {
        void onGuideClick();
    }
}
