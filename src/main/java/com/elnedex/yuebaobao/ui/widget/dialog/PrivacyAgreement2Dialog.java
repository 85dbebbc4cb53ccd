/*
 * A centered dialog fragment that the user cannot dismiss, asking them to accept the privacy
 * agreement. onCreateDialog sets up the window, and onCreateView binds views, wires the buttons
 * and the agreement link, and reports one view event. Agreeing reports the choice, stores the
 * "haveShownPrivacy" flag, notifies the optional listener and dismisses. Declining reports and
 * notifies but leaves the dialog open.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.ui.view.RichTextView;

public class PrivacyAgreement2Dialog extends BaseDialogFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_content)
    TextView mTvContent;



    @Bind(R.id.tv_agree_argument)
    RichTextView mTvAgreeArgument;

    @Bind(R.id.btn_ok)
    TextView mBtnOk;

    @Bind(R.id.btn_cancel)
    TextView mBtnCancel;

    @Bind(R.id.cl_root)
    ConstraintLayout mClRoot;

    /**
     * Optional caller callback that receives the tapped button, so the caller can tell agree from
     * decline; null skips it.
     */
    private View.OnClickListener clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomMenuStyle);
        // Both flags are off, so neither an outside touch nor back closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (dialog.getWindow() != null) {
            window.setGravity(Gravity.CENTER);
            //清除所有可能的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            // MATCH_PARENT width with WRAP_CONTENT height spans the screen width while the height
            // follows the content.
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度填充手机屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_privacy_agreement, null);
        // Must run before the buttons are used below, or those fields are still null.
        ButterKnife.bind(this, rootView);
        mBtnOk.setOnClickListener(v -> {
            UserApi.reportBehavior("用户隐私协密弹窗", "", "浏览用户隐私协密弹窗",
                    "同意", "", AppUtils.getChannel(getActivity()),  AppUtils.getDeviceId2(getActivity()));

            // The flag is stored before the listener runs and before dismiss, so the caller
            // already sees it set when notified.
            MmkvPrefs.init(getContext(), AppSettings.getToken()).putBoolean("haveShownPrivacy", true);
            if (clickListener != null) {
                clickListener.onClick(mBtnOk);
            }
            dismiss();
        });
        // Decline never calls dismiss, so the dialog stays until the caller closes it. Here the
        // listener runs before the report, the reverse of the agree order.
        mBtnCancel.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(mBtnCancel);
            }
            UserApi.reportBehavior("用户隐私协密弹窗", "", "浏览用户隐私协密弹窗",
                    "不同意", "", AppUtils.getChannel(getActivity()),  AppUtils.getDeviceId2(getActivity()));
        });
        mTvAgreeArgument.setOnClickListener(v -> {
            ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), AgreementUrls.getAgreementUrl(), "用户协议及隐私政策");
        });
        int length = mTvAgreeArgument.getText().toString().length();
        int color = ContextCompat.getColor(getContext(), R.color.C_8F36FE);
        // 给协议文字着色
        mTvAgreeArgument.setColorSpan(2, length, color);
        // 重写按键事件
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true consumes back presses so they never reach default handling. All other
        // keys return false and pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Sent with an empty action each time the view is created, separate from the agree and
        // decline reports.
        UserApi.reportBehavior("用户隐私协密弹窗", "", "浏览用户隐私协密弹窗",
                "", "", AppUtils.getChannel(getActivity()),  AppUtils.getDeviceId2(getActivity()));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Call before the user can tap. Each call replaces the previous listener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
