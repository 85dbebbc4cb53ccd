/*
 * Shows an app-update prompt with the version name and an optional description, and passes the
 * user's choice to an UpdateListener. Callers set the version info, description and listener
 * before the view is created, because onViewCreated reads the stored fields and the click handler
 * calls the listener directly. The dialog cannot be closed by an outside touch, by cancelling or
 * by the back key, and neither button dismisses it itself.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class UpdateVersionDialog extends BaseDialogFragment {

    @Bind(R.id.tv_version_code)
    TextView mTvVersionCode;
    @Bind(R.id.layout_banner)
    RatioRelativeLayout mLayoutBanner;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_update_describe)
    TextView mTvUpdateDescribe;
    /**
     * 1 hides the cancel text so confirm is the only choice; any other value shows it.
     */
    private int forceUpdate;
    private String versionName;
    private String describe;
    public UpdateListener listener;

    /**
     * Only stores values, which reach the views in onViewCreated, so calling this after the view
     * exists does not change what is shown.
     */
    public void setVersionInfo(int forceUpdate, String versionName) {
        this.forceUpdate = forceUpdate;
        this.versionName = versionName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Consumes the back key by returning true, so the dialog stays up; other keys pass
        // through. Together with setCancelable(false), this leaves only code able to close the
        // dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied.
        View inflate = inflater.inflate(R.layout.dialog_update_version, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.btn_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Neither branch dismisses the dialog.
        switch (view.getId()) {
            case R.id.btn_confirm:
                listener.onConfirm();
                break;
            case R.id.tv_cancel:
                listener.cancel();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (forceUpdate == 1) {
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
        }
        // Prefixes "V"; for example versionName "2.3.1" shows "V2.3.1", and a null name shows
        // "Vnull".
        mTvVersionCode.setText("V" + versionName);
        // An empty or null description leaves the layout's own text in place.
        if (!TextUtils.isEmpty(describe)) {
            mTvUpdateDescribe.setText(describe);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets the dialog fragment's show flags on a new instance through reflection
        try {
            Class mClass = Class.forName("androidx.fragment.app.b");
            Constructor construct = mClass.getConstructor();
            Object object = construct.newInstance();

            Field mDisMissiledField = mClass.getDeclaredField("mDismissed");
            mDisMissiledField.setAccessible(true);
            mDisMissiledField.set(object, false);


            Field mShowByMeField = mClass.getDeclaredField("mShownByMe");
            mShowByMeField.setAccessible(true);
            mShowByMeField.set(object, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds this fragment directly and commits allowing state loss, so showing after the host
        // has saved its state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Each method is called once per debounced tap on its button.
     */
    public interface UpdateListener {
        void onConfirm();

        void cancel();
    }
}
