/*
 * Shows a three-column grid of account strings taken from a comma-separated argument, lets the
 * user pick one, and on confirm asks AccountPresenter to select it for the given user. init reads
 * its values back from the fragment arguments, builds the list and adapter, and registers this
 * dialog both as the adapter's selection listener and as the presenter's view. onAccountSelected
 * records the picked string in selectedAccount, which onClick checks before calling the presenter.
 * The presenter answers through showSelectAccount, which posts EventAccountStatus on the default
 * EventBus and closes the dialog; the other view callbacks do nothing.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventAccountStatus;
import com.elnedex.yuebaobao.net.bean.resp.RespOpenAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespSelectAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespWishingPoolConfig;
import com.elnedex.yuebaobao.presenter.AccountPresenter;
import com.elnedex.yuebaobao.presenter.view.WishingPoolView;
import com.elnedex.yuebaobao.ui.adapter.AccountSelectAdapter;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountSelectionDialog extends BaseDialog2 implements AccountSelectAdapter.OnAccountSelectListener, View.OnClickListener, WishingPoolView {
    @NotNull
    public AccountSelectAdapter adapter;
    @NotNull
    public List<String> accountList;
    @NotNull
    public AccountPresenter presenterAccount;
    /**
     * Account string picked in the grid. It starts as the empty string set by the no-argument
     * constructor, so confirming before any pick shows the prompt toast instead of calling the
     * presenter.
     */
    @NotNull
    private String selectedAccount;
    /**
     * Map from view id to the looked-up view. It is created on first use by _$_findCachedViewById
     * and emptied in onDestroyView.
     */
    private HashMap viewCache;
    private Context context;
    private String userId;
    private String identityIdContent;
    private String chatRoomType;

    @Override
    protected int getLayout() {
        return R.layout.dialog_account_selection;
    }

    @Override
    protected void init(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The values of the four-argument constructor are read from the arguments it stored them
        // in, so a dialog the fragment manager rebuilds (after a rotation or a process restart)
        // has them too; the context is the host's.
        this.context = getContext();
        this.userId = getArguments().getString("userId");
        this.identityIdContent = getArguments().getString("identityIdContent");
        this.chatRoomType = getArguments().getString("chatRoomType");
        String content = this.identityIdContent;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identityIdContent");
            throw null;
        }

        // Splits on every comma with no limit and keeps empty pieces. For example, "a,b,c" gives
        // three entries, "a,,b" gives "a", "" and "b", and an empty string gives one empty entry.
        this.accountList = StringsKt.split(content, new String[]{","}, false, 0);
        this.presenterAccount = new AccountPresenter();
        AccountPresenter presenter = this.presenterAccount;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenterAccount");
            throw null;
        }

        // The presenter reports back through the WishingPoolView methods below, so the view is set
        // here before onClick can send any request.
        presenter.setView(this);
        ((TouchDownButton) this._$_findCachedViewById(cn.ciciyy.cc.R.id.btn_determine_use)).setOnClickListener(this);
        ((ImageView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.iv_close_the_window)).setOnClickListener(this);
        RecyclerView rcv = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rcv);
        Intrinsics.checkExpressionValueIsNotNull(rcv, "rcv");

        Context mContext = this.context;
        if (mContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        // The grid has three columns, so seven accounts show as rows of 3, 3 and 1.
        rcv.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> data = this.accountList;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }

        // The adapter is built on the same list object, so the position it reports to
        // onAccountSelected indexes accountList directly.
        this.adapter = new AccountSelectAdapter(data);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.rcv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv");

        AccountSelectAdapter selectAdapter = this.adapter;
        if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        recyclerView.setAdapter(selectAdapter);
        selectAdapter = this.adapter;
        if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // Without this the adapter has no one to tell about taps, and selectedAccount would stay
        // at its initial value.
        selectAdapter.setListener(this);
        TextView chatAccountView = (TextView) this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_chat_account);
        Intrinsics.checkExpressionValueIsNotNull(chatAccountView, "tv_chat_account");
        // The label shows only when chatRoomType equals "705"; a null type hides it.
        chatAccountView.setVisibility(!Intrinsics.areEqual("705", this.chatRoomType) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch(v.getId()) {
            case R.id.btn_determine_use:
                // Only a pick that ImageUrlUtils.isBlank does not reject is sent; otherwise a
                // toast asks the user to choose.
                if (!ImageUrlUtils.isBlank(this.selectedAccount)) {
                    AccountPresenter presenter = this.presenterAccount;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenterAccount");
                        throw null;
                    }

                    String id = this.userId;
                    if (id == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("id");
                        throw null;
                    }

                    // The result arrives later in showSelectAccount, and the dialog stays open
                    // until then.
                    presenter.selectAccount(id, this.selectedAccount);
                } else {
                    ToastUtils.show("请选择靓号");
                }
                break;
            case R.id.iv_close_the_window:
                this.dismiss();
                break;
            default:
        }
    }

    @Override
    public void showSelectAccount(@NotNull RespSelectAccount respSelectAccount) {
        Intrinsics.checkParameterIsNotNull(respSelectAccount, "respSelectAccount");
        // Subscribers of the default bus get EventAccountStatus; it is posted before dismiss, so
        // it goes out even though this dialog is closing.
        EventBus.getDefault().post(new EventAccountStatus());
        ToastUtils.show("使用成功");
        this.dismiss();
    }

    /**
     * Left empty because this dialog reacts only to the select-account result.
     */
    @Override
    public void showUseAccount(@NotNull RespUseAccount respUseAccount) {
        Intrinsics.checkParameterIsNotNull(respUseAccount, "respUseAccount");
    }

    @Override
    public void showOpenAccount(@NotNull RespOpenAccount respOpenWishingPool) {
        Intrinsics.checkParameterIsNotNull(respOpenWishingPool, "respOpenWishingPool");
    }

    @Override
    public void onAccountSelected(int position) {
        AccountSelectAdapter selectAdapter = this.adapter;
        if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The adapter is told the new position, and then notifyDataSetChanged rebinds every cell,
        // so the earlier pick and the new one are both redrawn.
        selectAdapter.setSelectedPosition(position);
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerAdapter.notifyDataSetChanged();
        List<String> data = this.accountList;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }

        // The position indexes the list the adapter shows, so picking position 1 of "a,b,c" stores
        // "b".
        this.selectedAccount = data.get(position);
    }

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * dialog; init then restores the other values from the arguments.
     */
    public AccountSelectionDialog() {
        this.selectedAccount = "";
    }

    /**
     * Sets context, userId, identityIdContent and chatRoomType, and keeps the last three in the
     * arguments.
     */
    public AccountSelectionDialog(@NotNull Context mContext, @Nullable String chatRoomType, @NotNull String userId, @NotNull String identityIdContent) {
        this();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(userId, "id");
        Intrinsics.checkParameterIsNotNull(identityIdContent, "identityIdContent");
        this.context = mContext;
        this.userId = userId;
        this.identityIdContent = identityIdContent;
        this.chatRoomType = chatRoomType;
        Bundle args = new Bundle();
        args.putString("chatRoomType", chatRoomType);
        args.putString("userId", userId);
        args.putString("identityIdContent", identityIdContent);
        setArguments(args);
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

    /**
     * Returns the fragment's current context, which is null while the dialog is not attached.
     */
    @Override
    public android.content.Context getContext3() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        // The cached views belong to the hierarchy being destroyed, so the cache is emptied to
        // stop a later lookup from returning them.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the view with this id from the current root and caches it by id. It returns null
     * while getView() is null, that is, before the view is created or after it is destroyed. A
     * lookup that finds nothing stores null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
