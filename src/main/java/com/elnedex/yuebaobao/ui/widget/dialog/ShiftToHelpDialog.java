/*
 * Asks the user to confirm a conversion, either into account balance (type "0") or into diamonds
 * (any other type), and offers a toggle for a remembered preference. Construction inflates the
 * layout, binds its views, opens the prefs store and sets the title, description and toggle icon
 * for the type. Tapping the toggle row flips a boolean stored under a key chosen by type. Confirm
 * calls the ResultCallback and closes the dialog, while cancel only closes it.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;

public class ShiftToHelpDialog extends AppCompatDialog {

    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.ll_is_message)
    LinearLayout mLlIsMessage;
    @Bind(R.id.iv_help)
    ImageView mIvHelp;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.tv_describe)
    TextView mTvDescribe;
    private View contentView;

    private ResultCallback<String> confirmListener;
    /**
     * Opened in initView with the current token. It stores the toggle flags, which default to true
     * when absent.
     */
    MmkvPrefs prefs;

    /**
     * "0"：转入账户余额
     * 其他：转为钻石
     */
    private String type;

    /**
     * The chained constructor already runs initView while type is still null. This second call,
     * made after type is set, inflates and binds again so the texts and icon match the given type.
     */
    public ShiftToHelpDialog(Context context, String type) {
        this(context, R.style.Dialog_Fullscreen);
        this.type = type;
        initView(context);
    }

    public void setConfirmListener(ResultCallback<String> confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * After a tap, the icon reflects the newly stored value: true shows the normal icon and false
     * the focus icon, matching initView. Example: with true stored, a tap shows the focus icon and
     * stores false.
     */
    @OnClick({R.id.ll_is_message, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_is_message:
                if (TextUtils.equals("0", type)) {
                    boolean shiftToHelp = prefs.getBoolean("SHIFT_TO_HELP", true);
                    if (shiftToHelp) {
                        mIvHelp.setImageResource(R.mipmap.ic_ismessage_focus);
                    } else {
                        mIvHelp.setImageResource(R.mipmap.ic_ismessage_normal);
                    }
                    prefs.putBoolean("SHIFT_TO_HELP", !shiftToHelp);
                } else {
                    boolean shiftToHelp = prefs.getBoolean("DIAMONDIN_TO_HELP", true);
                    if (shiftToHelp) {
                        mIvHelp.setImageResource(R.mipmap.ic_ismessage_focus);
                    } else {
                        mIvHelp.setImageResource(R.mipmap.ic_ismessage_normal);
                    }
                    prefs.putBoolean("DIAMONDIN_TO_HELP", !shiftToHelp);
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:

                // Passes an empty string. confirmListener must be set before this button is
                // tapped.
                confirmListener.onResult("");
                this.dismiss();
                break;
        }
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = getLayoutInflater();
        contentView = layoutInflater.inflate(R.layout.dialog_shift_to_help, null, false);
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView);
        prefs = MmkvPrefs.init(contentView.getContext(), AppSettings.getToken());

        // Only "0" uses the SHIFT_TO_HELP key; every other type, null included, shares
        // DIAMONDIN_TO_HELP.
        if (TextUtils.equals("0", type)) {
            if (prefs.getBoolean("SHIFT_TO_HELP", true)) {
                mIvHelp.setImageResource(R.mipmap.ic_ismessage_normal);
            } else {
                mIvHelp.setImageResource(R.mipmap.ic_ismessage_focus);
            }
            mTvTitleName.setText("确定转入账户余额吗?");
            mTvDescribe.setText("转入账户余额后\n不可再次转出或者提现");
        } else {
            if (prefs.getBoolean("DIAMONDIN_TO_HELP", true)) {
                mIvHelp.setImageResource(R.mipmap.ic_ismessage_normal);
            } else {
                mIvHelp.setImageResource(R.mipmap.ic_ismessage_focus);
            }
            mTvTitleName.setText("确定转为钻石吗?");
            mTvDescribe.setText("转入钻石后\n不可再次转出或者提现");
        }
    }

    public ShiftToHelpDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }
}
