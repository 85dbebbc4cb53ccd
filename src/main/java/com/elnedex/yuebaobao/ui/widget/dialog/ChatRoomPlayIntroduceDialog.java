/*
 * Shows a chat room's introduction text and, for role 1, lets the user edit it and send it to the
 * server. init decodes the "data" argument into content and fills the read-only text view and the
 * editor. Taps on the four action views then switch between a view mode and an edit mode, or send
 * the update. content holds the last accepted text, and cancel and a finished submit restore it
 * into the editor. Views are reached through a per-instance id cache that onDestroyView empties.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespIntroduceUpdate;
import com.elnedex.yuebaobao.net.util.SecretBase64;
import com.elnedex.yuebaobao.room.ui.widget.RoomIntroduceEditView;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import kotlin.text.Charsets;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 纯聊房的描述
 */
public final class ChatRoomPlayIntroduceDialog extends BaseDialog2 {
    /**
     * Last accepted introduction; it starts empty and stays empty when the argument decodes to no
     * bytes.
     */
    private String content = "";
    /**
     * Room the update is sent for; it defaults to empty when the "roomId" argument is absent.
     */
    private String roomId = "";
    /**
     * Cache of looked-up views keyed by boxed id, created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_play_introduce_new;
    }

    @Override
    protected void init(@NotNull View view) {
        // dismiss() does not return, so init returns here before the getArguments() calls
        // below.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        String data = getArguments().getString("data");
        int role = getArguments().getInt("role", 0);
        roomId = getArguments().getString("roomId", "");
        // Only a non-empty decoded byte array replaces content, so a missing or empty payload
        // leaves contentTv with whatever the layout holds.
        byte[] bytes = SecretBase64.decode(data);
        if (bytes != null && bytes.length != 0) {
            content = new String(bytes, Charsets.UTF_8);
            TextView contentTv = (TextView) _$_findCachedViewById(R.id.contentTv);
            contentTv.setText(content);
        }
        // Role 1 reveals the button row and preloads the editor with the current text; for any
        // other role, btnLay keeps the visibility the layout gives it.
        if (role == 1) {
            ConstraintLayout btnLay = (ConstraintLayout) _$_findCachedViewById(R.id.btnLay);
            btnLay.setVisibility(View.VISIBLE);
            RoomIntroduceEditView contentEdit = (RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit);
            contentEdit.setText(content);
        }
    }

    @SuppressLint("AutoDispose")
    @OnClick({R.id.editTV, R.id.cancelTv, R.id.commitTv, R.id.closeIv})
    public final void onClick(@NotNull View v) {
        switch (v.getId()) {
            // Leaves edit mode without saving: it restores the view-mode widgets, resets the
            // editor to content so unsaved typing is discarded, and hides the soft keyboard.
            case R.id.cancelTv:
                TextView editTV = (TouchDownTextView) _$_findCachedViewById(R.id.editTV);
                editTV.setVisibility(View.VISIBLE);
                TextView cancelTv = (TouchDownTextView) _$_findCachedViewById(R.id.cancelTv);
                cancelTv.setVisibility(View.GONE);
                TextView commitTv = (TouchDownTextView) _$_findCachedViewById(R.id.commitTv);
                commitTv.setVisibility(View.GONE);
                TextView contentTv = (TextView) _$_findCachedViewById(R.id.contentTv);
                contentTv.setVisibility(View.VISIBLE);
                RoomIntroduceEditView contentEdit = (RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit);
                contentEdit.setVisibility(View.GONE);
                RoomIntroduceEditView contentEdit2 = (RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit);
                contentEdit2.setText(content);
                DensityUtils.hideKeyboardDelayed(this.getActivity() != null ? getActivity().getWindow() : null);
                break;

            case R.id.closeIv:
                dismiss();
                break;

            case R.id.commitTv:
                // An editor over its limit blocks the request with a toast, and the dialog stays
                // in edit mode.
                if (((RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit)).isOverLimit()) {
                    ToastUtils.showText("输入内容过长");
                    return;
                }
                final String text = ((RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit)).getText();
                // The subscription is tied to ON_DESTROY of this dialog's lifecycle, so a response
                // that arrives after that point is not delivered to the callbacks below.
                ChatRoomApi.updateIntroduce(roomId, text)
                        .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ResultSubscriber<RespIntroduceUpdate>() {
                            @Override
                            public void onSuccess(@NotNull RespIntroduceUpdate value) {
                                // Status "0" means the text was accepted and becomes the new
                                // content; any other status keeps the old content, so the editor
                                // and text view below are reset to the previous text.
                                if ("0".equals(value.status)) {
                                    content = text;
                                    ToastUtils.showText("修改成功");
                                } else {
                                    ToastUtils.showText("已提交审核");
                                }
                                // Both outcomes return to view mode and refresh the editor and the
                                // text view from content.
                                TextView editTV = (TouchDownTextView) _$_findCachedViewById(R.id.editTV);
                                editTV.setVisibility(View.VISIBLE);
                                TextView cancelTv = (TouchDownTextView) _$_findCachedViewById(R.id.cancelTv);
                                cancelTv.setVisibility(View.GONE);
                                TextView commitTv = (TouchDownTextView) _$_findCachedViewById(R.id.commitTv);
                                commitTv.setVisibility(View.GONE);
                                TextView contentTv = (TextView) _$_findCachedViewById(R.id.contentTv);
                                contentTv.setVisibility(View.VISIBLE);
                                RoomIntroduceEditView contentEdit = (RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit);
                                contentEdit.setVisibility(View.GONE);
                                RoomIntroduceEditView contentEdit2 = (RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit);
                                contentEdit2.setText(content);
                                TextView contentTextView = (TextView) _$_findCachedViewById(R.id.contentTv);
                                contentTextView.setText(content);
                            }

                            @Override
                            public void onApiError(int code, @Nullable String message, @Nullable Object data) {
                                ToastUtils.showText(message);
                            }

                            @Override
                            public void onNetError(@Nullable String message) {
                                ToastUtils.showTextRes(R.string.net_error);
                            }
                        });
                break;

            // Enters edit mode: hides the read-only text and the edit button, and shows the editor
            // with cancel and commit; the editor keeps whatever text it last held.
            case R.id.editTV:
                TextView editTV2 = (TouchDownTextView) _$_findCachedViewById(R.id.editTV);
                editTV2.setVisibility(View.GONE);
                TextView cancelTv2 = (TouchDownTextView) _$_findCachedViewById(R.id.cancelTv);
                cancelTv2.setVisibility(View.VISIBLE);
                TextView commitTv2 = (TouchDownTextView) _$_findCachedViewById(R.id.commitTv);
                commitTv2.setVisibility(View.VISIBLE);
                TextView contentTv2 = (TextView) _$_findCachedViewById(R.id.contentTv);
                contentTv2.setVisibility(View.GONE);
                RoomIntroduceEditView contentEdit3 = (RoomIntroduceEditView) _$_findCachedViewById(R.id.contentEdit);
                contentEdit3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view tree; clearing the cache lets a recreated view
        // be looked up afresh.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // Hides the keyboard through the host activity's window so it does not stay open after the
        // dialog closes; this is skipped when the dialog is detached or the window is absent.
        super.onDismiss(dialog);
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                DensityUtils.hideKeyboardDelayed(window);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the view with the given id, searching under getView() only on a cache miss. It
     * returns null without caching when the fragment has no view yet; a lookup that finds nothing
     * stores null, which counts as a miss on the next call.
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
