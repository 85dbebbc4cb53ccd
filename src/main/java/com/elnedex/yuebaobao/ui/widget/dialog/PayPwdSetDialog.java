/*
 * Prompts the user to set a payment password and routes the confirm button by whether a phone is
 * bound. Optional body text comes from the "content" argument. The confirm button loads the
 * account from the database: it opens authentication when the phone-bound flag is "1", and
 * otherwise shows a BindPhoneDialog. The cancel button calls an optional cancel listener with the
 * clicked view. Both buttons dismiss.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import cn.ciciyy.cc.R.id;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设置支付密码提示
 */
public final class PayPwdSetDialog extends BaseDialog {
    private HashMap _$_findViewCache;
    @Nullable
    private View.OnClickListener cancelListener;

    @Nullable
    public final View.OnClickListener getCancelListener() {
        return this.cancelListener;
    }

    public final void setCancelListener(@NotNull View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    protected void init(@Nullable View view) {
        Bundle arguments = this.getArguments();
        // Without arguments, the layout's own text stays. A missing "content" key gives null,
        // which leaves the view empty.
        if (arguments != null) {
            TextView tvContent = (TextView)this._$_findCachedViewById(id.tv_content);
            if (tvContent != null) {
                tvContent.setText(arguments.getString("content"));
            }
        }

        ((TouchDownButton)this._$_findCachedViewById(id.btn_bind_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = PayPwdSetDialog.this.getActivity();
                // With no activity attached nothing is opened, but the dialog is still dismissed
                // below.
                if (activity != null) {
                    UserSession provider = UserAccountProvider.instance();
                    UserAccountEntity entity = provider.loadFromDb();
                    // Putting the literal first means a null flag counts as not bound and leads to
                    // the bind-phone dialog.
                    if ("1".equals(entity.getIsBandPhone())) {
                        ActivityNavigator.openAuthentication(activity);
                    } else {
                        BaseDialog2 dialog = new BindPhoneDialog();
                        // Shown on the activity's fragment manager, so it is not tied to this
                        // dialog, which is dismissed right after.
                        dialog.show(activity.getSupportFragmentManager(), "BindPPhoneDialog");
                    }
                }

                PayPwdSetDialog.this.dismiss();
            }
        });
        ((TouchDownButton)this._$_findCachedViewById(id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View.OnClickListener cancelListener = PayPwdSetDialog.this.getCancelListener();
                if (cancelListener != null) {
                    // The listener receives the clicked button as its view argument and runs
                    // before dismissal.
                    cancelListener.onClick(it);
                }

                PayPwdSetDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_pay_pwd_set;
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
}
