/*
 * Shows an HTML-formatted message, taken from the "data" argument, in a dialog that the close icon
 * or the button dismisses. show adds the dialog through a commit that tolerates state loss.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class SquarePop extends BaseDialog2 {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayout() {
        return R.layout.dialog_square_pop;
    }

    @Override
    protected void init(View rootView) {

        // The arguments must carry a "data" string. It is rendered as HTML, so tags in it become
        // styling rather than literal text.
        String text = getArguments().getString("data");
        mTvContent.setText(Html.fromHtml(text));

    }


    @OnClick({R.id.iv_close, R.id.btn})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets the dialog fragment's show flags on a new instance through reflection
        try {
            Class clazz = Class.forName("androidx.fragment.app.b");
            Constructor constructor = clazz.getConstructor();
            Object object = constructor.newInstance();

            Field mDismissedField = clazz.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(object, false);

            Field mShownByMeField = clazz.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(object,true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Adds this fragment directly and commits allowing state loss, so showing after the host
        // has saved its state does not throw. The dialog may then be missing after a restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();


    }

}
