/*
 * Confirmation dialog for ending a team battle early. Its text states whether ending now gives a
 * draw, a red win or a blue win, and its two buttons run listeners supplied by the caller and then
 * close the dialog. init fills the text from ChatRoomManager's seat and gift counts and registers
 * this dialog with RoomDataObserver, whose battle-data updates redraw the text. onDestroyView
 * removes that registration. setClickListeners has to be called before the buttons are tapped for
 * the caller's code to run.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.callback.RoomDataObserver;
import com.elnedex.yuebaobao.chatroom.callback.TeamBattleListener;
import com.elnedex.yuebaobao.room.model.TeamBattleData;
import com.elnedex.yuebaobao.ui.view.RichTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TeamBattleFinishDialog extends BaseDialog2 implements TeamBattleListener {
    private HashMap viewCache;

    @Override
    protected int getLayout() {
        return R.layout.dialog_team_battle_finish;
    }

    @Override
    protected void init(@Nullable View view) {
        this.updateContent(ChatRoomManager.Companion.getInstance().getSeatCount(), ChatRoomManager.Companion.getInstance().getGiftCount());
        // Paired with setGameStateListener(false, this) in onDestroyView, so updates are taken
        // only while this dialog's views exist.
        RoomDataObserver.Companion.getInstance().setGameStateListener(true, this);
        ((TextView)this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A missing listener is skipped and the dialog still closes; when a listener is
                // present, the caller's code runs before dismiss.
                View.OnClickListener listener = access$getCancelListener$p(TeamBattleFinishDialog.this);
                if (listener != null) {
                    listener.onClick(it);
                }

                TeamBattleFinishDialog.this.dismiss();
            }
        });
        ((TextView)this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View.OnClickListener listener = access$getConfirmListener$p(TeamBattleFinishDialog.this);
                if (listener != null) {
                    listener.onClick(it);
                }

                TeamBattleFinishDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registration is removed before the view cache is cleared, so no update arrives to
        // find views that are gone.
        RoomDataObserver.Companion.getInstance().setGameStateListener(false, this);
        this._$_clearFindViewByIdCache();
    }

    /**
     * Static accessors the anonymous click listeners use to read the private fields at click time,
     * so listeners set after init still apply.
     */
    public static final View.OnClickListener access$getCancelListener$p(TeamBattleFinishDialog $this) {
        return $this.cancelListener;
    }

    public static final View.OnClickListener access$getConfirmListener$p(TeamBattleFinishDialog $this) {
        return $this.confirmListener;
    }

    /**
     * Picks one of three texts by comparing the two scores: 5 and 5 gives the draw text, 7 and 3
     * the red-win text, and 2 and 4 the blue-win text.
     */
    private final void updateContent(int redMark, int blueMark) {
        if (redMark == blueMark) {
            RichTextView contentView = (RichTextView)this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_content);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "tv_content");
            contentView.setText((CharSequence)"提前结束后，双方将战平，是否确认提前结束");
        } else if (redMark > blueMark) {
            RichTextView contentView = (RichTextView)this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_content);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "tv_content");
            contentView.setText((CharSequence)"提前结束后，红方将取得胜利，是否确认提前结束");
        } else {
            RichTextView contentView = (RichTextView)this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_content);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "tv_content");
            contentView.setText((CharSequence)"提前结束后，蓝方将取得胜利，是否确认提前结束");
        }

    }

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    /**
     * Both listeners must be non-null, and a second call replaces both.
     */
    public final void setClickListeners(@NotNull View.OnClickListener clickCancle, @NotNull View.OnClickListener clickConfirm) {
        Intrinsics.checkParameterIsNotNull(clickCancle, "clickCancle");
        Intrinsics.checkParameterIsNotNull(clickConfirm, "clickConfirm");
        this.cancelListener = clickCancle;
        this.confirmListener = clickConfirm;
    }

    /**
     * Only data updates matter to this dialog, so the other battle callbacks are left empty.
     */
    @Override
    public void onBattleStateChanged(boolean on) {
    }

    @Override
    public void onBattleTimeChanged(int seconds) {
    }

    @Override
    public void onBattleDataUpdated(@Nullable TeamBattleData data) {
        // A null update is ignored and the previous text stays.
        if(data != null){
            updateContent(data.redMark, data.blueMark);
        }
    }

    @Override
    public void onBattleMessage(@Nullable String message) {
    }

    @Override
    public void onBattleEnded() {
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Looks up views by id under the current root and caches them. It returns null when no view
     * exists, and retries any id whose earlier lookup found nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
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
