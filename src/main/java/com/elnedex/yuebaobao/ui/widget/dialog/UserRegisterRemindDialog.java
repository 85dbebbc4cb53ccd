/*
 * Registration reminder dialog whose single button dismisses it. It is built through the Companion
 * factory, which sets no arguments, so nothing needs restoring after recreation. Child views are
 * found through the same lazy id-to-view cache as the other dialogs, cleared in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class UserRegisterRemindDialog extends BaseDialog2 {
    /**
     * Shared factory instance; the Companion constructor is private, so this field holds the only
     * instance.
     */
    public static final Companion Companion = new Companion();
    private HashMap cachedViews;

    /**
     * Public no-argument constructor so the system can re-create the fragment; callers use Companion.create().
     */
    public UserRegisterRemindDialog() {
    }

    @Override
    protected void init(@NotNull View view) {
        // Throws at once if the view is null.
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((TouchDownButton) _$_findCachedViewById(R$id.btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserRegisterRemindDialog.this.dismiss();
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
     * Returns null and caches nothing while getView is null; otherwise stores the result of
     * findViewById, null included.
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
        return R.layout.dialog_user_register_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }


    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final UserRegisterRemindDialog create() {
            UserRegisterRemindDialog dialog= new UserRegisterRemindDialog();
            return dialog;
        }
    }




}
