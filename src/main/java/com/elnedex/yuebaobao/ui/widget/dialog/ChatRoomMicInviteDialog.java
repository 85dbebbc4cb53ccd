/*
 * Shows an invitation from a named user and reports the answer through ChatRoomInviteListener.
 * init reads "nickName" and "isLive" from the arguments and fills the texts. The close icon
 * reports false and the main button reports true, and each then dismisses. onStart turns off
 * back-key and outside-touch cancelling, so those two views are the only exits that reach the
 * listener. Views are looked up through a per-instance id cache that onDestroyView clears.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import cn.ciciyy.cc.R.id;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRoomMicInviteDialog extends BaseDialog {
    private HashMap _$_findViewCache;

    @Override
    protected void init(@NotNull View view) {
        // Arguments must be set before the dialog is shown. nickName is read first because both
        // message variants start with it.
        Bundle arguments = this.getArguments();
        this.nickName = arguments.getString("nickName");
        arguments = this.getArguments();

        // A missing "isLive" counts as false and gives the mic-link text. The live branch also
        // replaces the title and the button label.
        if (!arguments.getBoolean("isLive", false)) {
            TextView descTv = (TextView)this._$_findCachedViewById(id.descTv);
            StringBuilder builder = new StringBuilder();
            descTv.setText(builder.append(this.nickName).append(" 邀请您连麦互动聊天，是否同意连麦").toString());
        } else {
            TextView textView = (TextView)this._$_findCachedViewById(id.descTv);
            StringBuilder builder = new StringBuilder();
            textView.setText(builder.append(this.nickName).append(" 邀请您直播互动聊天，是否同意直播").toString());
            textView = (TextView)this._$_findCachedViewById(id.titleTv);
            textView.setText("直播邀请");
            textView = (TouchDownTextView)this._$_findCachedViewById(id.btn);
            textView.setText("连麦直播");
        }

        ((ImageView)this._$_findCachedViewById(id.closeIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is optional; when none is set, the dialog still closes.
                ChatRoomInviteListener callback = ChatRoomMicInviteDialog.this.getListener();
                if (callback != null) {
                    callback.onResult(false);
                }

                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                ChatRoomMicInviteDialog.this.dismiss();
            }
        });
        ((TouchDownTextView)this._$_findCachedViewById(id.btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChatRoomInviteListener callback = ChatRoomMicInviteDialog.this.getListener();
                if (callback != null) {
                    callback.onResult(true);
                }

                ChatRoomMicInviteDialog.this.dismiss();
            }
        });
    }

    @Nullable
    public final ChatRoomInviteListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable ChatRoomInviteListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_mic_invite;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // Runs after super.onStart, so the flags apply to the dialog that is about to be shown.
        dialog.setCancelable(false);
        dialog = this.getDialog();
        dialog.setCanceledOnTouchOutside(false);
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
            // A null result is stored too, but a stored null reads back as a miss, so that id is
            // looked up again on the next call.
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops references to the destroyed view tree, so a recreated view is looked
        // up fresh.
        this._$_clearFindViewByIdCache();
    }

    @Nullable
    private ChatRoomMicInviteDialog.ChatRoomInviteListener listener;
    @NotNull
    public String nickName;

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public interface ChatRoomInviteListener {
        /**
         * Called with true for the main button and false for the close icon.
         */
        void onResult(boolean accepted);
    }
}
