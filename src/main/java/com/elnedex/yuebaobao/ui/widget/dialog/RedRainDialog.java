/*
 * Shows a red packet announced in a chat room and lets the user open it. init reads the sender
 * nickname, prize name, packet id and room id from the arguments and builds the message. Pressing
 * open calls ChatRoomApi.openRedRainPackage with the packet and room ids. handleOpenResult then
 * restyles the dialog by the returned status: an empty packet, one already claimed, or a win
 * showing the amount.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespOpenRedRainPackage;
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

public class RedRainDialog extends BaseDialog2 {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.openBtn)
    TouchDownImageView openBtn;
    @Bind(R.id.diamondTv)
    TextView diamondTv;
    @Bind(R.id.diamondUnitTv)
    TextView diamondUnitTv;
    @Bind(R.id.confirm)
    TouchDownTextView confirm;
    @Bind(R.id.root)
    ConstraintLayout root;
    /**
     * Both ids are set in init. An empty packet id makes the open button do nothing.
     */
    private String redPackageId;
    private String roomId;

    @Override
    protected int getLayout() {
        return R.layout.dialog_red_rain;
    }

    @Override
    protected void init(View view) {
        // Without arguments the ids stay null, so opening is blocked and the default text remains.
        if (getArguments() == null) {
            return;
        }
        String nickName = getArguments().getString("nickName");
        String prizeName = getArguments().getString("prizeName");
        redPackageId = getArguments().getString("redPackageId");
        roomId = getArguments().getString("roomId");
        // String concatenation turns a missing nickname or prize name into the text "null".
        tv.setText(nickName + getContext().getResources().getString(R.string.red_rain_package_common) + prizeName);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.confirm, R.id.openBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                dismiss();
                break;
            case R.id.openBtn:
                if (!TextUtils.isEmpty(redPackageId)) {
                    // Clicking is turned off before the request so repeated taps cannot send
                    // duplicates. Only the two error paths turn it back on.
                    openBtn.setClickable(false);
                    openRedPacket();
                }
                break;
        }
    }

    private void openRedPacket() {
        // AutoDispose ties the subscription to this dialog's lifecycle, so it is disposed when
        // that lifecycle ends and the callbacks do not touch views after the dialog goes away.
        ChatRoomApi.openRedRainPackage(redPackageId,roomId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespOpenRedRainPackage>() {
                    @Override
                    public void onSuccess(RespOpenRedRainPackage result) {
                        handleOpenResult(result);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        openBtn.setClickable(true);
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(String error) {
                        openBtn.setClickable(true);
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }

    //1 红包为空 2 已领取 3 领取成功
    private void handleOpenResult(RespOpenRedRainPackage result) {
        // The status arrives as a string. A value other than "1", "2" or "3" changes nothing and
        // leaves the open button unclickable.
        switch (result.status) {
            case  "1":
                //为空
                root.setBackgroundResource(R.mipmap.bg_red_rain_package_empty);
                tv.setText(R.string.red_rain_package_empty);
                openBtn.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                break;
            case "2":
                //已领取
                ToastUtils.showRes(R.string.red_rain_package_already);
                dismiss();
                break;
            case "3":
                //成功
                root.setBackgroundResource(R.mipmap.bg_red_rain_package_empty);
                openBtn.setVisibility(View.GONE);
                diamondTv.setVisibility(View.VISIBLE);
                diamondTv.setText(result.money);
                diamondUnitTv.setVisibility(View.VISIBLE);
                break;
        }
    }

}
