package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.ciciyy.cc.R;

/**
 * Tells the user their VIP level went up; the button closes it.
 */
public class VipLevelUpdateDialog extends Dialog {

    private final TextView tvMessage;

    public VipLevelUpdateDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        setContentView(R.layout.dialog_vip_level_update);
        // Kept so setMessage works any time after construction, before or after show.
        tvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    /** level: the new VIP level, e.g. 3 reads "VIP 3". */
    public void setMessage(int level) {
        // The level is shown as given, with no range check.
        tvMessage.setText("恭喜您升级为 VIP " + level);
    }
}
