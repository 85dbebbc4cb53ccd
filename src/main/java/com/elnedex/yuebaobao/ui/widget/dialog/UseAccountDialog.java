/*
 * Asks the user to confirm taking an account as their new special number. The three-argument
 * constructor stores name, account and id in the arguments; init reads them back, wires the
 * confirm and consider buttons and calls setupViews, which creates an AccountPresenter with this
 * dialog as its view and fills the coloured prompt. Confirming sends useAccount with the id;
 * showUseAccount posts EventAccountStatus, shows a toast and closes the dialog, while the other
 * view callbacks do nothing.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.eventbus.EventAccountStatus;
import com.elnedex.yuebaobao.net.bean.resp.RespOpenAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespSelectAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespWishingPoolConfig;
import com.elnedex.yuebaobao.presenter.AccountPresenter;
import com.elnedex.yuebaobao.presenter.view.WishingPoolView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class UseAccountDialog extends BaseDialog2 implements WishingPoolView {

    private String accountName;
    private String account;
    private String id;

    @NotNull
    public AccountPresenter presenterAccount;

    private HashMap cachedViews;

    /**
     * The fragment manager's constructor when it rebuilds the dialog; init then reads the name,
     * account and id from the arguments.
     */
    public UseAccountDialog() {

    }

    @NotNull
    public final AccountPresenter getPresenterAccount() {
        return presenterAccount;
    }

    /**
     * The name, account and id are read from the arguments the three-argument constructor stored
     * them in, so a dialog rebuilt after a rotation or a process restart has them too.
     */
    @Override
    protected void init(@NotNull View view) {
        // Arguments must be present here: a dialog built with the no-argument constructor and
        // given no arguments would throw on this line.
        accountName = getArguments().getString("accountName");
        account = getArguments().getString("account");
        id = getArguments().getString("id");
        ((TouchDownButton) _$_findCachedViewById(R$id.btn_sure_to_use)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the id passed at construction, kept in the arguments.
                getPresenterAccount().useAccount(getId(UseAccountDialog.this));
            }
        });
        ((TouchDownButton) _$_findCachedViewById(R$id.btn_consider)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        // Runs after the listeners are set but before any click can arrive, so the presenter
        // exists when confirm is pressed.
        setupViews();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_use_account;
    }


    public UseAccountDialog(@NotNull String accountName, @NotNull String account, @NotNull String id) {
        // The Bundle is what survives recreation; init overwrites the fields from it again.
        this();
        this.accountName = accountName;
        this.account = account;
        this.id = id;
        Bundle args = new Bundle();
        args.putString("accountName", accountName);
        args.putString("account", account);
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void showOpenAccount(@NotNull RespOpenAccount respOpenWishingPool) {
        return;
    }

    @Override
    public void showUseAccount(@NotNull RespUseAccount respUseAccount) {
        // The event lets other subscribers refresh the account status before the toast and
        // dismiss.
        EventBus.getDefault().post(new EventAccountStatus());
        ToastUtils.show("使用成功");
        dismiss();
    }

    @Override
    public void showSelectAccount(@NotNull RespSelectAccount respSelectAccount) {
        return;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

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
    public void showResult(RespWishingPoolConfig bean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public android.content.Context getContext3() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private void setupViews() {
        this.presenterAccount = new AccountPresenter();
        presenterAccount.setView(this);
        TextView tv_account = (TextView) _$_findCachedViewById(R$id.tv_account);
        tv_account.setText(account);
        // With accountName "ABC" and account "123", the prompt reads "是否确定使用ABC(ID:123)作为…": start
        // is 9, the ")" sits at 16, so end is 17 and the highlight covers "(ID:123)" exactly.
        String info = "是否确定使用" + accountName + "(ID:" + account + ")作为新靓号，若您已有靓号，原靓号将被覆盖～";
        SpannableString stringSpan = new SpannableString(info);
        int highLightColor = Color.parseColor("#FE6160");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(highLightColor);
        // The first "(" and first ")" in the text mark the highlight, so a parenthesis inside
        // accountName shifts the range.
        int start = StringsKt.indexOf(stringSpan, "(", 0, false);
        int end = StringsKt.indexOf(stringSpan, ")", 0, false) + 1;
        // Three spans cover the whole text: grey before "(", #FE6160 from "(" through ")", grey
        // after.
        stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#989898")), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringSpan.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#989898")), end, stringSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView tv_account_info = (TextView) _$_findCachedViewById(R$id.tv_account_info);
        tv_account_info.setText(stringSpan);
    }

    /**
     * Returns the id, reporting a null id through Intrinsics.throwUninitializedPropertyAccessException before returning it.
     */
    public static final String getId(UseAccountDialog dialog) {
        String id = dialog.id;
        if (id == null) {
            // Throws when init found no "id" in the arguments, so useAccount never receives null.
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

}
