/*
 * Dialog fragment that holds one "data" string taken from its arguments. The action button passes
 * that string to the chat room navigation, and either button then closes the dialog. show is
 * overridden to add the fragment through its own transaction, committed with state loss allowed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class HeartAndTalkDialog extends BaseDialog {

    String data;

    @OnClick({R.id.iv_close, R.id.btn})
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            ActivityNavigator.openChatRoomAfterInfo(getContext(), data, null, null, null);
        }


        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_heart_talk;
    }

    @Override
    protected void init(View rootView) {
        // getArguments is used without a null check, so the fragment must be created with
        // arguments. A missing "data" key leaves data null.
        data = getArguments().getString("data");
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // 通过反射设置 mDismissed、mShownByMe 字段
        try {
            Class fragmentClazz = Class.forName("androidx.fragment.app.b");
            Constructor constructor = fragmentClazz.getConstructor();
            Object instance = constructor.newInstance();

            Field dismissed = fragmentClazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(instance, false);

            Field showByme = fragmentClazz.getDeclaredField("mShownByMe");
            showByme.setAccessible(true);
            showByme.set(instance, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss does not throw when the manager's state is already saved, but
        // the added fragment can then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
