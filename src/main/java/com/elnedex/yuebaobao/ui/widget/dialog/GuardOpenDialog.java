/*
 * Lets the user pick a guard option from a grid loaded from the server and open it for a target
 * user. init starts loadGuardInfo. Its result fills guardGifts and the adapter through showGuards,
 * or closes the dialog when no options come back. The action button first checks the gift count
 * and the diamond balance: if there are no gifts and too few diamonds, it either enters the room
 * or offers a recharge; otherwise openGuard sends the request. A successful open updates the
 * stored diamond count, notifies openListener and dismisses the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.model.GuardGiftEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamond;
import com.elnedex.yuebaobao.net.bean.resp.RespGuardInfo;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.adapter.GuardGiftAdapter;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;

public class GuardOpenDialog extends BaseDialog {

    private GuardOpenDialog.OnOpenListener openListener;
    private GuardGiftAdapter adapter;
    /**
     * Set together with adapter in showGuards, and null until a load succeeds. onClick treats null
     * or empty as nothing to open.
     */
    private ArrayList<GuardGiftEntity> guardGifts;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.v_loading)
    View mVLoading;

    /**
     * Without arguments this returns before the loader is shown, so no request is sent. "userId"
     * and "type" are passed on as read, and are null if those keys are missing.
     */
    private void openGuard(final String guardId) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mVLoading.setVisibility(View.VISIBLE);
        String targetUserId = args.getString("userId");
        String groupId = args.getString("type");
        ResultSubscriber<RespDiamond> subscriber = new ResultSubscriber<RespDiamond>() {

            @Override
            public void onSuccess(RespDiamond respDiamond) {
                // Each callback hides the loader first, so the overlay is removed after a success,
                // an API error or a network failure.
                mVLoading.setVisibility(View.GONE);
                ToastUtils.show("开通成功");
                // If respDiamond or its diamond field is missing, the local balance is left
                // unchanged. intValue truncates the boxed number to an int.
                if (respDiamond != null && respDiamond.diamond != null) {
                    // 开通成功，更新本地钻石数量
                    AccountManager.UserSession.getInstance().setDiamond(respDiamond.diamond.intValue(), true);
                }
                if (openListener != null) {
                    openListener.onOpened(guardId);
                }
                dismiss();
            }

            @Override
            public void onApiError(int errCode, String errMsg, Object errData) {
                mVLoading.setVisibility(View.GONE);
                ToastUtils.show(errMsg);
            }

            @Override
            public void onNetError(String msg) {
                mVLoading.setVisibility(View.GONE);
                ToastUtils.showRes(R.string.net_error);
            }
        };

        ChatRoomApi.openGuard(guardId, targetUserId, groupId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(subscriber);

    }

    private void loadGuardInfo() {
        ResultSubscriber<RespGuardInfo> subscriber = new ResultSubscriber<RespGuardInfo>() {

            @Override
            public void onSuccess(RespGuardInfo data) {
                showGuards(data);
                mVLoading.setVisibility(View.GONE);
            }

            @Override
            public void onApiError(int errCode, String errMsg, Object errData) {
                ToastUtils.show(errMsg);
                mVLoading.setVisibility(View.GONE);
            }


            @Override
            public void onNetError(String msg) {
                ToastUtils.showRes(R.string.net_error);
                mVLoading.setVisibility(View.GONE);
            }

        };
        ChatRoomApi.getGuardInfo()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(subscriber);
    }

    private void showRechargeDialog() {
        // The negative button has a null listener, so cancel only closes the prompt. The positive
        // button opens the diamond recharge page.
        DialogFactory.createTwoButtonTextDialog(getContext(), "钻石不足", "充值", "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNavigator.openDiamondRecharge(getContext(), "个人资料", "浏览", null);
            }
        }, null).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_open_guard;
    }

    @Override
    protected void init(View rootView) {
        loadGuardInfo();
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // Ignores taps made before loadGuardInfo succeeds, while guardGifts and adapter are still
        // null.
        if (CollectionUtils.isNullOrEmpty(guardGifts)) {
            return;
        }
        GuardGiftEntity guard = guardGifts.get(adapter.getSelectedPosition());

        int propNum = 0;
        // propNum arrives as text. A value Integer.valueOf cannot parse, null included, is logged
        // and counted as 0. For example, "2" gives 2 and skips the balance check, while "x" gives
        // 0.
        try {
            propNum = Integer.valueOf(guard.propNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // 没有礼物次数，且钻石也不够，提示去充值
        if (propNum <= 0 && guard.price > AccountManager.UserSession.getInstance().getDiamond()) {
            // 验证钻石是否足够开通守护

            Bundle args = getArguments();
            // Reached only when no gifts are left and the price exceeds the balance. For example,
            // price 100 with balance 60 lands here, while balance 100 does not. A "from" argument
            // of "1" calls enterRoom instead of showing the prompt. Any other value, or no
            // arguments at all, shows the recharge prompt. Either way openGuard is skipped.
            if (args != null) {
                String fromPageTag = args.getString("from");
                if (TextUtils.equals(fromPageTag, "1")) {
                    RoomDataCenter.getInstance().getRoomController().enterRoom();
                } else {
                    showRechargeDialog();
                }
            } else {
                showRechargeDialog();
            }
            return;
        }

        openGuard(guard.id);
    }

    public interface OnOpenListener {
        void onOpened(String guardId);
    }

    public void setOpenListener(GuardOpenDialog.OnOpenListener openListener) {
        this.openListener = openListener;
    }

    private void showGuards(RespGuardInfo data) {
        // A missing or empty list closes the dialog with dismissAllowingStateLoss, which does not
        // throw if the host's state has already been saved.
        if (data == null || CollectionUtils.isNullOrEmpty(data.guardList)) {
            // 没有守护模板，关闭对话框
            dismissAllowingStateLoss();
            return;
        }
        guardGifts = data.guardList;
        adapter = new GuardGiftAdapter(getContext(), guardGifts, R.layout.item_open_guard);
        // The selection is kept in the adapter. onClick reads it back with getSelectedPosition to
        // index guardGifts, so both must refer to the same list.
        adapter.setOnItemClickListener((view, position, viewType) -> adapter.setSelectedPosition(viewType));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(adapter);
        DensityUtils.disableRecyclerAnimations(recyclerView);
    }
}
