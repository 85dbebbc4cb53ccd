/*
 * Bottom-anchored base dialog fragment: subclasses supply a layout id and an initViews step, and
 * this class frames the window around them. onCreate picks a frameless transparent style.
 * onCreateView removes the title, pins the window to the bottom centre, inflates getLayout() and
 * binds ButterKnife views, and onViewCreated then runs initViews. onStart stretches the window to
 * full width with content height and lets an outside touch cancel it, and onDestroyView unbinds
 * and drops the view.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBottomAnimDialog extends BaseDialogFragment {
    protected View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_FRAME, R.style.BaseBottomAnimDialogTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();

        //要设置requestFeature才有效，否则显示有标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setAttributes(layoutParams);

        // 提供子布局
        contentView = inflater.inflate(getLayout(), container);
        // Binding here, before onViewCreated calls initViews, means bound fields are ready when
        // subclasses use them.
        ButterKnife.bind(this, contentView);

        return contentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 初始化控件及监听事件
     */
    protected abstract void initViews();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        contentView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when the fragment is not attached, so the window is only sized for a live
        // dialog.
        if (!isAdded()) {
            return;
        }
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部可以取消
        dialog.setCanceledOnTouchOutside(true);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    protected abstract int getLayout();

}
