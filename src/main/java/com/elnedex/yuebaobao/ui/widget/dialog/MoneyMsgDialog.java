/*
 * Non-cancelable, centered dialog that renders the HTML passed in the HTML_URL argument in a
 * WebView added to the content frame. Pressing OK stores a confirmation flag through MmkvPrefs and
 * closes the dialog. The WebView is built in onCreateDialog, which the DialogFragment lifecycle
 * runs before onViewCreated loads the page and attaches it. The WebView cache is cleared on
 * dismiss, on cancel and when the view is destroyed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.util.DensityUtils;

public class MoneyMsgDialog extends BaseDialogFragment {
    @Bind(R.id.btn_ok)
    AppCompatButton mBtnOk;
    @Bind(R.id.cl_root)
    ConstraintLayout mClRoot;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    private String htmlContent;
    WebView webView;
    private View rootView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomMenuStyle);

        // Neither outside touches nor the back key close the dialog; within this class only the OK
        // button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        Window window = dialog.getWindow();

        if (dialog.getWindow() != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_home_dialog_bg);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 92% of the screen width; for example, 1080 px gives 993.6, which the
            // int cast truncates to 993. The height follows the content.
            lp.width = (int) (DensityUtils.getScreenRect(getContext()).width() * 0.92f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // These listeners read the webView field when they fire, by which time the assignment
        // below has happened.
        dialog.setOnDismissListener( dialogInterface -> {
            webView.clearCache(true);
        });
        dialog.setOnCancelListener(dialogInterface -> {
            webView.clearCache(true);
        });

        // onViewCreated relies on this instance being non-null when it loads content and adds it
        // to the frame.
        webView = new WebView(getContext());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        if (!TextUtils.isEmpty(htmlContent)) {
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_money_msg, null);
        ButterKnife.bind(this, rootView);
        mBtnOk.setOnClickListener( view -> {
            // Prefs are opened with the current token, so the flag is stored in that token's store
            // under the key showMoneyDialogOk.
            MmkvPrefs mmkv = MmkvPrefs.init(getContext(), AppSettings.getToken());
            mmkv.putBoolean("showMoneyDialogOk", true);
            dismiss();
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) { //退出页面时清除WebView缓存
            webView.clearCache(true);
        }
        super.onDestroyView();
        // Unbinding after super releases the three views held in fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string, so loadDataWithBaseURL never receives null
            // data. When the bundle is null, nothing is loaded and the frame stays empty.
            htmlContent = bundle.getString("HTML_URL", "");
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            // Match-parent size makes the page fill the content frame.
            mFlContent.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
