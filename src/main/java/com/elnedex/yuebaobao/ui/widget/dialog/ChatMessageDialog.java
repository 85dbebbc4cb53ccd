/*
 * Shows a one-to-one chat with a single contact inside a dialog. The contact id enters through the
 * constructor and is kept in the fragment arguments. setupContent reads the id back, titles the
 * header with the contact's display name and embeds a MessageDetailFragment set up for a P2P
 * session into the framelayout container. Views are looked up through an id cache that is cleared
 * when the view is destroyed, and activity results that reach the dialog are passed on to the
 * embedded fragment.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.ui.fragment.msg.MessageDetailFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatMessageDialog extends BaseDialog {
    private HashMap viewCache;
    @Nullable
    private MessageDetailFragment fragment;
    private String contactId;

    public ChatMessageDialog() {
    }

    /**
     * Copying the id into the arguments Bundle lets it survive recreation, when the framework
     * rebuilds the dialog through the no-argument constructor and contactId starts null.
     */
    public ChatMessageDialog(@NotNull String contactId) {
        Intrinsics.checkParameterIsNotNull(contactId, "contactId");
        this.contactId = contactId;
        Bundle args = new Bundle();
        args.putString("contactId", contactId);
        this.setArguments(args);
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Creates the map on first use, then remembers each findViewById result by id. Returns null
     * while getView() is null; a lookup that finds nothing is stored as null and so is retried on
     * the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_detail;
    }

    @Override
    protected void setupContent() {
        // After recreation the field is null, so the id is recovered from the arguments written by
        // the constructor.
        if (this.contactId == null && this.getArguments() != null) {
            this.contactId = this.getArguments().getString("contactId");
        }
        ((TitleView) this.findCachedViewById(cn.ciciyy.cc.R.id.title)).setTitleText(UserInfoCache.getInstance().getDisplayName(this.contactId));
        ((TitleView) this.findCachedViewById(cn.ciciyy.cc.R.id.title)).setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(@Nullable View v) {
                com.elnedex.yuebaobao.ui.widget.dialog.ChatMessageDialog.this.dismiss();
            }

            @Override
            public void onExtraClick(@Nullable View v) {
            }
        });
        this.fragment = new MessageDetailFragment();
        MessageDetailFragment detailFragment = this.fragment;
        if (detailFragment != null) {
            detailFragment.setMessageCallback(new MessageDetailFragment.MessageCallback() {
            });
        }

        // The embedded fragment takes its conversation from these keys: the contact as account and
        // a P2P session type, with service_id and customization set to null.
        Bundle arguments = new Bundle();
        arguments.putString("account", this.contactId);
        arguments.putString("service_id", null);
        arguments.putString("customization", null);
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageDetailFragment argumentsTarget = this.fragment;
        if (argumentsTarget != null) {
            argumentsTarget.setArguments(arguments);
        }

        // commitAllowingStateLoss does not throw if the host state has already been saved, but the
        // transaction may then be lost on restore.
        this.getChildFragmentManager().beginTransaction().replace(R.id.framelayout, this.fragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MessageDetailFragment detailFragment = this.fragment;
        if (detailFragment != null) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }
}
