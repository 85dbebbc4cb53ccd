package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Dialog shown to the room master while a team battle runs in the room given by the "roomId"
 * argument; it can end the battle early.
 */
public final class TeamBattleDialog extends BaseDialog {

    /**
     * Any content view works: the layout just needs the two button ids used below.
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_team_battle;
    }

    @Override
    protected void setupViews() {
        View root = getView();
        root.findViewById(R.id.btn_team_battle_end).setOnClickListener(v -> endTeamBattle());
        root.findViewById(R.id.btn_team_battle_cancel).setOnClickListener(v -> dismiss());
    }

    private void endTeamBattle() {
        Bundle arguments = getArguments();
        // The id comes only from the arguments. Without them, or with an empty id, the user is
        // told and no request is sent.
        String roomId = arguments != null ? arguments.getString("roomId") : null;
        if (TextUtils.isEmpty(roomId)) {
            ToastUtils.show("获取聊天室信息失败");
            return;
        }
        // AutoDispose ties the request to the dialog's lifecycle, so a reply after the dialog is
        // gone is dropped instead of calling dismiss on it.
        ChatRoomApi.endRoomBattle(roomId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        dismiss();
                    }

                    // On any failure the dialog stays open, so the master can try again.
                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }
}
