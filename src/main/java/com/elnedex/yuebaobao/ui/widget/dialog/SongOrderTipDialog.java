/*
 * Full-screen, centered tip dialog with a checkbox. Tapping outside the content closes it, and the
 * commit button hands the checkbox state to the callback before closing.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDialog;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.ResultCallback;

public class SongOrderTipDialog extends AppCompatDialog {

    private ResultCallback callback;

    public SongOrderTipDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen_2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_song_list_master_tip, null, false);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);


        CheckBox box = view.findViewById(R.id.cb);


        view.findViewById(R.id.cl_root).setOnClickListener(v -> dismiss());
        // This listener takes taps on the content itself, so they don't fall through to cl_root
        // and close the dialog.
        view.findViewById(R.id.cl_content).setOnClickListener(v -> {
        });

        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (callback != null) {
                // Passes the checked state and an empty string. With no callback set, the button
                // only closes the dialog.
                callback.onResult(box.isChecked(), "");
            }
            dismiss();
        });
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Same as setCallback. Both methods write one field, so whichever is called last wins.
     */
    public void setOnConfirmListener(ResultCallback<Boolean> callback) {
        setCallback(callback);
    }
}
