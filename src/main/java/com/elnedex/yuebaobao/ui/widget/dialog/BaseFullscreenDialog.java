package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * Dialog that covers the whole screen. The subclass gives the layout through getLayoutId; its
 * views are bound with ButterKnife, then initView and initData run.
 */
public abstract class BaseFullscreenDialog extends AppCompatDialog {

    public BaseFullscreenDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT both ways, on top of whatever size the Dialog_Fullscreen style gives.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // This must follow setContentView, since bind looks the views up in the content just set.
        // initView and initData can then use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
