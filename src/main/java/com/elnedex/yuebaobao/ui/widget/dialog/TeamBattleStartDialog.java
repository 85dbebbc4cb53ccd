/*
 * Dialog for starting a team battle in a chat room. It loads a default duration and the allowed
 * range from ChatRoomApi.getBattlesConfig. When the start button is tapped, it checks the typed
 * minutes against that range before calling ChatRoomApi.startBattle. Both requests are bound with
 * AutoDispose to the dialog's lifecycle. The room id comes from the roomId argument, and the range
 * lives in startMinutes and endMinutes, which the config response writes and startTeamBattle
 * reads.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespBattleConfig;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class TeamBattleStartDialog extends BaseDialog {
    /**
     * Inclusive lower and upper bounds of the duration in minutes. Both stay 0 until the config
     * response arrives.
     */
    private int startMinutes;
    private int endMinutes;
    private HashMap viewCache;

    private final void loadBattleConfig() {
        // AutoDispose ties the subscription to this dialog's lifecycle, so the callbacks stop once
        // that lifecycle ends.
        ChatRoomApi.getBattlesConfig().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ResultSubscriber<RespBattleConfig>() {
            @Override
            public void onSuccess(@Nullable RespBattleConfig response) {
                // The default duration fills the field with the cursor placed at its end. The
                // range label then reads, for example, "5-60" for startTime 5 and endTime 60.
                if (response != null) {
                    ((EditText)TeamBattleStartDialog.this._$_findCachedViewById(cn.ciciyy.cc.R.id.et_team_battle_time)).setText((CharSequence)String.valueOf(response.defaultTime));
                    ((EditText)TeamBattleStartDialog.this._$_findCachedViewById(cn.ciciyy.cc.R.id.et_team_battle_time)).setSelection(((EditText)TeamBattleStartDialog.this._$_findCachedViewById(cn.ciciyy.cc.R.id.et_team_battle_time)).length());
                    TeamBattleStartDialog.this.setStartMinutes(response.startTime);
                    TeamBattleStartDialog.this.setEndMinutes(response.endTime);
                    TextView rangeView = (TextView)TeamBattleStartDialog.this._$_findCachedViewById(cn.ciciyy.cc.R.id.tv_time_range);
                    StringBuilder builder = new StringBuilder();
                    rangeView.setText((CharSequence)builder.append(TeamBattleStartDialog.this.getStartMinutes()).append('-').append(TeamBattleStartDialog.this.getEndMinutes()).toString());
                }

            }

            @Override
            public void onApiError(int code, @Nullable String msg, @Nullable Object data) {
                // API errors show the server's message, and network failures show the net_error
                // string resource.
                ToastUtils.show(msg);
            }

            @Override
            public void onNetError(@Nullable String msg) {
                ToastUtils.showRes(R.string.net_error);
            }
        });
    }

    private final void startTeamBattle() {
        Bundle arguments = this.getArguments();
        String roomId;
        if (arguments != null) {
            roomId = arguments.getString("roomId");
        } else {
            roomId = null;
        }

        // The room id is taken from the arguments rather than ChatRoomManager, so the caller must
        // supply roomId.
        if (TextUtils.isEmpty(roomId)) {
            ToastUtils.show("获取聊天室信息失败");
        } else {
            EditText timeView = (EditText)this._$_findCachedViewById(cn.ciciyy.cc.R.id.et_team_battle_time);
            Intrinsics.checkExpressionValueIsNotNull(timeView, "et_team_battle_time");
            String time = timeView.getText().toString();
            if (TextUtils.isEmpty((CharSequence)time)) {
                ToastUtils.show("请输入正确的时间阶段");
            } else {
                // Parsed as a long, so the millisecond product below is computed in long
                // arithmetic.
                long minutes = Long.parseLong(time);
                // Both bounds are inclusive: with the range 5-60, 5 and 60 pass while 4 and 61 are
                // rejected. Before the config loads, only 0 passes.
                if (minutes < this.startMinutes || minutes > this.endMinutes) {
                    ToastUtils.show("请输入正确的时间阶段");
                    return;
                }

                // Records the tap locally with the current room id and room type before the
                // request is sent.
                UserApi.saveBehaviorLocally("聊天室页面", null, "点击开启团战按钮", "", "", "", ChatRoomManager.Companion.getInstance().getRoomId(), String.valueOf(ChatRoomManager.Companion.getInstance().getRoomType()));
                // Minutes become milliseconds: 30 minutes gives 30 * 60 * 1000 = 1,800,000.
                ChatRoomApi.startBattle(roomId, minutes * 60 * 1000).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(@Nullable BaseResponseEntity response) {
                        // Only a successful start closes the dialog; errors leave it open for
                        // another try.
                        TeamBattleStartDialog.this.dismiss();
                    }

                    @Override
                    public void onApiError(int code, @Nullable String msg, @Nullable Object data) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(@Nullable String msg) {
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
            }
        }
    }

    /**
     * Static entry point the button's anonymous listener uses to reach the private
     * startTeamBattle.
     */
    public static final void onStartButtonClicked(TeamBattleStartDialog $this) {
        $this.startTeamBattle();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_room_team_battle_start;
    }

    /**
     * Puts the cursor at the end of the layout's text, wires the start button, and then requests
     * the config, whose response replaces both the field and the range label.
     */
    @Override
    protected void setupViews() {
        ((EditText)this._$_findCachedViewById(cn.ciciyy.cc.R.id.et_team_battle_time)).setSelection(((EditText)this._$_findCachedViewById(cn.ciciyy.cc.R.id.et_team_battle_time)).length());
        ((TouchDownButton)this._$_findCachedViewById(cn.ciciyy.cc.R.id.btn_team_battle_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TeamBattleStartDialog.onStartButtonClicked(TeamBattleStartDialog.this);
            }
        });
        this.loadBattleConfig();
    }

    public final int getEndMinutes() {
        return this.endMinutes;
    }

    public final int getStartMinutes() {
        return this.startMinutes;
    }

    public final void setEndMinutes(int minutes) {
        this.endMinutes = minutes;
    }

    public final void setStartMinutes(int minutes) {
        this.startMinutes = minutes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so views from the destroyed hierarchy are not handed out again.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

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
